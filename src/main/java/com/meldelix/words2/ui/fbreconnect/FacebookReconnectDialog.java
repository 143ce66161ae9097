/*
 * Builds a full-screen, title-less dialog with a transparent window background that offers a
 * Facebook connect button and a dismiss button. The constructor does all setup: it configures the
 * window, inflates the layout, and wraps the caller's listener so each button callback reaches it.
 * Only a successful attach also closes the dialog. Each time the dialog's window is attached, a
 * "viewed" count is sent to tracking.
 */
package com.meldelix.words2.ui.fbreconnect;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton.FacebookButtonListener;
import com.meldelix.wwf2.free.R;

/**
 * The dialog shown to users allowing them to login to facebook.
 */
public class FacebookReconnectDialog extends Dialog {

    public FacebookReconnectDialog(Context context, final FacebookButtonListener listener) {
        super(context);

        // Window features must be requested before the content view is set further down, or
        // Android throws, so this has to stay ahead of setContentView.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The transparent background lets the full-screen layout supply its own look instead of
        // the default dialog frame.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The back key cancels the dialog, but touches outside the content do not, so a stray tap
        // cannot close the prompt.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);

        this.setContentView(R.layout.dialog_facebook_reconnect);

        TextView negativeButton = (TextView)this.findViewById(R.id.button_confirmation_dialog_negative);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through this button only dismisses; the caller's listener gets no
                // callback on this path.
                dismiss();
            }
        });

        // The cast relies on this id being an AuthWidgetFacebookAttachButton in the inflated
        // layout.
        AuthWidgetFacebookAttachButton fbButton = (AuthWidgetFacebookAttachButton)this.findViewById(R.id.button_creategame_connect_facebook);
        // The button reports to the listener; an attach is reported before the dialog closes.
        // listener must be non-null once the button is used.
        fbButton.setOnFinishListener(new FacebookButtonListener() {
            @Override
            public void onFacebookAttached() {
                listener.onFacebookAttached();
                dismiss();
            }

            // The remaining callbacks, including the activity and the two offer queries, pass
            // straight through, so the button behaves as if it held the caller's listener
            // directly.
            @Override public void onFacebookClick(boolean loggedIn, boolean offeringImport) { listener.onFacebookClick(loggedIn, offeringImport); }
            @Override public void onFacebookInitialConnect() { listener.onFacebookInitialConnect(); }
            @Override public void onFacebookDisconnected() { listener.onFacebookDisconnected(); }
            @Override public void onFacebookFriendsUpdated() { listener.onFacebookFriendsUpdated(); }
            @Override public void onFacebookCancel() { listener.onFacebookCancel(); }
            @Override public android.app.Activity getActivity() { return listener.getActivity(); }
            @Override public boolean offerFBDisconnect() { return listener.offerFBDisconnect(); }
            @Override public boolean offerImportFriends() { return listener.offerImportFriends(); }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The trailing null arguments leave the remaining tracking fields empty.
        WFApplication.getZTrackManager().ztCount("flows", "fb_reconnect_dialog", "viewed", null, null, null, null);
    }
}
