/*
 * Builds a Spring context from example-context.xml, takes its data source and transactional
 * PropertiesService from it, and inserts resource rows directly with JDBC. main then registers a
 * descriptor, fills an ordered map with values of several families, and calls update, updateHead,
 * updateRev and purge in turn, printing every property row after each call. The helpers rows and
 * propertyTables read the tables back and are reused by PropertiesServiceTest.
 */
package com.hp.systinet.repository.properties;

import com.hp.systinet.repository.sdm.PropertyDescriptor;
import com.hp.systinet.repository.sdm.PropertyRegistry;
import com.hp.systinet.repository.sdm.properties.IntegerProperty;
import com.hp.systinet.repository.sdm.properties.MultiplePropertyValue;
import com.hp.systinet.repository.sdm.properties.PropertyValue;
import com.hp.systinet.repository.sdm.properties.StringProperty;
import com.hp.systinet.repository.sdm.properties.Uuid;
import com.hp.systinet.repository.sdm.propertytypes.Address;
import com.hp.systinet.repository.sdm.propertytypes.NameUuidPair;
import com.hp.systinet.repository.sdm.propertytypes.Scheduled;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Plays the application that uses the library: H2 in memory, one head resource with two
 * revisions, and the service's calls, printing the property rows after each.
 */
public class PropertiesExample {
    /**
     * The application's registry: descriptors by property name.
     */
    public static class Registry implements PropertyRegistry {
        /**
         * Public and mutable so that main and the tests can add descriptors at run time; an
         * unknown name gives null from HashMap.get.
         */
        public final Map<String, PropertyDescriptor> descriptors = new HashMap<String, PropertyDescriptor>();

        public PropertyDescriptor getPropertyDescriptor(String propertyName) {
            return descriptors.get(propertyName);
        }
    }

    /**
     * Field initializers run in order, so the context exists before the data source and service
     * are looked up from it.
     */
    final ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("example-context.xml");
    final JdbcTemplate jdbc = new JdbcTemplate(context.getBean("dataSource", javax.sql.DataSource.class));
    final PropertiesService service = context.getBean("transactionalPropertiesService", PropertiesService.class);

    /**
     * Adds a head resource, or with a head id a revision of it.
     */
    void addResource(long id, String uuid, Long headId) {
        // The same uuid may be given to a head and its revisions, as main does with uuid-1.
        if (headId == null)
            jdbc.update("insert into resourceHead (id, uuid) values (?, ?)", id, uuid);
        else
            jdbc.update("insert into resourceRev (id, uuid, fkResourceId) values (?, ?, ?)", id, uuid, headId);
    }

    /**
     * The given columns of a table's rows for one resource id, in insert order.
     */
    String rows(String columns, String table, long resourceId) {
        // Columns and table are pasted into the SQL text and only the id is bound; the list's
        // toString gives text like [{VAL=b}], with H2 upper-casing the column keys.
        return jdbc.queryForList("select " + columns + " from " + table + " where fkResourceId = ? order by id", resourceId).toString();
    }

    /**
     * The tables of the property families, without the resource tables.
     */
    List<String> propertyTables() {
        // information_schema holds upper-case names, so 'RESOURCE%' drops RESOURCEHEAD and
        // RESOURCEREV, and every other table in PUBLIC counts as a property table.
        return jdbc.queryForList("select table_name from information_schema.tables where table_schema = 'PUBLIC'"
                + " and table_name not like 'RESOURCE%' order by table_name", String.class);
    }

    void printRows(String after) {
        System.out.println("After " + after + ":");
        int count = 0;
        for (String table : propertyTables()) {
            // Ordered by id, so rows of a table print in insert order.
            for (Map<String, Object> row : jdbc.queryForList("select * from " + table + " order by id")) {
                System.out.println("  " + table + " " + row);
                count++;
            }
        }
        System.out.println("  (" + count + " property rows)");
    }

    public static void main(String[] args) {
        PropertiesExample example = new PropertiesExample();
        example.addResource(1, "uuid-1", null);
        example.addResource(11, "uuid-1", 1L);
        example.addResource(12, "uuid-1", 1L);
        // The registry bean comes from the context by type; this descriptor gives the null note a
        // family, so it becomes a valueless string row.
        example.context.getBean(Registry.class).descriptors.put("note", new PropertyDescriptor() {
            public StringProperty newSingleValue() {
                return new StringProperty(null);
            }
        });
        // LinkedHashMap keeps insertion order, so values reach the service in this order.
        Map<String, PropertyValue> values = new LinkedHashMap<String, PropertyValue>();
        // name is among the names update never writes, so this value leaves no row.
        values.put("name", new StringProperty("not stored"));
        values.put("title", new StringProperty("Order service"));
        values.put("note", null);
        values.put("port", new IntegerProperty(8080));
        // Each element of the multiple value becomes a row of its own.
        values.put("keywords", new MultiplePropertyValue(new StringProperty("orders"), new StringProperty("billing")));
        values.put("owner", new NameUuidPair("sales", new Uuid("uuid-7")));
        values.put("office", new Address(Arrays.asList(new Address.AddressLine("1 Main Street", "street"),
                new Address.AddressLine("Floor 2", "floor")), "Springfield", "IL", "62701", "US"));
        values.put("backup", new Scheduled(true, false, false, "node-1", new Scheduled.SchedulingDetails(false,
                new Date(0), new Date(0), null, new Scheduled.Recurrence(0, null, 5, null, "DAILY"))));
        example.service.update(values, 1, 11);
        example.printRows("update(values, 1, 11)");
        // clear false keeps the title written by update, so head 1 then has two titles.
        example.service.updateHead(Collections.<String, PropertyValue>singletonMap("title", new StringProperty("Orders")), 1, false);
        example.printRows("updateHead({title=Orders}, 1, false)");
        // Revision 12 had no rows yet, so clear true removes nothing and only the port row is
        // added.
        example.service.updateRev(Collections.<String, PropertyValue>singletonMap("port", new IntegerProperty(8443)), 12, true);
        example.printRows("updateRev({port=8443}, 12, true)");
        // By id, the head goes together with its revisions 11 and 12.
        example.service.purge(1);
        example.printRows("purge(1)");
        example.context.close();
    }
}
