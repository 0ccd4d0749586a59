/*
 * Stand-in for the Meizu game center platform (a billing service, not rebuilt here). Every pay
 * request is answered unpaid, later on the main thread, with the pay Bundle handed back; only a
 * test's own call to answerNextPay may give one request another answer.
 */
package com.meizu.gamesdk.offline.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.meizu.gamesdk.model.callback.MzPayListener;

public class MzGameCenterPlatform {
	public static final int PAY_FAILED = 5;

	private static Integer nextAnswer;

	public static void init(Context context, String appId, String appKey) {
	}

	public static void onActivityCreate(Activity activity) {
	}

	/**
	 * For tests: the code with which the next pay request is answered.
	 */
	public static synchronized void answerNextPay(int code) {
		nextAnswer = code;
	}

	public static void singlePay(Activity activity, final Bundle payInfo, final MzPayListener listener) {
		final int code;
		synchronized (MzGameCenterPlatform.class) {
			code = nextAnswer == null ? PAY_FAILED : nextAnswer;
			nextAnswer = null;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onPayResult(code, payInfo, code == 0 ? "" : "stand-in: no payment made");
			}
		});
	}
}
