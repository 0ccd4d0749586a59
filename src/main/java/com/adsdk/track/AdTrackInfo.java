package com.adsdk.track;

/**
 * Tracking details of one ad request, handed to its adapter with the request.
 */
public class AdTrackInfo
{
}
