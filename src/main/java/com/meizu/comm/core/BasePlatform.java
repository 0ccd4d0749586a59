package com.meizu.comm.core;

/**
 * One ad network's platform, created by reflection through a factory.
 */
public interface BasePlatform {

    /**
     * Whether the network's SDK is part of the app.
     */
    boolean isSdkIncluded();

    /**
     * Whether the network can serve ads on this device.
     */
    boolean isSupported();

    /**
     * Takes the block info of the supplier this platform was created for.
     */
    void init(SupplierBlockInfo blockInfo);
}
