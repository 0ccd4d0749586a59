/*
 * Supplies the native ad platform registry as a lazily created singleton whose table maps three
 * supplier keys to native implementation classes. All filtering, caching and creation come from
 * PlatformRegistry. The table comes from a static helper because the superclass constructor uses
 * it before any instance state of this class is set up.
 */
package com.meizu.comm.core;

import java.util.HashMap;

public class NativeAdPlatformFactory extends PlatformRegistry<NativeAdPlatform<?>> {

    private static volatile NativeAdPlatformFactory instance;

    /**
     * The entries are handed to the superclass constructor, which builds the available-platform
     * string from them.
     */
    private NativeAdPlatformFactory() {
        super(nativeClassNames());
    }

    private static HashMap<String, String> nativeClassNames() {
        HashMap<String, String> classNames = new HashMap<>();
        classNames.put("GDT", GdtNativeAdPlatform.class.getName());
        classNames.put("Mintegral", MintegralNativeAdPlatform.class.getName());
        classNames.put("Toutiao", ToutiaoNativeAdPlatform.class.getName());
        return classNames;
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
