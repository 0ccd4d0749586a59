/*
 * Loads an SDK interstitial for the block id in the config and shows it on demand. startRequestAd
 * checks the "appId,blockId" config, the Activity and SDK init, then creates and loads the
 * InterstitialAd on the UI thread. interstitialListener sets isLoadSuccess and passes events to
 * the base notify methods. isLoaded needs both that flag and the SDK's isReady, and startShowAd
 * shows only a ready ad. onFinishClearCache only logs, so the ad object stays referenced after
 * clearing.
 */
package com.jaltavik.meizu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jaltavik.config.InterstitialAdzConfig;
import com.adsdk.config.PlatConfig;
import com.jaltavik.listener.InterstitialAdapterListener;
import com.adsdk.utils.LogUtil;
import com.meizu.ads.interstitial.InterstitialAd;
import com.meizu.ads.interstitial.InterstitialAdListener;

public class MeizuInterstitial extends InterstitialAdapterBase{
	private InterstitialAd mInterstitialAd;
	public final static int JALTAVIK_ID = 703;
	private static String TAG = JALTAVIK_ID+"------Meizu Inters ";
	/**
	 * Set true by onAdLoaded; set false at the start of each request and by onNoAd. isLoaded and
	 * onAdError read it.
	 */
	private boolean isLoadSuccess = false;

	public MeizuInterstitial(Context context, InterstitialAdzConfig cfg, PlatConfig baseCfg, InterstitialAdapterListener listener) {
		super(context, cfg, baseCfg, listener);
	}

	@Override
	public boolean startRequestAd() {
		log("广告开始");
		// Same "appId,blockId" format as the banner: fewer than two entries refuses the request.
		String[] ids = jaltaVikConfig.adIdVals.split(",");
		if (ids.length < 2)
			return false;

		final String app_id = ids[0]; //应用id
		final String pid = ids[1]; //广告id

		log("appid : " + app_id);
		log("pid : " + pid);

		// Reset before the checks below, so any new request, even a refused one, makes isLoaded
		// false for an ad loaded earlier.
		isLoadSuccess = false;
		if (TextUtils.isEmpty(app_id)
				|| TextUtils.isEmpty(pid)) {
			return false;
		}
		if (ctx == null || ((Activity) ctx).isFinishing()) {
			return false ;
		}

		if(!AdSdkInit.isInitSuccess()){
			return false;
		}

		((Activity)ctx).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 创建插屏广告并加载
				mInterstitialAd = new InterstitialAd((Activity)ctx, pid, interstitialListener);
				// The load starts right after construction; its result comes back through
				// interstitialListener.
				mInterstitialAd.loadAd();
			}
		});
		return true ;
	}

	@Override
	public void startShowAd() {
		log(" startShowAd");
		if(ctx == null || ((Activity) ctx).isFinishing()){
			return;
		}
		((Activity)ctx).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// If the ad is not ready, the call does nothing and reports no event.
				if (mInterstitialAd != null && mInterstitialAd.isReady()) {
					mInterstitialAd.showAd();
				}
			}
		});
	}

	@Override
	public boolean isLoaded() {
		if(mInterstitialAd!=null){
			log(" isLoaded isLoadSuccess " + isLoadSuccess);
			log(" isLoaded mInterstitialAd.isReady() " + mInterstitialAd.isReady());
			// The load callback must have fired and the SDK must still report the ad ready; either
			// alone gives false.
			if (isLoadSuccess && mInterstitialAd.isReady()) {
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}

	/**
	 * Unlike the banner listener, these callbacks do not check isTimeOut or the Activity state
	 * before reporting.
	 */
	InterstitialAdListener interstitialListener = new InterstitialAdListener() {

		@Override
		public void onAdLoaded() {
			log(" 请求成功 ");
			isLoadSuccess = true;
			notifyRequestAdSuccess();
		}

		@Override
		public void onNoAd(int code, String message) {
			log(" 请求失败 i: " + code + " s：" + message);
			isLoadSuccess = false;
			notifyRequestAdFail("请求失败");
		}

		@Override
		public void onAdClicked() {
			log(" 点击广告");
			notifyClickAd();
		}

		@Override
		public void onAdShow() {
			log(" 展示广告");
			notifyShowAd();
		}

		@Override
		public void onAdClosed() {
			log(" 关闭广告 ");
			notifyCloseAd();
		}

		@Override
		public void onAdError(int code, String message) {
			log(" 展示失败 ："+" paramInt : " + code + "  paramString : " + message);
			// Example: load succeeded, then display fails, so a close is reported. An error before
			// any successful load is reported as a request failure.
			if(isLoadSuccess){
				notifyCloseAd();
			}else{
				notifyRequestAdFail("展示失败");
			}
		}
	};

	@Override
	public void onFinishClearCache() {
		log(" onFinishClearCache  ");
	}

	@Override
	public void requestTimeOut() {
		log(" requestTimeOut");
		finish();
	}

	/**
	 * TAG is static, so this rebuild from platId is shared by every instance. The JALTAVIK_ID
	 * prefix lasts only until the first log call.
	 */
	private void log(String msg) {
		TAG = jaltaVikConfig.platId+"------Meizu Inters ";
		LogUtil.LogDByDebug(TAG + msg);
	}
}
