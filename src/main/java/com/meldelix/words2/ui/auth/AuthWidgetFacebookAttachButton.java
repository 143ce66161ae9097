/*
 * A text button that connects, disconnects, or imports friends for the current user's Facebook
 * account and reports each outcome to a host listener. A click branches on whether the Facebook
 * session is valid: with a valid session it either runs a permission-and-refresh chain for friends
 * or logs the Facebook user out; without one it starts a login, optionally first fetching a token
 * from the server. A successful login hands the access token to the user center to attach, and
 * attachCallback then either notifies the host or shows one of several error dialogs chosen by
 * error code. updateFacebookConnectButton recomputes text and visibility after most outcomes, and
 * most paths read finishListener, so the host must set it before the button is clicked or any
 * callback arrives.
 */
package com.meldelix.words2.ui.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.toybox.facebook.listeners.FacebookLoginListener;
import com.meldelix.toybox.facebook.listeners.FacebookPermissionListener;
import com.meldelix.toybox.facebook.listeners.FacebookUserListener;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.common.widget.TextView_Museo_900;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.List;

/**
 * The view is its own click listener and registers itself in applyAttributes, so both constructors
 * route taps to onClick below.
 */
public class AuthWidgetFacebookAttachButton extends TextView_Museo_900 implements View.OnClickListener {

    private static final String TAG = AuthWidgetFacebookAttachButton.class.getSimpleName();

    /**
     * When true and the stored user has a positive Facebook id, a click without a valid session
     * first asks the server for a token and logs in with it. An error or empty token falls back to
     * the interactive login. The default false always uses the interactive login.
     */
    private boolean useServerFBToken = false;

    /**
     * The host's callbacks, as the current auth button declares them.
     */
    public interface FacebookButtonListener extends com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton.FacebookButtonListener {
    }

    /**
     * Host callbacks, assigned only by setOnFinishListener. They are read on nearly every path
     * (click handling, button refresh, login results, dialog cancel) and also supply the Activity
     * when the view's own context is not one.
     */
    FacebookButtonListener finishListener;

    /**
     * Selects which tracking family is counted: true records auth/FTUE flow events, false records
     * connect-Facebook flow events tagged with ztrackScreen. With true, the connect and disconnect
     * button clicks themselves are not counted.
     */
    boolean ztrackAuth = false;
    /**
     * Screen label sent with every connect-Facebook flow event; stays empty until setZTrackScreen
     * is called.
     */
    String ztrackScreen = "";

    // Used for Facebook Import Friends tracking; null means it is not tracked
    String ztrackType = null;

