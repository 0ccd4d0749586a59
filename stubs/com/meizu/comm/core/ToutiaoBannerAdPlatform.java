/*
 * Stand-in for the Toutiao network's banner platform, whose SDK is not part of this project.
 */
package com.meizu.comm.core;

public class ToutiaoBannerAdPlatform implements BannerAdPlatform, IncludedNetwork {
}
