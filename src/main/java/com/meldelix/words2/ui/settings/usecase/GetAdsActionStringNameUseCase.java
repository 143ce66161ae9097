/*
 * Use case that picks the text for the ads button in game settings, from two values in a
 * SharedPreferences file named after this class: a no-ads purchase status name and a ShouldShowAds
 * flag. The work is deferred, so the file is read each time the observable is subscribed, and
 * status combinations that do not fit the flag are reported as caught exceptions while the text is
 * still returned.
 */
package com.meldelix.words2.ui.settings.usecase;

import android.content.Context;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economyold.Words2MecoGood;
import com.meldelix.words2.managers.Words2StoreManager.IAPGameSettingsStatus;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetAdsActionStringNameUseCase extends UseCase<String, Void> {
    private ExceptionLogger exceptionLogger;
    private Context context;

    @Inject
    public GetAdsActionStringNameUseCase(Words2Application app, ExceptionLogger logger,
            MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subSchedule,
            @Named("scheduler_observer") Scheduler obsSchedule) {
        super(memoryLeakMonitor, subSchedule, obsSchedule);
        this.context = app;
        this.exceptionLogger = logger;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Void aVoid) {
        // Defer keeps the preference reads out of build time, so each subscription sees the
        // current stored values.
        return Observable.defer(() -> buildAdsActionString(this));
    }

    // Picks the ads button text from the stored no-ads purchase status.
    private static Observable<String> buildAdsActionString(GetAdsActionStringNameUseCase useCase) {
        IAPGameSettingsStatus iapStatus = IAPGameSettingsStatus.valueOf(useCase.context.getSharedPreferences(GetAdsActionStringNameUseCase.class.getSimpleName(), Context.MODE_PRIVATE)
                .getString(Words2MecoGood.NO_ADS_IAP.getDBKey(), IAPGameSettingsStatus.MECO_DID_NOT_START.toString()));
        // Missing flag reads as false. With the flag true, a PURCHASE_PENDING status yields the
        // pending-purchase text; any other status falls through to the default button text, after
        // reporting every status other than PURCHASE_ELIGIBLE.
        if (useCase.context.getSharedPreferences(GetAdsActionStringNameUseCase.class.getSimpleName(), Context.MODE_PRIVATE)
                .getBoolean("ShouldShowAds", false)) {
            if (iapStatus != IAPGameSettingsStatus.PURCHASE_ELIGIBLE
                    && iapStatus != IAPGameSettingsStatus.PURCHASE_PENDING) {

                Words2Application.getInstance().caughtException(new Exception("They are seeing ads but cant buy no ads IAP in gamesettings. Status:" + iapStatus));
            }
            if (iapStatus == IAPGameSettingsStatus.PURCHASE_PENDING) {
                return Observable.just(useCase.context.getString(R.string.store_pending_purchase));
            }
        } else if (iapStatus == IAPGameSettingsStatus.PURCHASE_SUCCESSFUL) {
            return Observable.just(useCase.context.getString(R.string.no_ads_purchased));
        } else if (iapStatus == IAPGameSettingsStatus.PURCHASE_ELIGIBLE
                || iapStatus == IAPGameSettingsStatus.PURCHASE_PENDING) {

            useCase.exceptionLogger.caughtException(new Throwable("They are not seeing ads but status is buy now in gamesetting or pending. Status:" + iapStatus));
        }
        // Reached by every path that did not return early, for example flag false and
        // MECO_DID_NOT_START, which gives the default text without any report.
        return Observable.just(useCase.context.getString(R.string.game_settings_ads_button_text));
    }
}
