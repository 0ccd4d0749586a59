/*
 * Marker type for banner platforms; it adds nothing to BasePlatform.
 */
package com.meizu.comm.core;

public interface BannerAdPlatform extends BasePlatform {
}
