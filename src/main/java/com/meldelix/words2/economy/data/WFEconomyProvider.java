/*
 * Builds a package grant request from a package id, a user id and an optional throttle id. It
 * serializes the request to JSON with Gson, AES-encrypts it with a key derived from the inherited
 * name, and posts only the encrypted string under a data key. The Retrofit Response is returned
 * unchanged, so callers see the HTTP status as well as the PackagesGrant body.
 */
package com.meldelix.words2.economy.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.network.utils.AESEncryptionHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;

/**
 * Sends encrypted package grant requests to the server.
 */
@Singleton
public class WFEconomyProvider extends WFBaseProvider<WFEconomyService> implements EconomyProvider {
    /**
     * Injected Gson instance, used here only to serialize the parameter map.
     */
    private Gson gson;

    @Override
    public Class<WFEconomyService> getServiceClass() {
        return WFEconomyService.class;
    }

    @Inject
    public WFEconomyProvider(@Named("wf_okhttp_client") final OkHttpClient client,
                             @Named("game_type") final String name,
                             @Named("base_url") final String baseUrl,
                             @Named("wf_autovalue_gson") final Gson gson,
                             final WFServiceConverterFactory converterFactory) {
        super(client, name, baseUrl, converterFactory);
        this.gson = gson;
    }

    @Override
    public Observable<Response<PackagesGrant>> grantPackage(final String packageId, final long userId, final String throttleId) {
        // Prepare unencrypted parameter
        Map<String, String> parameters = new HashMap<>(2);
        parameters.put("package_id", packageId);
        parameters.put("user_id", Long.toString(userId));
        // A null or empty throttle id leaves the key out entirely rather than sending an empty
        // value.
        if (!TextUtils.isEmpty(throttleId)) {
            parameters.put("throttle_id", throttleId);
        }

        // Encrypt parameters for transmission
        String unencryptedString = gson.toJson(parameters);
        String encryptedString = null;
        try {
            // The AES key is derived only from the inherited name field, not from any per-request
            // value.
            String alias = name;
            // The UTF-8 bytes of the JSON go into the cipher; an encoding or cipher exception
            // lands in the catch below.
            encryptedString = AESEncryptionHelper.encrypt(AESEncryptionHelper.getAESKeyWithSha256(
                alias), unencryptedString.getBytes("UTF-8"));
        } catch (Exception e) {
            // A failed encryption leaves the data null.
        }

        // Wrap in data entry
        Map<String, Object> parametersEncrypted = new HashMap<>(1);
        parametersEncrypted.put("data", encryptedString);

        // Return result of service call
        return service.grantPackage(parametersEncrypted);
    }
}
