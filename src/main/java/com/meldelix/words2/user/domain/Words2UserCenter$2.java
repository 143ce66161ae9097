/*
 * Handles the server's presence reply for one user. It reads that user's value from the reply map,
 * converts it to milliseconds, appends it to the center's presence map when that map exists, and
 * passes it to the callback. An empty reply or a missing entry reports 0.
 */
package com.meldelix.words2.user.domain;

import android.content.Context;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.toybox.utils.MapUtils;

import java.util.Map;

final class Words2UserCenter$2 extends SimpleRemoteServiceCallback<Map<String, Long>, Long> {
  final Words2UserCenter center;
  final String userIdString;
  final long userId;
  final AppModelCallback callback;

  Words2UserCenter$2(Words2UserCenter center, Context context, AppModelCallback onCompleteCallback,
      String userIdString, long userId, AppModelCallback callback) {
    super(context, onCompleteCallback);

    this.center = center;
    this.userIdString = userIdString;
    this.userId = userId;
    this.callback = callback;
  }

  @Override
  public final void onComplete(int statusCode, Map<String, Long> map) {
    Long returnValue = 0L;
    if (!MapUtils.isEmpty(map)) {
      returnValue = map.get(userIdString);
      // The map is keyed by the id as a string. Example: 1,500 becomes 1,500,000.
      returnValue = returnValue != null ? returnValue * 1000 : 0L;

      if (center.lastOnlineTimes != null) {
        center.lastOnlineTimes.append(userId, returnValue);
      }
      callback.onComplete(returnValue);
    } else {
      callback.onComplete(returnValue);
    }
  }

  @Override
  public final void onPostExecute(int statusCode, Map<String, Long> result) {

  }
}
