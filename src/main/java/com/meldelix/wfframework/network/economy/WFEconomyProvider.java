/*
 * Economy provider that passes package listing and purchase straight to the WFEconomyService that
 * WFBaseProvider builds from the injected client, game type, base URL and converter factory. Only
 * grantPackage does work of its own: it serializes the package and user ids to JSON, encrypts that
 * with an AES key obtained from gameType, and posts the result under a single data key.
 */
package com.meldelix.wfframework.network.economy;

import android.support.annotation.NonNull;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.meldelix.wfframework.economy.PackageEntity;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceConverterFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;
import com.meldelix.words2.economy.data.WFEconomyService;

@Singleton
public class WFEconomyProvider extends WFBaseProvider<WFEconomyService> implements EconomyProvider {

  @Inject
  public WFEconomyProvider(@Named("wf_okhttp_client") OkHttpClient client,
      @Named("game_type") String gameType, @Named("base_url") String baseUrl,
      WFServiceConverterFactory serviceConverterFactory) {
    super(client, gameType, baseUrl, serviceConverterFactory);
  }

  @Override
  protected Class<WFEconomyService> getServiceClass() {
    return WFEconomyService.class;
  }

  @Override
  public Observable<List<PackageEntity>> fetchPackagesObservable() {
    return service.fetchPackagesObservable();
  }

  @Override
  public Observable<PackagePurchaseResult> purchasePackage(@NonNull String payload) {
    return service.purchasePackage(payload);
  }

  @Override
  public Observable<Response<PackagesGrant>> grantPackage(@NonNull String packageId,
      long userId) {
    String dataString;

    // Capacity 2 fits the two entries; the user id is sent as a decimal string, so 42L becomes
    // "42".
    Map<String, String> body = new HashMap<>(2);
    body.put("package_id", packageId);
    body.put("user_id", Long.toString(userId));

    // A fresh Gson gives a flat object such as {"package_id":"gold","user_id":"42"}; HashMap does
    // not fix the key order.
    dataString = new Gson().toJson(body);

    // On failure the grant is still sent, with null data
    String eData;
    try {
      // The key is computed from the inherited gameType on every call, and the JSON is encrypted
      // as its UTF-8 bytes.
      eData = AESEncryptionHelper.encrypt(AESEncryptionHelper.getAESKeyWithSha256(gameType),
          dataString.getBytes("UTF-8"));
    } catch (Exception e) {
      // Any exception from key creation or encryption is only reported to Crashlytics and never
      // reaches the returned Observable.
      Crashlytics.logException(e);
      eData = null;
    }

    Map<String, Object> grantBody = new HashMap<>(1);
    // The body has just one key, data, whose value is the encrypted string or null.
    grantBody.put("data", eData);

    return service.grantPackage(grantBody);
  }

}
