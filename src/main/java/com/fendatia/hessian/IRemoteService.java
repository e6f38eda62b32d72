/*
 * Declares the calls a gate server makes on the lobby: looking up room, gate and center servers,
 * checking accounts, keeping rooms, and reading or crediting a player's diamonds.
 */
package com.fendatia.hessian;

import java.util.Collection;
import java.util.List;

import com.fendatia.enumconst.room.ERoomType;
import com.fendatia.enumconst.room.ERubber;
import com.fendatia.gate.entity.Player;

/**
 * 大厅提供给网关服务的远程接口
 */
public interface IRemoteService {
    RoomServer getRoomServerById(int serverId);

    GateServer getGateServerById(int serverId);

    Collection<GateServer> getGateServerList();

    /**
     * Returns an account id; RemoteServerImplTest expects the same id back when a name is checked
     * again.
     */
    long checkAccount(String accountName, String authCode);

    Room createRoom(long masterId, ERoomType type, ERubber rubber, int modeChoice, List<Integer> optionList);

    Room getRoom(int roomId);

    Room getRoomByMasterPlayerId(long playerId);

    void deleteRoom(int roomId);

    void updateRoom(Room room);

    CenterServer getCenterServer();

    Player getPlayerByAccountId(long accountId);

    boolean rechargeDiamond(long accountId, int diamond);
}
