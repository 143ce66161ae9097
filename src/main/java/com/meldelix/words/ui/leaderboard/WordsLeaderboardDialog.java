/*
 * Shows a themed, titleless leaderboard dialog built from arguments set by two factory methods: an
 * invite variant with a single invite button, and a variant focused on one user that shows that
 * user's avatar. onCreateDialog reads the title, message, ShowInvite flag and optional GWFId to
 * decide which controls appear. Every button dismisses the dialog and reports which one was
 * pressed, and cancelling reports Cancel. Each report goes to the host activity, if it implements
 * LeaderboardDialogListener, tagged with the id given at creation.
 */
package com.meldelix.words.ui.leaderboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.social.avatar.AvatarLoadListener;
import com.meldelix.toybox.utils.BitmapUtils;
import com.meldelix.wfframework.Managers;
import com.meldelix.wfframework.model.FacebookFriend;
import com.meldelix.wfframework.ui.dialog.WFDialogFragment;
import com.meldelix.words.R;

public class WordsLeaderboardDialog extends WFDialogFragment implements AvatarLoadListener
{


    /**
     * Null unless the host activity implements LeaderboardDialogListener; every result report
     * checks for that.
     */
    LeaderboardDialogListener listener;
    ImageView avatarView;


    /**
     * No GWFId is stored, so onCreateDialog hides the avatar and relabels the send button. With
     * showInvite false, the dialog keeps its cancel and send buttons instead of the invite button.
     */
    public static final WordsLeaderboardDialog newInviteDialog( final int dialogId, final String titleText, final String messageText, final boolean showInvite ) {
        final Bundle args = new Bundle();
        args.putString( DialogArgument.Title.name(), titleText );
        args.putString( DialogArgument.Message.name(), messageText );
        args.putBoolean(  DialogArgument.ShowInvite.name(), showInvite );
        WordsLeaderboardDialog dialog = new WordsLeaderboardDialog();
        dialog.setDialogId( dialogId );
        dialog.setArguments( args );
        return dialog;
    }

    public static final WordsLeaderboardDialog newGwfIdDialog( final int dialogId, final String titleText, final String messageText, final long focusGWFId )
    {
        final Bundle args = new Bundle();
        args.putString( DialogArgument.Title.name(), titleText );
        args.putString( DialogArgument.Message.name(), messageText );
        args.putBoolean( DialogArgument.ShowInvite.name(), false );
        // For example, a focusGWFId of 42 shows the avatar for user 42, but -1 matches the
        // missing-key default in onCreateDialog and is treated as no user.
        args.putLong( DialogArgument.GWFId.name(), focusGWFId );
        final WordsLeaderboardDialog dialog = new WordsLeaderboardDialog();
        dialog.setDialogId( dialogId );
        dialog.setArguments( args );
        return dialog;
    }

