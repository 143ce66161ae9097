/*
 * Splash activity for launch. It plays a Lottie logo animation, with a five-second timeout as a
 * backstop, then marks the splash as shown and starts the login flow entry. launchApp opens the
 * game list only once the splash is done, either in this instance or earlier in the application.
 * It forwards launch action query parameters as intent extras. buildObjectGraph injects the
 * exception logger and activity manager through the activity's Dagger subcomponent.
 */
package com.meldelix.wwf3.launch.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words.R;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.common.widget.TextView_Museo_500;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

public class Words3LaunchActivity extends Words2LaunchActivity {

    private static final String TAG = Words3LaunchActivity.class.getName();

    @BindView(R.id.logo_animation_view)
    LottieAnimationView mLogoAnimationView;

    @BindView(R.id.splash_tag_line)
    TextView_Museo_500 mTagLineView;

    @Inject
    ExceptionLogger exceptionLogger;

    @Inject
    ActivityManager activityManager;

    /**
     * splashFinished is set only by onAnimationFinished; launchRequested records that launchApp
     * has run.
     */
    private boolean splashFinished;
    private boolean launchRequested;
    /**
     * Kept so that a normal animation end can cancel the pending timeout.
     */
    private Subscription splashTimeoutSubscription;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays out the content behind the system bars for the full-screen splash.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }

    @Override
    public void buildObjectGraph() {
        // The module wraps this activity so the subcomponent can supply it where a
        // Words2UXBaseActivity is required.
        W3LaunchActivityDxModule launchActivityModule = new W3LaunchActivityDxModule(this);
        W3ComponentProvider.get().newW3LaunchActivityDxComponent(launchActivityModule).inject(this);
    }

    @Override
    public void setThemeOnCreation() {

    }

    @Override
    public void launchApp() {
        // only launch once the splash has been shown
        launchRequested = true;
        // If the splash has not finished here and the application has never shown it, the call
        // does nothing and nothing here retries it.
        if (splashFinished || application.hasShownSplash()) {
            if (launchRequested) {
                final Class<?> mainActivity = activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList);
                final Intent intent = new Intent(this, mainActivity);
                // Together these flags reuse a game list already at the top of the task and clear
                // the activities above it, instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Parameters are forwarded only when no deep link is being handled and the launch
                // URI carries the launch action key.
                if (!deepLinkManager.handlingDeepLink()) {
                    final Uri data = getIntent().getData();
                    // Forward the extras and query parameters of a launch action to the game list.
                    if (data != null && data.getQueryParameter(Words2LaunchActivity.LaunchAction.getKey()) != null) {
                        if (getIntent().getExtras() != null) {
                            intent.putExtras(getIntent().getExtras());
                        }
                        for (String paramName : Utils.getSafeQueryParameterNames(data)) {
                            String paramValue = data.getQueryParameter(paramName);
                            // The literal strings true and false become boolean extras, and
                            // anything else stays a string. For example, ?foo=true&bar=7 puts foo
                            // as boolean true and bar as the string "7".
                            if (paramValue.equals("true") || paramValue.equals("false")) {
                                intent.putExtra(paramName, paramValue.equals("true"));
                            } else {
                                intent.putExtra(paramName, paramValue);
                            }
                        }
                    }
                }
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void showSplash() {
        // The tag line is hidden only for the Words3 SKU; every other SKU keeps it.
        if (mTagLineView != null) {
            switch (application.getWordsSku()) {
                case Words3:
                    mTagLineView.setVisibility(View.GONE);
                default:
                    // Nothing to do
                    break;
            }
        }
        if (mLogoAnimationView != null) {
            mLogoAnimationView.setAnimation("lottie_words3/w3_logo_animation.json");
            mLogoAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onAnimationFinished();
                }
            });
            mLogoAnimationView.playAnimation();

            // Backstop in case the animation never reports its end: after 5000 ms, on the main
            // thread, onSplashTimeout ends the splash anyway and logs the event.
            splashTimeoutSubscription = Observable.timer(5000, TimeUnit.MILLISECONDS)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onSplashTimeout, Actions.empty());
        } else {
            // Without the animation view the splash ends at once.
            onAnimationFinished();
        }
    }

    private void onSplashTimeout(final Long aLong) {
        onAnimationFinished();
        exceptionLogger.caughtException(new Exception("Splash screen animation timed out during launch"));
    }

    /**
     * Cancels the timeout, then sets the application-wide shown flag as well as the local one. The
     * application flag lets a later launchApp in a new instance go ahead without replaying the
     * splash.
     */
    final void onAnimationFinished() {
        if (splashTimeoutSubscription != null) {
            splashTimeoutSubscription.unsubscribe();
        }
        application.setShownSplash(true);
        splashFinished = true;
        startLoginFlowEntry();
    }
}
