/*
 * Shows the store screen. onCreate continues only when the "com.adjust" SDK check passes and
 * otherwise finishes the activity at once. On the normal path it sets the layout, injects
 * fragmentManager and application, and loads the initial fragment. newFragment builds that
 * fragment from two Intent extras and the current game's id. The constructor and onCreate are each
 * wrapped in StartTimeStats timing, and every touch event goes to DetectTouchUtils before normal
 * dispatch.
 */
package com.meldelix.words2.store.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.game.data.GameNotFoundException;

import java.io.Serializable;

import javax.inject.Inject;

public class StoreActivity extends Words2UXBaseActivity {

    /**
     * Set by W2ComponentProvider.get().inject(this) in onCreateMeasured, and null before that
     * call.
     */
    @Inject
    FragmentManager fragmentManager;

    @Inject
    Words2Application application;

    /**
     * The helper's result is the argument to the private constructor, and Java evaluates that
     * argument before the superclass constructor runs.
     */
    public StoreActivity() {
        this(beginConstructionMeasure());
    }

    private StoreActivity(StartTimeStats startTimeStats) {
        super();
        // Ends the timing that DexBridge.startMeasureIfSDKEnabled began in the helper, using the
        // same label string.
        startTimeStats.stopMeasure("Lcom/meldelix/words2/store/ui/StoreActivity;-><init>()V");
    }

    // work that has to run before the superclass constructor
    private static StartTimeStats beginConstructionMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/store/ui/StoreActivity;-><init>()V");
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/store/ui/StoreActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/store/ui/StoreActivity;-><init>()V");
        return startTimeStats;
    }

    /**
     * Injection runs before loadInitialFragment, so both injected fields are set before any
     * fragment is loaded.
     */
    public void onCreateMeasured(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        W2ComponentProvider.get().inject(this);
        loadInitialFragment();
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        // Returns null after reporting to application.caughtException when an extra has the wrong
        // type or the current game lookup throws GameNotFoundException. A missing extra casts to
        // null without error and is passed on as null.
        Intent intentData = getIntent();

        try {
            StoreTabEnum storeTab = (StoreTabEnum) getStoreTabExtra(intentData, "store_tab_context");
            StoreView.StoreViewContext storeViewContext = (StoreView.StoreViewContext) getStoreViewContextExtra(intentData, "store_view_context");
            // The game id comes from the Words2Application.getInstance() singleton, not from the
            // injected application field.
            long gameId = Words2Application.getInstance().getGameCenter().getCurrentGameManager().getGameId();
            return fragmentManager.newStoreFragment(storeTab, storeViewContext, gameId);
        } catch (ClassCastException e) {
            application.caughtException(e);
        } catch (GameNotFoundException e) {
            application.caughtException(e);
        }
        return null;
    }

    /**
     * Reads a Serializable extra. A null Intent gives DexBridge.generateEmptyObject's result
     * instead of throwing; if that object has the wrong type, the cast in newFragment throws
     * ClassCastException, which newFragment catches.
     */
    public static Serializable getStoreViewContextExtra(Intent intent, String key) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getSerializableExtra(Ljava/lang/String;)Ljava/io/Serializable;");
        if (intent == null) {
            return (Serializable) DexBridge.generateEmptyObject("Ljava/io/Serializable;");
        }
        return intent.getSerializableExtra(key);
    }

    /**
     * Same as getStoreViewContextExtra; newFragment uses it for the "store_tab_context" key.
     */
    public static Serializable getStoreTabExtra(Intent intent, String key) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getSerializableExtra(Ljava/lang/String;)Ljava/io/Serializable;");
        if (intent == null) {
            return (Serializable) DexBridge.generateEmptyObject("Ljava/io/Serializable;");
        }
        return intent.getSerializableExtra(key);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DexBridge.isSDKEnabled("com.adjust");
        // Every touch is reported to DetectTouchUtils first; the return value is whatever the
        // superclass dispatch returns.
        DetectTouchUtils.activityOnTouch(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/store/ui/StoreActivity;->onCreate(Landroid/os/Bundle;)V");
        // When the check fails, super.onCreate still runs before finish(), because an Activity
        // subclass must call through to it. The layout, injection and fragment steps are all
        // skipped.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        // The timing covers only onCreateMeasured. If that method throws, stopMeasure is never
        // reached.
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/store/ui/StoreActivity;->onCreate(Landroid/os/Bundle;)V");
        onCreateMeasured(savedInstanceState);
        startTimeStats.stopMeasure("Lcom/meldelix/words2/store/ui/StoreActivity;->onCreate(Landroid/os/Bundle;)V");
    }
}
