/*
 * A debug-menu button that opens a list dialog of HUD stat labels, one for each
 * W3HUDPresenter.HUDStat value. Picking a label stores its position as a global debug override on
 * W3HUDPresenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.hud.ui.W3HUDPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Button that opens a dialog to change the HUD string
 */
public class DebugChangeHUDStringPresenter extends DebugMenuButtonPresenter {
    /**
     * The activity is held weakly, so this presenter does not keep it alive, and get() returns
     * null once it has been collected.
     */
    private WeakReference<Activity> activityRef;

    @Inject
    DebugChangeHUDStringPresenter(Words2UXBaseActivity activity) {
        super(R.string.debug_change_hud_string);
        this.activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public void onButtonClicked() {
        showHudStringDialog();
    }

    private void showHudStringDialog() {
        // The dialog builder takes its context from the held activity, and the labels further down
        // come from the inherited mContext.
        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef.get(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle(R.string.debug_change_hud_string_title);

        // The array has one slot per HUDStat value, and slot i holds the label for
        // HUDStat.fromIndex(i). A slot stays null when fromIndex returns null.
        String[] stringListArr = new String[W3HUDPresenter.HUDStat.values().length];
        for (int i = 0; i < stringListArr.length; i++) {
            W3HUDPresenter.HUDStat stat = W3HUDPresenter.HUDStat.fromIndex(i);
            if (null != stat) {
                try {
                    stringListArr[i] = mContext.getResources().getString(stat.getStringResource());
                } catch (Resources.NotFoundException e) {
                    // getString throws NotFoundException for a plurals resource, so the label
                    // falls back to its quantity-0 form.
                    stringListArr[i] = mContext.getResources().getQuantityString(stat.getStringResource(), 0);
                }
            }
        }

        // The clicked position i is the same index used to fill slot i above, so it identifies the
        // HUDStat whose label was chosen.
        builder.setItems(stringListArr, (dialogInterface, i) -> DebugChangeHUDStringPresenter.onHudStringSelected(dialogInterface, i))
                .create()
                .show();
    }

    private static void onHudStringSelected(DialogInterface dialogInterface, int i) {
        // The override is set statically on W3HUDPresenter, not on an instance, so it applies to
        // every HUD presenter that reads it.
        W3HUDPresenter.setDebugStringOverride(i);
    }
}
