/*
 * Starts one PropertiesExample for the class, inserts two heads with revisions once, and empties
 * every property table before each test, while the resource rows stay. Each test calls the service
 * and then reads the tables back as text through the example's rows helper, so column order and
 * H2's upper-case keys are part of every expected string. Small helpers build ordered maps, sample
 * addresses and per-resource title lists.
 */
package com.hp.systinet.repository.properties;

import com.hp.systinet.repository.sdm.PropertyDescriptor;
import com.hp.systinet.repository.sdm.properties.BigIntegerProperty;
import com.hp.systinet.repository.sdm.properties.BooleanProperty;
import com.hp.systinet.repository.sdm.properties.DateProperty;
import com.hp.systinet.repository.sdm.properties.DoubleProperty;
import com.hp.systinet.repository.sdm.properties.IntegerProperty;
import com.hp.systinet.repository.sdm.properties.MultiplePropertyValue;
import com.hp.systinet.repository.sdm.properties.PropertyValue;
import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;
import com.hp.systinet.repository.sdm.properties.StringProperty;
import com.hp.systinet.repository.sdm.properties.Uuid;
import com.hp.systinet.repository.sdm.properties.UuidProperty;
import com.hp.systinet.repository.sdm.propertytypes.Address;
import com.hp.systinet.repository.sdm.propertytypes.DailyInterval;
import com.hp.systinet.repository.sdm.propertytypes.InstanceDetail;
import com.hp.systinet.repository.sdm.propertytypes.NameUrlPair;
import com.hp.systinet.repository.sdm.propertytypes.NameUuidPair;
import com.hp.systinet.repository.sdm.propertytypes.NameValuePair;
import com.hp.systinet.repository.sdm.propertytypes.Scheduled;

import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Each operation of PropertiesService through the library's context as the example application
 * wires it, against H2.
 */
public class PropertiesServiceTest {
    /**
     * Static so that start can set it; the context and its registry are shared, so a descriptor
     * added in one test remains for later tests.
     */
    static PropertiesExample app;
    /**
     * JUnit builds a new instance for each test after start has run, so app is already set when
     * this initializer reads it.
     */
    PropertiesService service = app.service;

    /**
     * Head 1 (uuid-1) with revisions 11 (uuid-1) and 12 (uuid-12); head 2 (uuid-2) with revision 21.
     */
    @BeforeClass
    public static void start() {
        app = new PropertiesExample();
        app.addResource(1, "uuid-1", null);
        app.addResource(11, "uuid-1", 1L);
        // Revision 12 gets its own uuid, uuid-12, so purging by uuid-1 leaves it, while purging
        // head 1 by id removes it.
        app.addResource(12, "uuid-12", 1L);
        app.addResource(2, "uuid-2", null);
        app.addResource(21, "uuid-2", 2L);
    }

    @AfterClass
    public static void stop() {
        app.context.close();
    }

    @Before
    public void deleteRows() {
        // Only property tables are emptied; the resource rows from start stay for every test.
        for (String table : app.propertyTables())
            app.jdbc.update("delete from " + table);
    }

    /**
     * Reads name and value alternately; an odd count throws ArrayIndexOutOfBoundsException, a
     * repeated name keeps the later value, and a null value is kept.
     */
    static Map<String, PropertyValue> map(Object... namesAndValues) {
        Map<String, PropertyValue> map = new LinkedHashMap<String, PropertyValue>();
        for (int i = 0; i < namesAndValues.length; i += 2)
            map.put((String) namesAndValues[i], (PropertyValue) namesAndValues[i + 1]);
        return map;
    }

    static Address address(String line) {
        // One street line, so each address yields a single addressLine row.
        return new Address(Arrays.asList(new Address.AddressLine(line, "street")), "Springfield", "IL", "62701", "US");
    }

    String titles(long id) {
        // Heads here have ids below 10 and revisions ids of 10 and up, so the id alone picks the
        // Head or Rev table.
        return app.rows("val", id < 10 ? "stringPropertyHead" : "stringPropertyRev", id);
    }

