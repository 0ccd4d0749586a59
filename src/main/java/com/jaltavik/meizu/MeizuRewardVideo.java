/*
 * Adapts the Meizu reward video SDK to the adapter base class. startRequestAd checks the config
 * and the Activity, then builds and loads a RewardVideoAd on the UI thread, and the shared
 * listener reports results back through the base class notify methods. The isLoadSuccess flag, set
 * by the load callbacks, and the SDK's isReady together decide isLoaded, and startShowAd plays the
 * ad only when the SDK reports it ready. isShowVideo links onAdShow to onAdClosed, so completion
 * and reward are reported only for a video that started, and load callbacks are dropped while
 * isTimeOut is set or once the Activity is finishing.
 */
package com.jaltavik.meizu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.adsdk.config.AdRequestParam;
import com.adsdk.config.PlatConfig;
import com.adsdk.track.AdTrackInfo;
import com.adsdk.utils.LogUtil;
import com.meizu.ads.rewardvideo.RewardVideoAd;
import com.meizu.ads.rewardvideo.RewardVideoAdListener;

public class MeizuRewardVideo extends JaltaVikAdapter
{
    public static final int JALTAVIK_ID = 703;
    private static String TAG = JALTAVIK_ID + "------Meizu Video " ;
    private RewardVideoAd mRewardVideoAd;
    private boolean isLoadSuccess;
    private boolean isShowVideo;


    public MeizuRewardVideo(Context context, AdRequestParam adRequestParam, PlatConfig jaltaVikConfig, AdTrackInfo adTrackInfo)
    {
        super(context, adRequestParam, jaltaVikConfig, adTrackInfo);
    }

    @Override
    public boolean startRequestAd()
    {
        log("广告开始");
        // adIdVals must be "appid,pid"; for example, "123,456" gives appid "123" and pid "456".
        // Fewer than two parts fail the request before isLoadSuccess is reset, and only pid
        // reaches the SDK, while appid is just required to be non-empty.
        String[] idVal = jaltaVikConfig.adIdVals.split(",");
        if(idVal.length < 2){
            return false;
        }

        isLoadSuccess = false;

        String appid = idVal[0];
        String pid = idVal[1];
        log("appid : " + appid);
        log("pid : " + pid);
        if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(pid)) {
            return false;
        }


        // ctx is cast to Activity here and in later methods, so the adapter needs an Activity
        // context; a finishing Activity fails the request.
        if (ctx == null || ((Activity)ctx).isFinishing()) {
            return false;
        }

        // Requests are refused until AdSdkInit reports the SDK initialised.
        if(!AdSdkInit.isInitSuccess()){
            return false;
        }

        ((Activity)ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each request builds a new RewardVideoAd that replaces any previous one.
                mRewardVideoAd = new RewardVideoAd((Activity)ctx,
                        pid
                        ,rewardListener
                );
                mRewardVideoAd.loadAd();
            }
        });

        // True only means the load was posted to the UI thread; success or failure arrives later
        // through rewardListener.
        return true;
    }

    @Override
    public void startShowAd() {
        // When ctx is null or finishing, or the ad isn't ready, nothing is shown and no failure is
        // notified.
        if (ctx == null || ((Activity) ctx).isFinishing()) {
        }else {
            ((Activity) ctx).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(mRewardVideoAd != null && mRewardVideoAd.isReady()){
                        mRewardVideoAd.showAd();
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public boolean isLoaded()
    {
        if(mRewardVideoAd != null){
            log(" isLoaded isLoadSuccess " + isLoadSuccess);
            log(" isLoaded mRewardVideoAd.isReady() " + mRewardVideoAd.isReady());

            // Both are needed: isLoadSuccess comes from onAdLoaded, while isReady is asked of the
            // SDK on each call.
            return isLoadSuccess && mRewardVideoAd.isReady();
        }
        return false;

    }

    @Override
    public void onFinishClearCache()
    {
        // With both references null, isLoaded returns false and startShowAd does nothing until a
        // new request.
        if(rewardListener != null){
            rewardListener = null;
        }
        if(mRewardVideoAd != null){
            mRewardVideoAd = null;
        }
    }

    @Override
    public void requestTimeOut() {
        log(" requestTimeOut");
        // finish() comes from the base class; late load callbacks return early while isTimeOut is
        // set.
        finish();
    }

    private void log(String msg) {
        // TAG is rebuilt from the configured platId so logs show the id in use rather than the
        // fixed JALTAVIK_ID.
        TAG = jaltaVikConfig.platId + "------Meizu Video ";
        LogUtil.LogDByDebug(TAG + msg);
    }



    /**
     * Created with the instance, so it exists before startRequestAd passes it to the SDK; this one
     * listener serves every load and show of this adapter.
     */
    RewardVideoAdListener rewardListener = new RewardVideoAdListener() {
        @Override
        public void onAdLoaded() {
            //视频请求成功回调
            if (isTimeOut)
                return;

            // Results for a finishing Activity are dropped without notifying the base class.
            if (ctx == null || ((Activity) ctx).isFinishing()) {
                return;
            }

            log(" 请求成功");

            // Set before notifying, so a caller reacting to success finds isLoaded true once the
            // SDK is ready.
            isLoadSuccess = true;
            notifyRequestAdSuccess();
        }

        @Override
        public void onNoAd(int code, String message) {
            //视频请求失败回调
            if (isTimeOut)
                return;

            if (ctx == null || ((Activity) ctx).isFinishing()) {
                return;
            }

            // For example, code 1 and message "x" give "paramInt : 1paramString : x", with no
            // separator between the two parts.
            String msgString = "paramInt : " + code + "paramString : " + message;

            log(" 请求失败 msg : " + msgString);

            // Cleared so that isLoaded reports false after the failed request.
            isLoadSuccess = false;
            notifyRequestAdFail(msgString);
        }

        @Override
        public void onAdShow() {
            //视频开始播放回调
            log(" 开始播放");
            // Marks the video as started so that onAdClosed reports the outcome and the close.
            notifyVideoStarted();
            isShowVideo = true;
        }

        @Override
        public void onAdClicked() {
            //视频被点击事件回调
            log(" onAdClick");
        }

        @Override
        public void onAdClosed(boolean played) {
            //视频关闭回调
            log(" 关闭视频 isShowVideo : " + isShowVideo);
            if(!isShowVideo){
                // 视频未开始播放时的关闭回调不做处理
                isShowVideo = false;
                return;
            }
            // Cleared for the next ad, whose close may again come before playback.
            isShowVideo = false;
            log(" 关闭视频 reward : " + played);
            // When played is true, completion and then a reward with an empty string are reported
            // before the close; when it is false, only the close is reported.
            if (played) {
                // 视频播放完成事件
                notifyVideoCompleted();
                notifyVideoRewarded("");
            }
            notifyCloseVideoAd();
        }

        // Playback errors are only logged; no close or failure is notified to the base class.
        @Override
        public void onAdError(int code, String message) {
            //视频播放失败回调
            log(" 播放失败 ： paramInt : " + code + "  paramString2 : " + message);
        }
    };
}
