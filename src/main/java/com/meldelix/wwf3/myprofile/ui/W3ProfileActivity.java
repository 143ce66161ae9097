/*
 * Hosts the React Native profile screen in a plain activity. Creation injects dependencies, adds
 * an RNW3ProfileFragment to a FrameLayout built in code, and registers the activity for
 * connectivity changes; destruction unregisters it. onCreate and onDestroy first ask SafeDK
 * whether the com.adjust SDK is enabled. If it is not, onCreate finishes the activity right after
 * the superclass call, and onDestroy runs only the superclass. Otherwise the real work in
 * createProfileScreen and destroyProfileScreen is timed with StartTimeStats. Losing connectivity
 * closes the screen, and back presses tell the fragment it is being left.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.FacebookSdk;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

public class W3ProfileActivity extends Words2UXBaseActivity implements Words2ConnectivityManager.ConnectionChangedListener {
    /**
     * Set only by createProfileScreen, and read when back is pressed.
     */
    private Words2UXBaseFragment mFragment;

    @Inject
    ReactNativeEOSConfig reactNativeEOSConfig;

    @Inject
    Words2ConnectivityManager mConnectivityManager;

    @Inject
    FacebookManager mFacebookManager;

    /**
     * Timing goes through beginConstruction so it can start before super() runs, because Java
     * allows nothing before a this or super call except argument expressions.
     */
    public W3ProfileActivity() {
        this(beginConstruction());
    }

    private W3ProfileActivity(StartTimeStats stats) {
        super();
        // Measurement stops only after the superclass constructor returns, so the recorded time
        // covers base-class construction.
        stats.stopMeasure("Lcom/meldelix/wwf3/myprofile/ui/W3ProfileActivity;-><init>()V");
    }

    // SafeDK timing that starts before the superclass constructor runs.
    private static StartTimeStats beginConstruction() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/myprofile/ui/W3ProfileActivity;-><init>()V");
        StartTimeStats stats = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/myprofile/ui/W3ProfileActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/myprofile/ui/W3ProfileActivity;-><init>()V");
        return stats;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/myprofile/ui/W3ProfileActivity;->onCreate(Landroid/os/Bundle;)V");
        // Even on the disabled path the superclass onCreate still runs before finish, because
        // Android requires every onCreate override to call it.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/myprofile/ui/W3ProfileActivity;->onCreate(Landroid/os/Bundle;)V");
        // createProfileScreen calls the superclass onCreate itself, so onCreate must not call it
        // again on this path.
        createProfileScreen(savedInstanceState);
        stats.stopMeasure("Lcom/meldelix/wwf3/myprofile/ui/W3ProfileActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    public void createProfileScreen(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before the last line of this method, which uses the injected
        // mConnectivityManager.
        W3ComponentProvider.get().inject(this);

        FrameLayout frameLayout = new FrameLayout(this);
        // A generated id is needed because the fragment transaction below attaches the fragment by
        // container id.
        frameLayout.setId(View.generateViewId());
        setContentView(frameLayout);

        RNW3ProfileFragment fragment = RNW3ProfileFragment.newInstance();
        // commit schedules the transaction to run later, so the fragment is not yet attached when
        // this method returns.
        getSupportFragmentManager().beginTransaction().add(frameLayout.getId(), fragment).commit();

        mFragment = fragment;

        mConnectivityManager.addConnectivityListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only Facebook request codes are forwarded to mFacebookManager; other results get no
        // handling here.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            mFacebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DexBridge.isSDKEnabled("com.adjust");
        // Every touch is reported to SafeDK's DetectTouchUtils before normal dispatch continues
        // through the superclass.
        DetectTouchUtils.activityOnTouch(ev);

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // The fragment is notified only after the superclass has handled back.
        super.onBackPressed();

        mFragment.onLeaveFragment();
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        // Returns null; this activity adds its fragment itself in createProfileScreen.
        return null;
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {
        // Losing connectivity closes the profile screen; regaining it does nothing, because
        // onConnected is empty.
        finish();
    }

    @Override
    public void onDestroy() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/myprofile/ui/W3ProfileActivity;->onDestroy()V");
        // This matches the disabled path in onCreate, where no connectivity listener was ever
        // registered, so nothing is removed here.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onDestroy();
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/myprofile/ui/W3ProfileActivity;->onDestroy()V");
        destroyProfileScreen();
        stats.stopMeasure("Lcom/meldelix/wwf3/myprofile/ui/W3ProfileActivity;->onDestroy()V");
    }

    public void destroyProfileScreen() {
        super.onDestroy();

        // Pairs with addConnectivityListener in createProfileScreen, so the connectivity manager
        // no longer calls back into the destroyed activity.
        mConnectivityManager.removeConnectivityListener(this);
    }
}
