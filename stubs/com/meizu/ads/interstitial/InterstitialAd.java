/*
 * Stand-in for the Meizu ad SDK's interstitial (an ad service, not rebuilt here): a plain view in
 * a dialog; dismissing the dialog closes the ad.
 */
package com.meizu.ads.interstitial;

import android.app.Activity;
import android.graphics.Color;

import com.meizu.ads.AdStandIn;

public class InterstitialAd extends AdStandIn {
    private final InterstitialAdListener listener;

    public InterstitialAd(Activity activity, String blockId, InterstitialAdListener listener) {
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
        showDialog(activity, adView(activity, "Interstitial", Color.rgb(106, 27, 154), new Runnable() {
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
