/*
 * Shows a template native ad as a full-screen interstitial overlay. startRequestAd checks the
 * "appId,blockId" config, the Activity and SDK init, resets state, and then asks an
 * ExpressNativeAdManager on the UI thread for one ad. nativeListener keeps the first ad returned,
 * attaches an interaction listener and marks the request successful. startShowAd then builds a
 * dimmed container that absorbs touches over the Activity content, centres the ad's media view
 * with a close button over its top-right corner, and renders it. close() removes the overlay; the
 * close button, a render failure and the ad's own close callback all call it.
 */
package com.jaltavik.meizu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jaltavik.config.InterstitialAdzConfig;
import com.adsdk.config.PlatConfig;
import com.jaltavik.listener.InterstitialAdapterListener;
import com.adsdk.utils.LogUtil;
import com.meizu.ads.AdSlot;
import com.meizu.ads.nativead2.ExpressNativeAd;
import com.meizu.ads.nativead2.ExpressNativeAdManager;
import com.weltaria.common.ct.ResourceUtil;
import com.weltaria.common.utils.CommonUtil;

import java.util.List;

public class MeizuNativeInterstitial extends InterstitialAdapterBase{
	/**
	 * Holds the first ad from the last successful load. startShowAd dereferences it, which is why
	 * that path runs only when isRequestSuccess is true.
	 */
	private ExpressNativeAd expressNativeAd;
	private RelativeLayout mAdContainer;
	/**
	 * True from a successful load until the next request, a load error or onFinishClearCache;
	 * isLoaded returns it directly.
	 */
	private boolean isRequestSuccess ;
	public final static int JALTAVIK_ID = 712;
	private static String TAG = JALTAVIK_ID+"------Meizu Native Inters ";
	/**
	 * Lets notifyShowAd fire once per request even if the SDK reports onAdShow several times;
	 * reset on each request.
	 */
	private boolean hasShow ;

	public MeizuNativeInterstitial(Context context, InterstitialAdzConfig cfg, PlatConfig baseCfg, InterstitialAdapterListener listener) {
		super(context, cfg, baseCfg, listener);
	}

