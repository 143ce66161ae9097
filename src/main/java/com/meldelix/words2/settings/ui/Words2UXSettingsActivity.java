/*
 * Settings screen that hosts the settings fragment under a header with a back button; on tablets
 * it also closes when the user presses left of the header. Construction, onCreate and
 * dispatchTouchEvent are wrapped in StartTimeStats timing. They run their real work
 * (onCreateSettings and dispatchTouchEventInternal) only when DexBridge reports the checked SDK
 * enabled. displayOffset is shared state: the layout listener and onConfigurationChanged write it,
 * and the touch path reads it. Activity results are routed by request code: Facebook codes go to
 * the injected FacebookManager, and code 1 results are returned to this activity's caller.
 */
package com.meldelix.words2.settings.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.FacebookSdk;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class Words2UXSettingsActivity extends Words2UXBaseActivity implements View.OnTouchListener {

    /**
     * Set by W2ComponentProvider injection in onCreateSettings and null before it, so
     * onActivityResult relies on onCreateSettings having run.
     */
    @Inject
    FacebookManager facebookManager;
    private SettingsView settingsFragment;
    /**
     * Package-visible so the header click and layout listeners can read it.
     */
    HeaderWithBack headerWithBack;
    /**
     * Screen width minus header width, in pixels; an ACTION_DOWN with x below it closes the
     * activity. It is set only on tablets, so elsewhere it stays 0, and a press would need a
     * negative x to match.
     */
    int displayOffset = 0;

    /**
     * Supplies no fragment; the settings fragment is instead looked up from the inflated layout in
     * onCreateSettings.
     */
    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    // SafeDK start-time measurement of the construction
    private Words2UXSettingsActivity(StartTimeStats startTimeStats) {
        super();
        // The parameter only makes logConstruction run before super(); this body starts the
        // measurement when the SDK is enabled.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/settings/ui/Words2UXSettingsActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/settings/ui/Words2UXSettingsActivity;-><init>()V");
    }

    /**
     * Public no-arg constructor used by the platform. Chaining through logConstruction logs before
     * super() runs, and the measurement stops once construction is done.
     */
    public Words2UXSettingsActivity () {
        this(logConstruction());
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/settings/ui/Words2UXSettingsActivity;-><init>()V");
    }

    private static StartTimeStats logConstruction() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/settings/ui/Words2UXSettingsActivity;-><init>()V");
        return StartTimeStats.getInstance();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/settings/ui/Words2UXSettingsActivity;->onCreate(Landroid/os/Bundle;)V");
        // With the SDK disabled, super.onCreate is still called, since the platform requires it,
        // and the activity then finishes at once without building any UI.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onCreate(bundle);
            finish();
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        // The timing covers the whole real creation path, including injection and layout
        // inflation.
        startTimeStats.startMeasure("com.adjust",
                "Lcom/meldelix/words2/settings/ui/Words2UXSettingsActivity;->onCreate(Landroid/os/Bundle;)V");
        onCreateSettings(bundle);
        startTimeStats.stopMeasure("Lcom/meldelix/words2/settings/ui/Words2UXSettingsActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    /**
     * The order matters here: injection comes before anything uses facebookManager, and
     * setContentView comes before the fragment and header lookups, which depend on the inflated
     * layout.
     */
    public void onCreateSettings(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        W2ComponentProvider.get().inject(this);

        setContentView(R.layout.activity_settings);
        settingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_settings);

        headerWithBack = (HeaderWithBack) this.findViewById(R.id.settings_header);
        headerWithBack.setOnClickListener(new Words2UXSettingsActivity$1(this));

        // The scroll target is read only when the extra exists, so the 0 default is not used here;
        // with no extra, scrolling is left alone.
        if (hasIntentExtra(getIntent(), "scroll_to_item")) {
            settingsFragment.scrollToItem(getIntIntentExtra(getIntent(), "scroll_to_item", 0));
        }

        // Only tablets measure the offset. The listener waits for layout because the header has no
        // width before it.
        if (Words2Application.getInstance().isTablet()) {
            headerWithBack.getViewTreeObserver().addOnGlobalLayoutListener(new Words2UXSettingsActivity$2(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Facebook SDK codes go to FacebookManager. Code 1 passes its result code and data
        // unchanged to this activity's caller and then closes. Any other code falls through to the
        // base class.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            facebookManager.onActivityResult(requestCode, resultCode, intent);
        } else if (requestCode == 1) {
            setResult(resultCode, intent);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Consumes nothing; returning false lets the touch go on to other handlers.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/settings/ui/Words2UXSettingsActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        // With the SDK disabled, views still get the event, but false is returned and the
        // tap-to-close check is skipped.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.dispatchTouchEvent(event);
            return false;
        }
        DetectTouchUtils.activityOnTouch(event);
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust",
                "Lcom/meldelix/words2/settings/ui/Words2UXSettingsActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean handled = dispatchTouchEventInternal(event);
        startTimeStats.stopMeasure("Lcom/meldelix/words2/settings/ui/Words2UXSettingsActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        return handled;
    }

    /**
     * Views always get the event first, and super's result is discarded. True is returned only
     * when the press closes the screen.
     */
    public boolean dispatchTouchEventInternal(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        // A tap left of the settings panel closes it
        if(ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < displayOffset) {
            // Example: with displayOffset 480, a press at x=300 closes the screen and one at x=600
            // does not. Only ACTION_DOWN counts, so moves and releases never trigger it.
            Words2UXSettingsActivity.this.onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputed on configuration change because the display width can change, for example on
        // rotation. Small tablets are excluded, so they keep the offset measured at first layout.
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            int width = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay());
            displayOffset = width - headerWithBack.getWidth();
        }
    }

    /**
     * Both static helpers log the call first and check the intent for null before reading extras.
     */
    public static int getIntIntentExtra(Intent intent, String extraName, int defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getIntExtra(Ljava/lang/String;I)I");
        if (intent == null) return 0;
        return intent.getIntExtra(extraName, defaultValue);
    }

    public static boolean hasIntentExtra(Intent intent, String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->hasExtra(Ljava/lang/String;)Z");
        if (intent == null) return false;
        return intent.hasExtra(name);
    }

}
