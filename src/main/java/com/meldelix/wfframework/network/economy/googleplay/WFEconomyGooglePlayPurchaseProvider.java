/*
 * Builds the request bodies for two purchase endpoints and hands them to the
 * WFEconomyGooglePlayPurchaseService that WFBaseProvider creates. verifyPurchase turns a billing
 * Purchase and its signature into an mtx_transaction map, nesting the purchase fields as a JSON
 * string. validatePurchaseRisk wraps the risk fields in a transaction object and sends it
 * Base64-encoded under msg. Both return their caught checked exceptions as error Observables
 * instead of throwing, so callers deal with failure inside the rx chain.
 */
package com.meldelix.wfframework.network.economy.googleplay;

import android.text.TextUtils;

import com.github.lukaspili.reactivebilling.model.Purchase;
import com.google.gson.JsonObject;
import com.meldelix.toybox.utils.Base64;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceConverterFactory;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONException;

import rx.Observable;
import com.meldelix.words2.economy.data.WFEconomyGooglePlayPurchaseService;

@Singleton
public class WFEconomyGooglePlayPurchaseProvider
    extends WFBaseProvider<WFEconomyGooglePlayPurchaseService>
    implements EconomyGooglePlayPurchaseProvider {

  @Inject
  public WFEconomyGooglePlayPurchaseProvider(@Named("wf_okhttp_client") OkHttpClient client,
      @Named("game_type") String gameType, @Named("base_url") String baseUrl,
      WFServiceConverterFactory serviceConverterFactory) {
    super(client, gameType, baseUrl, serviceConverterFactory);
  }

  @Override
  protected Class<WFEconomyGooglePlayPurchaseService> getServiceClass() {
    return WFEconomyGooglePlayPurchaseService.class;
  }

  @Override
  public Observable<PackagePurchaseResult> verifyPurchase(Purchase purchase, String data) {
    try {
      Map<String, Object> transaction = new HashMap<>();
      transaction.put("product_identifier", purchase.getProductId());
      // Quantity is fixed at 1, so one Purchase is one unit.
      transaction.put("quantity", 1);

      // TextUtils.isEmpty treats null and empty alike; then transaction_identifier and
      // transaction_receipt are both left out, otherwise both carry the same order id.
      if (!TextUtils.isEmpty(purchase.getOrderId())) {
        transaction.put("transaction_identifier", purchase.getOrderId());
        transaction.put("transaction_receipt", purchase.getOrderId());
      }

      // The purchase time, a long in milliseconds, becomes a Date and then a string through
      // DateUtils.
      transaction.put("transaction_date",
          DateUtils.dateToISO8601(DateUtils.dateFromLong(purchase.getPurchaseTime())));

      // The signed purchase data is sent as a JSON string
      JsonObject inappSignedDataJson = new JsonObject();
      inappSignedDataJson.addProperty("packageName", purchase.getPackageName());
      inappSignedDataJson.addProperty("productId", purchase.getProductId());
      // Here purchaseTime stays a JSON number, unlike the formatted transaction_date above.
      inappSignedDataJson.addProperty("purchaseTime", purchase.getPurchaseTime());
      // The purchase state goes out as its getValue() number, not its name.
      inappSignedDataJson.addProperty("purchaseState", purchase.getPurchaseState().getValue());
      inappSignedDataJson.addProperty("purchaseToken", purchase.getPurchaseToken());

      // developerPayload is added only when non-empty, so the signed-data string lacks that key
      // for purchases without one.
      if (!purchase.getDeveloperPayload().isEmpty()) {
        inappSignedDataJson.addProperty("developerPayload", purchase.getDeveloperPayload());
      }

      transaction.put("inapp_signed_data", inappSignedDataJson.toString());
      // The caller's data string is sent unchanged next to the signed-data string.
      transaction.put("inapp_signature", data);

      Map<String, Object> payload = new HashMap<>();
      // The service receives a single top-level key, mtx_transaction, holding the whole map.
      payload.put("mtx_transaction", transaction);

      return service.verifyPurchase(payload);
    } catch (JSONException e) {
      return Observable.error(e);
    }
  }

  @Override
  public Observable<ResponseBody> validatePurchaseRisk(String packageId, String amount,
      String snId, String userId, String snName) {
    try {
      // All four values are added as JSON strings, user id and amount included.
      JsonObject transactionString = new JsonObject();
      transactionString.addProperty("sn_id", snId);
      transactionString.addProperty("uid", userId);
      transactionString.addProperty("amount_usd", String.valueOf(amount));
      transactionString.addProperty("pkg_id", packageId);

      JsonObject transaction = new JsonObject();
      transaction.add("transaction", transactionString);

      // JSON such as {"transaction":{"sn_id":"1","uid":"42","amount_usd":"0.99","pkg_id":"gold"}},
      // keys in insertion order, is encoded to UTF-8 bytes and then to Base64 text.
      String data = Base64.encodeBytes(transaction.toString().getBytes("UTF-8"));
      HashMap<String, Object> payload = new HashMap<>();
      payload.put("msg", data);

      return service.validatePurchaseRisk(payload);
    } catch (UnsupportedEncodingException e) {
      return Observable.error(e);
    }
  }
}
