/*
 * Holds the fields of a single experiment request, which Experiment fills and hands to
 * ModelSerializer, using each StatsAdapter name as a key. Each constructor fills a different
 * subset of fields for one kind of request, and the rest stay null. The version is set only
 * through its setter, after construction.
 */
package com.meldelix.api;

import com.meldelix.serialization.annotation.StatsAdapter;

public class Experiment$ExperimentModel {
    /**
     * Back-reference to the enum singleton that built this model; no method of this class reads
     * it.
     */
    final Experiment experiment;
    @StatsAdapter(name="clientId") private final String mClientId;
    @StatsAdapter(name="zid") private String mZid;
    @StatsAdapter(name="experimentName") private final String mName;
    @StatsAdapter(name="experimentVer") private String mVersion;
    @StatsAdapter(name="goal") private String mGoal;
    @StatsAdapter(name="value") private String mValue;
    @StatsAdapter(name="type") private String mType;

    /**
     * Used by get, logAndGet and exists: the zid comes from the client at the moment of the call.
     */
    public Experiment$ExperimentModel(Experiment experiment, String clientId, String zid, String name) {
        this.experiment = experiment;
        this.mClientId = clientId;
        this.mZid = zid;
        this.mName = name;
    }

    /**
     * Used only by logGoal, where goal and value travel with the zid.
     */
    public Experiment$ExperimentModel(Experiment experiment, String clientId, String zid, String name, String goal, String value) {
        this.experiment = experiment;
        this.mClientId = clientId;
        this.mZid = zid;
        this.mName = name;
        this.mGoal = goal;
        this.mValue = value;
    }

    /**
     * Used for metadata requests, so neither zid nor type is set.
     */
    public Experiment$ExperimentModel(Experiment experiment, String clientId, String name) {
        this.experiment = experiment;
        this.mClientId = clientId;
        this.mName = name;
    }

    /**
     * Stores the type's string form, so type must not be null; getString picks the constructor
     * above when it is.
     */
    public Experiment$ExperimentModel(Experiment experiment, String clientId, String name, Experiment$DateType type) {
        this.experiment = experiment;
        this.mClientId = clientId;
        this.mName = name;
        this.mType = type.toString();
    }

    /**
     * Experiment calls this only for a positive version, so mVersion stays null for 0 or a
     * negative version.
     */
    public void setExperimentVersion(String version) {
        this.mVersion = version;
    }
    
    public String getClientId() {
        return mClientId;
    }
    
    public String getZid() {
        return mZid;
    }
    
    public String getName() {
        return mName;
    }
    
    public String getVersion() {
        return mVersion;
    }
    
    public String getGoal() {
        return mGoal;
    }
    
    public String getValue() {
        return mValue;
    }
    
    public String getType() {
        return mType;
    }
}
