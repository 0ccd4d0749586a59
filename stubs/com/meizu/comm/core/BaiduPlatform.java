/*
 * Stand-in for the Baidu network's unified platform, whose SDK is not part of this project.
 */
package com.meizu.comm.core;

public class BaiduPlatform implements UnifiedAdPlatform, IncludedNetwork {
}
