/* Stand-in for react-native-fast-image's progress listener (not served). */
package com.dylanvann.fastimage;

public interface FastImageProgressListener {

    void onProgress(String key, long bytesRead, long expectedLength);

    float getGranularityPercentage();
}
