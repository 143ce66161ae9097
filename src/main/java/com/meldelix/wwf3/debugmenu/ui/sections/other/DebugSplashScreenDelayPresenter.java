/*
 * Lets the debug menu edit a stored delay value. A click opens an input dialog pre-filled with the
 * value read from ConfigManager. The dialog's completion callback parses the entered text and
 * writes it back under the same key. The activity that shows the dialog comes from injection and
 * is held through a WeakReference.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.words.R;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Button that asks for the splash screen delay, in milliseconds, and keeps it in config.
 */
public class DebugSplashScreenDelayPresenter extends DebugMenuButtonPresenter {
    /**
     * Config key holding the delay; 0 when nothing is stored.
     */
    private static final String delayKeyName = "debug_splash_screen_delay";

    private ConfigManager configManager;
    private WeakReference<Words2UXBaseActivity> activityRef;

    @Inject
    public DebugSplashScreenDelayPresenter(ConfigManager configManager, Words2UXBaseActivity activity) {
        super(R.string.debug_splash_screen_delay);
        this.configManager = configManager;
        // Held weakly so the presenter does not keep the activity alive.
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onButtonClicked() {
        // The dialog is built anew on each click, so its default always shows the value stored at
        // that moment; a stored 1500 appears as "1500".
        DebugMenuDialogPresenterData data = DebugMenuDialogPresenterData.builder()
                .title(mContext.getString(R.string.debug_splash_screen_delay_dialog_title))
                .defaultValue(Long.toString(configManager.getLong(delayKeyName, 0)))
                .debugMenuDialogCallback(new AppModelCallback<String>() {
                    @Override
                    public void onComplete(String delayString) {
                        // The entry must be a whole number. "250" stores 250, while empty text or
                        // "1.5" makes Long.parseLong throw NumberFormatException.
                        configManager.setLong(delayKeyName, Long.parseLong(delayString));
                    }

                    // Dialog errors are ignored, so the stored delay stays as it was.
                    @Override
                    public void onError(AppModelErrorCode errorCode, String errorMessage) {
                    }
                })
                .build();

        DebugMenuDialogView.create(activityRef.get(), data).show();
    }
}
