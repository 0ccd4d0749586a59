package com.jaltavik.meizu;

import android.content.Context;

import com.adsdk.config.AdzConfigItem;
import com.adsdk.config.PlatConfig;
import com.jaltavik.listener.AdapterListener;

/**
 * Base of the adapters whose ads are shown, clicked and closed: hands each notify call to the
 * listener.
 */
public abstract class ShowAdapterBase extends AdapterBase {
	private final AdapterListener listener;

	ShowAdapterBase(Context context, AdzConfigItem cfg, PlatConfig baseCfg, AdapterListener listener) {
		super(context, cfg, baseCfg);
		this.listener = listener;
	}

	public void notifyRequestAdSuccess() {
		// Ends the time limit before the listener hears the result. Show, click and close do not
		// touch it.
		requestEnded();
		listener.onRequestAdSuccess();
	}

	public void notifyRequestAdFail(String msg) {
		requestEnded();
		listener.onRequestAdFail(msg);
	}

	public void notifyShowAd() {
		listener.onShowAd();
	}

	public void notifyClickAd() {
		listener.onClickAd();
	}

	public void notifyCloseAd() {
		listener.onCloseAd();
	}
}
