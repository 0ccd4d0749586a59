/*
 * Marker type for banner listeners; it adds nothing to AdapterListener.
 */
package com.jaltavik.listener;

public interface BannerAdapterListener extends AdapterListener {
}
