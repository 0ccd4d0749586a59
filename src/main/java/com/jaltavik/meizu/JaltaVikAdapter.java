/*
 * Video adapters report to the listener inside their AdRequestParam, not to an AdapterListener.
 * The success and failure notifications first call requestEnded, which cancels the pending time
 * limit. The video start, completion, reward and close notifications pass straight through.
 */
package com.jaltavik.meizu;

import android.content.Context;

import com.adsdk.config.AdRequestParam;
import com.adsdk.config.PlatConfig;
import com.adsdk.track.AdTrackInfo;

/**
 * Base of a video adapter: reports to its request's listener.
 */
public abstract class JaltaVikAdapter extends AdapterBase {
	protected AdRequestParam adRequestParam;
	protected AdTrackInfo adTrackInfo;

	public JaltaVikAdapter(Context context, AdRequestParam adRequestParam, PlatConfig jaltaVikConfig, AdTrackInfo adTrackInfo) {
		// The slot config is taken from the request, so adRequestParam must not be null; its
		// reqOutTime sets the time limit that handle arms.
		super(context, adRequestParam.adzConfig, jaltaVikConfig);
		this.adRequestParam = adRequestParam;
		this.adTrackInfo = adTrackInfo;
	}

	public void notifyRequestAdSuccess() {
		// Cancelling first stops requestTimeOut from also running when the result arrives before
		// the deadline.
		requestEnded();
		adRequestParam.listener.onRequestAdSuccess();
	}

	public void notifyRequestAdFail(String msg) {
		requestEnded();
		adRequestParam.listener.onRequestAdFail(msg);
	}

	public void notifyVideoStarted() {
		adRequestParam.listener.onVideoStarted();
	}

	public void notifyVideoCompleted() {
		adRequestParam.listener.onVideoCompleted();
	}

	public void notifyVideoRewarded(String reward) {
		adRequestParam.listener.onVideoRewarded(reward);
	}

	public void notifyCloseVideoAd() {
		adRequestParam.listener.onCloseVideoAd();
	}

	public abstract void startShowAd();

	public abstract boolean isLoaded();

	public abstract void onPause();

	public abstract void onResume();
}
