package com.weltaria.common.utils;

/**
 * Stand-in for the ad config's decoder, which is not written here: decrypt always refuses, so
 * encrypted config content is handed back unchanged by its caller.
 */
public class DecryptUtil {

	public static String decrypt(String content, String key, String iv) throws Exception {
		throw new UnsupportedOperationException("config decoding is not available");
	}
}
