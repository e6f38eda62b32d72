/*
 * Answers remote service calls by delegating to the lobby's in-memory managers for room servers,
 * gate servers, accounts, rooms and players. Server lookups read maps loaded from the database.
 * checkAccount finds or creates an account by name and hands back its id. createRoom first picks a
 * room server and then asks the room manager to build the room on it. rechargeDiamond adds
 * diamonds to a player and saves the player, reporting any failure by returning false instead of
 * throwing.
 */
package com.fendatia.lobby.hessian;

import com.fendatia.enumconst.room.ERoomType;
import com.fendatia.enumconst.room.ERubber;
import com.fendatia.gate.cache.PlayerManager;
import com.fendatia.gate.entity.Player;
import com.fendatia.hessian.CenterServer;
import com.fendatia.hessian.GateServer;
import com.fendatia.hessian.IRemoteService;
import com.fendatia.hessian.Room;
import com.fendatia.hessian.RoomServer;
import com.fendatia.lobby.cache.AccountManager;
import com.fendatia.lobby.cache.GateServerManager;
import com.fendatia.lobby.cache.RoomManager;
import com.fendatia.lobby.cache.RoomServerManager;
import com.fendatia.lobby.entity.Account;
import com.fendatia.log.Glog;

import java.util.Collection;
import java.util.List;

/**
 * 网关服务之间的交互
 */
public class RemoteServerImpl implements IRemoteService {

    /**
     * @param serverId 服务器id
     */
    @Override
    public RoomServer getRoomServerById(int serverId) {
        RoomServer roomServer = RoomServerManager.instance.getRoomServer(serverId);
        // The assert runs only when assertions are enabled with -ea; otherwise an unknown id
        // returns null to the caller.
        assert roomServer != null;
        return roomServer;
    }

    /**
     * 通过服务器id获取网关服务器
     * @param serverId 服务器id
     * @return 网关服务器
     */
    @Override
    public GateServer getGateServerById(int serverId) {
        GateServer server = GateServerManager.getInstance().getGateServer(serverId);
        assert server != null;
        return server;
    }

    @Override
    public Collection<GateServer> getGateServerList() {
        // Returns the manager's live values view of its map, so it reflects the map's contents
        // whenever it is read.
        return GateServerManager.getInstance().getGateServerList();
    }

    /**
     * 验证新用户
     * @param accountName 账号名称
     * @param authCode    验证码
     * @return 账号id
     */
    @Override
    public long checkAccount(String accountName, String authCode) {
        // An unknown name is created rather than rejected; 0 is the reply only when no account
        // object comes back.
        Account account = AccountManager.instance.getAutoCreateAccount(accountName);
        if (account == null) {
            return 0L;
        }
        return account.getId();
    }
    /**
     * 创建房间
     *
     * @param masterId    创建者id
     * @param type        房间类型
     * @param rubber      局数
     * @param optionList   选项列表
     */
    @Override
    public Room createRoom(long masterId, ERoomType type, ERubber rubber, int modeChoice, List<Integer> optionList) {
        // 分配到场景
        RoomServer roomServer = RoomServerManager.instance.allocRoom();
        // 创建房间
        return RoomManager.instance.createRoom(masterId, type, rubber, roomServer, modeChoice, optionList);
    }

    /**
     * 通过房间id获取房间
     * @param roomId 房间id
     */
    @Override
    public Room getRoom(int roomId) {
        return RoomManager.instance.getRoom(roomId);
    }

    @Override
    public Room getRoomByMasterPlayerId(long playerId) {
        return RoomManager.instance.getRoomByMasterPlayerId(playerId);
    }

    @Override
    public void deleteRoom(int roomId) {
        RoomManager.instance.deleteRoom(roomId);
    }

    @Override
    public void updateRoom(Room room) {
        RoomManager.instance.updateRoom(room);
    }

    /**
     * 获取中心服务器
     */
    @Override
    public CenterServer getCenterServer() {
        return CenterServer.instance();
    }

    /**
     * 通过账号id获取玩家
     * @param accountId 账号id
     */
    @Override
    public Player getPlayerByAccountId(long accountId) {
        return PlayerManager.instance.lobbyFindPlayer(accountId);
    }

    @Override
    public boolean rechargeDiamond(long accountId, int diamond) {
        try {
            // If lobbyFindPlayer returns null, the call on player throws and ends up in the catch.
            // Any exception is logged and turned into false, and updatePlayer is reached only
            // after addDiamond completes.
            Player player = PlayerManager.instance.lobbyFindPlayer(accountId);
            player.addDiamond(diamond);
            PlayerManager.instance.updatePlayer(player);
            return true;
        } catch (Exception e) {
            Glog.error.info("recharge diamond....." + e);
            return false;
        }
    }
}
