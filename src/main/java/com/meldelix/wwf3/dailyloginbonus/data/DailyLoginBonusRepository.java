/*
 * Gives the daily login bonus code one entry point over two backends. Reward grants go to the
 * network provider and come back as an Observable; everything else is read from or written to the
 * storage service. Progress data is stored as three separate values and rebuilt into one object on
 * read.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantRequest;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponse;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusProgressData;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class DailyLoginBonusRepository {

  private DailyLoginBonusStorageService storageService;
  private DailyLoginBonusNetworkProvider networkProvider;

  @Inject
  public DailyLoginBonusRepository(
    DailyLoginBonusNetworkProvider networkProvider,
    DailyLoginBonusStorageService storageService) {
    this.storageService = storageService;
    this.networkProvider = networkProvider;
  }

  public Observable<DailyLoginBonusGrantResponse> grantDailyLoginBonusReward(DailyLoginBonusGrantRequest request) {
    return networkProvider.grantDailyLoginBonusReward(request);
  }

  /**
   * Splits the progress object into calendar id, day and timestamp for the storage service.
   * getProgressData reverses this, so both methods must keep using the same three fields.
   */
  public void setProgressData(DailyLoginBonusProgressData progressData) {
    storageService.setLastCollectionInfo(
      progressData.calendarId(),
      progressData.day(),
      progressData.timestamp());
  }

  /**
   * Builds a fresh progress object on every call from the last stored calendar, day index and
   * timestamp, rather than caching one.
   */
  public DailyLoginBonusProgressData getProgressData() {
    return DailyLoginBonusProgressData.builder()
      .calendarId(storageService.getLastCollectedCalendar())
      .day(storageService.getLastCollectedDayIndex())
      .timestamp(storageService.getLastCollectionTimestamp())
      .build();
  }

  public void setUnclaimedStreak(int unclaimedStreak) {
    storageService.setUnclaimedStreak(unclaimedStreak);
  }

  public int getUnclaimedStreak() {
    return storageService.getUnclaimedStreak();
  }

  public String getIntroAnimSeenForCalendar() {
    return storageService.getIntroAnimSeenForCalendar();
  }

  public void setIntroAnimSeenForCalendar(String calendarId) {
    storageService.setIntroAnimSeenForCalendar(calendarId);
  }

  public boolean getIsUsingDebugInterval() {
    return storageService.getIsUsingDebugInterval();
  }

  public void setIsUsingDebugInterval(boolean isUsingDebugInterval) {
    storageService.setIsUsingDebugInterval(isUsingDebugInterval);
  }

  public void logout() {
    storageService.logout();
  }
}
