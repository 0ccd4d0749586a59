/*
 * Stand-in for the Meizu ad SDK's interstitial (an ad service, not rebuilt here): a plain view in
 * a dialog; dismissing the dialog closes the ad.
 */
package com.meizu.ads.interstitial;

import android.app.Activity;
import android.graphics.Color;

import com.meizu.ads.AdStandIn;

public class InterstitialAd {
    private final Activity activity;
    private final InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String blockId, InterstitialAdListener listener) {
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
        AdStandIn.showDialog(activity, AdStandIn.adView(activity, "Interstitial", Color.rgb(106, 27, 154), new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        }), new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        });
        listener.onAdShow();
    }
}
