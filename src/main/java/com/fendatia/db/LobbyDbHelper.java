/*
 * Wraps one JPA EntityManagerFactory for the "lobby" persistence unit and shares it through a
 * singleton. The factory is built once, with the JVM system properties as overrides. Each public
 * call opens its own EntityManager and closes it in a finally block, so the entities it returns
 * are detached. Reads run without a transaction, while insertDelay and update go through transact.
 */
package com.fendatia.db;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.TypedQuery;

/**
 * 大厅数据库, 设置见 META-INF/persistence.xml, 系统属性可覆盖
 */
public class LobbyDbHelper {
    private static final LobbyDbHelper instance = new LobbyDbHelper();

    private final EntityManagerFactory factory = Persistence.createEntityManagerFactory("lobby", System.getProperties());

    private LobbyDbHelper() {
    }

    public static LobbyDbHelper getInstance() {
        return instance;
    }

    /**
     * 执行命名查询, 参数依次为 ?1, ?2 ...
     *
     * @return 第一条结果, 没有则返回null
     */
    public Object findNamedObject(Class<?> clazz, String queryName, Object[] params) {
        EntityManager em = factory.createEntityManager();
        try {
            TypedQuery<?> query = em.createNamedQuery(queryName, clazz);
            // Positional parameters are 1-based, so params[0] binds ?1; an empty array binds
            // nothing, but a null array throws.
            for (int i = 0; i < params.length; i++) {
                query.setParameter(i + 1, params[i]);
            }
            // Fetching at most one row avoids the exceptions getSingleResult throws on zero or
            // several matches.
            List<?> list = query.setMaxResults(1).getResultList();
            return list.isEmpty() ? null : list.get(0);
        } finally {
            em.close();
        }
    }

    /**
     * @return 实体的所有记录, 以id为键
     */
    public <T> Map<Integer, T> findMap(Class<T> clazz) {
        EntityManager em = factory.createEntityManager();
        try {
            Map<Integer, T> map = new HashMap<>();
            for (T entity : em.createQuery("from " + clazz.getSimpleName(), clazz).getResultList()) {
                // The identifier is cast to Integer, so only entities with an int id fit; a long
                // id would throw ClassCastException here.
                map.put((Integer) factory.getPersistenceUnitUtil().getIdentifier(entity), entity);
            }
            return map;
        } finally {
            em.close();
        }
    }

    /**
     * 插入记录, 返回时已带生成的id
     */
    public void insertDelay(Object entity) {
        transact(em -> em.persist(entity));
    }

    public void update(Object entity) {
        // merge copies the state onto a managed instance, and the object passed in stays detached.
        transact(em -> em.merge(entity));
    }

    private void transact(Consumer<EntityManager> work) {
        EntityManager em = factory.createEntityManager();
        try {
            em.getTransaction().begin();
            work.accept(em);
            em.getTransaction().commit();
        } finally {
            em.close();
        }
    }
}