	@Override
	public boolean startRequestAd() {
		// In this class TAG is rebuilt only here, not in log(), so messages logged before the
		// first request carry the JALTAVIK_ID prefix. TAG is static and shared by all instances.
		TAG = jaltaVikConfig.platId+"------Meizu Native Inters ";
		log("广告开始");
		String[] ids = jaltaVikConfig.adIdVals.split(",");
		// Fewer than two comma-separated entries, for example "a1", refuses the request.
		if (ids.length < 2)
			return false;

		final String app_id = ids[0]; //应用id
		final String pid = ids[1]; //广告id

		log("appid : " + app_id);
		log("pid : " + pid);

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
		// Reset only after every check has passed; a refused request returns false without
		// touching either flag.
		isRequestSuccess = false;
		hasShow = false;

		((Activity)ctx).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Requests exactly one ad; the template may be as wide as its parent and as tall
				// as its content.
				AdSlot slot = new AdSlot.Builder().setBlockId(pid)
						.setAdCount(1)
						.setExpressViewAcceptedSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
						.build();
				// 创建模板信息流广告管理器
				ExpressNativeAdManager expressNativeAdManager = new ExpressNativeAdManager((Activity)ctx,slot, nativeListener);
				// 加载广告
				expressNativeAdManager.loadAd();
			}
		});

		return true ;
	}

	@Override
	public void startShowAd() {
		Activity activity = (Activity)ctx;
		// ctx is cast before the check; a null ctx still casts to null and is caught here.
		if(activity==null || activity.isFinishing()){
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				log(" startShowAd isRequestSuccess : " + isRequestSuccess);
				// Without a successful load this runnable does nothing, so calling startShowAd
				// early adds no overlay.
				if(isRequestSuccess){
					mAdContainer = new RelativeLayout(ctx);
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					// An alpha of 160 out of 255 gives a translucent black scrim over the
					// Activity.
					mAdContainer.setBackgroundColor(Color.argb(160, 0, 0, 0));
					// Returning true consumes every touch on the scrim, so taps outside the ad
					// never reach the Activity underneath.
					mAdContainer.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							log(" intersRootView  OnTouc ");
							return true;
						}
					});
					// addContentView lays the overlay on top of the Activity's existing content
					// instead of replacing it.
					activity.addContentView(mAdContainer, params);

					View mediaView = expressNativeAd.getMediaView();
					// The close button's layout rules refer to the media view by id, so it needs
					// one.
					mediaView.setId(1001);
					// A view can have only one parent, so it is detached from any current parent
					// first; otherwise addView would throw.
					if (mediaView.getParent() != null) {
						((ViewGroup) mediaView.getParent())
								.removeView(mediaView);
					}

					RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					contentParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);


					mediaView.setBackgroundColor(Color.parseColor("#D8D8D8"));
					// A 2 dp padding over the grey background makes a thin frame around the ad.
					mediaView.setPadding(CommonUtil.dip2px(ctx,2), CommonUtil.dip2px(ctx,2), CommonUtil.dip2px(ctx,2),CommonUtil.dip2px(ctx,2));
					mAdContainer.addView(mediaView,contentParams);

					// Rendering starts once the view is attached; the result arrives as
					// onRenderSuccess or onRenderFail.
					expressNativeAd.render();

					// The close icon is looked up by resource name at run time through
					// ResourceUtil.
					Drawable closeDrawable = ctx.getResources().getDrawable(
							ResourceUtil.getResId("drawable", "ic_ad_close_outview"));

					Button closeButton = new Button(ctx);
					closeButton.setBackgroundDrawable(closeDrawable);

					closeButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							log(" onClick  ");
							// The close is reported first, then the overlay is removed.
							notifyCloseAd();
							close();
						}
					});

					RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					// Aligned to the media view's right edge and placed above it, so it sits just
					// over the top-right corner.
					closeParams.addRule(RelativeLayout.ALIGN_RIGHT, mediaView.getId());
					closeParams.addRule(RelativeLayout.ABOVE, mediaView.getId());
					mAdContainer.addView(closeButton, closeParams);
				}
			}
		});
	}

	ExpressNativeAd.NativeAdLoadListener nativeListener = new ExpressNativeAd.NativeAdLoadListener() {
		@Override
		public void onAdLoaded(List<ExpressNativeAd> nativeResponse) {
			// A load that arrives after a timeout or while the Activity is finishing is dropped
			// without a report.
			if (isTimeOut || ctx == null || ((Activity) ctx).isFinishing()) {
				return;
			}
			log(" 请求成功  ");
			// A null or empty list reports neither success nor failure.
			if (null != nativeResponse && nativeResponse.size() >= 1) {
				//成功获取广告素材
				isRequestSuccess = true ;
				expressNativeAd = nativeResponse.get(0);
				//注册广告交互事件的监听器
				expressNativeAd.setInteractionListener(new ExpressNativeAd.NativeAdInteractionListener() {

					@Override
					public void onAdShow() {
						log(" onAdShow");
						if (!hasShow) {
							notifyShowAd();
							hasShow = true;
						}
					}

					@Override
					public void onAdClick() {
						log(" onAdClick");
						notifyClickAd();
					}

					@Override
					public void onRenderFail(int code, String message) {
						log(" onRenderFail : " + code + ", " + message);
						// A render failure counts as a close: the close is reported and the
						// overlay removed.
						notifyCloseAd();
						close();
					}

					@Override
					public void onRenderSuccess() {
						log(" onRenderSuccess");
					}

					@Override
					public void onAdClosed() {
						log(" onAdClosed");
						notifyCloseAd();
						close();
					}

				});

				notifyRequestAdSuccess();
			}
		}

		@Override
		public void onAdError(int code, String message) {
			if (isTimeOut || ctx == null || ((Activity) ctx).isFinishing()) {
				return;
			}

			String msg = "paramInt : " + code + " paramString : " + message;
			log(" 请求失败 msg : " + msg);
			isRequestSuccess = false;
			notifyRequestAdFail(msg);
		}
	};

	@Override
	public boolean isLoaded() {
		return isRequestSuccess ;
	}

	@Override
	public void onFinishClearCache() {
		// Clearing only drops the loaded flag; the ad object and any overlay stay where they are.
		isRequestSuccess = false ;
	}

	@Override
	public void requestTimeOut() {
		log(" requestTimeOut");
		finish();
	}

	private void close() {
		// Only an attached overlay is removed. removeAllViews first detaches the media view and
		// button from the container as well.
		if (null != mAdContainer) {
			ViewGroup parent = (ViewGroup) mAdContainer.getParent();
			if (null != parent) {
				mAdContainer.removeAllViews();
				parent.removeView(mAdContainer);
			}
		}
	}

	private void log(String msg) {
		LogUtil.LogDByDebug(TAG + msg);
	}
}
