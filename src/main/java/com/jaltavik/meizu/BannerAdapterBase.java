/*
 * Adds the container view a banner goes into, and pause and resume hooks that each concrete banner
 * adapter must implement.
 */
package com.jaltavik.meizu;

import android.content.Context;
import android.view.ViewGroup;

import com.adsdk.config.PlatConfig;
import com.jaltavik.config.BannerAdzConfig;
import com.jaltavik.listener.BannerAdapterListener;

/**
 * Base of a banner adapter, which shows its ad in rootView.
 */
public abstract class BannerAdapterBase extends ShowAdapterBase {
	protected ViewGroup rootView;

	public BannerAdapterBase(ViewGroup rootCon, Context context, BannerAdzConfig cfg, PlatConfig baseCfg, BannerAdapterListener listener) {
		// The listener goes to ShowAdapterBase, whose success and failure calls stop the time
		// limit first.
		super(context, cfg, baseCfg, listener);
		rootView = rootCon;
	}

	public abstract void onPause();

	public abstract void onResume();
}
