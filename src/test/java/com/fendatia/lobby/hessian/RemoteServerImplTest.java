/*
 * Runs RemoteServerImpl against a real database, seeding rows once with plain SQL and then
 * checking the account, server, room and diamond calls. The tests share these rows and the static
 * managers, so each test uses names, ids and masters that the others do not touch.
 */
package com.fendatia.lobby.hessian;

import static org.junit.Assert.*;

import com.fendatia.db.LobbyDbHelper;
import com.fendatia.enumconst.room.ERoomType;
import com.fendatia.enumconst.room.ERubber;
import com.fendatia.hessian.Room;
import com.fendatia.lobby.cache.AccountManager;
import com.fendatia.lobby.cache.GateServerManager;
import com.fendatia.lobby.cache.RoomManager;

import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

public class RemoteServerImplTest {
    private static Statement db;
    private final RemoteServerImpl remote = new RemoteServerImpl();

    @BeforeClass
    public static void insertRows() throws Exception {
        LobbyDbHelper.getInstance();
        // This uses the same URL property that the factory reads from System.getProperties(), so
        // both connect to one database.
        db = DriverManager.getConnection(System.getProperty("javax.persistence.jdbc.url"), "lobby", "lobby").createStatement();
        db.execute("INSERT INTO GateServer (id, ip, port) VALUES (0, '127.0.0.1', 9000), (1, '127.0.0.1', 9001)");
        // Server 3 is closed, and server 2 has the most rooms among the open ones; roomLifecycle
        // expects new rooms to land on server 2.
        db.execute("INSERT INTO RoomServer (id, ip, port, enable, roomCount) VALUES (1, '127.0.0.1', 9100, 1, 2), (2, '127.0.0.1', 9200, 1, 7), (3, '127.0.0.1', 9300, 0, 9)");
        db.execute("INSERT INTO CenterServer (id, ip, port) VALUES (1, '127.0.0.1', 9300)");
        // As the first row in an empty table, this account gets id 1, which matches the player's
        // accountId below and the checkAccount("old") assertion.
        db.execute("INSERT INTO Account (name) VALUES ('old')");
        db.execute("INSERT INTO Player (accountId, diamond) VALUES (1, 10)");
    }

    @Test
    public void checkAccountKeepsOneIdPerName() {
        long id = remote.checkAccount("new", "");
        assertEquals(id, remote.checkAccount("new", ""));
        assertNotEquals(id, remote.checkAccount("other", ""));
        // 库中已有的账号, 如重启之后
        assertEquals(1L, remote.checkAccount("old", ""));
        assertNotNull(AccountManager.instance.getAuthedAccount(id));
        assertNull(AccountManager.instance.getAuthedAccount(-1));
    }

    @Test
    public void serversComeFromTheirTables() {
        assertEquals(2, remote.getGateServerList().size());
        assertEquals(9001, remote.getGateServerById(1).toVGateServer().getPort());
        // Expects the first gate row, id 0.
        assertEquals(9000, GateServerManager.getInstance().getOneServer().getPort());
        assertEquals(7, remote.getRoomServerById(2).getRoomCount());
        assertNotNull(remote.getCenterServer());
    }

    @Test
    public void roomLifecycle() {
        Room room = remote.createRoom(5L, ERoomType.FRIEND, ERubber.ROUND_8, 1, null);
        assertEquals(2, room.getRoomServerId());
        assertSame(room, remote.getRoomByMasterPlayerId(5L));
        // It has the same id, so updateRoom replaces the stored room instead of adding one.
        Room changed = new Room(room.getId(), 5L, ERoomType.GOLD, ERubber.ROUND_16, 2, 0, null);
        remote.updateRoom(changed);
        assertSame(changed, remote.getRoom(room.getId()));
        remote.deleteRoom(room.getId());
        assertNull(remote.getRoom(room.getId()));
        // 没有开放的房间服务器
        assertNull(RoomManager.instance.createRoom(5L, ERoomType.FRIEND, ERubber.ROUND_8, null, 1, null));
    }

    @Test
    public void rechargeDiamondSavesPlayer() throws Exception {
        assertNotNull(remote.getPlayerByAccountId(1L));
        // Starting from 10 diamonds, adding 5 must leave 15 in the table, read back through plain
        // JDBC to prove it was saved.
        assertTrue(remote.rechargeDiamond(1L, 5));
        ResultSet result = db.executeQuery("SELECT diamond FROM Player WHERE accountId = 1");
        assertTrue(result.next());
        assertEquals(15, result.getInt(1));
        // Account 99 has no player, so the recharge reports false.
        assertFalse(remote.rechargeDiamond(99L, 5));
    }
}
