package com.meizu.comm.core;

/**
 * A platform whose native ads are of type T.
 */
public interface NativeAdPlatform<T> extends BasePlatform {
}
