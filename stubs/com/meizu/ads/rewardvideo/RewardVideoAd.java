/*
 * Stand-in for the Meizu ad SDK's reward video (an ad service, not rebuilt here): a plain view in
 * a dialog that counts as played after PLAY_MILLIS; dismissing the dialog closes the ad.
 */
package com.meizu.ads.rewardvideo;

import android.app.Activity;
import android.graphics.Color;

import com.meizu.ads.AdStandIn;

public class RewardVideoAd extends AdStandIn {
    public static final long PLAY_MILLIS = 3000;

    private final RewardVideoAdListener listener;
    private boolean played;

    public RewardVideoAd(Activity activity, String blockId, RewardVideoAdListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void loaded() {
        listener.onAdLoaded();
    }

    @Override
    protected void noAd(int code, String message) {
        listener.onNoAd(code, message);
    }

    public void showAd() {
        shown();
        showDialog(activity, adView(activity, "Reward video", Color.rgb(46, 125, 50), new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        }), new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed(played);
            }
        });
        listener.onAdShow();
        later(PLAY_MILLIS, new Runnable() {
            @Override
            public void run() {
                played = true;
            }
        });
    }
}
