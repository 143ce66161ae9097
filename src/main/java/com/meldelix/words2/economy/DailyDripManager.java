/*
 * Grants a once-a-day coin package and shows an inline notification about it. tryGrantDailyDrip
 * compares the repository's stored drip timestamp with the start of today in device time. When no
 * grant is recorded for today, it runs the grant use case for a fixed package identifier.
 * showInline builds the notification text from string resources and shows it on the application's
 * current activity.
 */
package com.meldelix.words2.economy;

import android.content.Context;

import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.economy.usecase.GetCurrencySourceUseCase;
import com.meldelix.words2.economy.usecase.GrantPackageUseCase;
import com.meldelix.words2.economy.usecase.GrantPackageUseCaseData;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class DailyDripManager {
  private final String packageIdentifier = "wwf2_coin_daily_drip";
  private GrantPackageUseCase grantPackageUseCase;
  private EconomyRepository economyRepository;
  private GetCurrencySourceUseCase getCurrencySourceUseCase;
  private Context context;

  @Inject
  public DailyDripManager(@Named("application_context") Context context, GetCurrencySourceUseCase getCurrencySourceUseCase,
            GrantPackageUseCase grantPackageUseCase, EconomyRepository economyRepository) {
    this.context = context;
    this.getCurrencySourceUseCase = getCurrencySourceUseCase;
    this.grantPackageUseCase = grantPackageUseCase;
    this.economyRepository = economyRepository;
  }

  public Observable<Boolean> tryGrantDailyDrip() {
    // Start of the current day in seconds, so a stored timestamp equal to today's first second, or
    // any later second, counts as already granted.
    long todayTimeStamp = DateUtils.getFirstSecondOfTodayinDeviceTimeInSeconds();
    // Do not grant daily drip coins when the last grant happened today or later
    if (economyRepository.getDailyDripTimestamp() >= todayTimeStamp) {
      return Observable.just(false);
    } else {
      GrantPackageUseCaseData data = GrantPackageUseCaseData.create(packageIdentifier);
      // Each item emitted by the grant use case becomes a single true, and errors from the use
      // case reach the subscriber unchanged.
      return grantPackageUseCase.buildUseCaseObservable(data).flatMap(packageObject -> {
        return Observable.just(true);
      });
    }
  }

  public void showInline() {
    // The numbers 5 and 3 are fixed format arguments substituted into the title and description
    // resources.
    String title = context.getString(R.string.daily_drip_title, 5);
    String description = context.getString(R.string.daily_drip_description, 3);

    Words2UXBaseActivity currentActivity = Words2Application.getInstance().getCurrentActivity();
    // Returns without showing anything when there is no current activity or the current one is
    // finishing.
    if (currentActivity == null || currentActivity.isFinishing()) {
      return;
    }

    Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), null, title, description,
        null, null, null)
        .show();
  }
}
