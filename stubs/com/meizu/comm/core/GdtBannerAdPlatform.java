/*
 * Stand-in for the GDT network's banner platform, whose SDK is not part of this project.
 */
package com.meizu.comm.core;

public class GdtBannerAdPlatform implements BannerAdPlatform, IncludedNetwork {
}
