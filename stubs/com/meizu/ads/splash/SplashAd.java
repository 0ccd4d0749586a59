/*
 * Stand-in for the Meizu ad SDK's splash (an ad service, not rebuilt here): once loaded, a plain
 * view in its container for a countdown of COUNTDOWN_MILLIS, ticking each second, then closed.
 */
package com.meizu.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.ads.AdStandIn;

public class SplashAd {
    public static final long COUNTDOWN_MILLIS = 3000;

    private final SplashAdListener listener;

    public SplashAd(final Activity activity, final ViewGroup container, String blockId, SplashAdListener listener) {
        this.listener = listener;
        AdStandIn.later(AdStandIn.LOAD_MILLIS, new Runnable() {
            @Override
            public void run() {
                if (AdStandIn.takeNoAd()) {
                    SplashAd.this.listener.onAdError(AdStandIn.NO_AD, "no ad");
                    return;
                }
                SplashAd.this.listener.onAdLoaded();
                show(activity, container);
            }
        });
    }

    private void show(Activity activity, final ViewGroup container) {
        final View view = AdStandIn.adView(activity, "Splash", Color.rgb(0, 105, 92), new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        });
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow();
        for (long left = COUNTDOWN_MILLIS; left >= 0; left -= 1000) {
            final long millisLeft = left;
            AdStandIn.later(COUNTDOWN_MILLIS - left, new Runnable() {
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
