/*
 * Stand-in for the Meizu ad SDK's reward video (an ad service, not rebuilt here): a plain view in
 * a dialog that counts as played after PLAY_MILLIS; dismissing the dialog closes the ad.
 */
package com.meizu.ads.rewardvideo;

import android.app.Activity;
import android.graphics.Color;

import com.meizu.ads.AdStandIn;

public class RewardVideoAd {
    public static final long PLAY_MILLIS = 3000;

    private final Activity activity;
    private final RewardVideoAdListener listener;
    private boolean ready;
    private boolean played;

    public RewardVideoAd(Activity activity, String blockId, RewardVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.later(AdStandIn.LOAD_MILLIS, new Runnable() {
            @Override
            public void run() {
                if (AdStandIn.takeNoAd()) {
                    listener.onNoAd(AdStandIn.NO_AD, "no ad");
                } else {
                    ready = true;
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        AdStandIn.showDialog(activity, AdStandIn.adView(activity, "Reward video", Color.rgb(46, 125, 50), new Runnable() {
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
        AdStandIn.later(PLAY_MILLIS, new Runnable() {
            @Override
            public void run() {
                played = true;
            }
        });
    }
}
