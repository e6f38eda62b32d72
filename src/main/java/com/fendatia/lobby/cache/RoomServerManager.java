/*
 * Chooses a room server from the set loaded from the lobby database when the singleton is built.
 * hasEnableZone reports whether any server is enabled. allocRoom copies the enabled servers, sorts
 * them by room count and returns the first.
 */
package com.fendatia.lobby.cache;

import com.fendatia.db.LobbyDbHelper;
import com.fendatia.hessian.RoomServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

public class RoomServerManager {
    public static final RoomServerManager instance = new RoomServerManager();

    private final Map<Integer, RoomServer> roomServerMap = LobbyDbHelper.getInstance().findMap(RoomServer.class);

    private RoomServerManager() {
        assert roomServerMap != null;
    }

    public RoomServer getRoomServer(int serverId) {
        return roomServerMap.get(serverId);
    }

    public boolean hasEnableZone() {
        if (roomServerMap.size() == 0) {
            return false;
        }
        for (RoomServer v : roomServerMap.values()) {
            if (v.isEnable()) {
                return true;
            }
        }
        return false;
    }

    public RoomServer allocRoom() {
        // Returns null when no server is enabled, which also keeps list.get(0) away from an empty
        // list.
        if (!hasEnableZone()) {
            return null;
        }
        ArrayList<RoomServer> list = new ArrayList<>(roomServerMap.values());
        list.removeIf(v -> !v.isEnable());
        Collections.sort(list, RoomCountComparator.instance);
        return list.get(0);
    }

    private static final class RoomCountComparator implements Comparator<RoomServer> {
        static RoomCountComparator instance = new RoomCountComparator();

        public int compare(RoomServer o1, RoomServer o2) {
            // Orders by room count, highest first. For counts 5 and 3, compare(5,3) = -1, so 5
            // comes first and allocRoom picks the enabled server with the most rooms. Equal counts
            // give 0 and keep their order, because the list sort is stable.
            return o1.getRoomCount() == o2.getRoomCount() ? 0 : o1.getRoomCount() > o2.getRoomCount() ? -1 : 1;
        }
    }
}
