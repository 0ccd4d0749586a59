package com.jaltavik.config;

import com.adsdk.config.AdzConfigItem;

/**
 * Banner slot settings.
 */
public class BannerAdzConfig extends AdzConfigItem
{
}
