/*
 * A pay channel subclass supplies the market, product and buy methods. This base keeps the context
 * passed to init and records each purchase's result. payFailed and platSucceed each write the
 * order's state through PaySqliteHelper and update payStatus. Both reach the database through
 * mContext, so init must have run first. The lifecycle hooks do nothing unless a subclass
 * overrides them.
 */
package com.weltaria.ad;

import android.app.Application;
import android.content.Context;

import com.weltaria.common.UserApp;
import com.weltaria.common.login.LoginInfo;

/**
 * Base of a pay channel: keeps the game's activity, the pay status and records each order's
 * outcome in the pay database.
 */
public abstract class PayManagerTemplate {
	/**
	 * Stages held in payStatus; its start value 0 matches none of them.
	 */
	public static final int PAY_STATUS_STARTED = 1;
	public static final int PAY_STATUS_PAYING = 2;
	public static final int PAY_STATUS_SUCCEED = 3;
	public static final int PAY_STATUS_FAILED = 4;

	protected Context mContext;
	protected int payStatus = 0;

	public abstract int getMarketType();

	public abstract String getPlatKey();

	public abstract String buyProduct(String productId);

	public abstract void buyProduct(String productId, String orderID);

	public abstract String getProductName(String productId);

	public abstract void thirdUserLogin(LoginInfo loginInfo);

	public void initInApplication(Application application) {
	}

	public void initInStartAct(Context context) {
	}

	public void init(Context context) {
		mContext = context;
	}

	/**
	 * isLogin is ignored here; both init overloads only store the context.
	 */
	public void init(Context context, boolean isLogin) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}

	public void resume() {
	}

	public void pause() {
	}

	public void stop() {
	}

	public void exit(Context context) {
	}

	public void setPayStatus(int status) {
		payStatus = status;
	}

	public void payFailed(String orderId, String message, boolean showToPlayer) {
		UserApp.LogD("payFailed---orderId:" + orderId + ",message:" + message);
		// The null trade id leaves any stored tradeId as it was, since updateOrder writes that
		// column only when given one.
		PaySqliteHelper.getInstance(mContext).updateOrder(orderId, PaySqliteHelper.ORDER_STATE_FAILED, null);
		setPayStatus(PAY_STATUS_FAILED);
		if (showToPlayer) {
			// The toast is posted to the main looper, so it appears only after this returns and
			// the looper runs.
			UserApp.showToastInThread(mContext, message, false);
		}
	}

	public void platSucceed(String orderId, String tradeId) {
		UserApp.LogD("platSucceed---orderId:" + orderId + ",tradeId:" + tradeId);
		// An unknown orderId changes no row and raises no error; payStatus is still set to
		// succeeded.
		PaySqliteHelper.getInstance(mContext).updateOrder(orderId, PaySqliteHelper.ORDER_STATE_SUCCEED, tradeId);
		setPayStatus(PAY_STATUS_SUCCEED);
	}
}
