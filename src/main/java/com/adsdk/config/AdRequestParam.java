package com.adsdk.config;

/**
 * One ad request: its slot config and the listener that the adapter reports to.
 */
public class AdRequestParam
{
	public AdzConfigItem adzConfig;
	public AdListener listener;

	public AdRequestParam(AdzConfigItem adzConfig, AdListener listener) {
		this.adzConfig = adzConfig;
		this.listener = listener;
	}

	/**
	 * What a video adapter reports, one method a notify call.
	 */
	public interface AdListener
	{
		/**
		 * JaltaVikAdapter stops the request's time limit before this listener hears of success or
		 * failure.
		 */
		void onRequestAdSuccess();

		void onRequestAdFail(String msg);

		void onVideoStarted();

		void onVideoCompleted();

		void onVideoRewarded(String reward);

		void onCloseVideoAd();
	}
}
