/*
 * Writes a resource's property map into the typed property tables through PropertiesDao, on the
 * head side, the revision side or both, and purges those rows. The update paths first delete
 * existing rows, for all families or a chosen set, and then insert rows through updateInternal.
 * updateInternal collects every saved wrapper and ends with a single flushAndEvict. propertiesDao
 * must be set through setPropertiesDao before any call. propertyRegistry is consulted only for
 * null values.
 */
package com.hp.systinet.repository.properties.impl;

import com.hp.systinet.repository.properties.PropertiesDao;
import com.hp.systinet.repository.properties.PropertiesService;
import com.hp.systinet.repository.properties.propertytypes.PropertyTypeMapping;
import com.hp.systinet.repository.sdm.PropertyRegistry;
import com.hp.systinet.repository.sdm.properties.MultiplePropertyValue;
import com.hp.systinet.repository.sdm.properties.PropertyValue;
import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;
import com.hp.systinet.repository.sdm.properties.Uuid;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

public class PropertiesServiceImpl implements PropertiesService {
    PropertiesDao propertiesDao;

    @Autowired(required = false)
    PropertyRegistry propertyRegistry;
    /**
     * Properties never written by this service, whatever value or type the map holds for them.
     */
    final private static List<String> excludedProperties = new ArrayList<String>();

    static {
        excludedProperties.add("name");
        excludedProperties.add("description");
        excludedProperties.add("lastRevision");
        excludedProperties.add("revision");
    }


    /**
     * Replaces every family on both sides: a null entity set makes clear delete all families and
     * lets updateInternal save every value.
     */
    public void update(final Map<String, PropertyValue> values, final long headId, final long historyId) {
        update(values, null, headId, historyId);
    }


    /**
     * Deletes the head and revision rows of resources with this uuid.
     */
    public void purge(final Uuid uuid) {
        propertiesDao.clear(uuid);
    }


    public void setPropertiesDao(final PropertiesDao propertiesDao) {
        this.propertiesDao = propertiesDao;
    }


    /**
     * A null value is saved as one row without a value; a multiple value gives one row per
     * element. An id of zero or less skips that side. With an entities set, only values of those
     * families are saved. All saved rows are flushed and evicted together at the end.
     */
    private void updateInternal(final Map<String, PropertyValue> values, final Set<String> entities, final long headId, final long historyId) {
        List<PropertyTypeMapping> propertyTypeMappings = new ArrayList<PropertyTypeMapping>();
        // Entries are handled in the map's iteration order; a value that is neither single nor
        // multiple is skipped without error.
        for (String propertyName : values.keySet()) {
            PropertyValue propertyValue = values.get(propertyName);
            if (!excludedProperties.contains(propertyName)) {
                if (propertyValue == null || propertyValue instanceof SinglePropertyValue) {
                    // A null value is cast to null and its family is taken from the registry. The
                    // resulting name, e.g. "address", is compared with the family names the dao
                    // uses.
                    if (entities != null && !entities.contains(getEntityName(propertyName, (SinglePropertyValue) propertyValue)))
                        continue;
                    // One value with both ids positive yields two rows, a head one and a revision
                    // one, and both go on the flush list.
                    if (headId > 0) {
                        PropertyTypeMapping ptm = propertiesDao.save(propertyName, (SinglePropertyValue) propertyValue, headId, false);
                        propertyTypeMappings.add(ptm);
                    }
                    if (historyId > 0) {
                        PropertyTypeMapping ptm = propertiesDao.save(propertyName, (SinglePropertyValue) propertyValue, historyId, true);
                        propertyTypeMappings.add(ptm);
                    }

                }
                else if (propertyValue instanceof MultiplePropertyValue) {
                    // Each element is filtered by its own family, so a multiple value may be saved
                    // only in part; an empty list saves no rows at all.
                    for (SinglePropertyValue spv : ((MultiplePropertyValue) propertyValue).getValues()) {                                                 
                        if (entities != null && !entities.contains(getEntityName(propertyName, spv)))
                            continue;
                        if (headId > 0) {
                            PropertyTypeMapping ptm = propertiesDao.save(propertyName, spv, headId, false);
                            propertyTypeMappings.add(ptm);
                        }
                        if (historyId > 0) {
                            PropertyTypeMapping ptm = propertiesDao.save(propertyName, spv, historyId, true);
                            propertyTypeMappings.add(ptm);
                        }
                    }
                }
            }
        }
        // Runs even when nothing was saved, flushing the session with an empty list.
        propertiesDao.flushAndEvict(propertyTypeMappings);
    }


    /**
     * The family the dao stores a value in; a null value takes its class from the property's
     * descriptor.
     */
    private String getEntityName(final String propertyName, final SinglePropertyValue propertyValue) {
        String className = (propertyValue != null ? propertyValue
                : propertyRegistry.getPropertyDescriptor(propertyName).newSingleValue()).getClass().getSimpleName();
        // e.g. NameUuidPair becomes nameUuidPair, the same name the dao builds before adding Head
        // or Rev.
        return className.substring(0, 1).toLowerCase() + className.substring(1);
    }


    /**
     * Rows of the given families are deleted for both ids before the new ones are inserted, so the
     * map's values of those families replace what was stored.
     */
    public void update(final Map<String, PropertyValue> values, final Set<String> entities, final long headId, final long historyId) {
        // Both sides are cleared whatever the sign of the ids, while updateInternal skips ids of
        // zero or less. When entities contains address, the dao adds addressLine to it, and
        // updateInternal then filters with that larger set.
        propertiesDao.clear(headId, false, entities);
        propertiesDao.clear(historyId, true, entities);
        updateInternal(values, entities, headId, historyId);
    }


    /**
     * With clear false, rows are only appended to what is stored; a historyId of 0 leaves the
     * revision side untouched.
     */
    public void updateHead(final Map<String, PropertyValue> values, final long headId, final boolean clear) {
        if (clear)
            propertiesDao.clear(headId, false, null);
        updateInternal(values, null, headId, 0);
    }


    /**
     * A headId of 0 leaves the head side untouched; with clear true, every family on the revision
     * row is deleted first.
     */
    public void updateRev(final Map<String, PropertyValue> values, final long revId, final boolean clear) {
        if (clear)
            propertiesDao.clear(revId, true, null);
        updateInternal(values, null, 0, revId);
    }


    /**
     * Deletes all families on the head side for this resource id only; revision rows stay.
     */
    public void purgeHead(final long id) {
        propertiesDao.clear(id, false, null);
    }


    /**
     * Same as purgeHead, on the revision side for a revision resource id.
     */
    public void purgeRev(final long id) {
        propertiesDao.clear(id, true, null);
    }


    /**
     * Unlike purgeHead, this also deletes the rows of revisions whose resource points at this head
     * id.
     */
    public void purge(final long id) {
        propertiesDao.clear(id);
    }
}
