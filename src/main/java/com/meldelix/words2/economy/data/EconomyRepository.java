/*
 * Central store of economy state. It keeps an in-memory map of currency source amounts with a
 * relay that announces changes, and a package catalogue held in memory and mirrored as JSON in
 * preferences, alongside flags and a timestamp in the same preferences. Filling the catalogue from
 * React Native or reloading it from preferences both start a Google Play price lookup on the same
 * Package objects. grantPackage turns the server's grant response into a stream of domain
 * products, and reset wipes memory and preferences together.
 */
package com.meldelix.words2.economy.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.common.network.WFNetworkException;
import com.meldelix.words2.economy.domain.CurrencySource;
import com.meldelix.words2.economy.domain.EconomyGooglePlayManager;

import dagger.Lazy;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.PackageMapper;
import com.meldelix.words2.economy.domain.Product;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;

/**
 * Holds currency source amounts, the store package catalogue that React Native hands over, and
 * store and FTUE flags kept in preferences. Package grants go to the server.
 */
@Singleton
public class EconomyRepository {
    /**
     * Public key that is also the relay's event value; getCurrencySourceObservable reacts only to
     * events equal to it.
     */
    public static final String currencySourcesKey = "currency_sources";
    private static final String CACHED_PACKAGES_KEY = "cached_packages";
    private static final String STORE_FTUE_SEEN_KEY = "store_ftue_seen";
    private static final String COIN_CAP_FTUE_SEEN_KEY = "coin_cap_ftue_seen";
    private static final String DAILY_DRIP_TIMESTAMP_KEY = "daily_drip_timestamp";

    private final EconomyProvider economyProvider;
    private final EconomyStorage storage;
    private final PackageMapper packageMapper;
    /**
     * Lazy, so the Google Play manager is built only when a catalogue is first validated.
     */
    private final Lazy<EconomyGooglePlayManager> googlePlayManager;
    private final Gson gson;

    /**
     * setSources replaces this map wholesale and does not copy it, so later changes to the
     * caller's map show through.
     */
    private Map<CurrencySource, Long> currencySources = new HashMap<>();
    /**
     * Publish relay: subscribers get only the events sent after they subscribe, and it never
     * completes or errors.
     */
    private final Relay<String, String> sourcesRelay = PublishRelay.create();

    /**
     * The catalogue as domain packages. The same objects are handed out every time, so the Play
     * prices filled in by validation stay on them.
     */
    private final List<Package> cachedPackages = Collections.synchronizedList(new ArrayList<>());

    @Inject
    EconomyRepository(WFEconomyProvider economyProvider,
                      EconomyStorage storage,
                      PackageMapper packageMapper,
                      Lazy<EconomyGooglePlayManager> googlePlayManager,
                      @Named("wf_autovalue_gson") Gson gson) {
        this.economyProvider = economyProvider;
        this.storage = storage;
        this.packageMapper = packageMapper;
        this.googlePlayManager = googlePlayManager;
        this.gson = gson;
    }

    /**
     * Keeps the caller's map, then notifies observers of getCurrencySourceObservable.
     */
    public void setSources(Map<CurrencySource, Long> sources) {
        this.currencySources = sources;
        sourcesRelay.call(currencySourcesKey);
    }

    /**
     * A source absent from the map reads as 0, never null.
     */
    public Long getCurrencySource(CurrencySource source) {
        Long amount = currencySources.get(source);
        return amount == null ? Long.valueOf(0L) : amount;
    }

    /**
     * Emits the current amount first, then a fresh read each time setSources fires.
     */
    public Observable<Long> getCurrencySourceObservable(CurrencySource source) {
        // The startWith value is read when this method is called, not on subscription.
        // onBackpressureLatest keeps only the newest pending event, which is enough because each
        // event triggers a full re-read.
        return sourcesRelay.onBackpressureLatest()
                .filter(currencySourcesKey::equals)
                .map(key -> getCurrencySource(source))
                .startWith(getCurrencySource(source));
    }

    /**
     * Replaces the catalogue with the packages that React Native fetched, keeps it in storage for
     * the next start, and asks Google Play for the prices of its IAP packages.
     */
    public void setCachedDataFromRN(List<PackageEntity> packageEntities) {
        // Mapping runs outside the lock, which is then held only for the swap.
        List<Package> packages = packageMapper.transform(packageEntities);
        // Clearing and refilling under the list's own lock keeps getCachedPackages, which takes
        // the same lock, from seeing the empty list between the two steps and reloading older data
        // from storage.
        synchronized (cachedPackages) {
            cachedPackages.clear();
            cachedPackages.addAll(packages);
        }
        // The raw entities are stored, not the domain packages, so a reload maps them again and
        // their prices must be fetched again; apply writes asynchronously.
        storage.preferences.edit().putString(CACHED_PACKAGES_KEY, gson.toJson(packageEntities)).apply();
        // These are the objects now in the cache, so prices set on them during validation show up
        // in later reads; the result and any error are dropped.
        googlePlayManager.get().validatePackages(packages).subscribe(validated -> { }, EconomyRepository::ignoreError);
    }

