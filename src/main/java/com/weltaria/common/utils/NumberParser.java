package com.weltaria.common.utils;

public class NumberParser {

	/**
	 * The number in the text, or the fallback when there is none.
	 */
	public static double toDouble(String text, double fallback) {
		try {
			return Double.parseDouble(text.trim());
		} catch (NullPointerException | NumberFormatException e) {
			return fallback;
		}
	}
}
