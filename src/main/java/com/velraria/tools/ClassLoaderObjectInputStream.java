package com.velraria.tools;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;

/**
 * 使用指定的ClassLoader解析反序列化对象的类
 *
 */
class ClassLoaderObjectInputStream extends ObjectInputStream {

    private final ClassLoader loader;

    ClassLoaderObjectInputStream(InputStream wrapped, ClassLoader loader) throws StreamCorruptedException, IOException {
        super(wrapped);
        this.loader = loader;
    }

    @Override
    public Class<?> resolveClass(final ObjectStreamClass osc) throws IOException, ClassNotFoundException {
        // Loads through the given loader by name without initialising the class; initialisation
        // waits until the class is first used. A name the loader cannot find (a primitive type
        // too) falls back to the default resolution.
        Class<?> c = null;
        try {
            c = Class.forName(osc.getName(), false, loader);
        } catch (ClassNotFoundException e) {
        }
        return (c == null) ? super.resolveClass(osc) : c;
    }

}
