/*
 * Stand-in base of the ad networks' platforms below: their SDKs are not part of this project.
 * Each network counts as included and supported, and its init sets nothing up, so the
 * factories' own rules decide which platform serves.
 */
package com.meizu.comm.core;

interface IncludedNetwork extends BasePlatform {

    @Override
    default boolean isSdkIncluded() {
        return true;
    }

    @Override
    default boolean isSupported() {
        return true;
    }

    @Override
    default void init(SupplierBlockInfo blockInfo) {
    }
}
