/*
 * Stand-in for the Mintegral network's banner platform, whose SDK is not part of this project.
 */
package com.meizu.comm.core;

public class MintegralBannerAdPlatform implements BannerAdPlatform, IncludedNetwork {
}
