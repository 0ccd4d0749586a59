/*
 * Stand-in for the Meizu ad SDK's splash listener (an ad service, not rebuilt here).
 */
package com.meizu.ads.splash;

public interface SplashAdListener {
    void onAdLoaded();

    void onAdShow();

    void onAdClicked();

    void onAdClosed(int result);

    void onAdError(int code, String message);

    /**
     * The milliseconds left of the splash's countdown.
     */
    void onTick(long millisLeft);
}
