/*
 * Plain holders that Gson fills by field name from the config server's JSON. A response carries a
 * code and a list of blocks. Each block carries its id and a list of per-supplier platform
 * entries. There are only getters, and fields missing from the JSON stay null for strings and
 * lists and 0 for ints.
 */
package com.meizu.comm.core;

import java.util.List;

/**
 * The ad config server's JSON, as Gson reads it.
 */
public class ConfigData {

    /**
     * Top level that AdsConfigRequester.requestConfig parses and wraps in a ConfigContainer with
     * the request's type.
     */
    public static class BlockConfigResponse {
        private int code;
        private List<BlockConfigItem> blocks;

        public int getCode() {
            return code;
        }

        public List<BlockConfigItem> getBlocks() {
            return blocks;
        }
    }

    public static class BlockConfigItem {
        private String blockId;
        private List<PlatformConfigItem> platforms;

        public String getBlockId() {
            return blockId;
        }

        public List<PlatformConfigItem> getPlatforms() {
            return platforms;
        }
    }

    /**
     * One supplier's settings for a block. showLimit, index and weight are stored as the server
     * sends them; nothing in this class interprets them.
     */
    public static class PlatformConfigItem {
        private String supplierId;
        private String supplierName;
        private String appKey;
        private String appSecret;
        private String blockId;
        private int showLimit;
        private int index;
        private int weight;
        private String unitType;
        private String extras;

        public String getSupplierId() {
            return supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getAppSecret() {
            return appSecret;
        }

        public String getBlockId() {
            return blockId;
        }

        public int getShowLimit() {
            return showLimit;
        }

        public int getIndex() {
            return index;
        }

        public int getWeight() {
            return weight;
        }

        public String getUnitType() {
            return unitType;
        }

        public String getExtras() {
            return extras;
        }
    }
}
