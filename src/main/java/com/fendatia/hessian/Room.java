/*
 * In-memory room record returned through IRemoteService; it is not an entity, so a room exists
 * only while RoomManager holds it.
 */
package com.fendatia.hessian;

import java.io.Serializable;
import java.util.List;

import com.fendatia.enumconst.room.ERoomType;
import com.fendatia.enumconst.room.ERubber;

/**
 * 房间
 */
public class Room implements Serializable {
    /**
     * Assigned by RoomManager from a counter that starts at 1, and used as the key in its map.
     */
    private int id;
    /** 创建者id */
    private long masterId;
    private ERoomType type;
    /** 局数 */
    private ERubber rubber;
    /** 所在房间服务器id */
    private int roomServerId;
    private int modeChoice;
    /** 选项列表 */
    private List<Integer> optionList;

    public Room(int id, long masterId, ERoomType type, ERubber rubber, int roomServerId, int modeChoice, List<Integer> optionList) {
        this.id = id;
        this.masterId = masterId;
        this.type = type;
        this.rubber = rubber;
        this.roomServerId = roomServerId;
        this.modeChoice = modeChoice;
        // The list is stored as given, not copied, and may be null.
        this.optionList = optionList;
    }

    public int getId() {
        return id;
    }

    public long getMasterId() {
        return masterId;
    }

    public int getRoomServerId() {
        return roomServerId;
    }
}
