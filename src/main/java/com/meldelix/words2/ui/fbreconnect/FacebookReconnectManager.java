/*
 * Decides whether the Facebook reconnect prompt should appear, answering queries from the
 * PopupManager it registers with at construction. onQuery reports WANT_TO_SHOW only when the
 * feature is enabled, the Facebook session is not valid, the stored user has a positive Facebook
 * id, and no display time is stored or the cooldown since that time has passed. Showing does not
 * build a dialog here; it dispatches a FACEBOOK_RECONNECT_DIALOG_SHOW event on the event bus for
 * whoever handles it.
 */
package com.meldelix.words2.ui.fbreconnect;

import android.content.Context;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;

/**
 * Decides whether the dialog prompting users to reconnect with facebook should be shown,
 * and requests it through the event bus.
 */
public class FacebookReconnectManager implements PopupManager.IPopupReceiver {

    /**
     * Default constructor
     * This will instantiate this class and register it with the PopupManager
     */
    public FacebookReconnectManager() {
        // The key registered here is the same one every onQueryComplete call in onQuery reports.
        PopupManager.getInstance().registerPopupQuery("FBReconnect", this);
    }

    @Override
    public void onQuery(PopupManager.PopupCallback<PopupManager.QueryState> callback) {
        // Every branch calls onQueryComplete exactly once, so the popup manager always receives an
        // answer.
        if (!Words2Config.isFacebookReconnectDialogEnabled()) {
            callback.onQueryComplete("FBReconnect", PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
        } else {
            // A valid session needs no reconnect prompt.
            if (Toybox.getFacebookManager().isSessionValid()) {
                callback.onQueryComplete("FBReconnect", PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
            } else {
                long facebookId;
                try {
                    facebookId = WFApplication.getInstance().getLocalStorage().getUser().getFacebookId();
                    // A Facebook id of zero or less means no linked account, and a missing stored
                    // user is treated the same way.
                    if (facebookId <= 0) {
                        callback.onQueryComplete("FBReconnect", PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
                        return;
                    }
                } catch (UserNotFoundException e) {
                    callback.onQueryComplete("FBReconnect", PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
                    return;
                }

                // Only show again once the cooldown since the last display has passed
                long facebookDisplayTime = Words2Application.getInstance().getUserCenter()
                        .getUserPreferences().getFacebookReconnectDialogDisplayedTime();
                boolean readyToShow = false;
                // A stored time of zero or less counts as never shown, so the prompt is ready at
                // once.
                if (facebookDisplayTime > 0) {
                    // The 1000L literal makes the product a long. Example: shown at 1,000,000 ms
                    // with a 3600-second cooldown, it becomes ready at 1,000,000 + 3,600,000 =
                    // 4,600,000 ms.
                    readyToShow = System.currentTimeMillis() >= facebookDisplayTime + (Words2Config.getFacebookReconnectCooldownSeconds() * 1000L);
                } else {
                    readyToShow = true;
                }

                if (readyToShow) {
                    callback.onQueryComplete("FBReconnect", PopupManager.QueryState.WANT_TO_SHOW);
                } else {
                    callback.onQueryComplete("FBReconnect", PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
                }
            }
        }
    }

    @Override
    public void onShowPopup(Context context) {
        // Only the event is dispatched; no display time is recorded here.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_RECONNECT_DIALOG_SHOW));
    }

    @Override
    public boolean isShowingPopup() {
        // Always false, whether or not the event-driven dialog is on screen.
        return false;
    }
}
