/*
 * Stand-in for the Sigmob network's unified platform, whose SDK is not part of this project.
 */
package com.meizu.comm.core;

public class SigmobPlatform implements UnifiedAdPlatform, IncludedNetwork {
}
