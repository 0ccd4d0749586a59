/*
 * Marker type for interstitial listeners; it adds nothing to AdapterListener.
 */
package com.jaltavik.listener;

public interface InterstitialAdapterListener extends AdapterListener {
}
