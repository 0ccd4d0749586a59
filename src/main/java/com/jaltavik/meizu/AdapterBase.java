package com.jaltavik.meizu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adsdk.config.AdzConfigItem;
import com.adsdk.config.PlatConfig;

/**
 * The request path every adapter shares: a request that the adapter takes runs against its
 * slot's time limit until a result arrives; when the time runs out, isTimeOut is set and
 * requestTimeOut runs.
 */
public abstract class AdapterBase {
	protected Context ctx;
	protected PlatConfig jaltaVikConfig;
	protected boolean isTimeOut;
	private final AdzConfigItem adzConfig;
	/**
	 * The handler uses the main looper, so the time-out runs on the main thread whichever thread
	 * called handle.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable timeOut = new Runnable() {
		@Override
		public void run() {
			isTimeOut = true;
			requestTimeOut();
		}
	};

	AdapterBase(Context context, AdzConfigItem cfg, PlatConfig baseCfg) {
		ctx = context;
		adzConfig = cfg;
		jaltaVikConfig = baseCfg;
	}

	/**
	 * Starts a request; true when the adapter took it and its time limit (reqOutTime seconds)
	 * is armed.
	 */
	public boolean handle() {
		isTimeOut = false;
		// A second handle() drops the earlier request's pending time-out, so only one is ever
		// armed.
		handler.removeCallbacks(timeOut);
		boolean started = startRequestAd();
		if (started) {
			// reqOutTime is in seconds and the cast truncates; for example, 2.5 gives a 2500 ms
			// delay.
			handler.postDelayed(timeOut, (long) (adzConfig.reqOutTime * 1000));
		}
		return started;
	}

	/**
	 * A result arrived: the time limit no longer runs.
	 */
	void requestEnded() {
		handler.removeCallbacks(timeOut);
	}

	/**
	 * Ends the request and clears the adapter's cache.
	 */
	public void finish() {
		requestEnded();
		onFinishClearCache();
	}

	public abstract boolean startRequestAd();

	public abstract void requestTimeOut();

	public abstract void onFinishClearCache();
}
