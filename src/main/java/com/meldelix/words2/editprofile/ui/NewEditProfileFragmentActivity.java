/*
 * Hosts the edit-profile fragment. onCreate injects dependencies, sets the layout, locks portrait
 * on phones and small tablets, and adds a W2EditProfileFragment built by the injected factory into
 * the fragment container. On tablets it measures a strip at the left edge as wide as the screen
 * width minus the panel width, and turns a touch-down there into back handling. It also watches
 * layout passes to tell the fragment when the soft keyboard appears. Back presses and activity
 * results go to the fragment. onCreate, dispatchTouchEvent and onDestroy run their real bodies,
 * kept in matching safedk_ methods, only when DexBridge reports com.adjust enabled, and time them
 * with StartTimeStats.
 */
package com.meldelix.words2.editprofile.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.fragment.app.FragmentTransaction;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

public class NewEditProfileFragmentActivity extends Words2UXBaseActivity {
    protected static final String TAG = "NewEditProfileFragmentActivity";

    /**
     * Factory whose newW2EditProfileFragment builds the hosted fragment in setUpFragment.
     */
    @Inject
    FragmentManager fragmentFactory;

    @Inject
    Words2Application words2Application;

    /**
     * Injected by name; phones and small tablets are locked to portrait, and only full tablets
     * recompute sidebarWidth on configuration changes.
     */
    @Inject @Named("is_tablet")
    boolean isTablet;
    @Inject @Named("is_small_tablet")
    boolean isSmallTablet;

    protected W2EditProfileFragment profileFragment;

