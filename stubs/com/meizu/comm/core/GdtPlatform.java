/*
 * Stand-in for the GDT network's unified platform, whose SDK is not part of this project.
 */
package com.meizu.comm.core;

public class GdtPlatform implements UnifiedAdPlatform, IncludedNetwork {
}
