package com.meldelix.words2.performancemetrics.domain;

/**
 * Histogram of frame times in 1 ms buckets; samples build up across calls, since
 * calculateFrameTimes reads without clearing.
 */
public class WFPerformanceMetricFrameTimer {

  /**
   * Bucket 249 also holds every frame of 250 ms or more.
   */
  private long[] frameTimeCounts = new long[250];
  private float maxFrameTime;

  public WFPerformanceMetricFrameTimeFindings calculateFrameTimes() {
    int i;
    // Starting at 1 numbers the samples 1..sampleSize, and bucket i covers positions [lastCount,
    // count). E.g. 5 frames in bucket 10 and 5 in bucket 20: p50i 5 lies in [1,6) so p50 is 10,
    // and p90i 9 lies in [6,11) so p90 is 20.
    long count = 1l;
    long sampleSize = 0l;
    long totalTime = 0l;
    long p50 = -1l;
    long p90 = -1l;
    long p95 = -1l;
    long p99 = -1l;
    long p50i = 0l, p90i =0l, p95i=0l, p99i=0l;

    // find out the total number of samples taken.
    for(i=0; i<250; ++i) {
      sampleSize += frameTimeCounts[i];
      // The average uses bucket indices, so it is of rounded-up times; the example above gives 150
      // / 10 = 15.
      totalTime += (frameTimeCounts[i] * i); //each index represents 1 millisecond
    }

    //No samples => no findings. Bail.
    if(sampleSize == 0) {
      // Callers must handle null when nothing has been recorded.
      return null;
    }

    // sample positions of each percentile
    p50i = sampleSize / 2;
    p90i = sampleSize * 9 / 10;
    p95i = sampleSize * 95 / 100;
    p99i = sampleSize * 99 / 100;

    if (sampleSize == 1) {
      //short circuit - since there's only one sample, linear search for it
      for (i = 0; i < 250; i++) {
        if(frameTimeCounts[i] != 0) {

          p50 = p90 = p95 = p99 = i;
          break;
        }
      }
    }
    else {
      // otherwise, we look for the boundaries of each bucket
      // and see where p50i, p90i, p95i, and p99i fall on this.

      for(i=0; i<250; ++i) {
        long lastCount = count;
        count += frameTimeCounts[i];

        if(p50 == -1 && lastCount <= p50i && p50i < count) {
          p50  = i;
        }

        if(p90 == -1 && lastCount <= p90i && p90i < count) {
          p90 = i;
        }

        if(p95 == -1 && lastCount <= p95i && p95i < count) {
          p95 = i;
        }

        if(p99 == -1 && lastCount <= p99i && p99i < count) {
          p99 = i;
        }
      }
    }
    return WFPerformanceMetricFrameTimeFindings.builder()
      .p50(p50)
      .p90(p90)
      .p95(p95)
      .p99(p99)
      .averageFrameTime(totalTime / sampleSize)
      .p100((int)(maxFrameTime + 0.5)) //round to nearest.
      .numberOfSamples(sampleSize)
      .build();
  }


  public void addFrameTimeInMs(float frameTime) {

    //Frame times are bucketed by rounding up to the next whole
    //millisecond. Times just below the frame budgets of 60, 30 and
    //15 FPS (16.6667ms, 33.3333ms and 66.6667ms) are kept in the
    //bucket below, and anything of 250ms or more goes in the last one.

    int index = (int) Math.ceil(frameTime);

    // E.g. 16.5 ms rounds up to 17 but is under 16.667, so it lands in 16, while 16.7 stays in 17.
    if (index == (int)Math.ceil((1000.0d / 60.0d)) && frameTime < (1000.0d / 60.0d))
    {
      index -= 1;
    }
    else if (index == (int)Math.ceil((1000.0d / 30.0d)) && frameTime < (1000.0d / 30.0d))
    {
      index -= 1;
    }
    else if (index == (int)Math.ceil((1000.0d / 15.0d)) && frameTime < (1000.0d / 15.0d))
    {
      index -= 1;
    }
    else if(index >= 250) {
      index = 249;
    }

    // halve all counts before one would overflow
    if(frameTimeCounts[index] == Long.MAX_VALUE) {
      int i;
      for(i=0; i<250; ++i) {
        frameTimeCounts[i] >>= 1;
      }
    }

    frameTimeCounts[index] += 1;

    if(frameTime > maxFrameTime) {
      maxFrameTime = frameTime;
    }
  }
}
