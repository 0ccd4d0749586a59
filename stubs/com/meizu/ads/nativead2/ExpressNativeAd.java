/*
 * Stand-in for the Meizu ad SDK's express native ad (an ad service, not rebuilt here): its media
 * view is a plain view, shown once rendered.
 */
package com.meizu.ads.nativead2;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.meizu.ads.AdStandIn;

import java.util.List;

public class ExpressNativeAd {
    private final View mediaView;
    private NativeAdInteractionListener listener;

    ExpressNativeAd(Activity activity) {
        mediaView = AdStandIn.adView(activity, "Native", Color.rgb(230, 81, 0), new Runnable() {
            @Override
            public void run() {
                listener.onAdClick();
            }
        });
    }

    public View getMediaView() {
        return mediaView;
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        listener.onRenderSuccess();
        listener.onAdShow();
    }

    public interface NativeAdLoadListener {
        void onAdLoaded(List<ExpressNativeAd> ads);

        void onAdError(int code, String message);
    }

    public interface NativeAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onRenderFail(int code, String message);

        void onRenderSuccess();

        void onAdClosed();
    }
}
