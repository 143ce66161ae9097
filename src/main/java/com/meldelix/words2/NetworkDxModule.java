/*
 * Dagger module that provides the named OkHttpClient for the game server calls, one per component
 * because of @Singleton, together with the User-Agent string read from UserAgentProvider.
 */
package com.meldelix.words2;

import com.meldelix.words2.common.network.AccountStateInterceptor;
import com.meldelix.words2.common.network.WFServiceAuthInterceptor;
import com.meldelix.words2.common.network.WFServiceEncryptionInterceptor;
import com.meldelix.words2.useragent.data.UserAgentProvider;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * The HTTP client of the game server services and the User-Agent they send.
 */
@Module
public class NetworkDxModule {

    /**
     * The client of the game server's services: requests are signed with the session, checked
     * for account state changes and encrypted, in that order.
     */
    @Provides @Named("wf_okhttp_client") @Singleton
    public OkHttpClient provideOkHttpClient(WFApplication application,
                                            WFServiceAuthInterceptor authInterceptor,
                                            AccountStateInterceptor accountStateInterceptor,
                                            WFServiceEncryptionInterceptor encryptionInterceptor) {
        // Application interceptors see the outgoing request in the order they are added, so
        // encryption handles it after auth and account state have. The connect timeout is 30
        // seconds; the other timeouts keep OkHttp's defaults.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(authInterceptor)
                .addInterceptor(accountStateInterceptor)
                .addInterceptor(encryptionInterceptor)
                .connectTimeout(30000L, TimeUnit.MILLISECONDS);
        // Debug interceptors are added after encryption, so they see the request in its final
        // form; which ones are added is up to the application.
        application.addDebugInterceptors(builder);
        return builder.build();
    }

    @Provides @Named("user_agent")
    public String provideUserAgent(UserAgentProvider userAgentProvider) {
        // Not scoped, so each injection asks the provider again.
        return userAgentProvider.getUserAgent();
    }
}
