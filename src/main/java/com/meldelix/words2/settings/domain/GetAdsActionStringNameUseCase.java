/*
 * Produces the label for the ads setting as a single-item stream. When the inventory says ads are
 * not shown, it emits the no-ads-purchased string. Otherwise it asks the named-packages lookup for
 * the no-ads product and emits that product's localized cost. If the lookup fails or yields no
 * text, it emits the settings button text instead.
 */
package com.meldelix.words2.settings.domain;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf2.free.R;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetAdsActionStringNameUseCase extends UseCase<String, Void> {

    private Context context;
    private GetNamedPackagesUseCase getNamedPackagesUseCase;

    private final InventoryManager inventoryManager;

    @Inject
    public GetAdsActionStringNameUseCase(Words2Application app, GetNamedPackagesUseCase getNamedPackagesUseCase,
                                         MemoryLeakMonitor memoryLeakMonitor, InventoryManager inventoryManager,
                                         @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                         @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.context = app;
        this.getNamedPackagesUseCase = getNamedPackagesUseCase;
        this.inventoryManager = inventoryManager;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Void aVoid) {
        // Deferring means the inventory check and price lookup run again at each subscription, not
        // once when the observable is built.
        return Observable.defer(this::loadAdsActionString);
    }

    private Observable loadAdsActionString() {
        // Ads are already removed for this user.
        if (!inventoryManager.shouldShowAds()) {
            return Observable.just(context.getString(R.string.no_ads_purchased));
        }

        // Show the no-ads package price; fall back to the local string if the lookup fails.
        String[] localizedCost = new String[1]; // Array so the lambdas can write to it.
        // An empty package list makes get(0) throw, which reaches the error handler and sets the
        // fallback text.
        getNamedPackagesUseCase.buildUseCaseObservable(Arrays.asList("com.meldelix.newwordswithfriendsandroid.wwf2_no_more_ads")).map(packages -> packages.get(0)).subscribe(packageContext -> {
            localizedCost[0] = packageContext.localizedCost();
        }, error -> {
            localizedCost[0] = context.getString(R.string.game_settings_ads_button_text);
        });

        // In the event getNamedPackagesUseCase does not return a string.
        if (TextUtils.isEmpty(localizedCost[0])) {
            return Observable.just(context.getString(R.string.game_settings_ads_button_text));
        }

        return Observable.just(localizedCost[0]);
    }
}
