/*
 * Keeps a process-wide cache of accounts keyed by name, filled lazily from the lobby database.
 * getAutoCreateAccount looks in the map first, then runs the named query, and creates and queues a
 * new account if neither finds one. getAuthedAccount searches only accounts already cached that
 * way.
 */
package com.fendatia.lobby.cache;

import com.fendatia.db.LobbyDbHelper;
import com.fendatia.lobby.entity.Account;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AccountManager {
    public static final AccountManager instance = new AccountManager();

    private AccountManager() {
    }

    private final LobbyDbHelper dbHelper = LobbyDbHelper.getInstance();
    private Map<String, Account> accountMap = new ConcurrentHashMap<>();

    /**
     * Synchronized so that two concurrent calls for the same unseen name cannot both miss the
     * cache and create two accounts in this process.
     */
    public synchronized Account getAutoCreateAccount(String accountName) {
        Account account = accountMap.get(accountName);
        if (account != null) {
            return account;
        }
        account = (Account) dbHelper.findNamedObject(Account.class, "Account.findByName",
                new Object[]{accountName});
        if (null == account) {
            account = new Account(accountName);
            dbHelper.insertDelay(account);
        }
        accountMap.put(accountName, account);
        return account;
    }

    public Account getAuthedAccount(long accountId) {
        for (Account account : accountMap.values()) {
            if (account.getId() == accountId) {
                return account;
            }
        }
        return null;
    }
}
