/*
 * Holds a start time fixed at construction, parallel lists of checkpoint tags and times, and an
 * end time that stays -1 until end is called; toString reports every time as an offset from the
 * start. Checkpoints keep call order, and a repeated tag is kept twice.
 */
package com.meldelix.toybox.profiler;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * One measured span of time, named by its tag, with the checkpoints passed inside it. Times are
 * taken from the monotonic clock when the profile is made, at each checkpoint and at its end.
 */
class Profile {

    private final String mTag;
    private final long mStartMillis;
    /**
     * -1 marks a running profile; elapsedRealtime is never negative, so a real end time is always
     * 0 or more.
     */
    private long mEndMillis = -1;
    private final List<String> mCheckpointTags = new ArrayList<String>();
    /**
     * Shares its index with mCheckpointTags; checkpoint grows both lists together.
     */
    private final List<Long> mCheckpointMillis = new ArrayList<Long>();

    Profile(String tag) {
        mTag = tag;
        mStartMillis = SystemClock.elapsedRealtime();
    }

    String getTag() {
        return mTag;
    }

    void checkpoint(String checkpointTag) {
        mCheckpointTags.add(checkpointTag);
        mCheckpointMillis.add(SystemClock.elapsedRealtime());
    }

    void end() {
        // Calling end again moves the end time later.
        mEndMillis = SystemClock.elapsedRealtime();
    }

    /**
     * @return the tag, the time from the start to each checkpoint and to the end (or "running"),
     * e.g. "load: parse +12ms, draw +40ms, total 55ms"
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(mTag).append(':');
        for (int i = 0; i < mCheckpointTags.size(); i++) {
            text.append(i == 0 ? " " : ", ").append(mCheckpointTags.get(i))
                .append(" +").append(mCheckpointMillis.get(i) - mStartMillis).append("ms");
        }
        if (!mCheckpointTags.isEmpty()) {
            // Separates the last checkpoint from the total or running suffix.
            text.append(',');
        }
        if (mEndMillis >= 0) {
            text.append(" total ").append(mEndMillis - mStartMillis).append("ms");
        } else {
            text.append(" running");
        }
        return text.toString();
    }
}
