package com.weltaria.ad;

/**
 * One order of the pay database.
 */
public class PayOrder {
	public String orderId;
	public String tradeId;
	public String productId;
	public String productName;
	/**
	 * Stored in the REAL price column of the orders table.
	 */
	public float price;
}
