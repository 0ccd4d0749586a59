package com.meizu.comm.core;

/**
 * Native ad factory for GDT, Mintegral and Toutiao, created lazily with double-checked locking.
 */
public class NativeAdPlatformFactory extends PlatformRegistry<NativeAdPlatform<?>> {

    private static NativeAdPlatformFactory instance;

    /**
     * Entries are added after the superclass constructor has already built the available-platform
     * string.
     */
    private NativeAdPlatformFactory() {
        classNames.put("GDT", GdtNativeAdPlatform.class.getName());
        classNames.put("Mintegral", MintegralNativeAdPlatform.class.getName());
        classNames.put("Toutiao", ToutiaoNativeAdPlatform.class.getName());
    }

    public static NativeAdPlatformFactory getInstance() {
        if (instance == null) {
            synchronized (NativeAdPlatformFactory.class) {
                if (instance == null) {
                    instance = new NativeAdPlatformFactory();
                }
            }
        }
        return instance;
    }
}
