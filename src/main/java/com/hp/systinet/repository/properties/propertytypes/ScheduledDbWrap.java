/*
 * Persists a Scheduled value as flat columns, walking from the value to its SchedulingDetails and
 * from there to its Recurrence. Each getter returns null as soon as any level on its path is
 * missing. So a value without scheduling details yields enabled, running, temporary and node id,
 * and null for the rest. The setters keep nothing. Two private helpers can add empty
 * SchedulingDetails and Recurrence objects to the wrapped value.
 */
package com.hp.systinet.repository.properties.propertytypes;

import com.hp.systinet.repository.sdm.propertytypes.Scheduled;

import java.util.Date;

public class ScheduledDbWrap extends PropertyTypeMapping {
    /**
     * These four getters need only the value itself.
     */
    public Boolean getEnabled(){
        return singlePropertyValue==null?null:((Scheduled)singlePropertyValue).isEnabled();
    }
    public Boolean getRunning(){
        return singlePropertyValue==null?null:((Scheduled)singlePropertyValue).isRunning();
    }
    public Boolean getTemporary(){
        return singlePropertyValue==null?null:((Scheduled)singlePropertyValue).isTemporary();
    }
    public String getNodeId(){
        return singlePropertyValue==null?null:((Scheduled)singlePropertyValue).getNodeId();
    }
    public Boolean getRunImmediatelyAfterRestart(){
        // Needs SchedulingDetails; e.g. a value whose details are null gives null here even though
        // enabled is known.
        return singlePropertyValue==null||((Scheduled)singlePropertyValue).getSchedulingDetails()==null?null:((Scheduled)singlePropertyValue).getSchedulingDetails().isRunImmediatelyAfterRestart();
    }
    public Date getTime(){
        return singlePropertyValue==null||((Scheduled)singlePropertyValue).getSchedulingDetails()==null?null:((Scheduled)singlePropertyValue).getSchedulingDetails().getTime();
    }
    public Date getScheduledRunTime(){
        return singlePropertyValue==null||((Scheduled)singlePropertyValue).getSchedulingDetails()==null?null:((Scheduled)singlePropertyValue).getSchedulingDetails().getScheduledRunTime();
    }
    public Date getLastRunTime(){
        return singlePropertyValue==null||((Scheduled)singlePropertyValue).getSchedulingDetails()==null?null:((Scheduled)singlePropertyValue).getSchedulingDetails().getLastRunTime();
    }
    public Integer getRepeated(){
        // Recurrence getters need both SchedulingDetails and Recurrence; e.g. with details present
        // but recurrence null, repeated is null while getTime still answers.
        return singlePropertyValue==null||((Scheduled)singlePropertyValue).getSchedulingDetails()==null||((Scheduled)singlePropertyValue).getSchedulingDetails().getRecurrence()==null?null:((Scheduled)singlePropertyValue).getSchedulingDetails().getRecurrence().getRepeated();
    }

    /**
     * A Long, unlike the Integer repeat counts, but it follows the same null path.
     */
    public Long getCustomRepeatTime() {
        return singlePropertyValue == null || ((Scheduled) singlePropertyValue).getSchedulingDetails() == null || ((Scheduled) singlePropertyValue).getSchedulingDetails().getRecurrence() == null ? null : ((Scheduled) singlePropertyValue).getSchedulingDetails().getRecurrence().getCustomRepeatTime();
    }

    public Integer getRepeatMax(){
        return singlePropertyValue==null||((Scheduled)singlePropertyValue).getSchedulingDetails()==null||((Scheduled)singlePropertyValue).getSchedulingDetails().getRecurrence()==null?null:((Scheduled)singlePropertyValue).getSchedulingDetails().getRecurrence().getRepeatMax();
    }
    public Date getRepeatUntil(){
        return singlePropertyValue==null||((Scheduled)singlePropertyValue).getSchedulingDetails()==null||((Scheduled)singlePropertyValue).getSchedulingDetails().getRecurrence()==null?null:((Scheduled)singlePropertyValue).getSchedulingDetails().getRecurrence().getRepeatUntil();
    }
    public String getType(){
        // The type is stored as its toString text, and a null type is checked as a fourth level.
        return singlePropertyValue==null||((Scheduled)singlePropertyValue).getSchedulingDetails()==null||((Scheduled)singlePropertyValue).getSchedulingDetails().getRecurrence()==null||((Scheduled)singlePropertyValue).getSchedulingDetails().getRecurrence().getType()==null?null:((Scheduled)singlePropertyValue).getSchedulingDetails().getRecurrence().getType().toString();
    }

    /**
     * Changes the wrapped Scheduled in place, giving it empty details when it has none; the value
     * must be non-null and a Scheduled.
     */
    private void initSchedulingDetails() {
        if (((Scheduled) singlePropertyValue).getSchedulingDetails() == null)
            ((Scheduled) singlePropertyValue).setSchedulingDetails(new Scheduled.SchedulingDetails());
    }

    private void initRecurrence() {
        // Details are made to exist first, so the recurrence lookup below never reaches a null
        // details object.
        initSchedulingDetails();
        if (((Scheduled) singlePropertyValue).getSchedulingDetails().getRecurrence() == null)
            ((Scheduled) singlePropertyValue).getSchedulingDetails().setRecurrence(new Scheduled.Recurrence());
    }

    /**
     * As with the other setters here, the argument is dropped; loaded values are not copied into
     * the wrapped Scheduled.
     */
    public void setEnabled(Boolean enabled){
        //used by Hibernate
    }
    public void setRunning(Boolean running){
        //used by Hibernate
    }
    public void setTemporary(Boolean temporary){
        //used by Hibernate
    }
    public void setNodeId(String nodeId){
        //used by Hibernate
    }
    public void setRunImmediatelyAfterRestart(Boolean runImmediatelyAfterRestart){
        //used by Hibernate
    }
    public void setTime(Date time){
        //used by Hibernate
    }
    public void setScheduledRunTime(Date scheduledRunTime){
        //used by Hibernate
    }
    public void setLastRunTime(Date lastRunTime){
        //used by Hibernate
    }
    public void setRepeated(Integer repeated){
        //used by Hibernate
    }

    public void setCustomRepeatTime(Long customRepeatTime) {
        //used by Hibernate
    }

    public void setRepeatMax(Integer repeatMax){
        //used by Hibernate
    }
    public void setRepeatUntil(Date repeatUntil){
        //used by Hibernate   
    }
    public void setType(String type){
        //used by Hibernate
    }
}
