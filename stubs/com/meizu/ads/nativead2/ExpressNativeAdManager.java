/*
 * Stand-in for the Meizu ad SDK's express native ad loader (an ad service, not rebuilt here):
 * loads one ad.
 */
package com.meizu.ads.nativead2;

import android.app.Activity;

import com.meizu.ads.AdSlot;
import com.meizu.ads.AdStandIn;

import java.util.Collections;

public class ExpressNativeAdManager extends AdStandIn {
    private final ExpressNativeAd.NativeAdLoadListener listener;

    public ExpressNativeAdManager(Activity activity, AdSlot slot, ExpressNativeAd.NativeAdLoadListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void loaded() {
        listener.onAdLoaded(Collections.singletonList(new ExpressNativeAd(activity)));
    }

    @Override
    protected void noAd(int code, String message) {
        listener.onAdError(code, message);
    }
}
