/*
 * Stand-in for the Meizu ad SDK's banner (an ad service, not rebuilt here): a plain view in its
 * container once shown.
 */
package com.meizu.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.meizu.ads.AdSlot;
import com.meizu.ads.AdStandIn;

public class BannerAd {
    private final Activity activity;
    private final ViewGroup container;
    private final BannerAdListener listener;
    private boolean ready;

    public BannerAd(Activity activity, ViewGroup container, AdSlot slot, BannerAdListener listener) {
        this.activity = activity;
        this.container = container;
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
        container.addView(AdStandIn.adView(activity, "Banner", Color.rgb(21, 101, 192), new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        }), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow();
    }
}
