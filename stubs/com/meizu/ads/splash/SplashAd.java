/*
 * Stand-in for the Meizu ad SDK's splash (an ad service, not rebuilt here): loads once made and
 * then shows a plain view in its container for a countdown of COUNTDOWN_MILLIS, ticking each
 * second, then closes.
 */
package com.meizu.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.ads.AdStandIn;

public class SplashAd extends AdStandIn {
    public static final long COUNTDOWN_MILLIS = 3000;

    private final ViewGroup container;
    private final SplashAdListener listener;

    public SplashAd(Activity activity, ViewGroup container, String blockId, SplashAdListener listener) {
        super(activity);
        this.container = container;
        this.listener = listener;
        loadAd();
    }

    @Override
    protected void noAd(int code, String message) {
        listener.onAdError(code, message);
    }

    @Override
    protected void loaded() {
        listener.onAdLoaded();
        shown();
        final View view = adView(activity, "Splash", Color.rgb(0, 105, 92), new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        });
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow();
        for (long left = COUNTDOWN_MILLIS; left >= 0; left -= 1000) {
            final long millisLeft = left;
            later(COUNTDOWN_MILLIS - left, new Runnable() {
                @Override
                public void run() {
                    if (millisLeft > 0) {
                        listener.onTick(millisLeft);
                    } else {
                        container.removeView(view);
                        listener.onAdClosed(0);
                    }
                }
            });
        }
    }
}