    /**
     * The catalogue, read back from storage when nothing has been handed over since start.
     */
    public Observable<List<Package>> getPackageObservable() {
        // fromCallable defers the read, and any storage reload, until subscription.
        return Observable.fromCallable(this::getCachedPackages);
    }

    private List<Package> getCachedPackages() {
        synchronized (cachedPackages) {
            // An empty catalogue, whether never set or handed over empty, is reloaded from storage
            // on each read, and each reload starts a fresh price lookup.
            if (cachedPackages.isEmpty()) {
                String json = storage.preferences.getString(CACHED_PACKAGES_KEY, null);
                if (!TextUtils.isEmpty(json)) {
                    Type type = new TypeToken<List<PackageEntity>>() {}.getType();
                    // fromJson can yield null, for example when the stored text is "null", hence
                    // the check below.
                    List<PackageEntity> entities = gson.fromJson(json, type);
                    if (entities != null) {
                        List<Package> packages = packageMapper.transform(entities);
                        cachedPackages.addAll(packages);
                        googlePlayManager.get().validatePackages(packages).subscribe(validated -> { }, EconomyRepository::ignoreError);
                    }
                }
            }
            // A copy, so callers iterate outside the lock; the Package objects in it are still the
            // shared ones.
            return new ArrayList<>(cachedPackages);
        }
    }

    /**
     * The cached package with this identifier, or null if the catalogue holds none.
     */
    public Package getPackageFromCache(String packageIdentifier) {
        for (Package p : getCachedPackages()) {
            // The first match wins; a null argument never matches because equals(null) is false.
            if (p.packageIdentifier() != null && p.packageIdentifier().equals(packageIdentifier)) {
                return p;
            }
        }
        return null;
    }

    /**
     * Asks the server to grant a package and emits each product granted. A failed response
     * becomes a WFNetworkException, and a grant with no products a
     * WFEmptyPackageProductsException.
     */
    public Observable<Product> grantPackage(String packageIdentifier, long userId, String throttleId) {
        // One response becomes one emission per granted product, each mapped to a domain Product;
        // any error ends the stream.
        return economyProvider.grantPackage(packageIdentifier, userId, throttleId)
                .flatMap(response -> productsFromGrant(packageIdentifier, response))
                .map(packageMapper::transform);
    }

    private static Observable<PackagesGrant.PackageProduct> productsFromGrant(String packageIdentifier, Response<PackagesGrant> response) {
        if (!response.isSuccessful()) {
            return Observable.error(new WFNetworkException(response));
        }
        PackagesGrant grant = response.body();
        // A missing body, a missing list and an empty list are all treated as an empty grant.
        if (grant == null || grant.packageProducts() == null || grant.packageProducts().isEmpty()) {
            return Observable.error(new WFEmptyPackageProductsException(packageIdentifier));
        }
        return Observable.from(grant.packageProducts());
    }

    public Observable<Boolean> markStoreFtueAsSeen() {
        // The preference is written when this method is called, not when the Observable is
        // subscribed.
        storage.preferences.edit().putBoolean(STORE_FTUE_SEEN_KEY, true).apply();
        return Observable.just(true);
    }

    public boolean getStoreFtueSeen() {
        return storage.preferences.getBoolean(STORE_FTUE_SEEN_KEY, false);
    }

    public boolean getCoinCapFtueSeen() {
        return storage.preferences.getBoolean(COIN_CAP_FTUE_SEEN_KEY, false);
    }

    public void markCoinCapFtueAsSeen() {
        storage.preferences.edit().putBoolean(COIN_CAP_FTUE_SEEN_KEY, true).apply();
    }

    /**
     * The package identifier is the preference key of its seen flag.
     */
    public Observable<Boolean> markStorePackageSeen(Package p) {
        // Package seen flags share the preference file with the fixed keys above, so reset clears
        // them too.
        storage.preferences.edit().putBoolean(p.packageIdentifier(), true).apply();
        return Observable.just(true);
    }

    public boolean getStorePackageSeen(Package p) {
        return storage.preferences.getBoolean(p.packageIdentifier(), false);
    }

    /**
     * Makes a package count as new in the store again.
     */
    public void setStorePackageUnseen(String packageIdentifier) {
        // Writes false rather than removing the key; getStorePackageSeen reads the two cases the
        // same way.
        storage.preferences.edit().putBoolean(packageIdentifier, false).apply();
    }

    /**
     * -1 means no drip has been granted yet.
     */
    public long getDailyDripTimestamp() {
        return storage.preferences.getLong(DAILY_DRIP_TIMESTAMP_KEY, -1);
    }

    public void setDailyDripTimestamp(long timestamp) {
        storage.preferences.edit().putLong(DAILY_DRIP_TIMESTAMP_KEY, timestamp).apply();
    }

    /**
     * Clears every economy preference, the catalogue and the currency sources, as on logout.
     */
    public void reset() {
        // Clearing the whole preference file also drops the stored catalogue, so the next read
        // finds nothing to reload until a catalogue is handed over again.
        cachedPackages.clear();
        storage.preferences.edit().clear().apply();
        // No relay event is sent here, so open currency observers keep their last value until
        // setSources runs again.
        currencySources.clear();
    }

    private static void ignoreError(Throwable throwable) {
        // A failed price lookup leaves the IAP packages unvalidated, which hides them.
    }
}
