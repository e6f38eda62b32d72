/*
 * Keeps the lobby's live rooms in a concurrent map keyed by room id and assigns ids from an atomic
 * counter. Rooms are never persisted, so a restart loses all of them and ids start again at 1.
 */
package com.fendatia.lobby.cache;

import com.fendatia.enumconst.room.ERoomType;
import com.fendatia.enumconst.room.ERubber;
import com.fendatia.hessian.Room;
import com.fendatia.hessian.RoomServer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 内存中的房间
 */
public class RoomManager {
    public static final RoomManager instance = new RoomManager();

    private final Map<Integer, Room> roomMap = new ConcurrentHashMap<>();
    private final AtomicInteger lastRoomId = new AtomicInteger();

    private RoomManager() {
    }

    /**
     * @return 新房间, 没有房间服务器时返回null
     */
    public Room createRoom(long masterId, ERoomType type, ERubber rubber, RoomServer roomServer, int modeChoice, List<Integer> optionList) {
        // Returning before the increment leaves the counter untouched when no server is given.
        if (roomServer == null) {
            return null;
        }
        Room room = new Room(lastRoomId.incrementAndGet(), masterId, type, rubber, roomServer.getId(), modeChoice, optionList);
        roomMap.put(room.getId(), room);
        return room;
    }

    public Room getRoom(int roomId) {
        return roomMap.get(roomId);
    }

    public Room getRoomByMasterPlayerId(long playerId) {
        // This is a linear scan over all rooms; if the player is master of several rooms, which
        // one comes back depends on map order.
        for (Room room : roomMap.values()) {
            if (room.getMasterId() == playerId) {
                return room;
            }
        }
        return null;
    }

    public void deleteRoom(int roomId) {
        roomMap.remove(roomId);
    }

    public void updateRoom(Room room) {
        // This also inserts when no room with that id exists.
        roomMap.put(room.getId(), room);
    }
}
