package com.hp.systinet.repository.properties;

import com.hp.systinet.repository.sdm.properties.PropertyValue;
import com.hp.systinet.repository.sdm.properties.Uuid;

import java.util.Map;
import java.util.Set;

/**
 * Writes a resource's property values as Head rows for the current resource and Rev rows for a
 * revision, and deletes them again.
 */
public interface PropertiesService {
    void update(Map<String, PropertyValue> values, long headId, long historyId);

    void update(Map<String, PropertyValue> values, Set<String> entities, long headId, long historyId);

    void updateHead(Map<String, PropertyValue> values, long headId, boolean clear);

    void updateRev(Map<String, PropertyValue> values, long revId, boolean clear);

    void purge(Uuid uuid);

    void purge(long id);

    void purgeHead(long id);

    void purgeRev(long id);
}
