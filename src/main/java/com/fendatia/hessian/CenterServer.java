/*
 * Center server entity whose instance() reads the whole table through findMap and returns one row.
 */
package com.fendatia.hessian;

import java.io.Serializable;
import java.util.Iterator;

import javax.persistence.Entity;
import javax.persistence.Id;

import com.fendatia.db.LobbyDbHelper;

/**
 * 中心服务器
 */
@Entity
public class CenterServer implements Serializable {
    @Id
    private int id;
    private String ip;
    private int port;

    /**
     * @return 中心服务器表中的记录
     */
    public static CenterServer instance() {
        // Every call queries the database again; with several rows the pick follows HashMap order,
        // and with none the result is null.
        Iterator<CenterServer> servers = LobbyDbHelper.getInstance().findMap(CenterServer.class).values().iterator();
        return servers.hasNext() ? servers.next() : null;
    }
}
