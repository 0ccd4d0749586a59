package com.weltaria.ad;

/**
 * The game's products, one per index of the parallel arrays; prices in yuan.
 */
public class ProductConfig {
	/**
	 * The same index across all four arrays names one product, so the arrays must keep equal
	 * lengths.
	 */
	public static String[] productIds = {"coins_100", "coins_600", "remove_ads"};
	public static String[] productPrices = {"1.00", "6.00", "12.00"};
	public static String[] productNames = {"100 Coins", "600 Coins", "Remove Ads"};
	public static String[] productBodies = {"A pouch of 100 coins", "A chest of 600 coins", "No more ads in the game"};
}
