/*
 * Holds a scheduled task's flags and node id in final fields, and its timing in a replaceable
 * SchedulingDetails, which in turn holds a replaceable Recurrence. Every field has a reference
 * type, so any may be null; the test saves a Scheduled with null details as a row whose timing and
 * recurrence columns are all null. The nested values are flattened into that one row, with time
 * landing in runTime and the recurrence type in recurrenceType.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;

import java.util.Date;

/**
 * A scheduled task's state, with when it runs and how often it recurs.
 */
public class Scheduled extends SinglePropertyValue {
    private final Boolean enabled;
    private final Boolean running;
    private final Boolean temporary;
    private final String nodeId;
    /**
     * Not final, unlike the other fields, so setSchedulingDetails can attach or swap the timing
     * after construction.
     */
    private SchedulingDetails schedulingDetails;

    public Scheduled(Boolean enabled, Boolean running, Boolean temporary, String nodeId, SchedulingDetails schedulingDetails) {
        this.enabled = enabled;
        this.running = running;
        this.temporary = temporary;
        this.nodeId = nodeId;
        this.schedulingDetails = schedulingDetails;
    }

    /**
     * Returns Boolean, not boolean: unboxing a null flag in an if or into a boolean variable
     * throws NullPointerException.
     */
    public Boolean isEnabled() {
        return enabled;
    }

    public Boolean isRunning() {
        return running;
    }

    public Boolean isTemporary() {
        return temporary;
    }

    public String getNodeId() {
        return nodeId;
    }

    public SchedulingDetails getSchedulingDetails() {
        return schedulingDetails;
    }

    public void setSchedulingDetails(SchedulingDetails schedulingDetails) {
        this.schedulingDetails = schedulingDetails;
    }

    /**
     * When the task runs, and its recurrence.
     */
    public static class SchedulingDetails {
        private Boolean runImmediatelyAfterRestart;
        private Date time;
        private Date scheduledRunTime;
        private Date lastRunTime;
        private Recurrence recurrence;

        /**
         * Leaves every field null, and only recurrence has a setter, so the dates and restart flag
         * stay null for an object built this way.
         */
        public SchedulingDetails() {
        }

        /**
         * Arguments follow the field order: restart flag, time, scheduled run, last run,
         * recurrence; the three Dates share one type, so swapping them still compiles.
         */
        public SchedulingDetails(Boolean runImmediatelyAfterRestart, Date time, Date scheduledRunTime, Date lastRunTime, Recurrence recurrence) {
            this.runImmediatelyAfterRestart = runImmediatelyAfterRestart;
            this.time = time;
            this.scheduledRunTime = scheduledRunTime;
            this.lastRunTime = lastRunTime;
            this.recurrence = recurrence;
        }

        public Boolean isRunImmediatelyAfterRestart() {
            return runImmediatelyAfterRestart;
        }

        public Date getTime() {
            return time;
        }

        public Date getScheduledRunTime() {
            return scheduledRunTime;
        }

        public Date getLastRunTime() {
            return lastRunTime;
        }

        public Recurrence getRecurrence() {
            return recurrence;
        }

        public void setRecurrence(Recurrence recurrence) {
            this.recurrence = recurrence;
        }
    }

    /**
     * How often and until when the task repeats.
     */
    public static class Recurrence {
        private Integer repeated;
        private Long customRepeatTime;
        private Integer repeatMax;
        private Date repeatUntil;
        private String type;

        /**
         * Recurrence has no setters, so an object made here keeps all five fields null.
         */
        public Recurrence() {
        }

        /**
         * In the test, repeated 2, customRepeatTime 60000, repeatMax 5 and type CUSTOM arrive
         * unchanged in the repeated, customRepeatTime, repeatMax and recurrenceType columns.
         */
        public Recurrence(Integer repeated, Long customRepeatTime, Integer repeatMax, Date repeatUntil, String type) {
            this.repeated = repeated;
            this.customRepeatTime = customRepeatTime;
            this.repeatMax = repeatMax;
            this.repeatUntil = repeatUntil;
            this.type = type;
        }

        public Integer getRepeated() {
            return repeated;
        }

        public Long getCustomRepeatTime() {
            return customRepeatTime;
        }

        public Integer getRepeatMax() {
            return repeatMax;
        }

        public Date getRepeatUntil() {
            return repeatUntil;
        }

        public String getType() {
            return type;
        }
    }
}
