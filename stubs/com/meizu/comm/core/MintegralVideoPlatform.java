/*
 * Stand-in for the Mintegral network's video platform, whose SDK is not part of this project.
 */
package com.meizu.comm.core;

public class MintegralVideoPlatform implements UnifiedAdPlatform, IncludedNetwork {
}