    /**
     * Stores a title for heads 1 and 2 and revisions 11, 12 and 21.
     */
    void storeTitles() {
        service.update(map("title", new StringProperty("t")), 1, 11);
        // Revision 12 shares head 1 with revision 11, so it gets its title through updateRev alone
        // rather than through a second update of head 1.
        service.updateRev(map("title", new StringProperty("t")), 12, false);
        service.update(map("title", new StringProperty("t")), 2, 21);
    }

    /**
     * The resource ids that still have a title row, heads then revisions.
     */
    String titleOwners() {
        // Each list prints like [1, 2], so with all five titles stored the result reads [1, 2]
        // [11, 12, 21].
        return app.jdbc.queryForList("select fkResourceId from stringPropertyHead order by 1", Long.class) + " "
                + app.jdbc.queryForList("select fkResourceId from stringPropertyRev order by 1", Long.class);
    }

    @Test
    public void updateReplacesHeadAndRevisionRowsWithTheMapButNeverWritesExcludedNames() {
        // This call also stores a port; its absence after the second call shows that update clears
        // the integer rows before writing.
        service.update(map("title", new StringProperty("old"), "port", new IntegerProperty(1)), 1, 11);
        // name, description, lastRevision and revision are given values here, yet none of them may
        // leave a row.
        service.update(map("title", new StringProperty("new"), "name", new StringProperty("n"), "description",
                new StringProperty("d"), "lastRevision", new StringProperty("l"), "revision", new StringProperty("r")), 1, 11);

        assertEquals("[{PROPERTYNAME=title, VAL=new}]", app.rows("propertyName, val", "stringPropertyHead", 1));
        assertEquals("[{PROPERTYNAME=title, VAL=new}]", app.rows("propertyName, val", "stringPropertyRev", 11));
        assertEquals("[]", app.rows("val", "integerPropertyHead", 1));
        assertEquals("[]", app.rows("val", "integerPropertyRev", 11));
    }

    @Test
    public void updateOfNamedFamiliesClearsAndWritesOnlyThoseAndAddressLinesWithAddresses() {
        service.update(map("title", new StringProperty("a"), "port", new IntegerProperty(1), "office", address("Main Street")), 1, 11);
        // The set names families by table prefix: string rows are replaced with b, integer rows
        // keep 1 while port 2 is not written, and naming address also clears the addressLine rows.
        service.update(map("title", new StringProperty("b"), "port", new IntegerProperty(2)), new HashSet<String>(Arrays.asList("stringProperty", "address")), 1, 11);

        assertEquals("[{VAL=b}]", titles(1));
        assertEquals("[{VAL=b}]", titles(11));
        assertEquals("[{VAL=1}]", app.rows("val", "integerPropertyHead", 1));
        assertEquals("[{VAL=1}]", app.rows("val", "integerPropertyRev", 11));
        // Head tables are read for resource 1 and revision tables for resource 11.
        for (String table : new String[]{"addressHead", "addressLineHead", "addressRev", "addressLineRev"})
            assertEquals(table, "[]", app.rows("id", table, table.endsWith("Head") ? 1 : 11));
    }

    @Test
    public void updateHeadAddsBesideOrReplacesHeadRowsOnly() {
        service.update(map("title", new StringProperty("a")), 1, 11);
        // clear false adds b as a second row beside a rather than replacing it.
        service.updateHead(map("title", new StringProperty("b")), 1, false);
        assertEquals("[{VAL=a}, {VAL=b}]", titles(1));

        service.updateHead(map("title", new StringProperty("c")), 1, true);
        assertEquals("[{VAL=c}]", titles(1));
        // Revision 11 still holds a, so updateHead leaves revision rows alone.
        assertEquals("[{VAL=a}]", titles(11));
    }

    @Test
    public void updateRevAddsBesideOrReplacesRevisionRowsOnly() {
        service.update(map("title", new StringProperty("a")), 1, 11);
        service.updateRev(map("title", new StringProperty("b")), 11, false);
        assertEquals("[{VAL=a}, {VAL=b}]", titles(11));

        // clear true replaces both of revision 11's rows with c, while head 1 keeps a.
        service.updateRev(map("title", new StringProperty("c")), 11, true);
        assertEquals("[{VAL=c}]", titles(11));
        assertEquals("[{VAL=a}]", titles(1));
    }

