/*
 * Stand-in for the Meizu ad SDK's interstitial listener (an ad service, not rebuilt here).
 */
package com.meizu.ads.interstitial;

public interface InterstitialAdListener {
    void onAdLoaded();

    void onNoAd(int code, String message);

    void onAdClicked();

    void onAdShow();

    void onAdClosed();

    void onAdError(int code, String message);
}
