/*
 * Contract for storing and deleting a resource's typed property rows. A history flag picks the
 * head or the revision side, and a final step flushes and detaches the rows that were saved.
 */
package com.hp.systinet.repository.properties;

import com.hp.systinet.repository.properties.propertytypes.PropertyTypeMapping;
import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;
import com.hp.systinet.repository.sdm.properties.Uuid;

import java.util.List;
import java.util.Set;

public interface PropertiesDao {
    PropertyTypeMapping save(String propertyName, SinglePropertyValue propertyValue, long resourceId, boolean history);

    void clear(Long resourceId, boolean history, Set<String> entities);

    void clear(Uuid uuid);

    void clear(long id);

    void flushAndEvict(List<PropertyTypeMapping> propertyTypeMappings);
}
