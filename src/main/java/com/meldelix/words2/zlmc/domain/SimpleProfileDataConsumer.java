package com.meldelix.words2.zlmc.domain;

import java.util.List;

/**
 * Implements both consumer callbacks as no-ops, so fetch results and errors are ignored.
 */
public class SimpleProfileDataConsumer
implements ProfileFetchAsyncTask.IProfileDataConsumer
{
  @Override
  public void onProfileUpdate(List<Profile> profileList)
  {
  }

  @Override
  public void onProfileUpdateFailed(Throwable throwable)
  {
  }
}
