/*
 * Stand-in for the Toutiao network's native feed platform, whose SDK is not part of this project.
 */
package com.meizu.comm.core;

public class ToutiaoNativeFeedPlatform implements UnifiedAdPlatform, IncludedNetwork {
}
