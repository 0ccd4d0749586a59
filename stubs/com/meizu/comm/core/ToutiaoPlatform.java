/*
 * Stand-in for the Toutiao network's unified platform, whose SDK is not part of this project.
 */
package com.meizu.comm.core;

public class ToutiaoPlatform implements UnifiedAdPlatform, IncludedNetwork {
}
