/*
 * Immutable value type for one opponent's streak, built only through create(). equals and hashCode
 * cover all five fields, so two snapshots are equal only when the id, length, both flags and the
 * version all match.
 */
package com.meldelix.wwf3.streaks.domain;

/**
 * A streak with one opponent: its length, whether it is long enough to show, and whether it
 * expires soon (shown with an hourglass instead of a fire).
 */
public final class StreakData {
    private final long opponentId;
    private final long length;
    private final boolean shouldShow;
    private final boolean expiringSoon;
    private final int version;

    private StreakData(long opponentId, long length, boolean shouldShow, boolean expiringSoon, int version) {
        this.opponentId = opponentId;
        this.length = length;
        this.shouldShow = shouldShow;
        this.expiringSoon = expiringSoon;
        this.version = version;
    }

    public static StreakData create(long opponentId, long length, boolean shouldShow, boolean expiringSoon, int version) {
        return new StreakData(opponentId, length, shouldShow, expiringSoon, version);
    }

    public long opponentId() {
        return opponentId;
    }

    public long length() {
        return length;
    }

    public boolean shouldShow() {
        return shouldShow;
    }

    public boolean expiringSoon() {
        return expiringSoon;
    }

    public int version() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StreakData)) {
            return false;
        }
        StreakData that = (StreakData) o;
        // version is part of equality, so two streaks with the same length and flags but different
        // versions are not equal.
        return opponentId == that.opponentId && length == that.length && shouldShow == that.shouldShow
                && expiringSoon == that.expiringSoon && version == that.version;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by xoring its high and low halves, as Long.hashCode does;
        // e.g. opponentId 5 gives 5, because its high half is 0.
        int h = (int) (opponentId ^ (opponentId >>> 32));
        h = h * 31 + (int) (length ^ (length >>> 32));
        // Booleans count as 1 or 0, so equal objects, which have equal flags, always hash alike.
        h = h * 31 + (shouldShow ? 1 : 0);
        h = h * 31 + (expiringSoon ? 1 : 0);
        return h * 31 + version;
    }

    @Override
    public String toString() {
        return "StreakData{opponentId=" + opponentId + ", length=" + length + ", shouldShow=" + shouldShow
                + ", expiringSoon=" + expiringSoon + ", version=" + version + "}";
    }
}
