/*
 * Takes part in PopupManager's popup queue for the streaks FTUE. The constructor registers this
 * receiver only when streaks are enabled and the FTUE has not been seen. onQuery checks the same
 * condition again, so a flag stored after registration turns the answer into DOESNT_WANT_TO_SHOW.
 * When chosen, onShowPopup opens the FTUE dialog on the current activity. showingPopup changes
 * only through outside calls to setIsShowingPopup.
 */
package com.meldelix.wwf3.streaks.domain;

import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.streaks.data.StreaksRepository;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDialogNavigatorFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Registers the "StreaksFTUE" popup query while streaks are enabled and the player has not seen
 * the streaks FTUE, and shows the FTUE dialog when the popup manager asks for it.
 */
@Singleton
public class StreaksPopupReceiver implements PopupManager.IPopupReceiver {
    static final String POPUP_ID = "StreaksFTUE";

    private final Words2Application application;
    private final StreaksRepository streaksRepository;
    private final StreaksEOSConfig streaksEOSConfig;
    private final StreaksFtueDialogNavigatorFactory navigatorFactory;

    private boolean showingPopup;

    @Inject
    public StreaksPopupReceiver(Words2Application application, StreaksRepository streaksRepository,
                                StreaksEOSConfig streaksEOSConfig,
                                StreaksFtueDialogNavigatorFactory navigatorFactory,
                                PopupManager popupManager) {
        this.application = application;
        this.streaksRepository = streaksRepository;
        this.streaksEOSConfig = streaksEOSConfig;
        this.navigatorFactory = navigatorFactory;

        // This check runs only at construction, so on a singleton, streaks becoming enabled later
        // in the same process do not register the query.
        if (shouldShowFtue()) {
            popupManager.registerPopupQuery(POPUP_ID, this);
        }
    }

    private boolean shouldShowFtue() {
        return streaksEOSConfig.isEnabled() && !streaksRepository.getHasSeenFtue();
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }

    @Override
    public void onShowPopup(String invokeId, Context context) {
        // The given context is not used. The dialog goes on the application's current activity,
        // and the navigator returns without showing anything if that activity is null.
        navigatorFactory.create(application.getCurrentActivity()).execute(null);
    }

    @Override
    public PopupManager.QueryState onQuery(String invokeId, boolean closePopups) {
        return shouldShowFtue() ? PopupManager.QueryState.WANT_TO_SHOW : PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
    }

    @Override
    public boolean isShowingPopup() {
        return showingPopup;
    }

    public void setIsShowingPopup(boolean isShowingPopup) {
        showingPopup = isShowingPopup;
    }
}
