/*
 * Stand-in for the Meizu ad SDK's express native ad loader (an ad service, not rebuilt here):
 * loads one ad.
 */
package com.meizu.ads.nativead2;

import android.app.Activity;

import com.meizu.ads.AdSlot;
import com.meizu.ads.AdStandIn;

import java.util.Collections;

public class ExpressNativeAdManager {
    private final Activity activity;
    private final ExpressNativeAd.NativeAdLoadListener listener;

    public ExpressNativeAdManager(Activity activity, AdSlot slot, ExpressNativeAd.NativeAdLoadListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.later(AdStandIn.LOAD_MILLIS, new Runnable() {
            @Override
            public void run() {
                if (AdStandIn.takeNoAd()) {
                    listener.onAdError(AdStandIn.NO_AD, "no ad");
                } else {
                    listener.onAdLoaded(Collections.singletonList(new ExpressNativeAd(activity)));
                }
            }
        });
    }
}
