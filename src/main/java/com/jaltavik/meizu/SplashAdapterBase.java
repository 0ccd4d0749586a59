package com.jaltavik.meizu;

import android.content.Context;
import android.view.ViewGroup;

import com.adsdk.config.PlatConfig;
import com.adsdk.config.SplashAdzConfig;
import com.jaltavik.listener.SplashAdapterListener;

/**
 * Base of a splash adapter, which shows its ad in rootView.
 */
public abstract class SplashAdapterBase extends ShowAdapterBase {
	protected ViewGroup rootView;

	/**
	 * The splash ad appears in rootCon. Its config type comes from com.adsdk.config, unlike the
	 * banner and interstitial configs.
	 */
	public SplashAdapterBase(ViewGroup rootCon, Context context, SplashAdzConfig cfg, PlatConfig baseCfg, SplashAdapterListener listener) {
		super(context, cfg, baseCfg, listener);
		rootView = rootCon;
	}
}
