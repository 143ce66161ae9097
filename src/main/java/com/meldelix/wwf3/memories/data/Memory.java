/*
 * Gson-mapped server model with read-only accessors. The type string is kept raw and turned into a
 * MemoryType on each typeEnum call.
 */
package com.meldelix.wwf3.memories.data;

import com.google.gson.annotations.SerializedName;

/**
 * A memory the server keeps of the user's rivalry with a lapsed opponent: its type, the opponent,
 * the stat it celebrates and when it expires (seconds since the epoch).
 */
public final class Memory {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("user_id")
    private Long userId;
    @SerializedName("rivalry_stat")
    private Integer rivalryStat;
    /**
     * This field is a primitive, so a missing expiry_timestamp leaves 0. An absent user_id or
     * rivalry_stat stays null instead.
     */
    @SerializedName("expiry_timestamp")
    private long expiryTimeStamp;

    public String id() {
        return id;
    }

    public Long userId() {
        return userId;
    }

    public Integer rivalryStat() {
        return rivalryStat;
    }

    public long expiryTimeStamp() {
        return expiryTimeStamp;
    }

    public MemoryType typeEnum() {
        return MemoryType.fromName(type);
    }
}
