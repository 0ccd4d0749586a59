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

public class BannerAd extends AdStandIn {
    private final ViewGroup container;
    private final BannerAdListener listener;

    public BannerAd(Activity activity, ViewGroup container, AdSlot slot, BannerAdListener listener) {
        super(activity);
        this.container = container;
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
        container.addView(adView(activity, "Banner", Color.rgb(21, 101, 192), new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        }), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow();
    }
}
