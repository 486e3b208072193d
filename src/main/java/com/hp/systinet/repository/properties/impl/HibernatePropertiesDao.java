/*
 * Stores each property value as a row of a Hibernate entity chosen from the value's class, and
 * deletes such rows by resource id or uuid. Every value family has two entities, its name plus
 * "Head" or "Rev", and the history flag picks between them. save builds a wrapper object by
 * reflection from the value's simple class name and saves it under the matching entity. The clear
 * methods run one HQL bulk delete per family and side over the family list. PropertiesServiceImpl
 * collects the wrappers that save returns and passes them to flushAndEvict after each batch.
 */
package com.hp.systinet.repository.properties.impl;

import com.hp.systinet.persistence.spring.dao.hibernate.BasicHibernateDao;
import com.hp.systinet.repository.properties.PropertiesDao;
import com.hp.systinet.repository.properties.propertytypes.PropertyTypeMapping;
import com.hp.systinet.repository.sdm.PropertyRegistry;
import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;
import com.hp.systinet.repository.sdm.properties.Uuid;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

public class HibernatePropertiesDao extends BasicHibernateDao implements PropertiesDao {
    /**
     * Families the clear methods delete from, in this order. save does not read this list, so a
     * family save can store but that is absent here would never be cleared.
     */
    static final private List<String> entityNames = new ArrayList<String>();
    /**
     * Suffix and package that turn a value class name into its wrapper class, e.g. StringProperty
     * becomes com.hp.systinet.repository.properties.propertytypes.StringPropertyDbWrap.
     */
    final String WRAP_POSTFIX="DbWrap";
    final String CLASS_PATH ="com.hp.systinet.repository.properties.propertytypes"; 
    static{
        entityNames.add("stringProperty");
        entityNames.add("doubleProperty");
        entityNames.add("integerProperty");
        entityNames.add("bigIntegerProperty");
        entityNames.add("dateProperty");
        entityNames.add("uuidProperty");
        entityNames.add("booleanProperty");
        entityNames.add("nameUrlPair");
        entityNames.add("nameValuePair");
        entityNames.add("nameUuidPair");
        entityNames.add("dailyInterval");
        entityNames.add("instanceDetail");
        entityNames.add("scheduled");
        entityNames.add("address");
        entityNames.add("addressLine");
    }

    /**
     * Optional; save needs it only for a null value, to learn the property's class from its
     * descriptor.
     */
    @Autowired(required = false)
    PropertyRegistry propertyRegistry;

    /**
     * e.g. ("stringProperty", true) gives "stringPropertyRev" and ("resource", false) gives
     * "resourceHead".
     */
    private String getFullEntityName(String entityName, boolean history) {
        return entityName + (history ? "Rev" : "Head");
    }


    /**
     * For each family, deletes the head rows of the head resource with this uuid and the revision
     * rows of every revision resource with this uuid, matched through the uuid column of the
     * resource tables. The uuid is bound in its string form, and each family costs two bulk
     * deletes.
     */
    public void clear(final Uuid uuid) {
        for (String entityName : entityNames) {
            String hql = "delete from " + getFullEntityName(entityName, false)
                    + " r where exists (from " + getFullEntityName("resource", false)
                    + " ir where uuid=:uuid " +
                    "and r.fkResourceId=ir.id)";
            getSession().createQuery(hql).setParameter("uuid", uuid.toString()).executeUpdate();
            hql = "delete from " + getFullEntityName(entityName, true)
                    + " r where exists (from " + getFullEntityName("resource", true)
                    + " ir where uuid=:uuid " +
                    "and r.fkResourceId=ir.id)";
            getSession().createQuery(hql).setParameter("uuid", uuid.toString()).executeUpdate();
        }

    }


    /**
     * Here id is a head resource id: head rows point at it directly, while revision rows are found
     * through revision resources whose own fkResourceId equals that id.
     */
    public void clear(final long id) {
        for (String entityName : entityNames) {
            String hql = "delete from " + getFullEntityName(entityName, false)
                    + " r where fkResourceId=:id";
            getSession().createQuery(hql).setParameter("id", id).executeUpdate();
            hql = "delete from " + getFullEntityName(entityName, true)
                    + " r where exists (from " + getFullEntityName("resource", true)
                    + " ir where ir.id=r.fkResourceId and ir.fkResourceId=:id)";
            getSession().createQuery(hql).setParameter("id", id).executeUpdate();
        }
    }


    /**
     * With a null set every family on the chosen side is deleted; otherwise only the listed
     * families are.
     */
    public void clear(final Long resourceId, final boolean history, final Set<String> entities) {
        // Address lines live in their own family, so clearing addresses also clears their lines.
        // This adds to the caller's set, so the set must be mutable and the caller sees
        // addressLine in it afterwards.
        if (entities != null && entities.contains("address"))
            entities.add("addressLine");
        for (String entityName : entityNames) {
            if (entities != null && !entities.contains(entityName))
                continue;
            // fkResourceId is the head or the revision resource id, depending on history.
            String hql = "delete from " + getFullEntityName(entityName, history) + " r where fkResourceId=:fkResourceId";
            getSession().createQuery(hql).setParameter("fkResourceId", resourceId).executeUpdate();
        }
    }


    public PropertyTypeMapping save(final String propertyName, final SinglePropertyValue propertyValue, final long resourceId, final boolean history) {
        PropertyTypeMapping ptm = null;
        String className;
        // A null value still gets a row of its property's type: the registry descriptor supplies a
        // fresh value only to learn its class, while the wrapper itself keeps null.
        if (propertyValue == null) {
            className = propertyRegistry.getPropertyDescriptor(propertyName).newSingleValue().getClass().getSimpleName();
        } else {
            className = propertyValue.getClass().getSimpleName();
        }
        // e.g. NameUrlPair gives ...propertytypes.NameUrlPairDbWrap; the wrapper class needs a
        // public no-argument constructor for newInstance.
        String wrappedClassName=CLASS_PATH + "." + className + WRAP_POSTFIX;
        try {
            ptm = (PropertyTypeMapping)Class.forName(wrappedClassName).newInstance();
            ptm.setFkResourceId(resourceId);
            ptm.setPropertyName(propertyName);
            ptm.setSinglePropertyValue(propertyValue);

        }catch (Exception e){
            throw new RuntimeException(e);
        }
        // Only the first letter is lowercased, e.g. NameUrlPair with history false gives
        // nameUrlPairHead.
        String entityName = getFullEntityName(className.substring(0, 1).toLowerCase() + className.substring(1), history);
        getHibernateTemplate().save(entityName, ptm);
        return ptm;
    }


    /**
     * Flush comes first so the pending inserts are written before the wrappers are detached from
     * the session; evicting them afterwards keeps them out of the session's cache.
     */
    public void flushAndEvict(final List<PropertyTypeMapping> propertyTypeMappings) {
        getHibernateTemplate().flush();
        for (PropertyTypeMapping ptm : propertyTypeMappings) {
            getHibernateTemplate().evict(ptm);
        }
    }
}
