/*
 * Stand-in for the Toutiao network's native ad platform, whose SDK is not part of this project.
 */
package com.meizu.comm.core;

public class ToutiaoNativeAdPlatform implements NativeAdPlatform<Object>, IncludedNetwork {
}
