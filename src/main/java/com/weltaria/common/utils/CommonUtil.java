package com.weltaria.common.utils;

import android.content.Context;

public class CommonUtil {

	/**
	 * The dp length in whole pixels of the context's screen.
	 */
	public static int dip2px(Context context, float dp) {
		// Adding 0.5 rounds the result: at density 1.5, 10 dp gives 15 px and 3 dp gives 5 px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