    @Test
    public void purgeByUuidDeletesTheHeadAndTheRevisionsOfThatUuid() {
        storeTitles();
        assertEquals("[1, 2] [11, 12, 21]", titleOwners());
        // uuid-1 matches head 1 and revision 11; revision 12 of head 1 carries uuid-12 and
        // survives.
        service.purge(new Uuid("uuid-1"));
        assertEquals("[2] [12, 21]", titleOwners());
    }

    @Test
    public void purgeByIdDeletesTheHeadAndAllItsRevisions() {
        storeTitles();
        // By id the head goes with every revision under it, 11 and 12 alike, while head 2 and
        // revision 21 stay.
        service.purge(1);
        assertEquals("[2] [21]", titleOwners());
    }

    @Test
    public void purgeHeadAndPurgeRevDeleteOnlyTheirSide() {
        storeTitles();
        // purgeHead leaves head 1's revisions in place, and purgeRev then removes only 11, not 12.
        service.purgeHead(1);
        assertEquals("[2] [11, 12, 21]", titleOwners());
        service.purgeRev(11);
        assertEquals("[2] [12, 21]", titleOwners());
    }

    @Test
    public void nullValueIsSavedAsAValuelessRowOfTheDescribedFamily() {
        // The descriptor decides the family of a null value: newSingleValue gives a DateProperty,
        // so the row goes to datePropertyHead.
        app.context.getBean(PropertiesExample.Registry.class).descriptors.put("due", new PropertyDescriptor() {
            public SinglePropertyValue newSingleValue() {
                return new DateProperty(null);
            }
        });
        // map accepts the null because it only casts each value.
        service.updateHead(map("due", null), 1, false);
        assertEquals("[{PROPERTYNAME=due, VAL=null}]", app.rows("propertyName, val", "datePropertyHead", 1));
    }

