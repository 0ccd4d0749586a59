/*
 * Holds one ad block's aggregated configuration: its id, rate and show limit fixed at
 * construction, an availability flag, and two supplier lists. ConfigContainer fills these in
 * through package-private setters, and other code reads them through the getters.
 */
package com.meizu.comm.core;

import java.util.List;

/**
 * 广告块对应的聚合配置信息
 */
public class AppBlockConfig {

    private String blockId;

    private float rate;

    private int showLimit;

    /**
     * Suppliers whose config index is above zero, built with the constructor that marks them prior
     * and gives them no weight.
     */
    private List<SupplierBlockInfo> priorBlockList;

    /**
     * Suppliers with an index of zero or below, each carrying the weight from the config.
     */
    private List<SupplierBlockInfo> genericBlockList;

    private int index;

    private int weight;

    /**
     * ConfigContainer sets this to false when a block has no id or no platform list.
     */
    private boolean isAvailable;

    private String errorMessage;

    AppBlockConfig(String blockId, float rate, int showLimit) {
        this.blockId = blockId;
        this.rate = rate;
        this.showLimit = showLimit;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    void setPriorBlockList(List<SupplierBlockInfo> priorBlockList) {
        this.priorBlockList = priorBlockList;
    }

    public List<SupplierBlockInfo> getPriorBlockList() {
        return this.priorBlockList;
    }

    void setGenericBlockList(List<SupplierBlockInfo> genericBlockList) {
        this.genericBlockList = genericBlockList;
    }

    public List<SupplierBlockInfo> getGenericBlockList() {
        return this.genericBlockList;
    }

    @Override
    public String toString() {
        return "AppBlockConfig{" +
                "blockId='" + blockId + '\'' +
                ", rate=" + rate +
                ", showLimit=" + showLimit +
                ", index=" + index +
                ", weight=" + weight +
                ", isAvailable=" + isAvailable +
                ", errorMessage='" + errorMessage + '\'' +
                ", mPriorBlockList=" + priorBlockList +
                ", mGenericBlockList=" + genericBlockList +
                '}';
    }
}
