/*
 * Stand-in for the Meizu ad SDK's reward video listener (an ad service, not rebuilt here).
 */
package com.meizu.ads.rewardvideo;

public interface RewardVideoAdListener {
    void onAdLoaded();

    void onNoAd(int code, String message);

    void onAdShow();

    void onAdClicked();

    /**
     * The video closed; played is true when it had played to its end.
     */
    void onAdClosed(boolean played);

    void onAdError(int code, String message);
}
