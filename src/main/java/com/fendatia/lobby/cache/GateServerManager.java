/*
 * Holds the gate servers, loaded once from the lobby database into a map keyed by integer id,
 * behind a lazily created singleton. Lookups by id, the full list and the server under key 0 are
 * all answered from that map.
 */
package com.fendatia.lobby.cache;

import com.fendatia.db.LobbyDbHelper;
import com.fendatia.hessian.GateServer;

import java.util.Collection;
import java.util.Map;

import protobuf.other.VO;

public class GateServerManager {
    private final Map<Integer, GateServer> serverMap = LobbyDbHelper.getInstance().findMap(GateServer.class);

    private GateServerManager() {
    }

    private static GateServerManager instance = null;

    /**
     * @return 返回当前服务管理器
     */
    public static GateServerManager getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two first
        // callers from each building a manager and loading the map twice.
        if (instance != null) {
            return instance;
        }
        synchronized (GateServerManager.class) {
            if (instance != null) {
                return instance;
            }
            instance = new GateServerManager();
            return instance;
        }
    }

    /**
     * 从服务器列表中获取一个服务器
     *
     * @return 服务器VO
     */
    public VO.VGateServer getOneServer() {
        // Reads only key 0; if no server is stored there, the caller gets null even when other
        // servers exist.
        GateServer gateServer = serverMap.get(0);
        if (null == gateServer) return null;
        return gateServer.toVGateServer();
    }

    /**
     * 据服务器id获取网关服务器
     */
    public GateServer getGateServer(int serverId) {
        return serverMap.get(serverId);
    }

    /**
     * 返回所有的服务列表
     */
    public Collection<GateServer> getGateServerList() {
        return serverMap.values();
    }
}