    /**
     * Shared constructor setup: installs this view as its own click listener, then applies a
     * typeface named by the Typeface styleable attribute if one resolves. When no name is found,
     * the typeface chosen by the superclass is left as it is.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        setOnClickListener(this);

        String typeFaceName = context.getResources().getString(R.string.facebook_auth_typeface);

        String typefaceName = null;
        // A TypedArray must be recycled after use, so recycle sits in a finally block that runs
        // even if reading the attribute throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Typeface, 0, 0);
        try {
            typefaceName = a.getString(R.styleable.Typeface_typeface);
        } finally {
            a.recycle();
        }

        if (typefaceName != null) {
            setTypeface(TypefaceCache.get(getContext(), typefaceName));
        }
    }

    /**
     * Used when the button is created in code; passes null attributes, so no XML value can name a
     * typeface.
     */
    public AuthWidgetFacebookAttachButton(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    /**
     * Inflation constructor; the XML attributes may name the typeface applied in applyAttributes.
     */
    public AuthWidgetFacebookAttachButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    /**
     * A non-null listener triggers an immediate refresh, because updateFacebookConnectButton
     * consults the listener's offer methods to pick the label. Passing null clears the listener
     * without refreshing.
     */
    public void setOnFinishListener(FacebookButtonListener listener) {
        this.finishListener = listener;
        if (this.finishListener != null) {
            updateFacebookConnectButton();
        }
    }

    /**
     * Read only on the next click that finds no valid Facebook session.
     */
    public void setUseServerFBToken(boolean serverFBToken) {
        this.useServerFBToken = serverFBToken;
    }

    public void setZTrackAuth(boolean auth) {
        this.ztrackAuth = auth;
    }

    public void setZTrackScreen(String screen) {
        this.ztrackScreen = screen;
    }

    /**
     * Passing null turns off counting of import-friends shown, granted and denied events.
     */
    public void setZTrackType(String type) {
        this.ztrackType = type;
    }

    /**
     * Shared by the failed-login path and the disconnect click. Both outcomes refresh the button;
     * only a completed logout clears the crash-report flag and tells the host the account was
     * disconnected.
     */
    final AppModelCallback<Void> logoutCallback = new AppModelCallback<Void>() {
        @Override
        public final void onError(AppModelErrorCode errorCode, String reason) {
            updateFacebookConnectButton();
        }

        @Override
        public final void onComplete(Void result) {
            updateFacebookConnectButton();
            // Kept in step with attachCallback, which sets the same key to true after a successful
            // attach.
            Crashlytics.setBool("FB_CONNECTED", false);
            finishListener.onFacebookDisconnected();
        }
    };

    /**
     * Receives the result of every Facebook login started here, whether interactive through
     * loginFacebook or with a server token from onClick. Success attaches the new token to the
     * current user through the user center, and attachCallback handles that result.
     */
    final FacebookLoginListener facebookLoginListener = new FacebookLoginListener() {
        @Override
        public final void onSuccess() {
            // The token is read from the Facebook manager at callback time, after the login has
            // completed.
            Words2Application.getInstance()
                    .getUserCenter()
                    .attachFacebookUser(Toybox.getFacebookManager().getAccessToken(), attachCallback);
        }

        @Override
        public final void onFailure() {
            // No dialog is built when isActivityAvailable reports the hosting Activity unusable,
            // and nothing else happens on this path.
            if (!isActivityAvailable()) {
                return;
            }

            // The failure is split by connectivity. With a network the user gets a retry/cancel
            // dialog and the Facebook user is logged out; without one only an OK dialog about
            // needing a connection is shown and no logout is issued.
            if (CurrentDevice.hasActiveNetwork(getContext())) {
                BasicConfirmationDialogData data = new BasicConfirmationDialogData(getContext(),
                        getContext().getString(R.string.dialog_error), null, 0,
                        getContext().getString(R.string.auth_error_facebook_attach_failed),
                        getContext().getString(R.string.auth_retry),
                        getContext().getString(R.string.dialog_cancel));

                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                ConfirmationDialogBuilder.DialogClickListener confirm =
                        new ConfirmationDialogBuilder.DialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retry passes true, so loginFacebook turns off single sign-on and
                                // resets the session before logging in again.
                                loginFacebook(true, true);
                                // dismiss, unlike cancel, does not fire the dialog's
                                // OnCancelListener, so a retry is not reported to the host as a
                                // cancellation.
                                getDialog().dismiss();
                                if (ztrackAuth) {
                                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_retry", "retry");
                                } else {
                                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "click_yes", ztrackScreen);
                                }
                            }
                        };
                ConfirmationDialogBuilder.DialogClickListener cancel =
                        new ConfirmationDialogBuilder.DialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                // cancel fires cancelListener, so the host receives
                                // onFacebookCancel in addition to the tracking below.
                                getDialog().cancel();
                                if (ztrackAuth) {
                                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "retry");
                                } else {
                                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "cancel", ztrackScreen);
                                }
                            }
                        };

                builder.setBasicData(data);
                builder.setPositiveListener(confirm);
                builder.setNegativeListener(cancel);

                // Setting cancelable lets a back press cancel the dialog too, which also reaches
                // the host through cancelListener.
                Dialog dialog = builder.getResult();
                dialog.setOnCancelListener(cancelListener);
                dialog.setCancelable(true);
                dialog.show();

                if (ztrackAuth) {
                    // Viewed events in the auth flow pass a fifth argument, "e", that the click
                    // events omit.
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "retry", "e");
                } else {
                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "viewed", ztrackScreen);
                }

                // Issued after the retry dialog is shown; logoutCallback later refreshes the
                // button and, on completion, reports a disconnect to the host even while the
                // dialog is still open.
                Words2Application.getInstance().getUserCenter().logoutFacebookUser(logoutCallback);

            } else {

                // Offline branch: a single OK button, with no retry and no logout.
                String message = getContext().getString(R.string.error_message_internet_connection_required_title);
                BasicConfirmationDialogData data = new BasicConfirmationDialogData(getContext(),
                        getContext().getString(R.string.dialog_error), null, 0,
                        message, getContext().getString(R.string.common_dialog_ok), null);

                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                ConfirmationDialogBuilder.DialogClickListener confirm =
                        new ConfirmationDialogBuilder.DialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                // OK cancels rather than dismisses, so the host is told the flow
                                // was cancelled.
                                getDialog().cancel();
                                if (ztrackAuth) {
                                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "other");
                                } else {
                                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "other", "cancel", ztrackScreen);
                                }
                            }
                        };

                builder.setBasicData(data);
                builder.setPositiveListener(confirm);

                Dialog dialog = builder.getResult();
                dialog.setOnCancelListener(cancelListener);
                dialog.setCancelable(true);
                dialog.show();

                if (ztrackAuth) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "other", "e");
                } else {
                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "other", "viewed", ztrackScreen);
                }
            }
        }

        // The host is notified first, then the label switches to the attaching text, which stays
        // until the next updateFacebookConnectButton call.
        @Override
        public final void onInitialConnect() {
            finishListener.onFacebookInitialConnect();
            setText(R.string.auth_attaching);
        }

        // A login cancelled by the user goes straight to the host, with no dialog and no button
        // refresh.
        @Override
        public final void onCancel() {
            finishListener.onFacebookCancel();
        }
    };

    /**
     * Result of attaching the Facebook token to the current user. Errors pick a dialog by code:
     * NoConnection gets an OK-only dialog, FacebookMismatch a retry dialog naming the Facebook
     * account on record, FacebookAlreadyAttached an offer to log out, and any other code a generic
     * retry dialog. Each error that passes the Activity check then refreshes the button.
     */
    final AppModelCallback<User> attachCallback = new AppModelCallback<User>() {
        @Override
        public final void onError(AppModelErrorCode errorCode, String reason) {
            if (!isActivityAvailable()) {
                return;
            }

            switch (errorCode) {
                // Same OK-only connection dialog as the offline login failure; unlike that path,
                // no Facebook logout follows.
                case NoConnection:
                    String message = getContext().getString(
                            R.string.error_message_internet_connection_required_title);

                    BasicConfirmationDialogData data = new BasicConfirmationDialogData(getContext(),
                            getContext().getString(R.string.dialog_error), null, 0, message,
                            getContext().getString(R.string.common_dialog_ok), null);

                    ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                    ConfirmationDialogBuilder.DialogClickListener confirm =
                            new ConfirmationDialogBuilder.DialogClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getDialog().cancel();
                                    if(ztrackAuth) {
                                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "other");
                                    } else {
                                        Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "other", "cancel", ztrackScreen);
                                    }
                                }
                            };

                    builder.setBasicData(data);
                    builder.setPositiveListener(confirm);

                    Dialog dialog = builder.getResult();
                    dialog.setOnCancelListener(cancelListener);
                    dialog.setCancelable(true);
                    dialog.show();

                    if (ztrackAuth) {
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "other", "e");
                    } else {
                        Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "other", "viewed", ztrackScreen);
                    }
                    break;

                case FacebookMismatch:
                    // Leaving through break skips the dialog but still reaches the button refresh
                    // after the switch.
                    if (!isActivityAvailable()) {
                        break;
                    }

                    try {
                        // If getUser throws UserNotFoundException, the catch below shows the
                        // mismatch dialog with an empty name.
                        final User user = Words2Application.getInstance().getUserCenter().getUser();

                        final String facebookName = user.getFacebookName();
                        // Name resolution order: a non-empty stored Facebook name is used at once;
                        // otherwise a positive stored Facebook id is looked up as a public
                        // Facebook user; otherwise the name is empty. For example, a user with no
                        // stored name and id 0 goes straight to showMismatchDialog with an empty
                        // string.
                        if (facebookName != null && facebookName.length() > 0) {
                            showMismatchDialog(facebookName);
                        } else {
                            long facebookId = user.getFacebookId();
                            if (facebookId > 0) {
                                // The lookup answers asynchronously, after the button refresh
                                // below has already run, so each result checks the Activity again.
                                // A failed lookup still shows the dialog, with an empty name.
                                Toybox.getFacebookManager().getPublicFacebookUser(facebookId, new FacebookUserListener() {
                                    @Override
                                    public void onSuccess(FacebookUser user) {
                                        if (isActivityAvailable()) {
                                            showMismatchDialog(user.getDisplayName());
                                        }
                                    }

                                    @Override
                                    public void onFailure(long userId) {
                                        if (isActivityAvailable()) {
                                            showMismatchDialog("");
                                        }
                                    }
                                });
                            } else {
                                showMismatchDialog("");
                            }
                        }
                    }
                    catch (UserNotFoundException e) {
                        showMismatchDialog("");
                    }
                    break;

                // Shown without a second Activity check; its positive button logs out instead of
                // retrying.
                case FacebookAlreadyAttached:
                    BasicConfirmationDialogData alreadyAttachedData = new BasicConfirmationDialogData(getContext(),
                            getContext().getString(R.string.auth_error_facebook_already_attached_title), null, 0,
                            getContext().getString(R.string.auth_error_facebook_already_attached),
                            getContext().getString(R.string.auth_logout),
                            getContext().getString(R.string.dialog_no_thanks));

                    ConfirmationDialogBuilder alreadyAttachedBuilder = new ConfirmationDialogBuilder();

                    ConfirmationDialogBuilder.DialogClickListener logout =
                            new ConfirmationDialogBuilder.DialogClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Logs out the application session as a whole, not only the
                                    // Facebook link, then cancels the dialog, which also fires
                                    // cancelListener.
                                    Words2Application.getInstance().logout();
                                    getDialog().cancel();
                                    if (ztrackAuth) {
                                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_logout", "already_attached");
                                    } else {
                                        Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "already_attached", "click_yes", ztrackScreen);
                                    }
                                }
                            };
                    ConfirmationDialogBuilder.DialogClickListener cancelAl =
                            new ConfirmationDialogBuilder.DialogClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getDialog().cancel();
                                    if (ztrackAuth) {
                                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "already_attached");
                                    } else {
                                        Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "already_attached", "cancel", ztrackScreen);
                                    }

                                }
                            };

                    alreadyAttachedBuilder.setBasicData(alreadyAttachedData);
                    alreadyAttachedBuilder.setPositiveListener(logout);
                    alreadyAttachedBuilder.setNegativeListener(cancelAl);

                    Dialog alreadyAttachedDialog = alreadyAttachedBuilder.getResult();

                    alreadyAttachedDialog.setOnCancelListener(cancelListener);
                    alreadyAttachedDialog.setCancelable(true);
                    alreadyAttachedDialog.show();

                    if (ztrackAuth) {
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "already_attached", "e");
                    } else {
                        Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "already_attached", "viewed", ztrackScreen);
                    }
                    break;

                default:
                    // Any other error code gets the same retry/cancel dialog as a failed login,
                    // but no Facebook logout is issued.
                    BasicConfirmationDialogData newData = new BasicConfirmationDialogData(getContext(),
                            getContext().getString(R.string.dialog_error), null, 0,
                            getContext().getString(R.string.auth_error_facebook_attach_failed),
                            getContext().getString(R.string.auth_retry),
                            getContext().getString(R.string.dialog_cancel));

                    ConfirmationDialogBuilder newBuilder = new ConfirmationDialogBuilder();

                    ConfirmationDialogBuilder.DialogClickListener retry =
                            new ConfirmationDialogBuilder.DialogClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Same forced fresh login as the other retry buttons.
                                    loginFacebook(true, true);
                                    getDialog().dismiss();
                                    if (ztrackAuth) {
                                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_retry", "retry");
                                    } else {
                                        Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "click_yes", ztrackScreen);
                                    }
                                }
                            };
                    ConfirmationDialogBuilder.DialogClickListener cancel2 =
                            new ConfirmationDialogBuilder.DialogClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getDialog().cancel();
                                    if (ztrackAuth) {
                                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "retry");
                                    } else {
                                        Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "cancel", ztrackScreen);
                                    }
                                }
                            };

                    newBuilder.setBasicData(newData);
                    newBuilder.setPositiveListener(retry);
                    newBuilder.setNegativeListener(cancel2);

                    Dialog newDialog = newBuilder.getResult();
                    newDialog.setOnCancelListener(cancelListener);
                    newDialog.setCancelable(true);
                    newDialog.show();

                    if (ztrackAuth) {
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "retry", "e");
                    } else {
                        Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "viewed", ztrackScreen);
                    }
                    break;

            }

            // Runs after every case of the switch so the label reflects whatever session state the
            // failed attach left behind.
            updateFacebookConnectButton();
        }

        // The returned user is passed to tracking before the Activity check, so the mapping is
        // recorded even if the screen is gone; the button refresh, crash flag and host
        // notification run only while the Activity is available.
        @Override
        public final void onComplete(User meifyResults) {
            Words2ZTrackHelper.getInstance().ztAssociateMapping(meifyResults);

            if (!isActivityAvailable()) {
                return;
            }

            updateFacebookConnectButton();
            Crashlytics.setBool("FB_CONNECTED", true);
            finishListener.onFacebookAttached();
        }
    };

    /**
     * Installed on every error dialog here. Any cancellation, from a Cancel or OK button calling
     * cancel or from a back press, reports onFacebookCancel to the host; dismissal after a retry
     * does not.
     */
    final DialogInterface.OnCancelListener cancelListener =
            new DialogInterface.OnCancelListener() {
                @Override
                public final void onCancel(DialogInterface dialog) {
                    finishListener.onFacebookCancel();
                }
            };

    /**
     * Picks one of three actions: valid session and offerImportFriends runs the friend-import
     * chain; valid session and offerFBDisconnect logs the Facebook user out; no valid session
     * starts a connect. The host's onFacebookClick receives (true, true), (true, false) or (false,
     * false) respectively. With a valid session and neither offer, the click does nothing.
     */
    @Override
    public void onClick(@Nullable View v) {
        if(isFacebookSessionValid()){
            if (finishListener.offerImportFriends()) {
                // Checks the user_friends permission asynchronously; if it is already granted the
                // friend data is refreshed directly, otherwise it is requested first.
                // onFacebookClick below runs as soon as this check starts, before either branch.
                Toybox.getFacebookManager().hasPermission("user_friends", new FacebookPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Refresh chain: reload the current Facebook user's info, fetch app users
                        // for every Facebook friend id the user center holds, then load inviteable
                        // friends. Only when the last step succeeds are the button refreshed and
                        // the host told that friends were updated; a failure at any step ends the
                        // chain without notifying anyone.
                        Toybox.getFacebookManager().refreshCurrentUserInfo(finishListener.getActivity(), new FacebookListener() {
                            @Override
                            public void onSuccess() {
                                Words2Application.getInstance().getUserCenter().getFacebookUsers(Words2Application.getInstance().getUserCenter().getAllFacebookAppFriendIds(), new AppModelCallback<List<User>>() {
                                    @Override
                                    public void onError(AppModelErrorCode errorCode, String reason) {

                                    }

                                    @Override
                                    public void onComplete(List<User> users) {
                                        Toybox.getFacebookManager().getInviteableFriends(new FacebookListener() {
                                            @Override
                                            public void onSuccess() {
                                                updateFacebookConnectButton();
                                                finishListener.onFacebookFriendsUpdated();
                                            }

                                            @Override
                                            public void onFailure() {

                                            }
                                        });
                                    }
                                }, false);

                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                    }

                    @Override
                    public void onPermissionRefused() {
                        // Asks for user_friends from the host's Activity. A grant runs the same
                        // refresh chain as the granted branch above; when ztrackType is set, the
                        // grant or denial is also counted.
                        Toybox.getFacebookManager().requestPermission(finishListener.getActivity(), "user_friends", new FacebookPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                if (ztrackType != null) {
                                    Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked(ztrackType, "grant");
                                }

                                // Same three-step refresh chain as in the already-granted branch.
                                Toybox.getFacebookManager().refreshCurrentUserInfo(finishListener.getActivity(), new FacebookListener() {
                                    @Override
                                    public void onSuccess() {
                                        Words2Application.getInstance().getUserCenter().getFacebookUsers(Words2Application.getInstance().getUserCenter().getAllFacebookAppFriendIds(), new AppModelCallback<List<User>>() {
                                            @Override
                                            public void onError(AppModelErrorCode errorCode, String reason) {

                                            }

                                            @Override
                                            public void onComplete(List<User> users) {
                                                Toybox.getFacebookManager().getInviteableFriends(new FacebookListener() {
                                                    @Override
                                                    public void onSuccess() {
                                                        updateFacebookConnectButton();
                                                        finishListener.onFacebookFriendsUpdated();
                                                    }

                                                    @Override
                                                    public void onFailure() {

                                                    }
                                                });
                                            }
                                        }, false);

                                    }

                                    @Override
                                    public void onFailure() {

                                    }
                                });
                            }

                            @Override
                            public void onPermissionRefused() {
                                if (ztrackType != null) {
                                    Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked(ztrackType, "deny");
                                }
                            }

                            @Override
                            public void onError(String message) {

                            }
                        });
                    }

                    @Override
                    public void onError(String message) {
                        // Do nothing
                    }
                });
                finishListener.onFacebookClick(true, true);

            }else if (finishListener.offerFBDisconnect()) {
                // The logout result arrives later in logoutCallback, which refreshes the button
                // and notifies the host of the disconnect.
                Words2Application.getInstance().getUserCenter().logoutFacebookUser(logoutCallback);
                finishListener.onFacebookClick(true, false);

                // Counted only in the connect-Facebook flow; with ztrackAuth set, the disconnect
                // click is not tracked.
                if(!ztrackAuth) {
                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("button", "click_disconnect", null, ztrackScreen);
                }
            }
        }else{
            // Server-token path: only a user with a positive stored Facebook id asks the server.
            // An error, or a null or empty token, falls back to the interactive login; a non-empty
            // token logs in directly, and facebookLoginListener receives the result as for any
            // other login.
            if(useServerFBToken){
                try {
                    if (Words2Application.getInstance().getUserCenter().getUser().getFacebookId() > 0) {
                        Words2Application.getInstance().getUserCenter().getFBTokenFromServer(new AppModelCallback<String>() {
                            @Override
                            public void onError(AppModelErrorCode errorCode, String reason) {
                                loginFacebook(false, false);
                            }

                            @Override
                            public void onComplete(String token) {
                                if (token == null || token.length() <= 0) {
                                    loginFacebook(false, false);

                                } else {
                                    Toybox.getFacebookManager().loginWithAccessToken(Words2Application.getInstance().getApplicationContext(),
                                            token, facebookLoginListener);
                                }
                            }
                        });

                    } else {
                        loginFacebook(false, false);
                    }
                } catch (UserNotFoundException e) {
                    // With no loaded user the host is told the flow was cancelled, yet
                    // onFacebookClick(false, false) below is still called afterwards.
                    finishListener.onFacebookCancel();
                }
            }else {
                loginFacebook(false, false);
            }
            // Called on every no-session click, before any login result arrives and whichever
            // branch above ran.
            finishListener.onFacebookClick(false, false);

            if(!ztrackAuth) {
                Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("button", "click_connect", null, ztrackScreen);
            }
        }
    }

    /**
     * Checks whether the Facebook session is valid.
     *
     * @return true if facebook session is valid
     */
    private static boolean isFacebookSessionValid() {
        return Toybox.getFacebookManager().isSessionValid();
    }

    /**
     * Updates behavior based on whether or not the user is authenticated:
     *  - Show: Connect
     *  - Show: Import Friends
     *  - Show: Disconnect
     *  - Hide
     */
    public void updateFacebookConnectButton() {
        // State table: no valid session shows Connect at once. With a valid session the choice
        // waits for the asynchronous user_friends check: granted shows Disconnect if
        // offerFBDisconnect, else hides; refused shows Import Friends if offerImportFriends, else
        // Disconnect if offerFBDisconnect, else hides. For example, a valid session with the
        // permission granted and offerFBDisconnect false hides the button. A check error leaves
        // text and visibility unchanged.
        if (isFacebookSessionValid()) {
            Toybox.getFacebookManager().hasPermission("user_friends", new FacebookPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    if (finishListener.offerFBDisconnect()) {
                        setText(R.string.settings_disconnect_facebook);
                        setVisibility(View.VISIBLE);
                    } else {
                        setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPermissionRefused() {
                    if (finishListener.offerImportFriends()) {
                        setText(R.string.settings_import_friends_facebook);
                        setVisibility(View.VISIBLE);

                        if (ztrackType != null) {
                            // Counted on every refresh that lands in this state, not once per
                            // screen, and only when a type is set.
                            Words2ZTrackHelper.getInstance().countFacebookImportFriendsShown(ztrackType);
                        }

                    } else if (finishListener.offerFBDisconnect()) {
                        setText(R.string.settings_disconnect_facebook);
                        setVisibility(View.VISIBLE);
                    } else {
                        setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(String msg) {
                    // NOOP
                }
            });
        } else {
            setText(R.string.settings_connect_facebook);
            setVisibility(View.VISIBLE);
        }

    }

    /**
     * With hakeIncrement true, as every retry button here passes, single sign-on is turned off and
     * the user center resets the Facebook session with the host's Activity before login; with
     * false, single sign-on is allowed. Either way the result arrives in facebookLoginListener.
     */
    private void loginFacebook(boolean hakeIncrement, boolean showPublish) {
        if (hakeIncrement) {
            Toybox.getFacebookManager().setIgnoreSSO(true);
            Words2Application.getInstance().getUserCenter().resetFacebookSession(finishListener.getActivity());
        } else {
            Toybox.getFacebookManager().setIgnoreSSO(false);
        }
        Toybox.getFacebookManager().login(finishListener.getActivity(), facebookLoginListener);
    }

    /**
     * Uses the view's own context when it is an Activity and otherwise the one the host listener
     * returns; validity is then decided by Utils.isActivityContextValid with true as its second
     * argument.
     */
    final boolean isActivityAvailable() {
        Activity activity = getContext() instanceof Activity ? (Activity) getContext() : finishListener.getActivity();
        return Utils.isActivityContextValid(activity, true);
    }

    /**
     * Builds the account-mismatch retry/cancel dialog. String.format fills the template with
     * facebookName, so an empty name leaves that slot blank in the message.
     */
    final void showMismatchDialog(String facebookName) {
        String template = getContext().getString(R.string.auth_error_facebook_mismatch);
        String message = String.format(template, facebookName);

        BasicConfirmationDialogData mismatchData = new BasicConfirmationDialogData(getContext(),
                getContext().getString(R.string.auth_error_facebook_mismatch_title), null, 0,
                message, getContext().getString(R.string.auth_retry),
                getContext().getString(R.string.dialog_cancel));

        ConfirmationDialogBuilder mismatchBuilder = new ConfirmationDialogBuilder();

        ConfirmationDialogBuilder.DialogClickListener retry =
                new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        loginFacebook(true, true);
                        // As with the other retry buttons, dismissing instead of cancelling keeps
                        // the retry from being reported as a cancellation.
                        getDialog().dismiss();
                        if (ztrackAuth) {
                            // This retry is tracked as clicked_switch in the auth flow, unlike the
                            // clicked_retry label of the generic retry dialogs.
                            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_switch", "mismatch");
                        } else {
                            Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "mismatch", "click_yes", ztrackScreen);
                        }
                    }
                };
        ConfirmationDialogBuilder.DialogClickListener cancelMis =
                new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDialog().cancel();
                        if (ztrackAuth) {
                            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "mismatch");
                        } else {
                            Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "mismatch", "cancel", ztrackScreen);
                        }
                    }
                };

        mismatchBuilder.setBasicData(mismatchData);
        mismatchBuilder.setPositiveListener(retry);
        mismatchBuilder.setNegativeListener(cancelMis);

        Dialog mismatchDialog = mismatchBuilder.getResult();

        mismatchDialog.setOnCancelListener(cancelListener);
        mismatchDialog.setCancelable(true);
        mismatchDialog.show();

        // The viewed event is recorded right after show, in the auth flow or the connect flow
        // depending on ztrackAuth, tagged with the mismatch reason.
        if (ztrackAuth) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "mismatch", "e");
        } else {
            Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "mismatch", "viewed", ztrackScreen);
        }
    }
}
