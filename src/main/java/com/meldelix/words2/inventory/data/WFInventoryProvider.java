/*
 * Forwards both inventory calls, unchanged, to the service field inherited from the base provider.
 * That base is constructed with the injected named HTTP client, game type, base URL and converter
 * factory, and the results come back as Rx observables.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;

@Singleton
public class WFInventoryProvider extends WFBaseProvider<WFInventoryService> implements InventoryProvider {
    @Inject
    public WFInventoryProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                               @Named("game_type") String gameType,
                               @Named("base_url") String baseUrl,
                               WFServiceConverterFactory serviceConverterFactory) {
        super(okHttpClient, gameType, baseUrl, serviceConverterFactory);
    }

    @Override
    public Class<WFInventoryService> getServiceClass() {
        return WFInventoryService.class;
    }

    @Override
    public Observable<Response<Void>> useItem(String inventoryItemName, long gameId, boolean isOfflineGame) {
        return service.useItem(inventoryItemName, gameId, isOfflineGame);
    }

    @Override
    public Observable<InventoryItemsResult> getInventoryItems() {
        return service.getInventoryItems();
    }
}
