/*
 * Serves the store's economy data. It keeps currency source amounts in memory and pushes changes
 * to subscribers through a relay. It caches the fetched package list until it goes stale, and it
 * stores flags and the daily drip timestamp in shared preferences. Package reads go through
 * getCachedPackages: a fresh, non-empty cache is mapped directly, and anything else triggers a
 * fetch whose result refills the cache. Purchases and grants go straight to the economy provider.
 * reset clears the cache, the preferences, the sources and the fetch time together, so the next
 * package read fetches again.
 */
package com.meldelix.wfframework.economy;

import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.util.Log;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.network.WFNetworkException;
import com.meldelix.wfframework.network.economy.EconomyProvider;
import com.meldelix.wfframework.network.economy.PackagesGrant;
import com.meldelix.wfframework.network.economy.WFEconomyProvider;
import com.meldelix.wwf2.free.EconomyStorage;
import com.meldelix.wwf2.free.GrantResponseFunc;
import com.meldelix.wwf2.free.ProductEntityMapperFunc;
import com.meldelix.wwf2.free.PurchaseErrorAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import com.meldelix.words2.economy.domain.PackageMapper;

@Singleton
public class EconomyRepository {
    private static String logTag = EconomyRepository.class.getSimpleName();
    /**
     * The only value sent on the relay. Subscribers filter on it before they re-read an amount.
     */
    public static String currencySourcesKey = "currency_sources";
    private final EconomyProvider economyProvider;
    private EconomyStorage storage;
    final PackageMapper packageMapper;
    /**
     * Replaced, not copied, by setSources. The map's owner and this repository then share it.
     */
    private Map<CurrencySource, Long> currencySources = new HashMap<>();
    private Relay<String, String> sourcesRelay;

    /**
     * 0 means the packages were never fetched, or were cleared by reset.
     */
    long lastFetchTime;
    private long stalenessInterval;
    /**
     * Synchronized because the fetch callback in EconomyRepository$3 rewrites it outside this
     * class's methods.
     */
    final List<PackageEntity> cachedPackages;

    @Inject
    EconomyRepository(WFEconomyProvider economyProvider, EconomyStorage storage, PackageMapper mapper) {
        this.economyProvider = economyProvider;
        this.storage = storage;
        this.packageMapper = mapper;
        this.sourcesRelay = PublishRelay.create();

        // By default the package cache stays fresh for one day.
        stalenessInterval = DateUtils.DAY_IN_MILLIS;
        this.cachedPackages = Collections.synchronizedList(new ArrayList());
    }

    public void setSources(Map<CurrencySource, Long> sources) {
        this.currencySources = sources;
        // Sent after the swap so that subscribers read the new map.
        sourcesRelay.call(currencySourcesKey);
    }

    public Long getCurrencySource(CurrencySource key) {
        Long source = currencySources.get(key);
        return (source == null ? Long.valueOf(0L) : source);
    }

    /**
     * First emits the amount read when this method is called, not when a subscriber joins. It then
     * emits a re-read after every setSources. onBackpressureLatest keeps only the newest signal
     * for a slow subscriber.
     */
    public Observable<Long> getCurrencySourceObservable(CurrencySource src) {
        return sourcesRelay.onBackpressureLatest()
        .filter(new EconomyRepository$2(this))
        .map(new EconomyRepository$1(this, src))
        .startWith(getCurrencySource(src));
    }

    public void setStalenessInterval(long stalenessInterval) {
        this.stalenessInterval = stalenessInterval;
    }

    public Observable<List<Package>> getPackageObservable() {
        // When the cache is fresh and non-empty, the cached entities are mapped with no network
        // call. Otherwise the provider's fetch goes through EconomyRepository$3, which refills the
        // cache before mapping.
        return !ListUtils.isEmpty(getCachedPackages()) ? Observable.just(this.packageMapper.transform(getCachedPackages())) : this.economyProvider.fetchPackagesObservable().concatMap(new EconomyRepository$3(this));
    }

    public Observable<PackagePurchaseResult> purchasePackage(Package wfPackage) {
        // doOnError only runs the error action as a side effect. The failure still reaches the
        // subscriber.
        return this.economyProvider.purchasePackage(wfPackage.packageIdentifier()).doOnError(PurchaseErrorAction.lambdaFactory$());
    }

    public static void logError(Throwable throwable) {
        Log.e(logTag, String.valueOf(throwable.getMessage()));
    }

    public Observable<Product> grantPackage(String identifier, long quantity) {
        // Each grant response is turned into a stream of product entities, and each entity is
        // mapped to a Product.
        return this.economyProvider.grantPackage(identifier, quantity).flatMap(GrantResponseFunc.lambdaFactory$()).map(ProductEntityMapperFunc.lambdaFactory$(this.packageMapper));
    }

    /**
     * A successful response emits each product in its PackagesGrant body one by one. Any other
     * response fails the stream with a WFNetworkException that wraps the response.
     */
    public static Observable productsFromGrant(Response response) {
        if (response.isSuccessful()) {
            return Observable.from(((PackagesGrant) response.body()).packageProducts());
        }
        return Observable.error(new WFNetworkException(response));
    }

    // Cached packages, or null if never fetched or older than the staleness interval.
    @Nullable
    private List<PackageEntity> getCachedPackages() {
        boolean neverFetched = false;
        if (lastFetchTime == 0) {
            neverFetched = true;
        }
        // For example, with a one-day interval of 86,400,000 ms, a fetch at 1,000 ms and a current
        // time of 86,401,001 ms, the gap of 86,400,001 is over the limit, so this returns null.
        return (neverFetched || SystemClock.elapsedRealtime() - lastFetchTime > stalenessInterval
                    ? null
                    : cachedPackages);
    }

    public Observable<Boolean> markStoreFtueAsSeen() {
        this.storage.preferences.edit().putBoolean("store_ftue_seen", true).apply();
        return Observable.just(Boolean.valueOf(true));
    }

    public boolean getStoreFtueSeen() {
        return this.storage.preferences.getBoolean("store_ftue_seen", false);
    }

    public boolean getCoinCapFtueSeen() {
        return this.storage.preferences.getBoolean("coin_cap_ftue_seen", false);
    }

    public void markCoinCapFtueAsSeen() {
        this.storage.preferences.edit().putBoolean("coin_cap_ftue_seen", true).apply();
    }

    public Observable<Boolean> markStorePackageSeen(Package p) {
        // The package identifier itself is the preference key, so it shares the file with the FTUE
        // flags.
        this.storage.preferences.edit().putBoolean(p.packageIdentifier(), true).apply();
        return Observable.just(Boolean.valueOf(true));
    }

    public boolean getStorePackageSeen(Package p) {
        return this.storage.preferences.getBoolean(p.packageIdentifier(), false);
    }

    public long getDailyDripTimestamp() {
        // -1 means no timestamp was ever saved.
        return storage.preferences.getLong("daily_drip_timestamp", -1);
    }

    public void setDailyDripTimestamp(long timestamp) {
        storage.preferences.edit().putLong("daily_drip_timestamp", timestamp).apply();
    }

    public void reset() {
        this.cachedPackages.clear();
        // Clears every preference in this storage, including FTUE flags, packages marked seen and
        // the drip timestamp.
        this.storage.preferences.edit().clear().apply();
        // Empties the map that was last passed to setSources, since the same object is held. No
        // relay signal is sent, so subscribers keep their last value.
        this.currencySources.clear();
        this.lastFetchTime = 0;
    }
}
