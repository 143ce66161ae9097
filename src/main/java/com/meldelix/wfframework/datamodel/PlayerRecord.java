package com.meldelix.wfframework.datamodel;

/**
 * A player as a stats or rivals list names them: their user id and name.
 */
public class PlayerRecord {

    private final long userId;
    private final String name;

    public PlayerRecord(long userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
