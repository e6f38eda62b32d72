package com.fendatia.enumconst.room;

/**
 * 房间类型
 */
public enum ERoomType {
    /** 好友房 */
    FRIEND,
    /** 金币房 */
    GOLD
}
