/*
 * Holds request start timestamps and a running average response time for one endpoint, with
 * methods that report the time span covered and count or discard entries newer than a cutoff.
 */
package com.meldelix.words2.debuggingtools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestLogData {
  public enum WipeType {
    ALL,
    THRESHOLD,
    NONE
  }
  private List<Long> timestamps;
  private long averageResponseTime;
  private boolean sorted;

  public RequestLogData() {
    timestamps = new ArrayList<>();
    averageResponseTime = 0;
  }

  public void addEntry(long timestamp, long responseTime) {
    timestamps.add(timestamp);
    int size = timestamps.size();
    // Incremental mean with integer division: with an average of 100 over 2 entries and a new 250,
    // size 3 gives 33*2 + 83 = 149 rather than 150, so each step truncates.
    this.averageResponseTime = (averageResponseTime / size) * (size - 1) +
            responseTime / size;
    sorted = false;
  }

  public long getTimeframe() {
    if (timestamps.size() == 0) {
      return 0;
    }

    // Sorting happens only when needed; addEntry clears the flag, so a newly appended timestamp
    // forces a re-sort before first and last are read.
    if (!sorted) {
      Collections.sort(timestamps);
      sorted = true;
    }

    return timestamps.get(timestamps.size() - 1) - timestamps.get(0);
  }

  public int getSize() {
    return timestamps.size();
  }

  public long getAverageResponseTime() {
    return averageResponseTime;
  }

  public int getRequestsWithinRange(long maxMillis, WipeType wipeType) {
    long now = System.currentTimeMillis();

    boolean remove;
    int count = 0;
    for (int i = 0; i < timestamps.size(); ++i) {
      remove = false;

      long time = timestamps.get(i);
      if (now - time < maxMillis) {
        ++count;
        remove = true;
      }

      // THRESHOLD falls through to the ALL removal only for in-range entries, ALL removes every
      // entry, and NONE only counts. After a removal i is decremented so the element that shifted
      // into slot i is not skipped.
      switch (wipeType) {
        case THRESHOLD:
          if (!remove)
            break;
        case ALL:
          timestamps.remove(i);
          --i;
          break;
        default:
          break;
      }
    }

    return count;
  }

  public void clear() {
    timestamps.clear();
    averageResponseTime = 0;
  }
}
