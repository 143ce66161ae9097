/*
 * Runs a three-page first-time tutorial, or replaces its content with the React Native onboarding
 * fragment when the injected config enables onboarding. Android calls onCreate, which times the
 * call with StartTimeStats and hands off to injectAndCreate. Dependencies are injected before
 * super.onCreate, so eosConfig is set before any base-class creation step that reads it.
 * initializeContentData and createView fill and adjust fields inherited from the base tutorial
 * activity, and every touch goes to a touch detector before normal dispatch.
 */
package com.meldelix.wwf3.tutorial.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.ColorInt;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.tutorial.ui.Words2UXTutorialActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

public class W3TutorialActivity extends Words2UXTutorialActivity {
    /**
     * Assigned by W3TutorialActivity_MembersInjector, which sets it directly, so it stays
     * package-visible rather than private.
     */
    @Inject
    ReactNativeEOSConfig eosConfig;
    ImageView gradientBackground;

    /**
     * Four colours, one more than the three pages, read from resources in initializeContentData.
     */
    @ColorInt protected int[] gradientColors;

    /**
     * Android needs a public no-argument constructor; logConstruction runs as the argument of
     * this(...), so its logging and the stats lookup happen before the superclass constructor
     * runs.
     */
    public W3TutorialActivity() {
        this(logConstruction());
    }

    // Logs the construction and supplies the stats instance that measures it.
    private static StartTimeStats logConstruction() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/tutorial/ui/W3TutorialActivity;-><init>()V");
        return StartTimeStats.getInstance();
    }

    /**
     * The order is fixed: super() first, then log, start the measure if the SDK is enabled, then
     * stop the measure using the instance fetched before super() ran.
     */
    private W3TutorialActivity(StartTimeStats startTimeStats) {
        super();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/tutorial/ui/W3TutorialActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/tutorial/ui/W3TutorialActivity;-><init>()V");
        startTimeStats.stopMeasure("Lcom/meldelix/wwf3/tutorial/ui/W3TutorialActivity;-><init>()V");
    }

    /**
     * Swapping these two calls would let the base onCreate run while eosConfig is still null.
     */
    public void injectAndCreate(Bundle bundle) {
        W3ComponentProvider.get().inject(this);
        super.onCreate(bundle);
    }

    @Override
    public void setupTutorialFragment() {
        // When onboarding is enabled the three-page tutorial setup of the base class is skipped
        // entirely and a bare FrameLayout becomes the content view.
        if (this.eosConfig.isOnboardingEnabled()) {
            FrameLayout frameLayout = new FrameLayout(this);
            // A fragment transaction adds into a container by id, so the code-built FrameLayout
            // needs a generated id that is unique among views.
            frameLayout.setId(View.generateViewId());
            setContentView(frameLayout);
            RNW3OnboardingFragment fragment = RNW3OnboardingFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(frameLayout.getId(), fragment)
                    .commitAllowingStateLoss();
        } else {
            super.setupTutorialFragment();
        }
    }

    @Override
    public void initializeContentData() {
        // With three pages lastPageIndex is 2, so the three arrays below must each hold exactly
        // three entries, indexed 0 to 2.
        pageCount = 3;
        lastPageIndex = pageCount - 1;

        // Page Header Texts
        headerTextIds = new int[]{
                R.string.tutorial_header_page_one,
                R.string.tutorial_header_page_two,
                R.string.tutorial_header_page_three,
        };

        // Page Image Assets
        imageIds = new int[]{
                R.drawable.gameboard1_ftue,
                R.drawable.gameboard2_ftue,
                R.drawable.gameboard3_ftue,
        };

        // Page Body Texts
        bodyTextIds = new int[]{
                R.string.tutorial_text_page_one,
                R.string.tutorial_text_page_two,
                R.string.tutorial_text_page_three,
        };

        gradientColors = new int[]{
                getResources().getColor(R.color.ftue_gradient_color_1),
                getResources().getColor(R.color.ftue_gradient_color_2),
                getResources().getColor(R.color.ftue_gradient_color_3),
                getResources().getColor(R.color.ftue_gradient_color_4)
        };
    }

    @Override
    public void createView() {
        super.createView();
        // Must follow super.createView, since these views only exist once the base class has set
        // the content; findViewById returns null for an id not in that layout.
        this.scrollView = (HorizontalScrollView) this.findViewById(R.id.gradient_scroll);
        this.gradientBackground = (ImageView) this.findViewById(R.id.gradient_background);
        // The gradient image is sized to exactly one screen width, e.g. 1080 px wide on a 1080 px
        // display, and full height inside its FrameLayout.
        int screenWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay());
        FrameLayout.LayoutParams gradientLayout = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.MATCH_PARENT);
        gradientBackground.setLayoutParams(gradientLayout);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DexBridge.isSDKEnabled("com.adjust");
        // Each touch event is passed to DetectTouchUtils first; the value returned is whatever the
        // normal dispatch returns.
        DetectTouchUtils.activityOnTouch(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/tutorial/ui/W3TutorialActivity;->onCreate(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onCreate(bundle);
            finish();
            return;
        }
        // The measure brackets injectAndCreate, so it covers injection and the whole base
        // onCreate.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/tutorial/ui/W3TutorialActivity;->onCreate(Landroid/os/Bundle;)V");
        injectAndCreate(bundle);
        startTimeStats.stopMeasure("Lcom/meldelix/wwf3/tutorial/ui/W3TutorialActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    @Override
    public void setBackgroundFTUE(int color) {
        //no op
    }

}