    /**
     * Static, so one value is shared by every instance and kept between them. It stays 0 until a
     * tablet layout pass sets it, and a touch-down with x below it counts as a back press.
     */
    static int sidebarWidth = 0;
    View editProfileLayout;
    /**
     * Last keyboard state seen by layoutListener, so onKeyboardShown fires once per appearance.
     */
    private boolean keyboardVisible = false;
    private int fromActivity = 1;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/editprofile/ui/NewEditProfileFragmentActivity;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/editprofile/ui/NewEditProfileFragmentActivity;-><clinit>()V");
            safedk_NewEditProfileFragmentActivity_clinit();
            instance.stopMeasure("Lcom/meldelix/words2/editprofile/ui/NewEditProfileFragmentActivity;-><clinit>()V");
        }
    }

    public NewEditProfileFragmentActivity() {
        // The private constructor starts the measurement when the SDK is enabled; it is stopped
        // here once construction finishes.
        this(startConstructionMeasure());
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/editprofile/ui/NewEditProfileFragmentActivity;-><init>()V");
    }

    private NewEditProfileFragmentActivity(StartTimeStats stats) {
        super();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/editprofile/ui/NewEditProfileFragmentActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/editprofile/ui/NewEditProfileFragmentActivity;-><init>()V");
    }

    // Logs and fetches the stats before delegating, since the constructor call has to come first.
    private static StartTimeStats startConstructionMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/editprofile/ui/NewEditProfileFragmentActivity;-><init>()V");
        return StartTimeStats.getInstance();
    }

    static void safedk_NewEditProfileFragmentActivity_clinit() {
    }

    /**
     * Reads the int extra; a null intent yields 0.
     */
    public static int safedk_Intent_getIntExtra(Intent intent, String name, int defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getIntExtra(Ljava/lang/String;I)I");
        if (intent == null) {
            return 0;
        }
        return intent.getIntExtra(name, defaultValue);
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        // Returns null; the fragment is created and added in setUpFragment instead.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/editprofile/ui/NewEditProfileFragmentActivity;->onCreate(Landroid/os/Bundle;)V");
        // With com.adjust disabled, only the base onCreate runs and the activity finishes at once,
        // so no layout or fragment is set up.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/editprofile/ui/NewEditProfileFragmentActivity;->onCreate(Landroid/os/Bundle;)V");
        safedk_NewEditProfileFragmentActivity_onCreate(savedInstanceState);
        instance.stopMeasure("Lcom/meldelix/words2/editprofile/ui/NewEditProfileFragmentActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    public void safedk_NewEditProfileFragmentActivity_onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the checks below, which read the injected tablet flags.
        W2ComponentProvider.get().inject(this);
        setContentView(getActivityLayoutId());

        // Example: a phone (isTablet false) or a small tablet is locked to portrait; only a full
        // tablet may rotate.
        if (!isTablet || isSmallTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        fromActivity = safedk_Intent_getIntExtra(getIntent(), "FROM_ACTIVITY", 1);
        if (isTablet) {
            editProfileLayout = findViewById(R.id.layout_edit_profile);
            // One-shot listener: after the first layout pass it records the display width minus
            // the layout width, then removes itself. Example: a display 1280 wide and a layout 800
            // wide give sidebarWidth 480.
            editProfileLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    sidebarWidth =  UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - editProfileLayout.getWidth();
                    UIUtils.removeOnGlobalLayoutListener(editProfileLayout.getViewTreeObserver(), this);
                }
            });
            // This keyboard listener stays registered until onDestroy removes it.
            editProfileLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
        // Called last, so the fragment is added after injection and after the content view exists.
        setUpFragment();
    }

    protected void setUpFragment() {
        profileFragment = fragmentFactory.newW2EditProfileFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.zn_fragment_container, profileFragment);
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results straight to the fragment without calling the base method;
        // profileFragment must already be set by setUpFragment.
        profileFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back is handled only by the fragment; the base onBackPressed is never called, so this
        // method does not close the activity by itself.
        if(profileFragment != null) {
            profileFragment.onBackButtonClicked();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isTablet && !isSmallTablet) {
            // Recomputes the strip width after rotation; editProfileLayout was set in onCreate for
            // every tablet, so it is available here.
            sidebarWidth =  UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - editProfileLayout.getWidth();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/editprofile/ui/NewEditProfileFragmentActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        // With com.adjust disabled the touch is still dispatched, but false is returned whatever
        // the views did.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.dispatchTouchEvent(ev);
            return false;
        }
        DetectTouchUtils.activityOnTouch(ev);
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/editprofile/ui/NewEditProfileFragmentActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean handled = safedk_NewEditProfileFragmentActivity_dispatchTouchEvent(ev);
        instance.stopMeasure("Lcom/meldelix/words2/editprofile/ui/NewEditProfileFragmentActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        return handled;
    }

    public boolean safedk_NewEditProfileFragmentActivity_dispatchTouchEvent(MotionEvent ev) {
        // Until the fragment is added, touches are consumed without reaching any view.
        if (profileFragment == null || !profileFragment.isAdded()) {
            return true;
        }
        // Views get the event first, and their return value is ignored.
        super.dispatchTouchEvent(ev);
        // Example: with sidebarWidth 480, a press at x 300 lands in the strip, triggers back
        // handling and is reported as handled. Every other event returns false.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < sidebarWidth) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/editprofile/ui/NewEditProfileFragmentActivity;->onDestroy()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onDestroy();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/editprofile/ui/NewEditProfileFragmentActivity;->onDestroy()V");
        safedk_NewEditProfileFragmentActivity_onDestroy();
        instance.stopMeasure("Lcom/meldelix/words2/editprofile/ui/NewEditProfileFragmentActivity;->onDestroy()V");
    }

    public void safedk_NewEditProfileFragmentActivity_onDestroy() {
        super.onDestroy();
        // Only tablets registered layoutListener, so only they remove it; the one-shot width
        // listener has already removed itself.
        if (isTablet) {
            editProfileLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * Treats the gap between the root view height and the layout height as keyboard space once it
     * exceeds the content area's top offset.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Example: root 1600, layout 1500 and content top 100 give a gap of 100, which is not
            // above 100, so the keyboard counts as hidden. If the keyboard shrinks the layout to
            // 900, the gap is 700, keyboardVisible turns true and onKeyboardShown is called once.
            // Only the change to shown notifies the fragment.
            if (editProfileLayout.getRootView().getHeight() - editProfileLayout.getHeight() <= getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop() && keyboardVisible) {
                keyboardVisible = false;
            } else if (!keyboardVisible && editProfileLayout.getRootView().getHeight() - editProfileLayout.getHeight() > getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop()){
                keyboardVisible = true;
                profileFragment.onKeyboardShown();
            }
        }
    };
}
