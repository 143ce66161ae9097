/*
 * Hosts the create-game fragment declared in the layout, forwarding resume and pause to it as
 * enter and leave, and passes Facebook request results to FacebookManager. On tablets it measures
 * how much of the screen width the header does not cover, and treats any touch-down left of that
 * boundary as a back press. It also maps two create-game error codes to confirmation dialogs and
 * closes itself on configuration changes on larger tablets. Injection runs in onCreate, before
 * facebookManager can be used by onActivityResult.
 */
package com.meldelix.words2.creategame.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.FacebookSdk;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.ui.dialogs.NewAlertDialogFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class CreateActivity extends Words2UXBaseActivity implements NewAlertDialogFragment.INewAlertDialogFragmentListener {

    /**
     * Static, so one value is shared by every instance. It stays 0 until a tablet layout pass sets
     * it, so on phones no touch at x >= 0 counts as left of it.
     */
    static int tabletTouchThreshold;

    private NewCreateFragment createFragment;
    @Inject
    FacebookManager facebookManager;
    HeaderWithBack header;

    /**
     * Returns null because the fragment comes from the layout and is looked up in onCreate.
     */
    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate and before facebookManager is used.
        W2ComponentProvider.get().inject(this);
        setContentView(R.layout.activity_create);

        // The cast assumes the layout's R.id.fragment is a NewCreateFragment.
        createFragment = ((NewCreateFragment) getSupportFragmentManager().findFragmentById(R.id.fragment));
        header = (HeaderWithBack) findViewById(R.id.header_create_tablet);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.button_headerwithback_back) {
                    onBackPressed();
                }
            }

        });

        if(Words2Application.getInstance().isTablet()){

            header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Display width minus header width. A 1280-pixel display with an 800-pixel
                    // header gives 480, so touch-downs at x < 480 go back. The listener is removed
                    // after the first layout, so later size changes are not measured again.
                    tabletTouchThreshold = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - header.getWidth();
                    UIUtils.removeOnGlobalLayoutListener(header.getViewTreeObserver(), this);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The fragment's leave and enter hooks follow this activity's pause and resume.
        createFragment.onLeaveFragment();
    }

    @Override
    public void onResume(){
        super.onResume();
        createFragment.onEnterFragment();

        updateFriendsPlayingAndBadge();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only Facebook request codes are forwarded; results for any other code go nowhere, not
        // even to super.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            facebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied right after super.onBackPressed so the closing transition uses these animations.
        overridePendingTransition(R.anim.rise_from_center,R.anim.slide_out_to_right);
    }

    @Override
    public void handleCreateGameErrorPopups(AppModelErrorCode errorCode, String errorMessage) {
        // Both handled codes show dialog 54 with the server's errorMessage. They differ in title
        // and in the final flag. Any other code is left to super.
        if (errorCode == AppModelErrorCode.UserNotFound) {
            showConfirmationDialog(54, 0L, new BasicConfirmationDialogData(this,
                            getString(R.string.create_username_not_found_title),
                            null,
                            0,
                            errorMessage,
                            getString(R.string.common_dialog_ok),
                            null),
                    false
            );
        } else if (errorCode == AppModelErrorCode.InvalidOpponent) {
            showConfirmationDialog(54, 0L, new BasicConfirmationDialogData(this,
                            getString(R.string.dialog_error),
                            null,
                            0,
                            errorMessage,
                            getString(R.string.common_dialog_ok),
                            null),
                    true
            );
        } else {
            super.handleCreateGameErrorPopups(errorCode, errorMessage);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);

        // Only tablets that are not small close on a configuration change. The static
        // LocalizationGridDialog flag is reset so that dialog's shown state does not linger.
        if(Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()){
            onBackPressed();
            LocalizationGridDialog.dialogShowing = false;
            if(Words2Application.getInstance().isTablet()) {
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // super always dispatches first, so views receive the touch even when it also triggers a
        // back press. The method returns true only in that case and false otherwise.
        super.dispatchTouchEvent(ev);
        if ((ev.getAction()) == MotionEvent.ACTION_DOWN){
            float x = ev.getX();
            if (x < tabletTouchThreshold) {
                onBackPressed();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the newest one instead of
        // the launch intent.
        setIntent(intent);
    }
}
