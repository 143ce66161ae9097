/*
 * Maps one suggestion between Java and JSON, with the SerializedName keys deciding the wire names.
 * The constructor lets code build the same object without Gson.
 */
package com.meldelix.wfframework.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * A friend the server suggests playing with: the friend's game user id, Facebook id, ZTrack id and
 * the trait that made the server suggest them.
 */
public class SuggestedFriendData {

    @SerializedName("gwf_id")
    private long gwfId;

    @SerializedName("fb_id")
    private long fbId;

    /**
     * The field zid is read from a key with a different name, so searching for one name will not
     * find the other.
     */
    @SerializedName("ztrack")
    private String zid;

    @SerializedName("trait")
    private String trait;

    public SuggestedFriendData(long gwfId, long fbId, String zid, String trait) {
        this.gwfId = gwfId;
        this.fbId = fbId;
        this.zid = zid;
        this.trait = trait;
    }

    public long getGwfId() {
        return gwfId;
    }

    public long getFbId() {
        return fbId;
    }

    public String getZid() {
        return zid;
    }

    public String getTrait() {
        return trait;
    }
}
