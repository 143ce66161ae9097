/*
 * Hosts the settings language-selector fragment and lets that fragment decide what back does. On
 * tablets, a touch down within the leftmost outsideWidth pixels counts as back. That width is
 * measured once after first layout by a one-shot global layout listener, and again on
 * configuration changes for larger tablets. When the fragment reports that no language is
 * selected, the activity shows at most one confirmation dialog at a time; confirming or cancelling
 * it closes the activity.
 */
package com.meldelix.words2.languageselector.ui;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.DialogClickListener;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.FragmentDialogOnClickListener;
import com.meldelix.wwf2.free.R;

public class Words2UXSettingsLanguageSelectorActivity extends Words2UXBaseActivity implements W2SettingsLanguageSelectorFragment.W2SettingsLanguageSelectorFragmentListener {

    private static String simpleClassName = Words2UXSettingsLanguageSelectorActivity.class.getSimpleName();

    private W2SettingsLanguageSelectorFragment languageSelectorFragment;

    View settingsLayout;
    /**
     * Static, so it is shared by every instance and kept across activity recreations in the same
     * process; on phones neither assignment runs, so it stays 0.
     */
    static int outsideWidth = 0;
    /**
     * Set when the dialog is shown and cleared by each button handler and the cancel listener; it
     * stops a second dialog from stacking on the first.
     */
    boolean dialogShowing = false;

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_language_selector);
        languageSelectorFragment = (W2SettingsLanguageSelectorFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_settings_language_selector);
        languageSelectorFragment.setListener(this);

        // Only tablets look up the panel and register the one-shot width listener, so
        // settingsLayout stays null on phones.
        if(Words2Application.getInstance().isTablet()) {
            settingsLayout = findViewById(R.id.layout_settings_language_selector);
            settingsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new Words2UXSettingsLanguageSelectorActivity$1(this));
        }
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back only does what the fragment's handler does; with no
        // fragment it does nothing.
        if (languageSelectorFragment != null) {
            languageSelectorFragment.onBackButtonClicked();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Small tablets keep the width measured after first layout; this path reads
        // settingsLayout, which is set only on tablets.
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            outsideWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - settingsLayout.getWidth();
        }
    }

    /**
     * Custom touch handling for a touch down on the area outside the settings window. On a tablet such a touch is
     * handled as a back press; elsewhere it is only consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);

        // Example: a display 1280 px wide and a panel 800 px wide give outsideWidth 480; a touch
        // down at x 300 is consumed and counts as back on a tablet, while x 600 or a move event
        // returns false.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < outsideWidth) {
            if (Words2Application.getInstance().isTablet()) {
                this.onBackPressed();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSettingsLanguageSelectorNoLanguagesSelected() {
        FragmentDialogOnClickListener listener = new Words2UXSettingsLanguageSelectorActivity$6(this);

        if (!dialogShowing) {
            DialogClickListener negativeDialogClickListener = new Words2UXSettingsLanguageSelectorActivity$2(this, listener);

            DialogClickListener neutralDialogClickListener = new Words2UXSettingsLanguageSelectorActivity$3(this, listener);

            DialogClickListener positiveDialogClickListener = new Words2UXSettingsLanguageSelectorActivity$4(this, listener);

            BasicConfirmationDialogData data
                    = new BasicConfirmationDialogData(this,
                    getString(R.string.settings_language_selector_dialog_title),
                    null,
                    0,
                    getString(R.string.settings_language_selector_dialog_description),
                    getString(R.string.settings_language_selector_dialog_yes),
                    getString(R.string.settings_language_selector_dialog_no));

            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
            builder.setBasicData(data);
            builder.setNegativeListener(negativeDialogClickListener);
            builder.setNeutralListener(neutralDialogClickListener);
            builder.setPositiveListener(positiveDialogClickListener);
            Dialog dialog = builder.getResult();
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new Words2UXSettingsLanguageSelectorActivity$5(this));
            dialog.show();
            dialogShowing = true;
        }
    }
}
