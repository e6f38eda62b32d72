/*
 * Persistent player row keyed by a generated id and looked up by accountId; diamond changes happen
 * in memory and reach the database only when the entity is merged.
 */
package com.fendatia.gate.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQuery;

/**
 * 玩家
 */
@Entity
@NamedQuery(name = "Player.findByAccountId", query = "select p from Player p where p.accountId = ?1")
public class Player implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private long id;
    private long accountId;
    /** 钻石 */
    private int diamond;

    public void addDiamond(int diamond) {
        this.diamond += diamond;
    }
}
