/*
 * Singleton the gate side uses to read a player by account id through Player's named query and to
 * save a changed player back with a merge.
 */
package com.fendatia.gate.cache;

import com.fendatia.db.LobbyDbHelper;
import com.fendatia.gate.entity.Player;

public class PlayerManager {
    public static final PlayerManager instance = new PlayerManager();

    private final LobbyDbHelper dbHelper = LobbyDbHelper.getInstance();

    private PlayerManager() {
    }

    /**
     * 大厅从数据库读取账号的玩家
     *
     * @return 玩家, 没有则返回null
     */
    public Player lobbyFindPlayer(long accountId) {
        return (Player) dbHelper.findNamedObject(Player.class, "Player.findByAccountId", new Object[]{accountId});
    }

    public void updatePlayer(Player player) {
        dbHelper.update(player);
    }
}
