package com.meizu.comm.core;

/**
 * Creates the platform that serves one supplier's block, or null when none can.
 */
public interface PlatformFactory {

    /**
     * Callers must handle null, which means no platform serves this block.
     */
    BasePlatform createPlatform(SupplierBlockInfo blockInfo);
}
