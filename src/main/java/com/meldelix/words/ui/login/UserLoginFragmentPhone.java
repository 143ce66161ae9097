/*
 * Phone login screen that builds a UserLoginViewPhone, receives its screen and login events, and
 * moves it between DeferredAction screens through setState, which keeps currentState in step so
 * onBackPressed can walk back. User input goes through onLoginResult into account creation or
 * login on AppServices, using callbacks from UserLoginFragment, and error codes are matched by
 * LoginErrorCode ordinal. After login it requests a forced sync, then polls ConnectionState every
 * 500 ms before opening the first-time welcome screen or the main activity. onDestroy cancels any
 * pending poll, and most user actions also send an analytics event.
 */
package com.meldelix.words.ui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.utils.NetworkUtils;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.AssetRegistry;
import com.meldelix.wfframework.BuildFlags;
import com.meldelix.wfframework.DialogButtonType;
import com.meldelix.wfframework.model.ConnectionState;
import com.meldelix.wfframework.model.PlayerProfile;
import com.meldelix.wfframework.appmodel.sync.SyncScheduler;
import com.meldelix.wfframework.appmodel.sync.SyncType;
import com.meldelix.wfframework.ui.dialog.AlertListener;
import com.meldelix.wfframework.ui.dialog.PromptListener;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.wfframework.ui.login.LoginArgs;
import com.meldelix.wfframework.ui.login.LoginErrorCode;
import com.meldelix.wfframework.ui.login.LoginMode;
import com.meldelix.wfframework.ui.login.UserLoginFragment;
import com.meldelix.words.R;
import com.meldelix.words.ui.launch.FTUEWelcomeActivity;

