package com.fendatia.enumconst.room;

/**
 * 局数
 */
public enum ERubber {
    /** 8局 */
    ROUND_8,
    /** 16局 */
    ROUND_16
}
