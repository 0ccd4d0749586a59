package com.jaltavik.meizu;

import android.content.Context;

import com.adsdk.config.PlatConfig;
import com.jaltavik.config.InterstitialAdzConfig;
import com.jaltavik.listener.InterstitialAdapterListener;

/**
 * Base of an interstitial adapter, whose ad is shown on demand once loaded.
 */
public abstract class InterstitialAdapterBase extends ShowAdapterBase {

	public InterstitialAdapterBase(Context context, InterstitialAdzConfig cfg, PlatConfig baseCfg, InterstitialAdapterListener listener) {
		super(context, cfg, baseCfg, listener);
	}

	/**
	 * Shows the loaded ad; callers check isLoaded() first, as the game does after its request.
	 */
	public abstract void startShowAd();

	public abstract boolean isLoaded();
}
