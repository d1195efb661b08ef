/*
 * Decodes the drawable named wallpaper, looked up by name in the com.ch package's resources, and
 * sets it as the system wallpaper. A short toast reports success, or failure when setBitmap throws
 * IOException.
 */
package com.velraria.tools;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.io.IOException;

/**
 * @ClassName: WallpaperSetter
 */

public class WallpaperSetter {

    public static void setWallpaper(Context context){

        //WallpaperManager是操作手机上壁纸的操作类
        WallpaperManager manager = WallpaperManager.getInstance(context);

        //解码drawable中的图片，得到当前图片的Bitmap位图
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(),context.getResources().getIdentifier("wallpaper","drawable","com.ch"));
        try {
            //并且将当前的bitmap位图的图片设置到手机中当做壁纸
            manager.setBitmap(bm);
            Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
        }

    }


}
