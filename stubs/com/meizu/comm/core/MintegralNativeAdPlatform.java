/*
 * Stand-in for the Mintegral network's native ad platform, whose SDK is not part of this project.
 */
package com.meizu.comm.core;

public class MintegralNativeAdPlatform implements NativeAdPlatform<Object>, IncludedNetwork {
}
