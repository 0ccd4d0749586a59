/*
 * Generic reflection factory. The constructor filters the subclass's supplier table down to
 * classes whose instances report an included SDK and support, and createPlatform builds,
 * initialises and caches instances on demand. The cache key is the UniqueIdBuilder id, or the real
 * supplier name for suppliers in exclusivePlatforms. A static registry maps an ad type number to a
 * PlatformFactory and is filled lazily by getFactory.
 */
package com.meizu.comm.core;

import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Reflection-based platform factory that keeps one cached instance per supplier, app key and
 * block. Subclasses hand their classNames to the constructor.
 */
public class PlatformRegistry<T extends BasePlatform> implements PlatformFactory {

    /**
     * Private and filled only by getFactory, so type 3 is the only key that ever gets an entry,
     * and every other type returns null.
     */
    private static final SparseArray<PlatformFactory> factories = new SparseArray<>();

    /**
     * Neither this class nor NativeAdPlatformFactory adds to this set, so that factory caches
     * every supplier per app key and block.
     */
    HashSet<String> exclusivePlatforms = new HashSet<>();

    HashMap<String, String> classNames = new HashMap<>();

    HashMap<String, T> cache = new HashMap<>();

    /**
     * Field initialisers run before the constructor body, so the loader is ready when the
     * constructor calls isAvailable.
     */
    private ClassLoader classLoader = getClass().getClassLoader();

    private final String platformNames;

    public static PlatformFactory getFactory(int adType) {
        PlatformFactory factory = factories.get(adType);
        if(factory == null && adType == 3) {
            // AdPlatformFactory is not a PlatformRegistry subclass. It is registered here through
            // the shared PlatformFactory interface.
            factory = AdPlatformFactory.getInstance();
            factories.put(adType, factory);
        }
        return factory;
    }

    /**
     * Takes the subclass's suppliers, builds a comma-separated list of those whose class loads and
     * reports itself as usable, and removes the others from classNames.
     */
    PlatformRegistry(Map<String, String> suppliers) {
        // isAvailable looks the key up in classNames, which is why putAll has to come before the
        // loop.
        classNames.putAll(suppliers);
        final StringBuilder sb = new StringBuilder();
        final Iterator<Map.Entry<String, String>> iterator = classNames.entrySet().iterator();

        while (iterator.hasNext()) {
            String key = iterator.next().getKey();
            if(!isAvailable(key)) {
                iterator.remove();
                continue;
            }

            sb.append(key).append(",");
        }

        int len = sb.length();
        if(len > 0) {
            sb.setLength(len - 1);
        }

        platformNames = sb.toString();
    }

    private boolean isAvailable(String supplier) {
        boolean result = false;
        if(classNames.containsKey(supplier)) {
            try {
                Class<?> clazz = classLoader.loadClass(classNames.get(supplier));
                if(clazz != null) {
                    Constructor<?> constructor = clazz.getConstructor();
                    constructor.setAccessible(true);

                    Object obj = constructor.newInstance();
                    if(obj instanceof BasePlatform) {
                        BasePlatform bp = (BasePlatform) obj;
                        result = (bp.isSdkIncluded() && bp.isSupported());
                    }
                }
            } catch(Throwable e) {
            }
        }
        return result;
    }

    @Override
    public T createPlatform(SupplierBlockInfo blockInfo) {
        String supplier = blockInfo.getSupplierName();
        String appKey = blockInfo.getAppKey();
        String blockId = blockInfo.getBlockId();
        int protocolVersion = blockInfo.getProtocolVersion();

        String realSupplier;

        if(TextUtils.isEmpty(supplier)) {
            return null;
        }

        final SupplierNameResolver resolver = new SupplierNameResolver(supplier);
        realSupplier = resolver.getRealName();
        resolver.getQualifier();

        // The cache is checked with an id built from the unversioned name, before the protocol
        // suffix is added below.
        String uniqueId = UniqueIdBuilder.build(supplier, appKey, blockId);
        if(exclusivePlatforms.contains(realSupplier)) {
            uniqueId = realSupplier;
        }

        if(cache.containsKey(uniqueId)) {
            return cache.get(uniqueId);
        }

        // A real name X with protocol version 2 looks up "X_V2". NativeAdPlatformFactory registers
        // no such keys, so for it that lookup returns null.
        if(protocolVersion > 1) {
            realSupplier += "_V" + protocolVersion;
        }
        String className = classNames.get(realSupplier);

        if(className == null || TextUtils.isEmpty(className)) {
            return null;
        }

        T platform;
        try {
            Class<?> clazz = classLoader.loadClass(className);
            if (clazz != null) {
                Object obj = clazz.newInstance();
                // The check is against BasePlatform, not T, and the cast to T is unchecked. A
                // class of the wrong subtype only fails with ClassCastException where the caller
                // uses the result as its expected type.
                if (obj instanceof BasePlatform) {
                    platform = (T) obj;
                    if(platform.isSdkIncluded() && platform.isSupported()) {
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
        return platformNames;
    }
}
