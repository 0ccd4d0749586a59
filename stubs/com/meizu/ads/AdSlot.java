/*
 * Stand-in for the Meizu ad SDK's request parameters (an ad service, not rebuilt here).
 */
package com.meizu.ads;

public class AdSlot {
    private final String blockId;

    private AdSlot(String blockId) {
        this.blockId = blockId;
    }

    public String getBlockId() {
        return blockId;
    }

    public static class Builder {
        private String blockId;

        public Builder setBlockId(String blockId) {
            this.blockId = blockId;
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(blockId);
        }
    }
}
