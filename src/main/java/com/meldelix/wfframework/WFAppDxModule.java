/*
 * Dagger module that supplies app-wide strings, keyed by @Named qualifiers, and shared managers to
 * the injection graph. Client string and version name are fixed by the constructor, while game
 * type and base URL are read from the WFApplication passed in on each request. The managers come
 * from existing static accessors, and the @Singleton ones are kept for the component's lifetime.
 */
package com.meldelix.wfframework;

import android.support.annotation.NonNull;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.eos.EOSManager;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class WFAppDxModule {

    private WFApplication application;
    private final String clientString;
    private final String versionName;

    public WFAppDxModule(WFApplication application, @NonNull String clientString, @NonNull String versionName) {
        this.application = application;
        this.clientString = clientString;
        this.versionName = versionName;
    }

    /**
     * Unscoped, so every injection calls getGameType() again on the application held by this
     * module.
     */
    @Provides
    @Named("game_type")
    public String provideGameType() {
        return application.getGameType();
    }

    @Provides
    @Named("base_url")
    public String provideBaseUrl() {
        return application.getGWFServerUrl();
    }

    /**
     * A fixed URL, unlike base_url, which comes from the application.
     */
    @Provides
    @Named("dapi_base_url")
    public String provideDapiBaseUrl() {
        return "https://api.studio.example";
    }

    @Provides @Named("client_string") @Singleton
    public String provideClientString() {
        return clientString;
    }

    @Provides @Named("version_name") @Singleton
    public String provideVersionName() {
        return versionName;
    }

    @Provides @Singleton
    static EOSManager provideEosManager() {
        return EOSManager.getInstance();
    }

    @Provides
    @Singleton
    public EventBus provideEventBus() {
        return EventBus.getInstance();
    }

    @Provides
    @Singleton
    public IFeatureManager provideFeatureManager() {
        return Toybox.getFeatureManager();
    }

    @Provides
    @Singleton
    public FacebookManager provideFacebookManager() {
        return Toybox.getFacebookManager();
    }

    /**
     * Unscoped and static, so each injection asks WFApplication.getInstance() for its user center
     * again instead of reusing an earlier result.
     */
    @Provides
    static IUserCenter provideUserCenter() {
        return WFApplication.getInstance().getUserCenter();
    }
}
