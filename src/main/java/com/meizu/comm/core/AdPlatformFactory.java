/*
 * Builds and caches ad platform objects by reflection from a fixed table that maps supplier keys
 * to class names. The constructor creates each listed class once and drops every key whose
 * instance does not report both an included SDK and support. It records the remaining keys as a
 * comma-separated string. createPlatform resolves the configured supplier name to its real name
 * and looks in a cache keyed by supplier, app key and block, or by the real name alone for
 * single-instance suppliers. Only on a miss does it load, check and initialise a new instance and
 * then cache it, all owned by the lazily created singleton.
 */
package com.meizu.comm.core;

import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class AdPlatformFactory implements PlatformFactory {

    private static final String logTag = "MeiZuAds_" + AdPlatformFactory.class.getSimpleName();

    private static volatile AdPlatformFactory instance;

    /**
     * Checked against the resolved real name, not the raw configured name, so every alias that
     * resolves to one of these suppliers shares the same cache entry.
     */
    private HashSet<String> exclusivePlatforms = new HashSet<>();

    /**
     * Keyed by the UniqueIdBuilder id or, for exclusive suppliers, by the real name. Entries are
     * only added, never removed, so an initialised platform is reused for the life of the
     * singleton.
     */
    private HashMap<String, UnifiedAdPlatform> cache;

    /**
     * After construction this holds only the keys that passed isAvailable, so a lookup miss later
     * means the supplier is unknown or unusable.
     */
    private HashMap<String, String> classNames;

    private ClassLoader classLoader;

    private final String availablePlatforms;

    private AdPlatformFactory() {
        cache = new HashMap<>();

        // 以下平台只保留单个实例，不按应用和广告位区分
        exclusivePlatforms.add("Oneway");
        exclusivePlatforms.add("Uniplay");

        classNames = new HashMap<>();
        classNames.put("GDT", GdtPlatform.class.getName());
        classNames.put("GDT_Video", GdtVideoPlatform.class.getName());
        classNames.put("Toutiao", ToutiaoPlatform.class.getName());
        classNames.put("Toutiao_Native", ToutiaoNativeFeedPlatform.class.getName());
        classNames.put("Toutiao_Video", ToutiaoVideoPlatform.class.getName());
        classNames.put("Uniplay", UniplayPlatform.class.getName());
        classNames.put("Mintegral", MintegralPlatform.class.getName());
        classNames.put("Mintegral_Video", MintegralVideoPlatform.class.getName());
        classNames.put("Oneway", OnewayPlatform.class.getName());
        classNames.put("Baidu", BaiduPlatform.class.getName());
        classNames.put("Sigmob", SigmobPlatform.class.getName());

        // isAvailable loads through this loader, so it has to be set before the filtering loop
        // below runs.
        classLoader = getClass().getClassLoader();

        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = classNames.entrySet().iterator();

        // Removal goes through the iterator because removing from classNames directly while
        // iterating its entry set would throw ConcurrentModificationException.
        while (iterator.hasNext()) {
            String key = iterator.next().getKey();
            if (!isAvailable(key)) {
                iterator.remove();
                continue;
            }

            sb.append(key).append(",");
        }

        // Trims the trailing comma. With GDT and Baidu kept, "GDT,Baidu," becomes "GDT,Baidu" in
        // HashMap iteration order. With nothing kept the string stays empty.
        int len = sb.length();
        if (len > 0) {
            sb.setLength(len - 1);
        }

        availablePlatforms = sb.toString();
    }

    /**
     * Creates a throwaway instance through the public no-arg constructor only to ask isSdkIncluded
     * and isSupported. Any Throwable, including an Error from a missing SDK class, counts as
     * unavailable.
     */
    private boolean isAvailable(String supplier) {
        boolean result = false;
        if (classNames.containsKey(supplier)) {
            try {
                Class<?> clazz = classLoader.loadClass(classNames.get(supplier));
                if (clazz != null) {
                    Constructor<?> constructor = clazz.getConstructor();
                    constructor.setAccessible(true);

                    Object obj = constructor.newInstance();
                    if (obj instanceof BasePlatform) {
                        BasePlatform bp = (BasePlatform) obj;
                        result = (bp.isSdkIncluded() && bp.isSupported());
                    }
                }
            } catch (Throwable e) {
            }
        }
        return result;
    }

    /**
     * Double-checked locking. The instance field is volatile, so no thread sees a partly built
     * factory.
     */
    public static AdPlatformFactory getInstance() {
        if (instance == null) {
            synchronized (AdPlatformFactory.class) {
                if (instance == null) {
                    instance = new AdPlatformFactory();
                }
            }
        }
        return instance;
    }

    public UnifiedAdPlatform createPlatform(SupplierBlockInfo blockInfo) {
        String supplier = blockInfo.getSupplierName();
        String appKey = blockInfo.getAppKey();
        String blockId = blockInfo.getBlockId();
        UnifiedAdPlatform platform;
        String realSupplier;

        // A null or empty name returns here, before the resolver ever sees it.
        if (TextUtils.isEmpty(supplier)) {
            return null;
        }

        final SupplierNameResolver resolver = new SupplierNameResolver(supplier);
        realSupplier = resolver.getRealName();

        // The id is built from the raw configured name, while the exclusive check and the class
        // lookup use the resolved real name.
        String uniqueId = UniqueIdBuilder.build(supplier, appKey, blockId);
        if (exclusivePlatforms.contains(realSupplier)) {
            SdkLogger.info(logTag, "该平台不能创建多实例：" + supplier);
            uniqueId = realSupplier;
        }

        // A hit returns the earlier instance without calling init again, so a second block of an
        // exclusive supplier gets the platform that was initialised with the first block's info.
        if (cache.containsKey(uniqueId)) {
            return cache.get(uniqueId);
        }

        String className = classNames.get(realSupplier);

        if (className == null || TextUtils.isEmpty(className)) {
            return null;
        }

        try {
            Class<?> clazz = classLoader.loadClass(className);

            if (clazz != null) {
                // Only three checked exceptions are caught here, so runtime exceptions and errors
                // from the constructor, the SDK checks or init reach the caller.
                Object obj = clazz.newInstance();
                if (obj instanceof UnifiedAdPlatform) {
                    platform = (UnifiedAdPlatform) obj;
                    if (platform.isSdkIncluded() && platform.isSupported()) {
                        platform.init(blockInfo);
                        cache.put(uniqueId, platform);
                        return platform;
                    }
                }
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
        }
        return null;
    }

    public String getAvailablePlatforms() {
        return availablePlatforms;
    }
}
