/*
 * Auth screen activity that, after sign-in, opens the GameList activity at the top of a new task
 * and closes itself. buildObjectGraph fills its injected fields through W3AuthActivityDxComponent.
 * launchRNLogin marks the auth session as an RN login. It then either opens GameList on the
 * "Login" route right away, or waits on the lifecycle listener's observable until that observable
 * emits a null reference. onRefresh reacts to a sync result that carries a new-games set by
 * loading lapsed-user data and calling launchApp.
 */
package com.meldelix.wwf3.auth.ui;

import android.content.Intent;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.ActivityManager.ActivityIdentifier;
import com.meldelix.words2.analytics.AuthSessionManager;
import com.meldelix.words2.auth.ui.Words2AuthActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;

import java.lang.ref.WeakReference;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class W3AuthActivity extends Words2AuthActivity {
    @Inject protected W2DeepLinkManager deepLinkManager;
    @Inject ActivityLifecycleListener activityLifecycleListener;
    @Inject AuthSessionManager authSessionManager;

    @Override
    public void buildObjectGraph() {
        // Wraps this activity in a module, builds the subcomponent and injects both the fields
        // below and the superclass fields. Those fields stay null until this runs.
        W3ComponentProvider.get().newW3AuthActivityDxComponent(new W3AuthActivityDxModule(this)).inject(this);
    }

    @Override
    public void launchApp(final String pendingRNScreen) {
        // Runs the superclass launch work plus the default-language setup before the intent is
        // built.
        preAppLaunch();
        final Intent i = new Intent(this, Words3Application.getInstance().getActivityManager().getActivityClass(ActivityIdentifier.GameList));
        // NEW_TASK with CLEAR_TOP and SINGLE_TOP reuses an existing GameList instance and clears
        // the activities above it, instead of stacking a second one. finish then removes this
        // activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A null or empty screen name adds no extra, so GameList opens on its default route.
        if (!TextUtils.isEmpty(pendingRNScreen)){
            i.putExtra("RN_INITIAL_ROUTE_NAME", pendingRNScreen);
        }

        startActivity(i);
        finish();
    }

    @Override
    public void launchRNLogin() {
        authSessionManager.setIsRNLogin(true);

        // With no single UX activity present, the login route opens at once. Otherwise the
        // subscription below waits for the listener to report a change.
        if (activityLifecycleListener.getSingleUXActivity() == null) {
            launchLoginActivity();
        } else {
            // Open the login route once the single UX activity is gone
            Subscription subscription = activityLifecycleListener.getSingleUXActivityObservable()
        .subscribeOn(W2Schedulers.executorScheduler())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(weakReference -> {handleSingleUXActivity(weakReference);});

            registerSubscription(subscription);
        }

    }

    /**
     * Only a null emission opens login. A non-null reference means a single UX activity still
     * exists, so that value is ignored and later emissions are still handled.
     */
    private void handleSingleUXActivity(WeakReference wr) {
        if (wr == null) {
            launchLoginActivity();
        }
    }

    private void launchLoginActivity() {
        final Intent i = new Intent(this, Words3Application.getInstance().getActivityManager().getActivityClass(ActivityIdentifier.GameList));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Unlike launchApp, this always sets the route to "Login" and skips preAppLaunch.
        i.putExtra("RN_INITIAL_ROUTE_NAME", "Login");
        startActivity(i);
        finish();
    }

    @Override
    public void preAppLaunch() {
        super.preAppLaunch();
        // Runs after the superclass step, so the default language is set last.
        LocalizationManager.setDefaultLanguage(getApplicationContext());
    }

    @Override
    public void onRefresh(Set<Long> newInvites, Set<Long> newMoves,
                          Set<Long> newGames, LongSparseArray<GameOverReason> endedGames,
                          Set<Long> removedGames) {
        // Any non-null new-games set, even an empty one, triggers the launch. The other sets
        // passed in are ignored.
        if (newGames != null) {
            LapsedUserManager.sharedInstance().load(true);
            launchApp();
        }
    }
}
