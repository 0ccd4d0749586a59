/*
 * Stand-in for the Oneway network's unified platform, whose SDK is not part of this project.
 */
package com.meizu.comm.core;

public class OnewayPlatform implements UnifiedAdPlatform, IncludedNetwork {
}
