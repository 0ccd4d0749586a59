/*
 * Stand-in for the Meizu game center SDK's pay listener (a billing service, not rebuilt here).
 */
package com.meizu.gamesdk.model.callback;

import android.os.Bundle;

public interface MzPayListener {
	/**
	 * The pay request's answer: its code, the pay Bundle it was given, and an error message.
	 */
	void onPayResult(int code, Bundle info, String errorMsg);
}
