/*
 * Hashing and encryption helpers: MD5 digests rendered as lowercase hex, DES in CBC mode with
 * PKCS5 padding and Base64 output, and a byte unpacker that rebuilds bytes from character pairs.
 * The default-key methods wrap desEncrypt and desDecrypt with one fixed key, and both DES methods
 * use the key bytes as the IV too. The MD5 helpers and decryptWithDefaultKey return an empty
 * string when anything fails.
 */
package com.dorsano.video.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 加密工具类
 */
public class CryptoUtils {

	/**
	 * Each output byte comes from two input bytes: the first minus 'x' gives the high nibble, and
	 * the second minus 'z', masked to four bits, gives the low nibble. For example, 'y','{' gives
	 * (1<<4)+1 = 0x11. An odd-length input throws ArrayIndexOutOfBoundsException at data[i+1].
	 */
	public static byte[] unpackBytes(byte[] data){
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		for(int i=0;i<data.length;i+=2){
			int a = data[i] - 'x';
			int b = data[i+1] - 'z';
			outputStream.write((a<<4) + (b&0x0f));
		}
		return outputStream.toByteArray();
	}

	/** 使用MD5加密字符串 */
	public static String md5(String string) {
		try {

			MessageDigest m = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so for non-ASCII text the digest can
			// differ from md5WithCharset.
			m.update(string.getBytes());
			byte[] s = m.digest();
			return toHex(s);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return "";
	}

	public static String md5WithCharset(String string, String charset) {
		try {

			MessageDigest m = MessageDigest.getInstance("MD5");
			m.update(string.getBytes(charset));
			byte[] s = m.digest();
			return toHex(s);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return "";
	}

	private static final char[] hexDigits = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	protected static char[] hexDigitsCopy = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * Writes two hex digits per byte, high nibble first; for example, 0xA5 becomes "a5". Masking
	 * with 0xf0 before the unsigned shift keeps negative bytes from sign-extending.
	 */
	private static String toHex(byte[] b) {
		StringBuilder ret = new StringBuilder(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			ret.append(hexDigits[(b[i] & 0xf0) >>> 4]);
			ret.append(hexDigits[b[i] & 0x0f]);
		}
		return ret.toString();
	}

	public static String encryptWithDefaultKey(String input) throws Exception{
		StringBuilder str = new StringBuilder();
		String key = "CHANGEME";
		str.append(input);
		return desEncrypt(key, str.toString().getBytes());
	}

	public static String desEncrypt(String key, byte[] value) throws Exception {
		try {
			// DESKeySpec reads the first 8 key bytes and throws if there are fewer. The whole key
			// array also becomes the IV, and CBC needs an 8-byte IV, so the key must encode to
			// exactly 8 bytes.
			DESKeySpec dks = new DESKeySpec(key.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = keyFactory.generateSecret(dks);

			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			IvParameterSpec iv = new IvParameterSpec(key.getBytes());
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);

			byte[] doFinal = cipher.doFinal(value);
			// Base64.DEFAULT inserts line breaks, so the returned text ends with a newline.
			return new String(Base64.encode(doFinal,Base64.DEFAULT));
		} catch (Exception ex) {
			// Any failure, such as a bad key length or an unavailable algorithm, is rethrown
			// wrapped in a plain Exception.
			throw new Exception(ex);
		}
	}
	
	public static byte[] desDecrypt(String key, byte[] value) throws Exception {
		try {
			SecureRandom sr = new SecureRandom();
			DESKeySpec dks = new DESKeySpec(key.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = keyFactory.generateSecret(dks);

			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			IvParameterSpec iv = new IvParameterSpec(key.getBytes());
			cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

			return cipher.doFinal(value);
		} catch (Exception ex) {
			throw new Exception(ex);
		}
	}


	public static String decryptWithDefaultKey(String input) {
		String result = "";
		try {
			// The input is Base64-decoded before DES decryption. Any decode error, padding error
			// or wrong key is swallowed here, and the method returns the empty initial result.
			byte[] decodedData = desDecrypt("CHANGEME", Base64.decode(input.getBytes(),Base64.DEFAULT));
			result = new String(decodedData);
		} catch (Exception e) {

		}
		return result;
	}
}
