package com.jaltavik.config;

import com.adsdk.config.AdzConfigItem;

/**
 * Interstitial slot settings.
 */
public class InterstitialAdzConfig extends AdzConfigItem
{
}
