/*
 * Account entity looked up by name through its named query; its id stays 0 until persisting fills
 * it from the database identity column.
 */
package com.fendatia.lobby.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQuery;

/**
 * 账号
 */
@Entity
@NamedQuery(name = "Account.findByName", query = "select a from Account a where a.name = ?1")
public class Account {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private long id;
    private String name;

    /**
     * No-argument constructor for JPA.
     */
    protected Account() {
    }

    public Account(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }
}
