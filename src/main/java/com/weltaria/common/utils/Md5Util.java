/*
 * Computes a file's MD5 by reading it in 8 KB chunks, so a large file is never held in memory all
 * at once.
 */
package com.weltaria.common.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

	/**
	 * The md5 of the file's bytes as 32 lower-case hex digits.
	 */
	public static String getFileMd5(String path) throws IOException, NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("MD5");
		try (InputStream in = new FileInputStream(path)) {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				md.update(buffer, 0, read);
			}
		}
		// Signum 1 keeps the value positive, and %032x pads leading zeros out to the full 32
		// digits.
		return String.format("%032x", new BigInteger(1, md.digest()));
	}
}
