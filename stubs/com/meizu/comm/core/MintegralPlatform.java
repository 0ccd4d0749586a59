/*
 * Stand-in for the Mintegral network's unified platform, whose SDK is not part of this project.
 */
package com.meizu.comm.core;

public class MintegralPlatform implements UnifiedAdPlatform, IncludedNetwork {
}
