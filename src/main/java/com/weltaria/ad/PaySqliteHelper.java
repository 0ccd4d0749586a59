/*
 * Stores orders in the SQLite file pay.db at schema version 1, through one process-wide instance.
 * insertOrder writes a row in the new state. updateOrder later moves it to succeeded or failed and
 * can fill in the trade id. Callers such as the example read the orders table directly by orderId.
 */
package com.weltaria.ad;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The pay database: one row per order, with its state and the platform's trade id.
 */
public class PaySqliteHelper extends SQLiteOpenHelper {
	public static final String TABLE_ORDERS = "orders";
	/**
	 * Values of the state column; insertOrder always writes ORDER_STATE_NEW whatever the order
	 * holds.
	 */
	public static final int ORDER_STATE_NEW = 0;
	public static final int ORDER_STATE_SUCCEED = 1;
	public static final int ORDER_STATE_FAILED = 2;

	private static PaySqliteHelper instance;

	private PaySqliteHelper(Context context) {
		super(context, "pay.db", null, 1);
	}

	/**
	 * The first caller's context fixes the instance, and its application context is stored, not
	 * the passed one; contexts from later calls are ignored.
	 */
	public static synchronized PaySqliteHelper getInstance(Context context) {
		if (instance == null) {
			instance = new PaySqliteHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// orderId is the primary key, so the table holds at most one row per order id.
		db.execSQL("CREATE TABLE " + TABLE_ORDERS + " (orderId TEXT PRIMARY KEY, tradeId TEXT, productId TEXT,"
				+ " productName TEXT, price REAL, state INTEGER NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void insertOrder(PayOrder order) {
		ContentValues values = new ContentValues();
		values.put("orderId", order.orderId);
		values.put("tradeId", order.tradeId);
		values.put("productId", order.productId);
		values.put("productName", order.productName);
		values.put("price", order.price);
		values.put("state", ORDER_STATE_NEW);
		// CONFLICT_REPLACE makes a repeated orderId overwrite the old row. That resets its state
		// to new and replaces its trade id with the new order's, even a null one.
		getWritableDatabase().insertWithOnConflict(TABLE_ORDERS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**
	 * Sets the order's state, and its trade id when one is given.
	 */
	public void updateOrder(String orderId, int state, String tradeId) {
		ContentValues values = new ContentValues();
		values.put("state", state);
		if (tradeId != null) {
			values.put("tradeId", tradeId);
		}
		// No row changes when the orderId is unknown; the update's count of changed rows is not
		// returned.
		getWritableDatabase().update(TABLE_ORDERS, values, "orderId = ?", new String[]{orderId});
	}
}
