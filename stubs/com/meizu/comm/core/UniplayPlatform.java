/*
 * Stand-in for the Uniplay network's unified platform, whose SDK is not part of this project.
 */
package com.meizu.comm.core;

public class UniplayPlatform implements UnifiedAdPlatform, IncludedNetwork {
}
