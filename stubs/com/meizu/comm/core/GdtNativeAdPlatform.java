/*
 * Stand-in for the GDT network's native ad platform, whose SDK is not part of this project.
 */
package com.meizu.comm.core;

public class GdtNativeAdPlatform implements NativeAdPlatform<Object>, IncludedNetwork {
}