    @Override
    public void onAttach( final Activity activity )
    {
        super.onAttach( activity );
        if ( activity instanceof LeaderboardDialogListener )
        {
            listener  = (LeaderboardDialogListener) activity;
        }
    }

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState )
    {
        Dialog alertDialog = null;

        // Without arguments no dialog is built and null is returned.
        if ( this.getArguments() == null )
        {
            alertDialog = null;
        }
        else
        {
            View mainView = LayoutInflater.from( this.getActivity() ).inflate( R.layout.wwf_leaderboard_dialog, null );
            ((TextView) mainView.findViewById( R.id.text_leaderboard_dialog_title )).setText( this.getArguments().getString( DialogArgument.Title.name() ) );
            ((TextView) mainView.findViewById( R.id.text_leaderboard_dialog_message )).setText( this.getArguments().getString( DialogArgument.Message.name() ) );
            if ( this.getArguments().getBoolean( DialogArgument.ShowInvite.name() ) )
            {
                // The invite layout hides the cancel/send wrapper and wires only
                // the invite button.
                mainView.findViewById( R.id.id_leaderboard_dialog_button_wrapper ).setVisibility( View.GONE );
                mainView.findViewById( R.id.btn_leaderboard_dialog_invite_friends ).setOnClickListener( this.buttonClickListener );
            }
            else
            {
                mainView.findViewById( R.id.btn_leaderboard_dialog_invite_friends ).setVisibility( View.GONE );
                mainView.findViewById( R.id.btn_leaderboard_dialog_cancel ).setOnClickListener( this.buttonClickListener );
                mainView.findViewById( R.id.btn_leaderboard_dialog_send ).setOnClickListener( this.buttonClickListener );
            }
            // -1 is the default when the key is absent, as it is for dialogs from newInviteDialog.
            if ( this.getArguments().getLong( DialogArgument.GWFId.name(), -1L ) == -1L )
            {
                mainView.findViewById( R.id.img_leaderboard_dialog_avatar ).setVisibility( View.GONE );
                ((Button) mainView.findViewById( R.id.btn_leaderboard_dialog_send )).setText( R.string.txt_leader_dialog_button_connect );
            }
            else
            {
                avatarView = (ImageView) mainView.findViewById( R.id.img_leaderboard_dialog_avatar );
                final FacebookFriend player = Managers.getUserManager().getUser( this.getArguments().getLong( DialogArgument.GWFId.name() ) );
                // The avatar is requested only when logged in to Facebook and the user has a
                // positive Facebook id; otherwise the image view keeps its layout content. This
                // dialog is the load listener, so a later onAvatarLoaded can replace the first
                // bitmap.
                if ( ToyboxServices.getFacebook().isLoggedIn() && player.getFacebookId() > 0L )
                {
                    final boolean forceFetch = ToyboxServices.getFeatureFlags().isEnabled( "fb-refresh-friends-on-load" );
                    final Bitmap bitmap = ToyboxServices.getFacebook().getAvatar( this.getActivity(), player.getFacebookId(), forceFetch, false, this );
                    avatarView.setImageBitmap( BitmapUtils.transform( bitmap, true ) );
                }
            }

            alertDialog = new Dialog( this.getActivity(), R.style.wffwk_alert_dialog_theme );
            alertDialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
            alertDialog.setContentView( mainView );

            // Cancelable, so a back press ends in onCancel and reports Cancel to the listener.
            alertDialog.setCancelable( true );
        }

        return alertDialog;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onLeaderboardDialogResult(this, DialogButton.Cancel, dialogId);
        }
    }

    private View.OnClickListener buttonClickListener = new View.OnClickListener()
    {
        @Override
        public final void onClick( final View view )
        {
            // The dialog is dismissed before the result is reported, and even when no listener is
            // attached.
            dismissDialog();
            if ( listener != null )
            {
                // Any button other than cancel and invite, which here means send, reports Ok.
                DialogButton clicked = DialogButton.Ok;

                if ( view.getId() == R.id.btn_leaderboard_dialog_cancel )
                {
                    clicked = DialogButton.Cancel;
                }
                else if ( view.getId() == R.id.btn_leaderboard_dialog_invite_friends )
                {
                    clicked = DialogButton.InviteFriends;
                }

                listener.onLeaderboardDialogResult( WordsLeaderboardDialog.this, clicked, dialogId );
            }
        }
    };

    @Override
    public final void onAvatarLoaded( final long fbUid, final Bitmap avatar )
    {
        // Skipped when no avatar view exists, as in dialogs without a GWFId, or when the fragment
        // is no longer attached; otherwise the bitmap is set on the UI thread.
        if ( avatarView != null && this.getActivity() != null )
        {
            this.getActivity().runOnUiThread( new Runnable() {
                @Override
                public final void run() {
                    avatarView.setImageBitmap( BitmapUtils.transform( avatar, true ) );
                }
            } );
        }
    }

    @Override
    public final void onAvatarFailed( final long fbUid)
    {

    }
}
