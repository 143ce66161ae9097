/*
 * A debug-menu button that opens a text-entry dialog when clicked and writes the number typed
 * there to StreaksDebugConfig as a streak-length override. The dialog is described by a
 * DebugMenuDialogPresenterData whose callback parses the text and updates the config. The activity
 * that hosts the dialog is reached only through a weak reference taken at construction.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import android.app.Activity;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;
import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugSetAllStreakLengthsPresenter extends DebugMenuButtonPresenter {
    private StreaksDebugConfig streaksDebugConfig;
    /**
     * Held weakly so this presenter does not keep the activity alive by itself; the dialog uses
     * whatever activity the reference still holds when the button is clicked.
     */
    private WeakReference<Activity> activityRef;

    @Inject
    public DebugSetAllStreakLengthsPresenter(StreaksDebugConfig streaksDebugConfig, Words2UXBaseActivity activity) {
        super(R.string.debug_streaks_set_streak_lengths);
        this.streaksDebugConfig = streaksDebugConfig;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onButtonClicked() {
        // Each click builds a new dialog and a new callback, with "0" prefilled as the default
        // text.
        DebugMenuDialogPresenterData debugMenuDialogPresenterData = DebugMenuDialogPresenterData.builder()
                .title(mContext.getString(R.string.debug_streaks_set_streak_lengths_dialog_title))
                .defaultValue(Integer.toString(0))
                .debugMenuDialogCallback(new AppModelCallback<String>() {
                    @Override
                    public void onComplete(String newStreakLength) {
                        // The text is parsed as a base-10 int, so "12" sets an override of 12 and
                        // "-3" sets -3; text such as "abc" makes parseInt throw
                        // NumberFormatException before the config is reached.
                        int newStreakLengthInt = Integer.parseInt(newStreakLength);
                        streaksDebugConfig.setStreakLengthOverride(newStreakLengthInt);
                    }

                    @Override
                    public void onError(AppModelErrorCode appModelErrorCode, String error) {
                    }
                }).build();

        DebugMenuDialogView debugMenuDialogView = DebugMenuDialogView.create(activityRef.get(), debugMenuDialogPresenterData);
        debugMenuDialogView.show();
    }
}
