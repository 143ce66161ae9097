package com.meldelix.words2.zlmc.domain;

import java.util.List;

/**
 * Callbacks for ProfileFetchAsyncTask, which invokes them on the Android main thread.
 */
public interface ProfileFetchAsyncTask$IProfileDataConsumer
{
  void onProfileUpdate(List<Profile> profileList);

  void onProfileUpdateFailed(Throwable throwable);
}
