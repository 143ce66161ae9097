/*
 * Shows another player's profile in one fragment container and, on tablets, closes itself when the
 * user presses down to the left of that panel. onCreate hands off to onCreateMeasured, which binds
 * the container, injects the tablet flags and fragment factory, and reads USER_ID and GAME_ID from
 * the intent before calling loadInitialFragment. The static touchBoundary is set after the first
 * tablet layout and again on configuration changes, and dispatchTouchEventMeasured checks each
 * down event against it. Class loading, construction, onCreate and touch dispatch are wrapped in
 * SafeDK start-time measurements.
 */
package com.meldelix.words2.theirprofile.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

public class W2UXTheirProfileActivity extends Words2UXBaseActivity {
    /**
     * Horizontal pixel position left of which a touch down closes the screen. It stays 0 until a
     * tablet sets it, so on phones no on-screen down closes anything. Being static, a value set by
     * one instance stays for later instances until it is recomputed.
     */
    static int touchBoundary;

    private long userId = -1;
    /**
     * True when the intent carried a GAME_ID of 0 or more. On tablets it makes a pause or a
     * configuration change close the screen.
     */
    private boolean hasGameId = false;

    @BindView(R.id.their_profile_fragment_container)
    View mFragmentContainer;

    /**
     * These are filled in during onCreateMeasured, after the views are bound, so they hold false
     * or null before that point.
     */
    @Named("is_tablet")
    @Inject
    boolean isTablet;
    @Named("is_small_tablet")
    @Inject
    boolean isSmallTablet;

    @Inject
    FragmentManager fragmentManager;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/theirprofile/ui/W2UXTheirProfileActivity;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/theirprofile/ui/W2UXTheirProfileActivity;-><clinit>()V");
            staticInit();
            instance.stopMeasure("Lcom/meldelix/words2/theirprofile/ui/W2UXTheirProfileActivity;-><clinit>()V");
        }
    }

    /**
     * Java requires this() to come first, so passing beginConstructorMeasure() as an argument
     * starts the measurement before the superclass constructor runs; it is stopped once that
     * constructor has returned.
     */
    public W2UXTheirProfileActivity() {
        this(beginConstructorMeasure());
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/theirprofile/ui/W2UXTheirProfileActivity;-><init>()V");
    }

    private W2UXTheirProfileActivity(StartTimeStats stats) {
        super();
    }

    // Logs the construction and starts its SafeDK measurement before the superclass constructor runs.
    private static StartTimeStats beginConstructorMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/theirprofile/ui/W2UXTheirProfileActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/theirprofile/ui/W2UXTheirProfileActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/theirprofile/ui/W2UXTheirProfileActivity;-><init>()V");
        return instance;
    }

    static void staticInit() {}

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_their_profile_new;
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.their_profile_fragment_container;
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        // Reads userId at call time, so the fragment gets the USER_ID extra only after
        // onCreateMeasured has read it; before that it gets -1.
        return this.fragmentManager.newTheirProfileFragment(this.userId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // On a tablet opened for a game, any pause closes the profile through onBackPressed.
        if (this.isTablet && this.hasGameId) {
            onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Phones and small tablets skip this. Otherwise the boundary is the display width minus
        // the container width, for example 1920 minus 800 gives 1120.
        if (this.isTablet && !this.isSmallTablet) {
            if (this.hasGameId) {
                onBackPressed();
            } else {
                touchBoundary = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - this.mFragmentContainer.getWidth();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/theirprofile/ui/W2UXTheirProfileActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        // Without the Adjust SDK the views still receive the event, but the outside-panel check is
        // skipped and false is returned.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.dispatchTouchEvent(ev);
            return false;
        }
        DetectTouchUtils.activityOnTouch(ev);
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/theirprofile/ui/W2UXTheirProfileActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean handled = dispatchTouchEventMeasured(ev);
        instance.stopMeasure("Lcom/meldelix/words2/theirprofile/ui/W2UXTheirProfileActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        return handled;
    }

    // A touch down left of the profile panel closes the activity.
    public boolean dispatchTouchEventMeasured(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        // Views get the event first, and only a down left of the boundary
        // reports true.
        boolean backTouchedOutsideProfile = ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < ((float) touchBoundary);
        // Example: with touchBoundary 480, a down at x 300 closes the screen and returns true,
        // while a down at x 600 or any move event returns false.
        if (backTouchedOutsideProfile) {
            onBackPressed();
        }
        return backTouchedOutsideProfile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/theirprofile/ui/W2UXTheirProfileActivity;->onCreate(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // super.onCreate runs even on this path because Android throws if an activity's
            // onCreate skips it.
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/theirprofile/ui/W2UXTheirProfileActivity;->onCreate(Landroid/os/Bundle;)V");
        onCreateMeasured(savedInstanceState);
        instance.stopMeasure("Lcom/meldelix/words2/theirprofile/ui/W2UXTheirProfileActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    public void onCreateMeasured(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, because binding looks the container up in the
        // window's decor view. Injection comes next, so the tablet flags read below are already
        // set.
        setContentView(getActivityLayoutId());
        bindViews(this);
        Words2Application.getInstance().getWords2DxComponent().inject(this);
        Intent intent = getIntent();
        this.userId = getLongExtra(intent, "USER_ID", -1);
        long gameId = getLongExtra(intent, "GAME_ID", -1);
        // When the profile cannot be shown, the activity ends before any listener or fragment is
        // set up.
        if (!Words2Config.canShowProfile(this.userId)) {
            finish();
            return;
        }
        this.hasGameId = gameId > -1;
        if (this.isTablet) {
            // The container has no width until it is laid out, so the boundary is taken after the
            // first layout pass, for example 1280 minus 800 gives 480. The listener then removes
            // itself, so later layouts leave the value alone.
            this.mFragmentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    W2UXTheirProfileActivity.touchBoundary = UIUtils.getDisplayWidth(W2UXTheirProfileActivity.this.getWindowManager().getDefaultDisplay()) - W2UXTheirProfileActivity.this.mFragmentContainer.getWidth();
                    UIUtils.removeOnGlobalLayoutListener(W2UXTheirProfileActivity.this.mFragmentContainer.getViewTreeObserver(), this);
                }
            });
        }
        loadInitialFragment();
    }

    // Binds views, measuring the call only while the ButterKnife SDK is enabled.
    public static Unbinder bindViews(Activity activity) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Activity;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return ButterKnife.bind(activity);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Activity;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(activity);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Activity;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    // Returns 0 for a missing intent.
    public static long getLongExtra(Intent intent, String name, long defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getLongExtra(Ljava/lang/String;J)J");
        if (intent == null) {
            return 0L;
        }
        // An absent extra yields defaultValue, which is -1 for both callers above.
        return intent.getLongExtra(name, defaultValue);
    }
}
