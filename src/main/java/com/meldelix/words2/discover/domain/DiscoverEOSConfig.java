/*
 * Singleton that reads discover-feature settings from an EOS optimization, chosen by the local
 * user's default language, and falls back to fixed defaults when no optimization is loaded. The
 * constructor stores its dependencies, runs initialize to pick the optimization and then
 * subscribes to LANGUAGE_CHANGED. On that event the optimization is looked up again, and on
 * EOS_ASSIGN_SUCCEEDED the discover manager is initialized. Public getters wrap typed lookups, and
 * each lookup returns its default when the optimization is null. Text getters go through
 * resolveLocalizedString, which picks an English override, a string resource named by a key, or a
 * local default.
 */
package com.meldelix.words2.discover.domain;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class DiscoverEOSConfig extends EOSConfig implements EventBus.IEventHandler {
    private EOSManager eosManager;
    private Optimization optimization;
    private boolean isTablet;
    private Context context;

    @Inject
    DiscoverEOSConfig(EOSManager eosManager, EventBus eventBus, Words2Application context, @Named("is_tablet") boolean isTablet) {
        super(eventBus);
        this.eosManager = eosManager;
        this.context = context;
        this.isTablet = isTablet;
        // Runs after eosManager is assigned, because refreshOptimization reads it.
        initialize();

        // Subscribing after initialize means later language changes re-pick the optimization
        // group.
        eventBus.registerEvent(Event.Type.LANGUAGE_CHANGED, this);
    }

    @Override
    public void initialize() {
        super.initialize();
        refreshOptimization();
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        return optimization != null;
    }

    private void refreshOptimization() {
        String eosGroupName;
        // English and British English share the eng group, and every other language maps to the
        // loc group.
        if (LocalizationManager.getDefaultLanguageForLocalUser() == GameLanguage.ENGLISH
                || LocalizationManager.getDefaultLanguageForLocalUser() == GameLanguage.ENGLISH_GB) {
            eosGroupName = "wwf2_eng_discover";
        } else {
            eosGroupName = "wwf2_loc_discover";
        }

        // If this yields null, every getter below returns its own default.
        optimization = eosManager.getOptimization(eosGroupName);
    }

    public boolean isOptimizationEnabled() {
        return getBooleanVariable("feature_enabled", false);
    }

    public String getVariant() {
        // Returns the literal "unset" when no optimization is loaded.
        return optimization != null ? optimization.getVariant() : "unset";
    }

    public String getFeatureName() {
        // Falls back to the games-list discover header resource when neither the override nor the
        // key produces text.
        return resolveLocalizedString(getFeatureNameOverride(), getFeatureNameStringKey(), context.getString(R.string.gamelist_discover_header));
    }

    public String getCTAButtonText() {
        // Tablets always get the fixed play label and skip EOS text. Phones resolve the override
        // or key, with the same discover header fallback as getFeatureName.
        return isTablet ?
                context.getString(R.string.discover_gl_cell_play) :
                resolveLocalizedString(getGamesListCtaOverride(), getGamesListCtaStringKey(), context.getString(R.string.gamelist_discover_header));
    }

    public String getProfileCardCTAButtonText() {
        return resolveLocalizedString(getProfileCardCtaOverride(), getProfileCardCtaStringKey(), context.getString(R.string.discover_profile_play_now));
    }

    private String getFeatureNameOverride() {
        return getStringVariable("feature_name_override", null);
    }

    private String getFeatureNameStringKey() {
        return getStringVariable("feature_name_string_key", null);
    }

    public int getGamesListSurfacingStrategy() {
        // With an optimization loaded, the default is forwarded to its getVariable; without one,
        // the default is returned directly.
        return getIntVariable("gl_surfacing_strategy", 2);
    }

    public boolean isGamesListNameVisible() {
        return getBooleanVariable("gl_is_name_visible", true);
    }

    public boolean isGamesListSubtitleVisible() {
        return getBooleanVariable("gl_is_subtitle_visible", false);
    }

    public boolean isGamesListButtonVisible() {
        return getBooleanVariable("gl_is_cta_visible", false);
    }

    public int getGamesListButtonDestination() {
        return getIntVariable("gl_cta_destination", 0);
    }

    public int getGamesListNonButtonDestination() {
        return getIntVariable("gl_non_cta_destination", 0);
    }

    private String getGamesListCtaOverride() {
        return getStringVariable("gl_cta_override", null);
    }

    private String getGamesListCtaStringKey() {
        return getStringVariable("gl_cta_string_key", null);
    }

    private String getProfileCardCtaOverride() {
        return getStringVariable("profile_card_cta_override", null);
    }

    private String getProfileCardCtaStringKey() {
        return getStringVariable("profile_card_cta_string_key", null);
    }

    public int getFeatureDataRefresh() {
        return getIntVariable("feature_data_refresh", 300);
    }

    public int getGamesListWidgetRefresh() {
        return getIntVariable("gl_widget_refresh", 10);
    }

    public int getSurfacingStrategyTime() {
        return getIntVariable("gl_surfacing_strategy_time", 604800);
    }

    public long getNewFriendsDateThreshold() {
        // Neither date threshold appears in getEOSVariablesForDebug.
        return getLongVariable("new_friend_date_threshold", 0L);
    }

    public long getReactFriendsDateThreshold() {
        return getLongVariable("react_friend_date_threshold", 0L);
    }


    private boolean getBooleanVariable(String key, boolean defaultValue) {
        return optimization != null ? optimization.getVariable(key, defaultValue) : defaultValue;
    }

    private int getIntVariable(String key, int defaultValue) {
        return optimization != null ? optimization.getVariable(key, defaultValue) : defaultValue;
    }

    private String getStringVariable(String key, String defaultValue) {
        // Unlike the other typed lookups, defaultValue is used only when the optimization is null;
        // otherwise the result is getVariable(key) alone.
        return optimization != null ? optimization.getVariable(key) : defaultValue;
    }

    private long getLongVariable(String key, long defaultValue) {
        return optimization != null ? optimization.getVariable(key, defaultValue) : defaultValue;
    }

    private String resolveLocalizedString(String attributeOverride, String stringKey, String defaultValue) {
        // Order of choice: a non-empty override wins only when the device UI language is English
        // or British English. Otherwise a non-empty key is looked up as a string resource by name,
        // and anything else gives defaultValue. For example, override "Play" under a French UI
        // with a null key returns defaultValue. This check uses the device UI language, while
        // refreshOptimization uses the local user's default language.
        if (!TextUtils.isEmpty(attributeOverride)
                && (LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH
                    || LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH_GB)) {
            // English, use string override if available...
            return attributeOverride;
        } else if (!TextUtils.isEmpty(stringKey)) {
            // Resolve based on string key...
            int stringResourceId = context.getResources().getIdentifier(stringKey, "string", context.getPackageName());
            // getIdentifier returns 0 when this package has no string resource with that name.
            if (stringResourceId != 0) {
                // Use default if the resolved string is empty...
                String localizedString = context.getString(stringResourceId);
                return !TextUtils.isEmpty(localizedString) ? localizedString : defaultValue;
            } else {
                // Use default if the key doesn't resolve to a table entry...
                return defaultValue;
            }
        }

        return defaultValue;
    }

    @Override
    public void onEventDispatched(Event event) {
        // Base handling runs first, and event types other than the two below get only that base
        // handling.
        super.onEventDispatched(event);
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                // The discover manager is fetched from the global component provider when the
                // event arrives, not held as a field.
                W2ComponentProvider.get().provideDiscoverManager().initializeOnEOSAssigned();
                break;
            case LANGUAGE_CHANGED:
                // Re-picks the eng or loc group so that later getter calls follow the new
                // language.
                refreshOptimization();
                break;
        }
    }

    public List<String> getEOSVariablesForDebug() {
        // Builds 17 "label - value" strings in a fixed order. Each entry re-reads the current
        // optimization, so the list shows its state at call time.
        final List<String> variableList = new ArrayList<>();
        variableList.add("feature_enabled - " + isOptimizationEnabled());
        variableList.add("Variant  - " + getVariant());
        variableList.add("feature_name_override - " + getFeatureNameOverride());
        variableList.add("feature_name_string_key - " + getFeatureNameStringKey());
        variableList.add("gl_surfacing_strategy - " + getGamesListSurfacingStrategy());
        variableList.add("gl_is_name_visible - " + isGamesListNameVisible());
        variableList.add("gl_is_subtitle_visible - " + isGamesListSubtitleVisible());
        variableList.add("gl_is_cta_visible - " + isGamesListButtonVisible());
        variableList.add("gl_cta_override - " + getGamesListCtaOverride());
        variableList.add("gl_cta_string_key - " + getGamesListCtaStringKey());
        variableList.add("gl_cta_destination - " + getGamesListButtonDestination());
        variableList.add("gl_non_cta_destination - " + getGamesListNonButtonDestination());
        variableList.add("profile_card_cta_override - " + getProfileCardCtaOverride());
        variableList.add("profile_card_cta_string_key - " + getProfileCardCtaStringKey());
        variableList.add("feature_data_refresh - " + getFeatureDataRefresh());
        variableList.add("gl_widget_refresh - " + getGamesListWidgetRefresh());
        variableList.add("gl_surfacing_strategy_time - " + getSurfacingStrategyTime());

        return variableList;
    }
}
