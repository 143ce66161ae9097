/*
 * Supplies the page content for a tutorial-style welcome screen and hands off to the next screen
 * when it closes. initializeContentData fills the inherited page arrays with either one page or,
 * when the extended welcome flag is set, three pages, along with gradient colors. finish records
 * the welcome as completed, starts the post-welcome activity with this screen's extras carried
 * over, and only then lets the superclass close. Construction and onCreate are timed through
 * StartTimeStats, and the static intent helpers log each call and tolerate a null intent.
 */
package com.meldelix.wwf3.welcomeftue.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.tutorial.ui.Words2UXTutorialActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public class W3WelcomeFtueActivity extends Words2UXTutorialActivity {

    /**
     * Resolved color ints: four entries in the three-page flow, two in the single-page flow, so
     * unlike the per-page arrays its length does not follow pageCount.
     */
    @ColorInt
    protected int[] gradientColors;

    /**
     * Receives the stats object that startConstructorMeasure created, so the stopMeasure call
     * after super() closes the timing window opened before it.
     */
    private W3WelcomeFtueActivity(StartTimeStats startTimeStats) {
        super();
        startTimeStats.stopMeasure("Lcom/meldelix/wwf3/welcomeftue/ui/W3WelcomeFtueActivity;-><init>()V");
    }

    /**
     * Java requires the delegated constructor call to come first, so the measurement is started
     * inside its argument, which is evaluated before any constructor body runs.
     */
    public W3WelcomeFtueActivity() {
        this(startConstructorMeasure());
    }

    // Runs before the superclass constructor so the measurement covers it.
    private static StartTimeStats startConstructorMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/welcomeftue/ui/W3WelcomeFtueActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/welcomeftue/ui/W3WelcomeFtueActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/welcomeftue/ui/W3WelcomeFtueActivity;-><init>()V");
        return instance;
    }

    /**
     * Goes straight to the inherited onCreate and skips this class's override; onCreate calls it
     * so that the timed span covers only the inherited setup.
     */
    public void performOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * The header, image and body arrays must each hold pageCount entries, with index i describing
     * page i.
     */
    @Override
    public void initializeContentData() {
        if (Words2Config.shouldShowExtendedWelcomeFTUE()) {
            pageCount = 3;

            headerTextIds = new int[] {
                    R.string.ftue_v4_welcome_title_intro,
                    R.string.ftue_v4_welcome_title_lightning,
                    R.string.ftue_v4_welcome_title_solo
            };

            imageIds = new int[] {
                    R.drawable.ftue_welcome_slide,
                    R.drawable.ftue_lightning_slide,
                    R.drawable.ftue_solo_slide
            };

            bodyTextIds = new int[] {
                    R.string.ftue_v4_welcome_descriptive_intro,
                    R.string.ftue_v4_welcome_descriptive_lightning,
                    R.string.ftue_v4_welcome_descriptive_solo
            };
            gradientColors = new int[] {
                    getResources().getColor(R.color.ftue_gradient_color_1),
                    getResources().getColor(R.color.ftue_gradient_color_2),
                    getResources().getColor(R.color.ftue_gradient_color_3),
                    getResources().getColor(R.color.ftue_gradient_color_4)
            };
        } else {
            pageCount = 1;

            headerTextIds = new int[] {
                    R.string.ftue_v4_welcome_title_intro
            };

            imageIds = new int[] {
                    R.drawable.ftue_welcome_slide
            };

            bodyTextIds = new int[] {
                    R.string.ftue_v4_welcome_descriptive_intro
            };

            gradientColors = new int[] {
                    getResources().getColor(R.color.ftue_gradient_color_1),
                    getResources().getColor(R.color.ftue_gradient_color_2)
            };
        }

        // Derived after either branch so it always matches pageCount: three pages give 2 and one
        // page gives 0.
        lastPageIndex = pageCount - 1;
    }

    /**
     * Also reached from onCreate when the SDK check fails, so even an immediately closed screen
     * marks the welcome as done and opens the next screen.
     */
    @Override
    public void finish() {
        W3ComponentProvider.get().provideW3FTUEV4Manager().markWelcomeFTUECompleted();
        Intent intent = new Intent(this, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.POST_WELCOME_FTUE));
        // Standard Android behavior applies: CLEAR_TOP together with SINGLE_TOP reuses an existing
        // instance of the target that is already in the stack instead of stacking a new copy.
        intentAddFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Forwards the arguments this screen was opened with, such as the request source added by
        // the navigator, to the next screen. An intent without extras yields null here, and that
        // case is skipped.
        Bundle args = intentGetExtras(getIntent());
        if (args != null) {
            intentPutExtras(intent, args);
        }
        startActivityTracked(this, intent);

        // Runs last, after the next activity has already been started.
        super.finish();
    }

    /**
     * A null intent gets a placeholder from DexBridge.generateEmptyObject instead of throwing.
     * Otherwise the same intent comes back, since addFlags returns its receiver.
     */
    public static Intent intentAddFlags(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    /**
     * A null intent gets a placeholder Bundle rather than null.
     */
    public static Bundle intentGetExtras(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
        if (intent == null) {
            return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
        }
        return intent.getExtras();
    }

    public static Intent intentPutExtras(Intent intent, Bundle extras) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtras(Landroid/os/Bundle;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtras(extras);
    }

    /**
     * Returns without starting anything on a null intent. Otherwise the intent is passed to
     * BrandSafetyUtils.detectAdClick before AdjustCameraBridge starts it from the given context.
     */
    public static void startActivityTracked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/wwf3/welcomeftue/ui/W3WelcomeFtueActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DexBridge.isSDKEnabled("com.adjust");
        // Each touch is reported before normal dispatch, and the superclass result is returned
        // unchanged.
        DetectTouchUtils.activityOnTouch(me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/welcomeftue/ui/W3WelcomeFtueActivity;->onCreate(Landroid/os/Bundle;)V");
        // The screen closes right away when the SDK is disabled.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // super.onCreate must still run, because Android throws if an activity's onCreate
            // skips it, even when the screen finishes at once.
            super.onCreate(bundle);
            finish();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/welcomeftue/ui/W3WelcomeFtueActivity;->onCreate(Landroid/os/Bundle;)V");
        performOnCreate(bundle);
        instance.stopMeasure("Lcom/meldelix/wwf3/welcomeftue/ui/W3WelcomeFtueActivity;->onCreate(Landroid/os/Bundle;)V");
    }

}
