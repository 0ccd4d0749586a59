/*
 * Describes one supplier entry within an ad block: the configured and resolved supplier names,
 * credentials, block id and scheduling values. The two package-private constructors separate prior
 * entries, which have no weight, from weighted ones. Each constructor derives the real name
 * through SupplierNameResolver. The unique id combines supplier name, app key and block id, and
 * setAppKey rebuilds it, so it only reflects the final key once that setter has run.
 */
package com.meizu.comm.core;

/**
 * 广告平台信息
 */
public class SupplierBlockInfo {

    /**
     * Built with the same UniqueIdBuilder inputs that AdPlatformFactory and PlatformRegistry use
     * for their cache keys on non-exclusive suppliers.
     */
    private String uniqueId;

    private String realSupplierName;

    private String supplierId;

    private String supplierName;

    private String appKey;

    private String appSecret;

    private String blockId;

    private int showLimit;

    private int protocolVersion;

    private int index;

    private int weight;

    private String unitType;

    private String extras;

    // 标识是否优先加载
    private boolean isPrior;

    /**
     * Weighted form, which ConfigContainer uses for entries with an index of zero or below.
     */
    SupplierBlockInfo(String supplierName, String blockId, int showLimit, int index, int weight, String unitType, String extras) {

        final SupplierNameResolver resolver = new SupplierNameResolver(supplierName);

        this.supplierName = supplierName;
        this.realSupplierName = resolver.getRealName();
        this.blockId = blockId;
        this.showLimit = showLimit;
        this.index = index;
        this.weight = weight;
        this.unitType = unitType;
        this.extras = extras;
        this.isPrior = false;

        // appKey is still null here, so this id is provisional until setAppKey recomputes it.
        this.uniqueId = UniqueIdBuilder.build(this.supplierName, this.appKey, this.blockId);
    }

    /**
     * Prior form: weight keeps its default 0 and isPrior is true.
     */
    SupplierBlockInfo(String supplierName, String blockId, int showLimit, int index, String unitType, String extras) {
        final SupplierNameResolver resolver = new SupplierNameResolver(supplierName);

        this.supplierName = supplierName;
        this.realSupplierName = resolver.getRealName();
        this.blockId = blockId;
        this.showLimit = showLimit;
        this.index = index;
        this.unitType = unitType;
        this.extras = extras;
        this.isPrior = true;

        this.uniqueId = UniqueIdBuilder.build(this.supplierName, this.appKey, this.blockId);
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    void setAppKey(String appKey) {
        this.appKey = appKey;
        // supplierName and blockId have no setters, so the app key is the only id input that can
        // change after construction, and this keeps uniqueId in step with it.
        this.uniqueId = UniqueIdBuilder.build(this.supplierName, this.appKey, this.blockId);
    }

    public String getRealSupplierName() {
        return this.realSupplierName;
    }

    void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierId() {
        return this.supplierId;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public String getAppSecret() {
        return this.appSecret;
    }

    public int getProtocolVersion() {
        return this.protocolVersion;
    }

    public String getBlockId() {
        return this.blockId;
    }

    public int getShowLimit() {
        return this.showLimit;
    }

    public int getIndex() {
        return this.index;
    }

    public int getWeight() {
        return this.weight;
    }

    public String getUnitType() {
        return this.unitType;
    }

    public boolean isPrior() {
        return this.isPrior;
    }

    @Override
    public String toString() {
        return "SupplierBlockInfo{" +
                "uniqueId='" + uniqueId + '\'' +
                ", realSupplierName='" + realSupplierName + '\'' +
                ", supplierId='" + supplierId + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", appKey='" + appKey + '\'' +
                ", appSecret='" + appSecret + '\'' +
                ", blockId='" + blockId + '\'' +
                ", showLimit=" + showLimit +
                ", protocolVersion=" + protocolVersion +
                ", index=" + index +
                ", weight=" + weight +
                ", unitType='" + unitType + '\'' +
                ", extras='" + extras + '\'' +
                ", isPrior=" + isPrior +
                '}';
    }
}
