/*
 * Fetches the profiles for one zid through the shared ProfilesController and hands them to a
 * consumer. fetchProfiles asks the controller for a cached, stored or network result and runs that
 * work on the executor scheduler. It then passes each non-null list, or any error, to the consumer
 * on the Android main thread. ProfilesController.initializeInstance must have run first, because
 * getInstance returns the singleton exactly as it was set.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ProfileFetchAsyncTask
{
  protected SocialUtil.SNID snid;
  protected String zid;
  protected boolean forceRefresh = false;
  protected ProfileFetchAsyncTask.IProfileDataConsumer consumer;

  public ProfileFetchAsyncTask(ProfileFetchAsyncTask.IProfileDataConsumer consumer, String zid, SocialUtil.SNID snid, boolean forceRefresh)
  {
    this.zid = zid;
    this.snid = snid;
    this.forceRefresh = forceRefresh;
    this.consumer = consumer;
  }

  public void fetchProfiles()
  {
    // When either snid or zid is null, nothing is requested and the consumer is never called. snid
    // itself is not passed on.
    if((this.snid != null) && (zid!=null))
    {
      // With forceRefresh set, the controller skips its cache and database and goes to the
      // network.
      ProfilesController.getInstance().getProfileObservable(zid,forceRefresh)
              .subscribeOn(W2Schedulers.executorScheduler())
              .observeOn(AndroidSchedulers.mainThread())
              .filter(aList->{
                return isNotNull(aList);
              })
              .subscribe(consumer::onProfileUpdate, consumer::onProfileUpdateFailed);
    }
  }
  private static Boolean isNotNull(List aList){
    return aList != null;
  }
  

    public static interface IProfileDataConsumer
    {
      void onProfileUpdate(List<Profile> profileList);

      void onProfileUpdateFailed(Throwable throwable);
    }
}
