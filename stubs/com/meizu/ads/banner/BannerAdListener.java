/*
 * Stand-in for the Meizu ad SDK's banner listener (an ad service, not rebuilt here).
 */
package com.meizu.ads.banner;

public interface BannerAdListener {
    void onAdLoaded();

    void onNoAd(int code, String message);

    void onAdClicked();

    void onAdError(int code, String message);

    void onAdShow();

    void onAdClosed();
}
