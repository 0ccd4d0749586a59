/*
 * Turns a block configuration response into one AppBlockConfig per block, keyed by block id. The
 * constructor parses once and records whether the whole response is usable, and getBlock and
 * getBlocks then read the resulting map. Within each block, platform entries missing a supplier id
 * or app key are dropped. The rest are split into a prior list for positive indexes and a weighted
 * generic list.
 */
package com.meizu.comm.core;

import com.meizu.comm.core.ConfigData.BlockConfigItem;
import com.meizu.comm.core.ConfigData.BlockConfigResponse;
import com.meizu.comm.core.ConfigData.PlatformConfigItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigContainer {

    private final String tag;

    private int configId;

    private boolean valid;

    private Map<String, AppBlockConfig> blockMap;

    public ConfigContainer(int configId, BlockConfigResponse response) {
        this.tag = "MeiZuAds_ConfigContainer#" + configId;
        this.configId = configId;
        // LinkedHashMap keeps blocks in response order, which getBlocks then preserves.
        this.blockMap = new LinkedHashMap<String, AppBlockConfig>();
        this.valid = parseBlocks(response);
    }

    private boolean parseBlocks(BlockConfigResponse config) {
        boolean result = false;

        // A non-positive code, a missing block list or an empty one leaves the container invalid
        // and empty.
        if(config == null || config.getCode() <= 0 || config.getBlocks() == null || config.getBlocks().size() <= 0) {
            return result;
        }

        final int totalBlocks = config.getBlocks().size();

        // 仅在广告块没有任何可用平台时递减
        int blockCount = totalBlocks;

        for (BlockConfigItem blkItem : config.getBlocks()) {
            SdkLogger.info(tag, "---->>> " + blkItem.getBlockId());
            SdkLogger.info(tag, "---->>> " + blkItem);

            List<PlatformConfigItem> platformConfigList = blkItem.getPlatforms();

            AppBlockConfig blk = new AppBlockConfig(blkItem.getBlockId(), 1.0f, 0);
            // The block is stored before validation, so getBlock still returns an entry for a
            // block rejected just below. A later block with the same id replaces the earlier one.
            blockMap.put(blkItem.getBlockId(), blk);

            // Skipping here does not lower blockCount. A response whose only block has a null
            // platform list therefore parses as valid.
            if(StringUtils.isEmpty(blkItem.getBlockId()) || platformConfigList == null || platformConfigList.size() <= 0) {
                blk.setAvailable(false);
                continue;
            }

            List<SupplierBlockInfo> priorPlatforms = new ArrayList<>();
            List<SupplierBlockInfo> normalPlatforms = new ArrayList<>();
            for (PlatformConfigItem platformItem : platformConfigList) {
                if (StringUtils.isEmpty(platformItem.getSupplierId()) || StringUtils.isEmpty(platformItem.getAppKey())) {
                    continue;
                }

                // An index above zero makes a prior supplier, built without a weight. Zero or
                // negative goes to the weighted list.
                if(platformItem.getIndex() > 0) {
                    SupplierBlockInfo priorBlk = new SupplierBlockInfo(platformItem.getSupplierName(),
                            platformItem.getBlockId(), platformItem.getShowLimit(), platformItem.getIndex(),
                            platformItem.getUnitType(), platformItem.getExtras());

                    // setAppKey also rebuilds the unique id, which the constructor computed while
                    // the app key was still null.
                    priorBlk.setAppKey(platformItem.getAppKey());
                    priorBlk.setAppSecret(platformItem.getAppSecret());
                    priorBlk.setSupplierId(platformItem.getSupplierId());

                    priorPlatforms.add(priorBlk);
                } else {
                    SupplierBlockInfo normalBlk = new SupplierBlockInfo(platformItem.getSupplierName(),
                            platformItem.getBlockId(), platformItem.getShowLimit(), platformItem.getIndex(),
                            platformItem.getWeight(), platformItem.getUnitType(), platformItem.getExtras());

                    normalBlk.setAppKey(platformItem.getAppKey());
                    normalBlk.setAppSecret(platformItem.getAppSecret());
                    normalBlk.setSupplierId(platformItem.getSupplierId());

                    normalPlatforms.add(normalBlk);
                }
            }

            // Only a block whose entries were all dropped for a missing supplier id or app key
            // lowers the count.
            if (priorPlatforms.size() == 0 && normalPlatforms.size() == 0) {
                SdkLogger.info(tag, "Block(" + blkItem.getBlockId() + ") has no valid platform.");
                --blockCount;
            }

            blk.setPriorBlockList(priorPlatforms);
            blk.setGenericBlockList(normalPlatforms);
        }

        // With 3 blocks of which one lost all its entries, blockCount is 2, not 3, so the whole
        // container is invalid.
        result = (blockCount != 0 && blockCount == totalBlocks);

        return result;
    }

    public int getConfigId() {
        return this.configId;
    }

    public AppBlockConfig getBlock(String blockId) {
        return this.blockMap.get(blockId);
    }

    public boolean isValid() {
        return this.valid;
    }

    /**
     * Returns a fresh list, so callers can modify it without touching the map, but the
     * AppBlockConfig objects themselves are shared.
     */
    public List<AppBlockConfig> getBlocks() {
        return new ArrayList<>(this.blockMap.values());
    }
}
