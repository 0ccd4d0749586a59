/*
 * Creates an SDK splash ad inside rootView and passes its events on to the base notify methods.
 * startRequestAd checks the "appId,blockId" config, the Activity and SDK init, then constructs the
 * SplashAd on the UI thread; no separate load call is made. Success is reported only when the
 * splash is shown, not when it loads. After onFinishClearCache, called directly or after an error,
 * isFinish is set and every callback except onTick is ignored.
 */
package com.jaltavik.meizu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.adsdk.config.SplashAdzConfig;
import com.adsdk.config.PlatConfig;
import com.jaltavik.listener.SplashAdapterListener;
import com.adsdk.utils.LogUtil;
import com.meizu.ads.splash.SplashAd;
import com.meizu.ads.splash.SplashAdListener;

public class MeizuSplash extends SplashAdapterBase {

    /**
     * Set by onFinishClearCache and never reset, so once cleared this instance ignores all later
     * callbacks apart from onTick.
     */
    private boolean isFinish ;

    public final static int JALTAVIK_ID = 703;
    private static String TAG = JALTAVIK_ID+"------Meizu Splash ";
    public MeizuSplash(ViewGroup adsMogoLayout, Context context, SplashAdzConfig config, PlatConfig baseCfg, SplashAdapterListener listener) {
        super(adsMogoLayout, context, config, baseCfg, listener);
    }

    @Override
    public boolean startRequestAd() {
        log("广告开始");
        String[] ids = jaltaVikConfig.adIdVals.split(",");
        // Fewer than two comma-separated entries in adIdVals refuses the request.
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

        ((Activity)ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 创建开屏广告
                mSplashAd = new SplashAd((Activity)ctx, rootView, pid, splashListener);
            }
        });

        // true means construction was scheduled; the outcome arrives through splashListener.
        return true ;
    }

    /**
     * Assigned on the UI thread in startRequestAd and set to null by onFinishClearCache.
     */
    private SplashAd mSplashAd;

    SplashAdListener splashListener = new SplashAdListener() {
        @Override
        public void onAdLoaded() {
            if(isFinish || isTimeOut|| ctx==null || ((Activity) ctx).isFinishing()){
                return;
            }

            // A load is only logged here; success is reported from onAdShow.
            log(" 请求成功");
        }

        @Override
        public void onAdShow() {
            if(isFinish || isTimeOut|| ctx==null || ((Activity) ctx).isFinishing()){
                return;
            }
            log(" 展示广告");
            // Success and show are reported together, in that order, when the splash appears.
            notifyRequestAdSuccess();
            notifyShowAd();
        }

        @Override
        public void onAdClicked() {
            // Clicks and closes skip the timeout and Activity checks, so they are still reported
            // after a timeout until clearing.
            if(isFinish){
                return;
            }
            log(" 广告点击");
            notifyClickAd();
        }

        @Override
        public void onAdClosed(int result) {
            if(isFinish){
                return;
            }
            log(" 广告关闭 result : "+result);
            notifyCloseAd();

        }

        @Override
        public void onAdError(int code, String message) {
            if(isFinish || isTimeOut|| ctx==null || ((Activity) ctx).isFinishing()){
                return;
            }
            String msg = "paramInt : " + code + " paramString : " + message;
            log(" 请求失败 msg : "+msg);
            notifyRequestAdFail(msg);
            // After the failure is reported, the adapter clears itself, which sets isFinish and
            // silences all later callbacks except onTick.
            onFinishClearCache();
        }

        @Override
        public void onTick(long millisLeft) {
            log(" onTick  l:"+millisLeft);
        }
    };

    @Override
    public void onFinishClearCache() {
        log(" onFinishClearCache  ");
        if (splashListener != null) {
            // Setting the field to null cannot take back a reference already given to SplashAd;
            // isFinish is what stops further reports.
            splashListener = null;
        }

        if (mSplashAd != null) {
            mSplashAd = null ;
        }
        isFinish = true ;

    }

    @Override
    public void requestTimeOut() {
        log(" requestTimeOut");
        finish();
    }

    private void log(String msg) {
        // TAG is static, so this rebuild from platId on each call is shared by every instance.
        TAG = jaltaVikConfig.platId+"------Meizu Splash ";
        LogUtil.LogDByDebug(TAG + msg);
    }
}
