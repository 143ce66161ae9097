/*
 * A text button that connects the signed-in app user to Facebook, and once a Facebook session is
 * valid, offers friend import or disconnect instead. A tap starts a login (optionally with a token
 * fetched from the server), checks the friends permission, or logs the Facebook user out. Each
 * path ends in callbacks that redraw the button through updateFacebookConnectButton and report to
 * the FacebookButtonListener. The owner must set that listener before any tap, login or activity
 * check, because those paths call it directly. The login, attach, logout and cancel callbacks are
 * made once per button and shared by every flow.
 */
package com.meldelix.words2.auth.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.ui.common.widget.TextView_Museo_900;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.facebook.domain.FacebookLoginListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class AuthWidgetFacebookAttachButton extends TextView_Museo_900 implements View.OnClickListener
{
  private static final String TAG = AuthWidgetFacebookAttachButton.class.getSimpleName();

  /**
   * Injected in initialize. Every Facebook session, login and permission call goes through this
   * manager.
   */
  @Inject
  FacebookManager facebookManager;

  /**
   * When true and the session is not valid, a tap first asks the server for a stored token if the
   * user has a Facebook id.
   */
  private boolean                           useServerFBToken = false;
  /**
   * When true, a failed login with network present cancels straight to the owner instead of
   * showing the retry dialog.
   */
  boolean                                   autoCancelOnFailure = false;

  /**
   * zTrackAuth picks the analytics flow for events. zTrackScreen is passed only to the connect
   * flow. zTrackType, when not null, enables the friend import counters.
   */
  boolean zTrackAuth = false;
  String  zTrackScreen = "";
  String zTrackType = null;

  /**
   * Owner callbacks and decisions. This stays null until setOnFinishListener is called.
   */
  AuthWidgetFacebookAttachButton.FacebookButtonListener listener;

  public AuthWidgetFacebookAttachButton(Context context)
  {
    super(context);
    initialize(context, null);
  }

  public AuthWidgetFacebookAttachButton(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.initialize(context, attrs);
  }

  private void initialize(Context context, AttributeSet attrs)
  {
    // Injection must run before anything touches facebookManager.
    W2ComponentProvider.get().inject(this);
    this.setOnClickListener(this);

    String face = context.getResources().getString(R.string.facebook_auth_typeface);
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Typeface, 0, 0);
    try
    {
      face = a.getString(R.styleable.Typeface_typeface);
    }
    finally
    {
      // The TypedArray is recycled even if reading the attribute throws.
      a.recycle();
    }

    // A null face leaves the view's current typeface. Otherwise the cached typeface for that name
    // is applied.
    if (face != null)
    {
      this.setTypeface(TypefaceCache.get(this.getContext(), face));
    }
  }

  public void setOnFinishListener(AuthWidgetFacebookAttachButton.FacebookButtonListener listener)
  {
    this.listener = listener;
    // Setting a listener redraws at once, so the label reflects the current session. Passing null
    // does not redraw.
    if (listener != null)
    {
      updateFacebookConnectButton();
    }
  }

  public void setUseServerFBToken(boolean useServerFBToken)
  {
    this.useServerFBToken = useServerFBToken;
  }

  public void setAutoCancelOnFailure(boolean autoCancelOnFailure)
  {
    this.autoCancelOnFailure = autoCancelOnFailure;
  }

  public void setZTrackAuth(boolean zTrackAuth)
  {
    this.zTrackAuth = zTrackAuth;
  }

  public void setZTrackScreen(String zTrackScreen)
  {
    this.zTrackScreen = zTrackScreen;
  }

  public void setZTrackType(String zTrackType)
  {
    this.zTrackType = zTrackType;
  }

  @Override
  public void onClick(View v)
  {
    if (isFacebookSessionValid())
    {
      // Import is checked before disconnect. If the owner offers neither, a tap on a connected
      // button does nothing.
      if (this.listener.offerImportFriends())
      {
        facebookManager.hasPermission("user_friends", new AuthWidgetFacebookAttachButton$1(this));
        // Reported right after the permission check starts, not when it answers.
        listener.onFacebookClick(true, true);
      }
      else if (this.listener.offerFBDisconnect())
      {
        // The logout result returns through logoutCallback, which redraws the button and reports
        // onFacebookDisconnected.
        Words2Application.getInstance().getUserCenter().logoutFacebookUser(logoutCallback);
        listener.onFacebookClick(true, false);

        if (!zTrackAuth)
        {
          Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("button", "click_disconnect", null, zTrackScreen);
        }
      }
    }
    else
    {
      if (useServerFBToken)
      {
        try
        {
          User u = Words2Application.getInstance().getUserCenter().getUser();

          // A user with Facebook id 0 skips the server token and logs in normally. A positive id
          // asks the server first, and AuthWidgetFacebookAttachButton$17 falls back to a normal
          // login if no token comes back.
          if (u.getFacebookId() > 0)
          {
            Words2Application.getInstance().getUserCenter().getFBTokenFromServer(new AuthWidgetFacebookAttachButton$17(this, u));
          }
          else
          {
            loginToFacebook(false, false);
          }

        }
        catch (UserNotFoundException ex)
        {
          // With no app user to attach to, the owner is told to cancel, and onFacebookClick still
          // follows below.
          listener.onFacebookCancel();
        }
      }
      else
      {
        loginToFacebook(false, false);
      }

      // Reported whichever login route was taken, right after that route starts.
      listener.onFacebookClick(false, false);

      if (!zTrackAuth)
      {
        Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("button", "click_connect", null, zTrackScreen);
      }
    }
  }

  private boolean isFacebookSessionValid()
  {
    return facebookManager.isSessionValid();
  }

  /**
   * The redraw entry point used by every callback. Without a valid session the connect label shows
   * at once. With one, the label is chosen asynchronously by AuthWidgetFacebookAttachButton$15
   * after the permission check.
   */
  public void updateFacebookConnectButton()
  {
    if (this.isFacebookSessionValid())
    {
      facebookManager.hasPermission("user_friends", new AuthWidgetFacebookAttachButton$15(this));
    }
    else
    {
      setText(R.string.settings_connect_facebook);
      setVisibility(View.VISIBLE);
    }
  }

  void loginToFacebook(boolean ignoreSSO, boolean force)
  {

    // ignoreSSO true also clears the stored session for the owner's activity before logging in.
    // The flag is set on every call, so a retry's true does not carry into a later normal login.
    if (ignoreSSO)
    {
      facebookManager.setIgnoreSSO(true);
      facebookManager.clearSession(listener.getActivity());
    }
    else
    {
      facebookManager.setIgnoreSSO(false);
    }

    // Every login shares loginListener, which attaches the account on success.
    facebookManager.login(listener.getActivity(), loginListener, "fb_connect");
  }

  /**
   * Shared callbacks are made once per button and reused by every login, attach, logout and
   * dialog.
   */
  final AppModelCallback<Void> logoutCallback = new AuthWidgetFacebookAttachButton$16(this);

  final FacebookLoginListener loginListener = new AuthWidgetFacebookAttachButton$18(this);

  final boolean isActivityValid()
  {
    // We dont know if the current context is actually an Activity.
    Context context = getContext();
    Activity activity = null;
    // When the view's context is not itself an Activity, the owner's activity is checked instead,
    // so this needs the listener to be set.
    if (context instanceof Activity)
    {
      activity = (Activity) context;
    }
    else
    {
      activity = this.listener.getActivity();
    }

    return Utils.isActivityContextValid(activity, true);
  }

  final AppModelCallback<User> attachCallback = new AuthWidgetFacebookAttachButton$2(this);

  final void showMismatchDialog(String text)
  {
    String message;
    // A null or empty name picks the no-user message. Otherwise the name fills the placeholder in
    // the mismatch format string.
    if (TextUtils.isEmpty(text))
    {
      message = getContext().getString(R.string.auth_error_facebook_mismatch_no_user);
    }
    else
    {
      message = String.format(getContext().getString(R.string.auth_error_facebook_mismatch), text);
    }

    ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
    ConfirmationDialogBuilder.DialogClickListener yesListener = new AuthWidgetFacebookAttachButton$8(this);
    ConfirmationDialogBuilder.DialogClickListener noListener = new AuthWidgetFacebookAttachButton$9(this);

    BasicConfirmationDialogData basicData = new BasicConfirmationDialogData(
            getContext(),
            getContext().getString(R.string.auth_error_facebook_mismatch_title), null, 0,
            message,
            getContext().getString(R.string.auth_retry),
            getContext().getString(R.string.dialog_cancel));

    builder.setBasicData(basicData);
    builder.setPositiveListener(yesListener);
    builder.setNegativeListener(noListener);
    Dialog dlg = builder.getResult();
    // Cancelling by back, outside tap or the Cancel button reports onFacebookCancel. Retry
    // dismisses the dialog without reporting it.
    dlg.setOnCancelListener(cancelListener);
    dlg.setCancelable(true);
    dlg.show();

    if (zTrackAuth)
    {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "mismatch", "e");
    }
    else
    {
      Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "mismatch", "viewed", zTrackScreen);
    }
  }

  final DialogInterface.OnCancelListener cancelListener = new AuthWidgetFacebookAttachButton$3(this);

  /**
   * Contract for the button's owner. getActivity supplies the activity for Facebook calls.
   * offerImportFriends and offerFBDisconnect decide what a connected button shows and does, and
   * import takes priority.
   */
  public interface FacebookButtonListener
  {
    /**
     * loggedIn is whether the session was valid at the tap. offeringImport is whether the tap took
     * the import path.
     */
    void onFacebookClick(boolean loggedIn, boolean offeringImport);

    void onFacebookInitialConnect();

    void onFacebookAttached();

    void onFacebookDisconnected();

    void onFacebookFriendsUpdated();

    void onFacebookCancel();

    Activity getActivity();

    boolean offerFBDisconnect();

    boolean offerImportFriends();
  }
}
