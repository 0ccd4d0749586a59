/*
 * Marker type for unified platforms; it adds nothing to BasePlatform.
 */
package com.meizu.comm.core;

public interface UnifiedAdPlatform extends BasePlatform {
}
