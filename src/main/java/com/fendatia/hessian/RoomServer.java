/*
 * Room server entity whose enable and roomCount come straight from its table; there are no setters
 * here.
 */
package com.fendatia.hessian;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * 房间服务器
 */
@Entity
public class RoomServer implements Serializable {
    @Id
    private int id;
    private String ip;
    private int port;
    /** 是否开放 */
    private boolean enable;
    /** 房间数 */
    private int roomCount;

    public int getId() {
        return id;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getRoomCount() {
        return roomCount;
    }
}
