/*
 * Abstract settings screen that acts as both data source and delegate of an OptionsMenuView. It
 * takes the preferences from the user center in onCreate. On save it logs which of sound,
 * vibration and notification interval changed, writes the preferences back to the user center and
 * closes. On back press it compares the held preferences with getInitialUserPreferences and either
 * closes directly or asks through a save-or-close dialog.
 */
package com.meldelix.wfframework.ui.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFUserPreferences;
import com.meldelix.wfframework.ui.base.WFBaseFragment;
import com.meldelix.wfframework.ui.general.UIUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A menu of settings that are optionally set by the user.
 */
public abstract class OptionsMenuFragment extends WFBaseFragment implements OptionsMenuView.OptionsMenuViewDataSource, OptionsMenuView.OptionsMenuViewDelegate {

    /**
     * Ordinals serve as the showDialog and onCreateDialog ids, so SaveOrClose is id 0.
     */
    private enum DialogId {
        SaveOrClose,
    }
    
    private OptionsMenuView mOptionsMenuView;
    private WFUserPreferences mUserPreferences;

    /**
     * Handles the buttons of the save-or-close dialog: cancel closes without saving, ok saves.
     */
    private final View.OnClickListener mSaveOrCloseDialogOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is removed before acting, so both paths leave no dialog behind; a click
            // on any other view only removes it.
            removeDialog(DialogId.SaveOrClose.ordinal());

            if (v.getId() == R.id.button_cancel) {
                finish();
            } else if (v.getId() == R.id.button_ok) {
                saveAction();
            }
        }
    };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the object returned by getUserPreferences, compared in isDirty and written back
        // in saveAction.
        mUserPreferences = WFFramework.getUserCenter().getUserPreferences();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v =  inflater.inflate(R.layout.wffwk_options_menu_fragment, container, false);
        mOptionsMenuView = (OptionsMenuView) v.findViewById(R.id.options_menu_view);
        // Data source and delegate are set before refreshUI so the first render can query this
        // fragment.
        mOptionsMenuView.setDataSource(this);
        mOptionsMenuView.setDelegate(this);
        mOptionsMenuView.refreshUI();
        
        return v;
    }

    @Override
    public boolean onBackPressed() {
        if (isDirty()) {
            showDialog(DialogId.SaveOrClose.ordinal());
        } else {
            finish();
        }
        // Always returns true, whether the fragment closes or a dialog is shown.
        return true;
    }
    
    @Override
    public Dialog onCreateDialog(int id) {
        if (id == DialogId.SaveOrClose.ordinal()) {
            return UIUtils.buildAlertDialog(getActivity(),
                    mSaveOrCloseDialogOnClickListener,
                    getString(R.string.txt_save),
                    getString(R.string.txt_would_you_like_to_save_changes),
                    true,
                    true,
                    getString(R.string.txt_no),
                    getString(R.string.txt_save));
        } else {
            // Unknown ids produce no dialog.
            return null;
        }
    }

    //
    // OptionsMenuViewDataSource
    //
    
    /**
     * Gets the user preferences assigned to the settings menu.
     */
    @Override
    public WFUserPreferences getUserPreferences() {
        return mUserPreferences;
    }
    
    //
    // OptionsMenuViewDelegate
    //
    
    @Override
    public void onSave(OptionsMenuView optionsMenu) {
        saveAction();
    }

    /**
     * Returns the preferences the menu started from, used to detect changes.
     */
    protected WFUserPreferences getInitialUserPreferences() {
        // Reads the user center on each call, so the result reflects whatever is stored at that
        // moment; subclasses may override it to supply another baseline.
        return WFFramework.getUserCenter().getUserPreferences();
    }

    private boolean isDirty() {
        // Relies on WFUserPreferences.equals to compare the two objects.
        return !getUserPreferences().equals(getInitialUserPreferences());
    }
    
    private void saveAction() {       
        // Logged before setUserPreferences, so the comparison uses what getInitialUserPreferences
        // returns before the write.
        logAnalyticsEvent(getInitialUserPreferences(), getUserPreferences());

        WFFramework.getUserCenter().setUserPreferences(getUserPreferences());
        finish();
    }

    /*
     * Analytics
     */
    private void logAnalyticsEvent(WFUserPreferences oldPrefs, WFUserPreferences newPrefs) {
        Map<String, String> eventArgs;

        // If either side is null, nothing is logged.
        if (oldPrefs == null || newPrefs == null) {
            return;
        }

        // Each of the three fields is checked separately, and each one that differs sends one
        // logEvent and one ztCount, so a save changing all three sends six calls.
        if (newPrefs.isSoundsEnabled() != oldPrefs.isSoundsEnabled()) {
            eventArgs = new HashMap<String, String>();
            eventArgs.put("sound", newPrefs.isSoundsEnabled() ? "On" : "Off");
            Toybox.getAnalyticsManager().logEvent("account_settings: toggle_sound", eventArgs);
            Toybox.getAnalyticsManager().ztCount("flows", "account_settings", "sounds", newPrefs.isSoundsEnabled() ? "On" : "Off", null, "1", null);
        }
        
        if (newPrefs.isVibrationEnabled() != oldPrefs.isVibrationEnabled()) {
            eventArgs = new HashMap<String, String>();
            eventArgs.put("vibrate", newPrefs.isVibrationEnabled() ? "On" : "Off");
            Toybox.getAnalyticsManager().logEvent("account_settings: toggle_vibrate", eventArgs);
            Toybox.getAnalyticsManager().ztCount("flows", "account_settings", "vibration", newPrefs.isVibrationEnabled() ? "On" : "Off", null, "1", null);
        }
        
        if (newPrefs.getBackgroundNotificationIntervalIndex() != oldPrefs.getBackgroundNotificationIntervalIndex()) {
            eventArgs = new HashMap<String, String>();
            // The index is logged as a number: index 2 becomes "value: 2" in the event and "2" in
            // the count.
            eventArgs.put("notification", "value: " + newPrefs.getBackgroundNotificationIntervalIndex());
            Toybox.getAnalyticsManager().logEvent("account_settings: toggle_notifs", eventArgs);
            Toybox.getAnalyticsManager().ztCount("flows", "account_settings", "notification", "" + newPrefs.getBackgroundNotificationIntervalIndex(), null, "1", null);
        }
    }
}
