/*
 * Stand-in for the GDT network's video platform, whose SDK is not part of this project.
 */
package com.meizu.comm.core;

public class GdtVideoPlatform implements UnifiedAdPlatform, IncludedNetwork {
}
