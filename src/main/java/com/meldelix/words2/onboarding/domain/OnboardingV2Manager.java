/*
 * Tracks whether the game-list first-time experience has been viewed. The state is kept in private
 * shared preferences and shared with React Native through an RNObservableBoolean, which starts
 * from the stored value. The observer registered in the constructor writes each new value back to
 * preferences and sets an in-memory flag. canViewFTUEV3() reads both. logout() wipes the
 * preferences and resets both pieces of state.
 */
package com.meldelix.words2.onboarding.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.words2.reactnative.RNObservableBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OnboardingV2Manager {
    private final SharedPreferences preferences;
    private final RNObservableBoolean motdFtueViewedObservable;
    private boolean motdFtueViewed = false;
    private final RNObservable.RNObserver<Boolean> motdFtueViewedObserver = value -> this.markMotdFtueViewed(value);

    @Inject
    OnboardingV2Manager(Words2Application application) {
        this.preferences = application.getSharedPreferences("OnboardingV2Preferences", Context.MODE_PRIVATE);
        this.motdFtueViewedObservable = new RNObservableBoolean("onboarding.motdFtueViewed", this.preferences.getBoolean("OnboardingV2PreferencesMotdFtueViewed", false));
        this.motdFtueViewedObservable.addObserver(this.motdFtueViewedObserver);
    }

    private void markMotdFtueViewed(Boolean value) {
        // The session flag turns true on any observed change, even when the new value is false.
        this.motdFtueViewed = true;
        // apply() writes asynchronously, so the in-memory observable and flag are what callers
        // read right away.
        this.preferences.edit().putBoolean("OnboardingV2PreferencesMotdFtueViewed", value).apply();
    }

    public boolean canViewFTUEV3() {
        // Example: the stored value is true at launch and nothing has changed yet, so this gives
        // true; after the observer fires once, it gives false.
        return this.motdFtueViewedObservable.get() && !this.motdFtueViewed;
    }

    public void logout() {
        this.preferences.edit().clear().apply();
        this.motdFtueViewedObservable.set(false);
        // The flag is reset after set(false), so it ends false even if that set notifies the
        // observer and marks the flag.
        this.motdFtueViewed = false;
    }
}
