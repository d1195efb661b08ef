package com.velraria.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads the course files. A file is Base64 text (line breaks allowed) of a 16-byte IV followed by
 * AES/CBC/PKCS5Padding ciphertext; the AES-256 key is the SHA-256 of the key string's UTF-8 bytes.
 */
public class CryptoUtils {

	public static String decrypt(String key, String text) throws GeneralSecurityException {
		byte[] data;
		try {
			data = Base64.decode(text, Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			throw new GeneralSecurityException("not Base64", e);
		}
		if (data.length < 32) {
			throw new GeneralSecurityException("too short");
		}
		byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(data, 0, 16));
		return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
	}
}
