/*
 * Marker type for splash listeners; it adds nothing to AdapterListener.
 */
package com.jaltavik.listener;

public interface SplashAdapterListener extends AdapterListener {
}