    @Test
    public void everyFamilyIsStoredWithItsColumnsAndEachElementOfAMultipleValue() {
        // A Timestamp, so its toString has the same form as the timestamps read back, and the
        // expected strings can be built from it.
        Timestamp time = new Timestamp(0);
        Scheduled.SchedulingDetails details = new Scheduled.SchedulingDetails(true, time, time, time,
                new Scheduled.Recurrence(2, 60000L, 5, time, "CUSTOM"));
        // 12345678901234567890 is larger than Long.MAX_VALUE, 9223372036854775807, so its column
        // must hold more than a long.
        service.updateHead(map("s", new StringProperty("x"), "d", new DoubleProperty(1.5), "i", new IntegerProperty(7),
                "b", new BigIntegerProperty(new BigInteger("12345678901234567890")), "t", new DateProperty(time),
                "u", new UuidProperty(new Uuid("uuid-9")), "f", new BooleanProperty(true),
                "url", new NameUrlPair("home", "http://localhost/"), "nv", new NameValuePair("k", "v"),
                "nu", new NameUuidPair("n", new Uuid("uuid-8")), "day", new DailyInterval("MONDAY", "08:00", "17:00"),
                "inst", new InstanceDetail("doc", "parms", "key"),
                "job", new MultiplePropertyValue(new Scheduled(true, false, true, "node", details), new Scheduled(false, null, null, null, null)),
                "office", new MultiplePropertyValue(address("Main Street"), new Address(null, "Paris", null, null, "FR"))), 1, false);

        assertEquals("[{VAL=x}]", app.rows("val", "stringPropertyHead", 1));
        assertEquals("[{VAL=1.5}]", app.rows("val", "doublePropertyHead", 1));
        assertEquals("[{VAL=7}]", app.rows("val", "integerPropertyHead", 1));
        assertEquals("[{VAL=12345678901234567890}]", app.rows("val", "bigIntegerPropertyHead", 1));
        assertEquals("[{VAL=" + time + "}]", app.rows("val", "datePropertyHead", 1));
        assertEquals("[{VAL=uuid-9}]", app.rows("val", "uuidPropertyHead", 1));
        assertEquals("[{VAL=true}]", app.rows("val", "booleanPropertyHead", 1));
        assertEquals("[{NAME=home, URL=http://localhost/}]", app.rows("name, url", "nameUrlPairHead", 1));
        assertEquals("[{NAME=k, VAL=v}]", app.rows("name, val", "nameValuePairHead", 1));
        assertEquals("[{NAME=n, UUID=uuid-8}]", app.rows("name, uuid", "nameUuidPairHead", 1));
        assertEquals("[{DAYNAME=MONDAY, FROMTIME=08:00, TOTIME=17:00}]", app.rows("dayName, fromTime, toTime", "dailyIntervalHead", 1));
        assertEquals("[{OVERVIEWDOC=doc, INSTANCEPARMS=parms, TMODELKEY=key}]", app.rows("overviewdoc, instanceParms, tmodelKey", "instanceDetailHead", 1));
        // Both Scheduled elements of job become rows; the second, with null details, gives null in
        // every scheduling and recurrence column.
        assertEquals("[{PROPERTYNAME=job, ENABLED=true, RUNNING=false, TEMPORARY=true, NODEID=node, RUNIMMEDIATELYAFTERRESTART=true, RUNTIME=" + time
                        + ", SCHEDULEDRUNTIME=" + time + ", LASTRUNTIME=" + time + ", REPEATED=2, CUSTOMREPEATTIME=60000, REPEATMAX=5, REPEATUNTIL=" + time
                        + ", RECURRENCETYPE=CUSTOM}, {PROPERTYNAME=job, ENABLED=false, RUNNING=null, TEMPORARY=null, NODEID=null, RUNIMMEDIATELYAFTERRESTART=null, RUNTIME=null"
                        + ", SCHEDULEDRUNTIME=null, LASTRUNTIME=null, REPEATED=null, CUSTOMREPEATTIME=null, REPEATMAX=null, REPEATUNTIL=null, RECURRENCETYPE=null}]",
                app.rows("propertyName, enabled, running, temporary, nodeId, runImmediatelyAfterRestart, runTime, scheduledRunTime, lastRunTime,"
                        + " repeated, customRepeatTime, repeatMax, repeatUntil, recurrenceType", "scheduledHead", 1));
        // The Paris address has null lines, so it adds an address row but no line rows.
        assertEquals("[{CITY=Springfield, STATEPROVINCE=IL, POSTALCODE=62701, COUNTRY=US}, {CITY=Paris, STATEPROVINCE=null, POSTALCODE=null, COUNTRY=FR}]",
                app.rows("city, stateProvince, postalCode, country", "addressHead", 1));
        // The smallest id is the Springfield address, inserted first, so the single Main Street
        // line must point to it.
        Long firstAddress = app.jdbc.queryForObject("select min(id) from addressHead", Long.class);
        assertEquals("[{VAL=Main Street, USETYPE=street, FKADDRESSID=" + firstAddress + "}]", app.rows("val, useType, fkAddressId", "addressLineHead", 1));
    }

    /**
     * A value class with no DbWrap beside the others.
     */
    static class Color extends SinglePropertyValue {
    }

    /**
     * The failed save rolls back the whole update, the clear before it included.
     */
    @Test
    public void valueOfAnUnknownFamilyFailsAndKeepsTheStoredRows() {
        // Stores a so that there is a row for the failing update to clear.
        service.update(map("title", new StringProperty("a")), 1, 11);
        try {
            service.update(map("title", new StringProperty("b"), "color", new Color()), 1, 11);
            // fail throws AssertionError, which is not a RuntimeException, so the catch below does
            // not swallow it.
            fail();
        } catch (RuntimeException e) {
            // Color has no DbWrap, and the failure comes back as a RuntimeException whose cause is
            // ClassNotFoundException; a null cause would make this line throw
            // NullPointerException.
            assertEquals(ClassNotFoundException.class, e.getCause().getClass());
        }
        // Still a, neither empty nor b: the title rows were neither lost nor replaced.
        assertEquals("[{VAL=a}]", titles(1));
    }
}
