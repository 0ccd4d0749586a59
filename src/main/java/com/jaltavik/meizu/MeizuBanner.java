/*
 * Requests a banner ad from the ad SDK into a 320x50 dp container centred in rootView, and passes
 * the SDK's callbacks on to the notify methods of the base class. startRequestAd checks the
 * "appId,blockId" config, the Activity state, SDK init and root visibility on the calling thread,
 * then builds the container and starts the load on the UI thread. The listener shows the banner
 * only if the load was not timed out and the container is still visible, and removes the container
 * when there is no ad. onFinishClearCache detaches the container and drops the listener and ad
 * references.
 */
package com.jaltavik.meizu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jaltavik.config.BannerAdzConfig;
import com.adsdk.config.PlatConfig;
import com.jaltavik.listener.BannerAdapterListener;
import com.adsdk.utils.LogUtil;
import com.meizu.ads.AdSlot;
import com.meizu.ads.banner.BannerAd;
import com.meizu.ads.banner.BannerAdListener;
import com.weltaria.common.utils.CommonUtil;

public class MeizuBanner extends BannerAdapterBase{
	/**
	 * A new container is created on each request and is the only child of rootView; the listener
	 * and onFinishClearCache read this field to show or remove it.
	 */
	private RelativeLayout adContainer;

	/**
	 * Assigned only inside the UI-thread runnable, so a callback that runs before it sees null or
	 * the previous request's instance.
	 */
	private BannerAd mBannerAd;
	public final static int JALTAVIK_ID = 703;
	private static String TAG = JALTAVIK_ID+"------Meizu Banner ";
	public MeizuBanner(ViewGroup rootCon, Context context, BannerAdzConfig cfg, PlatConfig baseCfg, BannerAdapterListener listener) {
		super(rootCon, context, cfg, baseCfg, listener);
	}

	@Override
	public boolean startRequestAd() {
		log("广告开始");

		// adIdVals must hold "appId,blockId", for example "a1,b2" gives ids[0]="a1" and
		// ids[1]="b2". "a1" or "a1," splits to one element, so the request is refused. Entries
		// after the second are ignored.
		String[] ids = jaltaVikConfig.adIdVals.split(",");
		log("ids : " + ids);
		if (ids.length < 2)
			return false;

		final String app_id = ids[0]; //应用id
		final String pid = ids[1]; //广告id

		log("appid : " + app_id);
		log("pid : " + pid);

		// app_id is only checked and logged; only pid is passed to the SDK, as the block id.
		if (TextUtils.isEmpty(app_id)
				|| TextUtils.isEmpty(pid)) {
			return false;
		}
		// ctx is cast to Activity here and in every callback, so this adapter needs an Activity
		// context. A finishing Activity refuses the request.
		if (ctx == null || ((Activity) ctx).isFinishing()) {
			return false ;
		}

		if(!AdSdkInit.isInitSuccess()){
			return false;
		}

		// A hidden root refuses the request, so no banner is loaded into a container the user
		// cannot see.
		if (rootView.getVisibility() != View.VISIBLE)
			return false;

		((Activity)ctx).runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// The views are built on the UI thread. If startRequestAd was called from another
				// thread, it returns true before this runs.
				adContainer = new RelativeLayout(ctx);
				// Fixed banner size of 320x50 dp, converted to pixels for the current screen
				// density.
				RelativeLayout.LayoutParams bannerContainerParams = new RelativeLayout.LayoutParams(CommonUtil.dip2px(ctx,320), CommonUtil.dip2px(ctx,50));
				bannerContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);

				if (rootView != null) {
					// Clearing rootView first makes each request replace the earlier banner
					// instead of stacking a second container.
					rootView.removeAllViews();
					rootView.addView(adContainer, bannerContainerParams);
				}

				// 构造广告请求参数AdSlot
				AdSlot slot = new AdSlot.Builder().setBlockId(pid).build();
				// 创建广告Banner view
				mBannerAd = new BannerAd( (Activity)ctx, adContainer, slot, bannerListener);
				// 加载广告，加载成功后再展示
				mBannerAd.loadAd();
			}
		});
		// true means the load was scheduled, not that an ad arrived; the outcome comes later
		// through bannerListener.
		return true ;
	}

	/**
	 * onAdLoaded and onNoAd do nothing once isTimeOut is set or the Activity is finishing, so a
	 * response that arrives after a timeout reports neither success nor failure.
	 */
	BannerAdListener bannerListener = new BannerAdListener() {
		@Override
		public void onAdLoaded() {
			if (isTimeOut || ctx == null || ((Activity) ctx).isFinishing()) {
				return;
			}
			log(" 请求成功 ");
			((Activity) ctx).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Success is reported, and showAd called, only when the SDK says the ad is
					// ready and the container is still visible; otherwise this load reports
					// nothing.
					if(mBannerAd!=null && mBannerAd.isReady() && adContainer.getVisibility() == View.VISIBLE){
						notifyRequestAdSuccess();
						mBannerAd.showAd();
					}
				}
			});
		}

		@Override
		public void onNoAd(final int code, final String message) {
			if (isTimeOut || ctx == null || ((Activity) ctx).isFinishing()) {
				return;
			}
			String msg = "paramInt : " + code + " paramString : " + message;
			log(" 请求失败 msg : " + msg);
			// The failure is reported at once on the callback thread, while the empty container is
			// removed afterwards on the UI thread.
			notifyRequestAdFail(msg);
			((Activity) ctx).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (adContainer != null) {
						adContainer.setVisibility(View.GONE);
						if (rootView != null) {
							rootView.removeView(adContainer);
						}
					}
				}
			});
		}

		@Override
		public void onAdClicked() {
			log(" 点击广告");
			notifyClickAd();
		}

		@Override
		public void onAdError(int code, String message) {
			String msg = "paramInt : " + code + " paramString : " + message;
			log(" onAdError msg : " + msg);

		}

		@Override
		public void onAdShow() {
			log(" 展示广告 ");
			notifyShowAd();
		}

		@Override
		public void onAdClosed() {
			log(" 关闭广告 ");
			notifyCloseAd();
		}
	};

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onFinishClearCache() {
		// With the Activity already finishing, the whole teardown is skipped.
		if (ctx == null || ((Activity) ctx).isFinishing()) {
			return;
		}

		log(" onFinishClearCache");
		((Activity) ctx).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (adContainer != null){
					adContainer.setVisibility(View.GONE);
					if (rootView != null){
						rootView.removeView(adContainer);
					}
				}

				if (bannerListener != null) {
					bannerListener = null;
				}

				if (mBannerAd != null) {
					mBannerAd = null;
				}

			}
		});


	}

	@Override
	public void requestTimeOut() {
		log(" requestTimeOut");
		finish();
	}

	private void log(String msg) {
		// The tag is rebuilt from platId on each call, so logs show the configured platform id
		// rather than JALTAVIK_ID.
		TAG = jaltaVikConfig.platId+"------Meizu Banner ";
		LogUtil.LogDByDebug(TAG + msg);
	}
}
