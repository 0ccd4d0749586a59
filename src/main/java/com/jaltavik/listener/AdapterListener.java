package com.jaltavik.listener;

/**
 * What a banner, interstitial or splash adapter reports, one method a notify call.
 */
public interface AdapterListener {
	/**
	 * Success and failure arrive after the adapter has stopped the request's time limit.
	 */
	void onRequestAdSuccess();

	void onRequestAdFail(String msg);

	void onShowAd();

	void onClickAd();

	void onCloseAd();
}
