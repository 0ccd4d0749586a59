/*
 * Stand-in for the Baidu network's banner platform, whose SDK is not part of this project.
 */
package com.meizu.comm.core;

public class BaiduBannerAdPlatform implements BannerAdPlatform, IncludedNetwork {
}
