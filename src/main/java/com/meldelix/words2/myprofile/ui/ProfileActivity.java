/*
 * Hosts the profile fragment under a header with a back button. onCreate checks the "com.adjust"
 * flag: when it is off the activity finishes at once, and when it is on createProfile builds the
 * screen while StartTimeStats times it. createProfile injects facebookManager, inflates the layout
 * and finds the fragment and header. On tablets the static headerOffset holds the display width
 * minus the header width, and handleTouchEvent treats a press left of that offset as a back press.
 * Every back press also tells the fragment it is being left, and only Facebook activity results
 * are passed on, to facebookManager.
 */
package com.meldelix.words2.myprofile.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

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
import com.meldelix.words2.ui.dialogs.NewAlertDialogFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class ProfileActivity  extends Words2UXBaseActivity implements View.OnTouchListener, NewAlertDialogFragment.INewAlertDialogFragmentListener {

    private W2ProfileFragment profileFragment;

    HeaderWithBack headerView;
    /**
     * Static, so the last computed value is shared by every instance. While it is 0, only a press
     * with a negative x would trigger the close-on-touch check.
     */
    static int headerOffset = 0;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/ProfileActivity;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/ProfileActivity;-><clinit>()V");
            initStaticFields();
            instance.stopMeasure("Lcom/meldelix/words2/myprofile/ui/ProfileActivity;-><clinit>()V");
        }
    }

    static void initStaticFields() {}

    public ProfileActivity() {
        super();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/ProfileActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/ProfileActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/myprofile/ui/ProfileActivity;-><init>()V");
        instance.stopMeasure("Lcom/meldelix/words2/myprofile/ui/ProfileActivity;-><init>()V");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/ProfileActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        // With the flag off, the event still reaches the views, but the method returns false
        // whatever they did with it.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.dispatchTouchEvent(ev);
            return false;
        }
        DetectTouchUtils.activityOnTouch(ev);
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/myprofile/ui/ProfileActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean handled = handleTouchEvent(ev);
        instance.stopMeasure("Lcom/meldelix/words2/myprofile/ui/ProfileActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        return handled;
    }

    // A touch left of the header on tablets closes the screen
    public boolean handleTouchEvent(MotionEvent ev) {
        // The event is dispatched to the views first, so a press still reaches them even when it
        // then closes the screen.
        super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Example: display width 1280 and header width 800 give an offset of 480, so a press
            // at x 300 calls onBackPressed and returns true, while a press at x 600 is left alone.
            if (ev.getX() < headerOffset) {
                onBackPressed();
                return true;
            }
        }

        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/ProfileActivity;->onCreate(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // super.onCreate must run even on this path, since Android throws if an activity's
            // onCreate never calls through to it.
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/myprofile/ui/ProfileActivity;->onCreate(Landroid/os/Bundle;)V");
        createProfile(savedInstanceState);
        instance.stopMeasure("Lcom/meldelix/words2/myprofile/ui/ProfileActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    public void createProfile(Bundle savedInstanceState) {
        // The base setup runs here rather than in onCreate, so this method is the only place the
        // enabled branch reaches super.onCreate.
        super.onCreate(savedInstanceState);

        W2ComponentProvider.get().inject(this);

        setContentView(R.layout.activity_profile);
        // The fragment is declared in activity_profile, so it can be found only after
        // setContentView. onBackPressed relies on this field.
        profileFragment = (W2ProfileFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_profile);

        headerView = (HeaderWithBack)findViewById(R.id.header_profile);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.button_headerwithback_back) {
                    onBackPressed();
                }
            }
        });

        headerView.setTitle(getString(R.string.profile_title));

        if (Words2Application.getInstance().isTablet()) {
            // The header has no width until layout has run, so the offset is taken on the first
            // global layout pass. The listener then removes itself so the value is set once.
            headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    headerOffset = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - headerView.getWidth();
                    UIUtils.removeOnGlobalLayoutListener(headerView.getViewTreeObserver(), this);
                }
            });
        }
    }

    @Inject
    FacebookManager facebookManager;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //Do Nothing
        return false;
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        // No fragment is supplied from here; the profile fragment comes from the layout instead.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request codes the Facebook SDK does not claim are not passed anywhere, since this
        // override does not call super.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            facebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The fragment is told after the base back handling has run.
        profileFragment.onLeaveFragment();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Recomputed only on tablets that are not small. The header width read here is the one
        // from the last layout.
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            headerOffset = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - headerView.getWidth();
        }
    }
}
