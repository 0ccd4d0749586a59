/*
 * Creates banner ad platform objects by reflection from a fixed table of four supplier keys. The
 * constructor creates each class once, keeps only those reporting an included SDK and support, and
 * stores their keys as a comma-separated string. createPlatform looks up the configured supplier
 * name directly, with no name resolution and no cache, so each call builds and initialises a fresh
 * instance. If loading, the type check or the SDK check fails, or an Exception is thrown, the
 * supplier is removed from the table, and later calls for it return null at once.
 */
package com.meizu.comm.core;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BannerPlatformFactory {

    private static final String logTag = "MeiZuAds_" + BannerPlatformFactory.class.getSimpleName();
    private static BannerPlatformFactory instance = null;
    /**
     * A ConcurrentHashMap, whose iterator supports the removal in the constructor loop and whose
     * entries removePlatform can drop while other calls read.
     */
    private Map<String, String> classNames = new ConcurrentHashMap<>();
    private ClassLoader classLoader;
    private final String availablePlatforms;

    private BannerPlatformFactory() {
        classNames.put("GDT", GdtBannerAdPlatform.class.getName());
        classNames.put("Baidu", BaiduBannerAdPlatform.class.getName());
        classNames.put("Toutiao", ToutiaoBannerAdPlatform.class.getName());
        classNames.put("Mintegral", MintegralBannerAdPlatform.class.getName());

        classLoader = getClass().getClassLoader();

        final StringBuilder availablePlatformsBuilder = new StringBuilder();
        final Iterator<Map.Entry<String, String>> iterator = classNames.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, String> entry = iterator.next();

            final String supplier = entry.getKey();
            final String platformName = entry.getValue();
            // Unlike the other factories, isAvailable here receives the class name, not the
            // supplier key.
            if (StringUtils.isEmpty(platformName) || !isAvailable(platformName)) {
                iterator.remove();
                continue;
            }

            availablePlatformsBuilder.append(supplier).append(",");
        }

        int len = availablePlatformsBuilder.length();
        if (len > 0) {
            availablePlatformsBuilder.setLength(len - 1);
        }

        availablePlatforms = availablePlatformsBuilder.toString();
    }

    public static BannerPlatformFactory getInstance() {
        if (instance == null) {
            instance = new BannerPlatformFactory();
        }
        return instance;
    }

    /**
     * The cast below is unchecked at compile time. A class that is not a BannerAdPlatform throws
     * ClassCastException, which the Throwable catch turns into false.
     */
    private boolean isAvailable(String clazzName) {

        boolean result = false;

        try {
            Class<?> clazz = classLoader.loadClass(clazzName);
            if (clazz != null) {
                Constructor<?> constructor = clazz.getConstructor();
                constructor.setAccessible(true);
                Object baseBannerPlatform = constructor.newInstance();

                BannerAdPlatform bannerPlatformImpl = (BannerAdPlatform) baseBannerPlatform;
                result = (bannerPlatformImpl.isSdkIncluded() && bannerPlatformImpl.isSupported());
            }

        } catch (Throwable e) {
        }

        return result;
    }

    private void removePlatform(String supplierName) {
        classNames.remove(supplierName);
    }

    @SuppressLint("DefaultLocale")
    public BannerAdPlatform createPlatform(SupplierBlockInfo item) {
        String supplierName = item.getSupplierName();
        String appKey = item.getAppKey();
        String appSecret = item.getAppSecret();
        String blockId = item.getBlockId();

        SdkLogger.debug(logTag, String.format("%s, %s, %s, %s, %d", supplierName, appKey, appSecret, blockId, 0));

        // There is no SupplierNameResolver step, so the configured name must equal a table key
        // exactly.
        String className = classNames.get(supplierName);
        if (className == null || TextUtils.isEmpty(className)) {
            return null;
        }

        BannerAdPlatform baseBannerPlatform = null;
        try {
            Class<?> clazz = classLoader.loadClass(className);

            if (clazz != null) {
                // A new instance on every call. Callers that need reuse must keep the returned
                // object themselves.
                Object obj = clazz.newInstance();
                if (obj instanceof BannerAdPlatform) {
                    baseBannerPlatform = (BannerAdPlatform) obj;
                    if (baseBannerPlatform.isSdkIncluded() && baseBannerPlatform.isSupported()) {
                        baseBannerPlatform.init(item);
                        return baseBannerPlatform;
                    }
                } else {
                    SdkLogger.error(logTag, "Cannot convert type BaseBannerPlatform or SDK include error");
                }
            }
        } catch (Exception e) {
            SdkLogger.error(logTag, e.getClass().getSimpleName());
        }

        // Reached after any failed attempt inside the try, so one bad creation disables that
        // supplier for the life of the singleton. availablePlatforms is final and still lists it.
        removePlatform(supplierName);

        return null;
    }

    public String getAvailablePlatforms() {
        return availablePlatforms;
    }
}
