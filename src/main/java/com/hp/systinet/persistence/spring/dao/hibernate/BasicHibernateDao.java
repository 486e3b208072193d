package com.hp.systinet.persistence.spring.dao.hibernate;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Base of the Hibernate daos: the session factory is set on it, and it hands out the session and
 * template.
 */
public abstract class BasicHibernateDao extends HibernateDaoSupport {
}