public class UserLoginFragmentPhone extends UserLoginFragment 
implements AlertListener, PromptListener, ScreenListener, LoginListener
{
  /**
   * Holds the state last passed to setState. It starts as HideAll, which retryLogin treats as
   * nothing shown yet and replaces with Options.
   */
  private DeferredAction currentState = DeferredAction.HideAll;
  private static final String TAG = UserLoginFragmentPhone.class.getName();
  protected UserLoginViewPhone loginView;
  /**
   * errorTitle and errorMessage keep the last values given to showErrorDialog, which builds its
   * dialog from them.
   */
  private String errorTitle;
  private String errorMessage;
  /**
   * Owns the delayed startNextScreen retries so onDestroy can cancel all of them at once. The
   * no-argument Handler binds to the looper of the thread that constructs the fragment.
   */
  private final Handler nextScreenHandler = new Handler();
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // The deauthorized flag defaults to false when the argument is absent. retryLogin shows the
    // Deauthorized dialog once for it and then clears it.
    if (getArguments() != null) {
      setUserDeauthorized(getArguments().getBoolean(LoginArgs.UserDeauthorized.name(), false));
    }
    // A new view is built on every onCreateView, and both listeners are attached before any state
    // is posted to it.
    loginView = new UserLoginViewPhone(getActivity());
    loginView.setScreenListener((ScreenListener) this);
    loginView.setLoginListener((LoginListener) this);
    loginView.dispatchDismiss();
    // This must follow the loginView assignment, because setState dereferences loginView.
    setState(DeferredAction.Options);
    // The splash timer resumes only when the view's message queue runs this runnable, not during
    // inflation.
    loginView.post(new Runnable()
    {
      public final void run()
      {
        ToyboxServices.getSplashTimer().resume();
      }
    });
    Activity localActivity = getActivity();
    if (localActivity != null)
    {
      // The splash runs when the skipSplash build flag is set or the application has not yet
      // recorded a splash. It is then marked shown, so later views skip it unless the flag is on.
      // The image splash needs the logo asset; otherwise, and whenever there is no activity, only
      // the global layout listener is registered.
      if ((BuildFlags.skipSplash) || (!((AppConfig)localActivity.getApplication()).isSplashShown()))
      {
        if (AssetRegistry.getInstance().hasAsset(DialogButtonType.AppSplashScreenLogo)) {
          loginView.showSplashScreen();
        } else {
          loginView.registerGlobalLayoutListener();
        }
        ((AppConfig)localActivity.getApplication()).setSplashShown();
      }
    }
    else {
      loginView.registerGlobalLayoutListener();
    }
    return loginView;
  }
  
  @Override
  public final DialogFragment createDialog(int paramInt)
  {
    // Only the Password code gets a custom dialog, built from the incorrect-password strings with
    // a final false argument. Every other code uses the base class dialog.
    if (paramInt == LoginErrorCode.Password.ordinal()) {
      return AssetViewBinder.newInstance(paramInt, getResourceString(R.string.txt_incorrect_password_title), getResourceString(R.string.txt_incorrect_password_message), false);
    }
    return super.createDialog(paramInt);
  }
  
  @Override
  public final void handleError(int paramInt)
  {
    // NoNetwork exits the app and PasswordNotSet opens the host's forgot-password screen. Every
    // other code is ignored here.
    if (paramInt == LoginErrorCode.NoNetwork.ordinal()) {
      exitApp();
    } else if (paramInt == LoginErrorCode.PasswordNotSet.ordinal()) {
      onPasswordNotSet();
    }
  }
  
  @Override
  public final void onErrorDismissed(int paramInt)
  {
    // Only NoNetwork triggers a retry. The ChooseUsername and Password codes passed by
    // onUsernameCancel and onPasswordBack fall through with no action.
    if (paramInt == LoginErrorCode.NoNetwork.ordinal()) {
      retryLogin();
    }
  }
  
  @Override
  public final void onLoginResult(int paramInt, String paramString)
  {
    // All three username codes lead to account creation. The first argument is the view's login
    // field text and the second is the string passed in, which is the chosen name when called from
    // onUsernameContinue. The mode switches to NewAccount and Connecting is shown before the
    // asynchronous call starts.
    if ((paramInt == LoginErrorCode.UsernameTaken.ordinal()) || (paramInt == LoginErrorCode.UsernameTooLong.ordinal()) || (paramInt == LoginErrorCode.ChooseUsername.ordinal()))
    {
      setLoginMode(LoginMode.NewAccount);
      String str = loginView.getLoginText();
      setState(DeferredAction.Connecting);
      AppServices.getInstance().createAccount(str, paramString, createAccountCallback());
    }
    else if (paramInt == LoginErrorCode.Password.ordinal())
    {
      String str2 = loginView.getLoginText();
      // A password that is blank after trimming, or null, never reaches login. The prompt is
      // dismissed instead, and onIncorrectPassword is posted so it runs on a later pass of the
      // view's queue.
      if ((paramString != null) && (paramString.trim().length() != 0))
      {
        setState(DeferredAction.Connecting);AppServices.getInstance().login(str2, paramString, loginCallback());
      }
      else
      {
        ToyboxServices.getAnalytics();
        dismissPrompt();
        loginView.post(new Runnable()
        {
          public final void run()
          {
            onIncorrectPassword();
          }
        });
      }
    }
  }
  
  @Override
  public final boolean onBackPressed()
  {
    // GwfLogin goes back to Options, while PickUsername and EnterPassword go back to GwfLogin, and
    // each of these reports the press as handled. Any other state returns whatever the base class
    // decides.
    boolean bool = true;
    if (currentState == DeferredAction.GwfLogin) {
      setState(DeferredAction.Options);
    } else if (currentState == DeferredAction.PickUsername) {
      setState(DeferredAction.GwfLogin);
    } else if (currentState == DeferredAction.EnterPassword) {
      setState(DeferredAction.GwfLogin);
    } else {
      bool = super.onBackPressed();
    }
    return bool;
  }
  
  @Override
  protected final void retryLogin()
  {
    // Three cases. If already logged in, it skips straight to onLoggedIn. With no network, it
    // shows a native alert after 100 ms whose Retry re-enters this method, so it loops until
    // connected, and whose Close exits. Otherwise it makes sure the options are visible and
    // handles a pending deauthorization.
    if (AppServices.getInstance().isLoggedIn()) {
      onLoggedIn();
    } else if (!NetworkUtils.isConnected(getAppContext())) {
      loginView.postDelayed(new Runnable()
      {
        public final void run()
        {
          new AlertDialog.Builder(getActivity()).setTitle("Network Required").setMessage("Words With Friends requires an active internet connection to play. EDGE, 3G and Wi-Fi are supported").setPositiveButton("Retry", new DialogInterface.OnClickListener()
          {
            public final void onClick(DialogInterface paramAnonymous2DialogInterface, int paramAnonymous2Int)
            {
              retryLogin();
            }
          }).setNegativeButton("Close", new DialogInterface.OnClickListener()
          {
            public final void onClick(DialogInterface paramAnonymous2DialogInterface, int paramAnonymous2Int)
            {
              exitApp();
            }
          }).create().show();
        }
      }, 100L);
    } else {
      if (currentState == DeferredAction.HideAll) {
        setState(DeferredAction.Options);
      }
      if (isUserDeauthorized()) {
        loginView.postDelayed(new Runnable()
        {
          public final void run()
          {
            showDialog(LoginErrorCode.Deauthorized.ordinal());
          }
        }, 100L);
        // The flag is cleared at once, before the posted dialog runs, so a second call within the
        // 100 ms delay does not queue another Deauthorized dialog.
        setUserDeauthorized(false);
      }
    }
  }
  
  @Override
  public final void onEmailLoginCancel()
  {
    // Each trackEvent call in this class sends the same fields: user id, event name, session id,
    // OS release, device model and connection type. Only the event name, and in onLoggedIn the
    // source of the user id, changes.
    ToyboxServices.getAnalytics().trackEvent(String.valueOf(ToyboxServices.getAnalytics().getUserId()), "device_login_gwf_email_cancel", ToyboxServices.getDeviceInfo().getSessionId(), Build.VERSION.RELEASE, Build.MODEL, NetworkUtils.getConnectionType(getAppContext(), true), false);
    setState(DeferredAction.Options);
  }
  
  @Override
  public final void onEmailContinue(UserLoginViewPhone paramUserLoginViewPhone)
  {
    ToyboxServices.getAnalytics().trackEvent(String.valueOf(ToyboxServices.getAnalytics().getUserId()), "device_login_gwf_email_continue", ToyboxServices.getDeviceInfo().getSessionId(), Build.VERSION.RELEASE, Build.MODEL, NetworkUtils.getConnectionType(getAppContext(), true), false);
    // Hands the raw login field text to the base class continueWithEmail, without validating it
    // here.
    continueWithEmail(paramUserLoginViewPhone.getLoginText());
  }
  
  @Override
  public final void onUsernameContinue(String paramString)
  {
    ToyboxServices.getAnalytics().trackEvent(String.valueOf(ToyboxServices.getAnalytics().getUserId()), "device_login_gwf_username_continue", ToyboxServices.getDeviceInfo().getSessionId(), Build.VERSION.RELEASE, Build.MODEL, NetworkUtils.getConnectionType(getAppContext(), true), false);
    // Reuses onLoginResult with ChooseUsername, so the name typed here becomes the second argument
    // of createAccount.
    onLoginResult(LoginErrorCode.ChooseUsername.ordinal(), paramString);
  }
  
  @Override
  public final void onUsernameCancel()
  {
    ToyboxServices.getAnalytics().trackEvent(String.valueOf(ToyboxServices.getAnalytics().getUserId()), "device_login_gwf_username_cancel", ToyboxServices.getDeviceInfo().getSessionId(), Build.VERSION.RELEASE, Build.MODEL, NetworkUtils.getConnectionType(getAppContext(), true), false);
    onErrorDismissed(LoginErrorCode.ChooseUsername.ordinal());
    // Cancelling the username step returns to the GwfLogin screen.
    setState(DeferredAction.GwfLogin);
  }
  
  @Override
  public final void onPasswordResume(String paramString)
  {
    ToyboxServices.getAnalytics().trackEvent(String.valueOf(ToyboxServices.getAnalytics().getUserId()), "device_login_gwf_password_resume", ToyboxServices.getDeviceInfo().getSessionId(), Build.VERSION.RELEASE, Build.MODEL, NetworkUtils.getConnectionType(getAppContext(), true), false);
    // Routes the typed password through the Password branch of onLoginResult, where blank input
    // counts as incorrect.
    onLoginResult(LoginErrorCode.Password.ordinal(), paramString);
  }
  
  @Override
  public final void onPasswordBack()
  {
    ToyboxServices.getAnalytics().trackEvent(String.valueOf(ToyboxServices.getAnalytics().getUserId()), "device_login_gwf_password_back", ToyboxServices.getDeviceInfo().getSessionId(), Build.VERSION.RELEASE, Build.MODEL, NetworkUtils.getConnectionType(getAppContext(), true), false);
    onErrorDismissed(LoginErrorCode.Password.ordinal());
    setState(DeferredAction.GwfLogin);
  }
  
  @Override
  public final void onHelpClicked()
  {
    ToyboxServices.getAnalytics().trackEvent(String.valueOf(ToyboxServices.getAnalytics().getUserId()), "device_login_help_clicked", ToyboxServices.getDeviceInfo().getSessionId(), Build.VERSION.RELEASE, Build.MODEL, NetworkUtils.getConnectionType(getAppContext(), true), false);
    ToyboxServices.getAnalytics();
    if (getLoginHost() != null) {
      getLoginHost().showHelp();
    }
  }
  
  @Override
  public final void onGwfLoginClicked()
  {
    // ExistingAccount is set on entry, and onLoginResult switches the mode to NewAccount only when
    // a username code arrives.
    setLoginMode(LoginMode.ExistingAccount);
    ToyboxServices.getAnalytics().trackEvent(String.valueOf(ToyboxServices.getAnalytics().getUserId()), "device_login_gwf", ToyboxServices.getDeviceInfo().getSessionId(), Build.VERSION.RELEASE, Build.MODEL, NetworkUtils.getConnectionType(getAppContext(), true), false);
    ToyboxServices.getAnalytics().trackFlowEvent("flows", "login_screen", "gwf_login", "login_started", null, "1", null, true);
    setState(DeferredAction.GwfLogin);
  }
  
  @Override
  public final void onFacebookLoginClicked()
  {
    ToyboxServices.getAnalytics().trackEvent(String.valueOf(ToyboxServices.getAnalytics().getUserId()), "device_login_fb", ToyboxServices.getDeviceInfo().getSessionId(), Build.VERSION.RELEASE, Build.MODEL, NetworkUtils.getConnectionType(getAppContext(), true), false);
    // The flow event is recorded twice, with fb_connect and login_screen in swapped positions. All
    // three analytics events are sent even when there is no host to start the login.
    ToyboxServices.getAnalytics().trackFlowEvent("flows", "fb_connect", "login_screen", "login_started", null, "1", null, true);
    ToyboxServices.getAnalytics().trackFlowEvent("flows", "login_screen", "fb_connect", "login_started", null, "1", null, true);
    if (getLoginHost() != null) {
      getLoginHost().loginWithFacebook(this, facebookCallback());
    }
  }
  
  /**
   * The state is posted to the view first and then recorded. Every screen change must go through
   * here, or onBackPressed will act on a stale currentState.
   */
  private void setState(DeferredAction paramDeferredAction)
  {
    loginView.postDeferred(paramDeferredAction);
    currentState = paramDeferredAction;
  }
  
  @Override
  protected final void showOptions()
  {
    setState(DeferredAction.Options);
  }
  
  @Override
  protected final void onPasswordNotSet()
  {
    if (getLoginHost() != null) {
      getLoginHost().showForgotPassword();
    }
  }
  
  @Override
  protected final void onUsernameTaken()
  {
    ToyboxServices.getAnalytics().trackEvent(String.valueOf(ToyboxServices.getAnalytics().getUserId()), "device_login_gwf_username_continue_taken", ToyboxServices.getDeviceInfo().getSessionId(), Build.VERSION.RELEASE, Build.MODEL, NetworkUtils.getConnectionType(getAppContext(), true), false);
    // The picker screen is set before the UsernameTaken dialog is shown over it.
    setState(DeferredAction.PickUsername);showDialog(LoginErrorCode.UsernameTaken.ordinal());
  }
  
  @Override
  protected final void showPickUsername()
  {
    setState(DeferredAction.PickUsername);
  }
  
  @Override
  protected final void onSyncFailed()
  {
    showErrorDialog(getResourceString(R.string.txt_gwf_sync_failed_title), getResourceString(R.string.txt_gwf_sync_failed_message));
  }
  
  @Override
  protected final void onIncorrectPassword()
  {
    // The dialog and its analytics event are skipped while another dialog is showing, so repeated
    // calls do not stack dialogs. The IncorrectPassword state is set in every case.
    if (!isDialogShowing())
    {
      ToyboxServices.getAnalytics().trackEvent(String.valueOf(ToyboxServices.getAnalytics().getUserId()), "device_login_gwf_password_resume_incorrect", ToyboxServices.getDeviceInfo().getSessionId(), Build.VERSION.RELEASE, Build.MODEL, NetworkUtils.getConnectionType(getAppContext(), true), false);
      showDialog(LoginErrorCode.Password.ordinal());
    }
    setState(DeferredAction.IncorrectPassword);
  }
  
  @Override
  protected final void onEnterPassword()
  {
    // Shows the PasswordNotSet dialog, which handleError turns into the host's forgot-password
    // screen.
    setState(DeferredAction.EnterPassword);showDialog(LoginErrorCode.PasswordNotSet.ordinal());
  }
  
  @Override
  protected final void onAccountUnactivated()
  {
    showErrorDialog(getResourceString(R.string.txt_unactivated_account), getResourceString(R.string.error_code_unactivated_account));
  }
  
  @Override
  protected final void onUsernameTooLong()
  {
    setState(DeferredAction.PickUsername);showDialog(LoginErrorCode.UsernameTooLong.ordinal());
  }
  
  @Override
  protected final void showGwfSyncEmail()
  {
    setState(DeferredAction.GwfSyncEmail);
  }
  
  @Override
  protected final void showRemoveProgress()
  {
    setState(DeferredAction.RemoveProgress);
  }
  
  @Override
  protected final void showConnecting()
  {
    setState(DeferredAction.Connecting);
  }
  
  @Override
  protected final void showErrorDialog(final String paramString1, String paramString2)
  {
    // The OK button moves to the sync-email screen only when the title equals the sync-failed
    // title string, as it does for onSyncFailed. Other titles, such as the unactivated-account
    // one, just close the dialog.
    errorTitle = paramString1;
    errorMessage = paramString2;
    new AlertDialog.Builder(getActivity()).setTitle(errorTitle).setMessage(errorMessage).setPositiveButton("OK", new DialogInterface.OnClickListener()
    {
      public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
      {
        if (paramString1.equals(getAppContext().getString(R.string.txt_gwf_sync_failed_title))) {
          showGwfSyncEmail();
        }
      }
    }).create().show();
  }
  
  @Override
  protected final void onLoggedIn()
  {
    // With no current profile, the event falls back to the analytics user id instead of the
    // profile's id.
    PlayerProfile localPlayerProfile = AppServices.getInstance().getCurrentProfile();
    if (localPlayerProfile == null) {
      ToyboxServices.getAnalytics().trackEvent(String.valueOf(ToyboxServices.getAnalytics().getUserId()), "device_logged_in", ToyboxServices.getDeviceInfo().getSessionId(), Build.VERSION.RELEASE, Build.MODEL, NetworkUtils.getConnectionType(getAppContext(), true), false);
    } else {
      ToyboxServices.getAnalytics().trackEvent(String.valueOf(localPlayerProfile.getUserId()), "device_logged_in", ToyboxServices.getDeviceInfo().getSessionId(), Build.VERSION.RELEASE, Build.MODEL, NetworkUtils.getConnectionType(getAppContext(), true), false);
    }
    Activity localActivity = getActivity();
    // Sync and navigation are skipped when the activity is gone or finishing. SyncScheduler is
    // reset before the forced sync request.
    if ((localActivity != null) && (!localActivity.isFinishing()))
    {
      SyncScheduler.reset();
      SyncScheduler.requestSync(getAppContext(), SyncType.Force);
      startNextScreen();
    }
  }
  
  final void startNextScreen()
  {
    // While the connection is not ready, this reschedules itself every 500 ms on
    // nextScreenHandler. When ready, it opens the first-time welcome screen with request code
    // 2008, whose result onActivityResult handles, or goes straight to the main activity with no
    // extra bundle.
    if (ConnectionState.isReady()) {
      if (AppConfig.getInstance().isFtueNeeded()) {
        startActivityForResult(new Intent(getAppContext(), FTUEWelcomeActivity.class), 2008);
      } else {
        launchMainActivity(null);
      }
    } else {
      // not ready yet, check again shortly
      nextScreenHandler.postDelayed(new Runnable()
      {
        public final void run()
        {
          startNextScreen();
        }
      }, 500L);
    }
  }
  
  @Override
  public void onDestroy()
  {
    nextScreenHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Only request code 2008 is handled. Its request code, result code and data intent are packed
    // under fixed keys and passed on as extras to the main activity, and any other request code is
    // ignored.
    if (paramInt1 == 2008)
    {
      Bundle localBundle = new Bundle();
      localBundle.putInt("request_code", paramInt1);
      localBundle.putInt("result_code", paramInt2);
      localBundle.putParcelable("result_data", paramIntent);
      launchMainActivity(localBundle);
    }
  }
  
  private void launchMainActivity(Bundle paramBundle)
  {
    Activity localActivity = getActivity();
    // The splash timer is paused while the intent is built and resumed before the activity starts.
    ToyboxServices.getSplashTimer().pause();
    Intent localIntent = new Intent(getAppContext(), ActivityRouter.getInstance().getMainActivityClass());
    // The login_shown_splash extra is always true, whatever the extras bundle holds.
    localIntent.putExtra("login_shown_splash", true);
    if (paramBundle != null) {
      localIntent.putExtras(paramBundle);
    }
    ToyboxServices.getSplashTimer().resume();
    // With an activity, the login activity finishes after starting the main one, so it does not
    // stay on the back stack.
    if (localActivity != null)
    {
      localActivity.startActivity(localIntent);
      localActivity.finish();
    }
    else
    {
      // Needed when starting from a non-activity context
      localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      getAppContext().startActivity(localIntent);
    }
  }
  
  @Override
  public final void onEmailSubmitted(String paramString)
  {
    // Only an address accepted by StringUtils.isValidEmail moves on to the sync password step.
    // Anything else shows the invalid-email error and keeps the current screen.
    if (StringUtils.isValidEmail(paramString)) {
      setState(DeferredAction.GwfSyncPassword);
    } else {
      showInvalidEmailError();
    }
  }
  
  @Override
  public final void onSyncPositive()
  {
    // The positive choice passes 0 to handleSyncResult with the view's current email and password
    // text, and onSyncNegative passes -1 with the same fields.
    handleSyncResult(0, loginView.getEmailText(), loginView.getPasswordText());
  }
  
  @Override
  public final void onSyncNegative()
  {
    handleSyncResult(-1, loginView.getEmailText(), loginView.getPasswordText());
  }
  
  @Override
  public final void onSyncEmailRetry()
  {
    // Retrying goes back to the sync email step, where the address must pass validation again.
    setState(DeferredAction.GwfSyncEmail);
  }
}
