/*
 * Stand-in for the Toutiao network's video platform, whose SDK is not part of this project.
 */
package com.meizu.comm.core;

public class ToutiaoVideoPlatform implements UnifiedAdPlatform, IncludedNetwork {
}
