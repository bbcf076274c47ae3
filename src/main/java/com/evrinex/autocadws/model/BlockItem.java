/*
 * Pairs a block's integer id with its name, both set by the constructor and returned by the
 * getters.
 */
package com.evrinex.autocadws.model;

public class BlockItem {

    public int mBlockId;
    public String mBlockName;

    public BlockItem(int blockId, String blockName)
    {
        this.mBlockName = blockName;
        this.mBlockId = blockId;
    }

    public int getBlockId() {
        return mBlockId;
    }

    public String getBlockName() {
        return mBlockName;
    }
}
