package com.meizu.comm.core;

public class UniqueIdBuilder {

    /**
     * One id from the supplier, app key and block id; a null part stands as "null".
     */
    public static String build(String supplier, String appKey, String blockId) {
        // For example, supplier "GDT", key "k1" and block "b2" give "GDT|k1|b2".
        return supplier + "|" + appKey + "|" + blockId;
    }
}
