/*
 * Drives the tablet login screen. It builds a UserLoginViewTablet and receives that view's step
 * callbacks, records a tracking event for most user actions, and sends login, account-creation and
 * merge requests through the user service. It also turns the LoginFragment hooks (progress,
 * errors, username problems, sync prompts) into view steps, toasts or dialogs. On creation it
 * picks the splash or the initial view, and on resume it either posts an upgrade or tries
 * auto-login. Dialogs are requested by DialogType ordinal and built in createDialog, so the Error
 * dialog reads errorMessage, which showError sets first.
 */
package com.meldelix.words.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.utils.DeviceUtils;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.AssetRegistry;
import com.meldelix.wfframework.BuildFlags;
import com.meldelix.wfframework.DialogButtonType;
import com.meldelix.wfframework.ui.alert.AlertListener;
import com.meldelix.wfframework.ui.dialog.WFProgressDialogFragment;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.wfframework.ui.login.LoginArgument;
import com.meldelix.wfframework.ui.login.LoginFragment;
import com.meldelix.wfframework.ui.login.LoginHost;
import com.meldelix.wfframework.ui.login.LoginMode;
import com.meldelix.words.R;

public class UserLoginFragmentTablet extends LoginFragment implements AlertListener, LoginCallbacks {

    /**
     * Created in onCreateView; nearly every method here dereferences it, so they rely on the view
     * having been created first.
     */
    private UserLoginViewTablet userLoginView;

    // these variables contain the current user input
    private String username;
    /**
     * Filled from step responses in onStepContinue; email persists across steps so WelcomeBack,
     * PickUsername and GWFSyncPassword can pair it with later input.
     */
    private String email;
    private String password;
    /**
     * Text for the Error dialog, read by createDialog when that dialog is built.
     */
    private String errorMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A missing argument leaves the flag as false; tryAutoLogin reads it and clears it after
        // use.
        if (getArguments() != null)
        {
            setUserDeauthorized(getArguments().getBoolean(LoginArgument.UserDeauthorized.name(), false));
        }

        userLoginView = new UserLoginViewTablet(getActivity());

        userLoginView.setCallbacks(this);

        Activity activity = getActivity();
        // the splash logo is shown once per launch, or every time when forced
        if (activity != null && (BuildFlags.forceSplash || !((AppConfig)activity.getApplication()).hasShownSplash()))
        {
            // When the splash is due but no splash logo asset is registered, the initial view is
            // shown instead; either way the splash is marked shown, so later creations skip it
            // unless the force flag is set.
            if (AssetRegistry.getInstance().hasAsset(DialogButtonType.AppSplashScreenLogo)) {
                userLoginView.showSplash();
            } else {
                userLoginView.showInitial();
            }
            ((AppConfig)activity.getApplication()).setSplashShown();
        }
        else
        {
            userLoginView.showInitial();
        }

        return userLoginView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // An upgrade takes priority over auto-login: the Upgrading dialog and performUpgrade run
        // 100 ms later on the view's queue, and the tablet subclass's performUpgrade ends by
        // calling tryAutoLogin.
        if (AppConfig.needsUpgrade(getHostActivity()))
        {
            userLoginView.postDelayed(new Runnable() {
                public final void run() {
                    showDialog(DialogType.Upgrading.ordinal());
                    performUpgrade();
                }
            }, 100);
        }
        else
        {
            tryAutoLogin();
        }
    }

    @Override
    protected final void dismissUpgradeDialog(){
        dismissDialog(DialogType.Upgrading.ordinal());
    }

    /**
     * Checks in order: an already logged-in user completes at once through the host; otherwise a
     * missing network posts the NoNetwork dialog; otherwise a pending deauthorization posts its
     * alert. If none applies, nothing happens and the view keeps its current step.
     */
    protected final void tryAutoLogin(){
        if (AppServices.getUserService().isLoggedIn()) {
            ((LoginHost)super.getCallback()).onLoginComplete(this);
        }
        else if(!DeviceUtils.isNetworkAvailable(getHostActivity()))
        {
            userLoginView.postDelayed(new Runnable() { public final void run() {showDialog(DialogType.NoNetwork.ordinal()); }}, 100);
        }
        else if (isUserDeauthorized()){
            userLoginView.postDelayed(new Runnable() { public final void run() {showDialog(DialogType.Deauthorized.ordinal());} }, 100);
            // Cleared right after posting rather than when the dialog appears, so a later resume
            // does not show the alert again.
            setUserDeauthorized(false);
        }
    }

    @Override
    public final DialogFragment createDialog(int id) {
        if (id == DialogType.FacebookAuthMethod.ordinal()) {
            return AssetViewBinder.createConfirm(id, "DEBUG MODE OPTION", "Would you like to override the default Facebook behavior and force FB Dialog auth? This will bypass SSO.", true, "No", "Yes");
        } else if (id == DialogType.Upgrading.ordinal()) {
            return WFProgressDialogFragment.newInstance(id, getResourceString(R.string.txt_upgrading));
        } else if (id == DialogType.NoNetwork.ordinal()) {
            return AssetViewBinder.createConfirm(id, getResourceString(R.string.txt_network_required_title), String.format(getResourceString(R.string.txt_network_required_message), AppConfig.getAppName(getHostActivity())), true, getResourceString(R.string.btn_retry), getResourceString(R.string.btn_close));
        } else if (id == DialogType.Deauthorized.ordinal()) {
            return AssetViewBinder.createAlert(id, getResourceString(R.string.txt_user_deauthorized_title), getResourceString(R.string.txt_user_deauthorized_message), false);
        } else if (id == DialogType.IncorrectPassword.ordinal()) {
            return AssetViewBinder.createAlert(id, getResourceString(R.string.txt_incorrect_password_title), getResourceString(R.string.txt_incorrect_password_message), false);
        } else if (id == DialogType.BadEmail.ordinal()) {
            return AssetViewBinder.createAlert(id, getResourceString(R.string.txt_bad_email_title), getResourceString(R.string.txt_bad_email), false);
        } else if (id == DialogType.Error.ordinal()) {
            return AssetViewBinder.createAlert(id, getResourceString(R.string.txt_incorrect_password_title), errorMessage, false);
        } else if (id == DialogType.GWFSyncError.ordinal()) {
            return AssetViewBinder.createAlert(id, getResourceString(R.string.txt_gwf_sync_failed_title), getResourceString(R.string.txt_gwf_sync_failed_message), false);
        } else {
            return super.createDialog(id);
        }
    }

    @Override
    public final boolean onBackPressed() {
        // On the sync-email step, back acts like cancel (stored-account login or reset) and the
        // event is always consumed; otherwise the view gets the first chance to handle back, then
        // the base class.
        if (userLoginView.getCurrentStep() == LoginStep.GWFSyncEmail) {
            loginStoredAccount();
            return true;
        }
        else {
            return userLoginView.handleBack() ? true : super.onBackPressed();
        }
    }

    @Override
    public final void retryLogin() {
        ToyboxServices.getTracker().countEvent("flows", "login_screen", "fb_connect", "login_started", null, "1", null);
        ToyboxServices.getTracker().logEvent(String.valueOf(ToyboxServices.getTracker().getUserId()), "device_login_fb", ToyboxServices.getDeviceInfo().getDeviceId(), android.os.Build.VERSION.RELEASE, android.os.Build.MODEL, DeviceUtils.getConnectionType(getHostActivity(), true), false);

        // Without a host callback the events are still tracked but no login starts.
        if(((LoginHost)super.getCallback()) != null) {
            ((LoginHost) super.getCallback()).startFacebookLogin(this, getFacebookLoginCallback());
        }
    }

    @Override
    public final void onGwfLoginClicked() {
        ToyboxServices.getTracker().logEvent(String.valueOf(ToyboxServices.getTracker().getUserId()), "device_login_gwf", ToyboxServices.getDeviceInfo().getDeviceId(), android.os.Build.VERSION.RELEASE, android.os.Build.MODEL, DeviceUtils.getConnectionType(getHostActivity(), true), false);

        // Marks the flow as existing-account before showing the email step; the PickUsername step
        // later switches it to NewAccount.
        setLoginMode(LoginMode.ExistingAccount);
        userLoginView.showStep(LoginStep.Welcome);
    }

    @Override
    public final void onStepContinue(LoginStep step, String response) {
        if (step == LoginStep.Welcome) {
            ToyboxServices.getTracker().logEvent(String.valueOf(ToyboxServices.getTracker().getUserId()), "device_login_gwf_email_continue", ToyboxServices.getDeviceInfo().getDeviceId(), android.os.Build.VERSION.RELEASE, android.os.Build.MODEL, DeviceUtils.getConnectionType(getHostActivity(), true), false);

            // The address is kept for the later WelcomeBack and PickUsername requests;
            // onIncorrectPassword moves to WelcomeBack when an email check is pending and Welcome
            // was the previous step.
            email = response;
            submitEmail(email);
        }
        else if (step == LoginStep.WelcomeBack) {
            // A null or empty password shows an error and returns before any request, leaving the
            // step unchanged.
            if (response == null || response.length() == 0) {
                showError(getResourceString(R.string.txt_please_enter_a_password));
                ToyboxServices.getTracker();
                handleEmptyPassword();
                return;
            }

            password = response;
            // Progress goes on top before the asynchronous login so hideProgress can later step
            // back from it.
            userLoginView.showStep(LoginStep.Progress);
            AppServices.getUserService().login(email, password, getLoginCallback());
        }
        else if (step == LoginStep.PickUsername) {
            ToyboxServices.getTracker().logEvent(String.valueOf(ToyboxServices.getTracker().getUserId()), "device_login_gwf_username_continue", ToyboxServices.getDeviceInfo().getDeviceId(), android.os.Build.VERSION.RELEASE, android.os.Build.MODEL, DeviceUtils.getConnectionType(getHostActivity(), true), false);

            username = response;
            // The new account is created from the email entered at Welcome plus this username.
            setLoginMode(LoginMode.NewAccount);
            showProgress();
            AppServices.getUserService().createAccount(email, username, getCreateAccountCallback());
        }
        else if (step == LoginStep.GWFSyncEmail) {
            // Only records the email; the request waits for the password step.
            email = response;
            userLoginView.showStep(LoginStep.GWFSyncPassword);
        }
        else if (step == LoginStep.GWFSyncPassword) {
            password = response;
            // Merge mode and the merge flag are set before the request; an empty or null password
            // falls back to loginWithEmail with the email alone.
            setLoginMode(LoginMode.MergingAccount);
            showProgress();
            setMergeRequested(true);

            if (password != null && password.length() != 0) {
                AppServices.getUserService().login(email, password, getLoginCallback());
            }
            else{
                AppServices.getUserService().loginWithEmail(email, getLoginCallback());
            }
        }
        else if (step == LoginStep.Security) {
            // The Security step only records a tracking event; no request or step change follows.
            ToyboxServices.getTracker().logEvent(String.valueOf(ToyboxServices.getTracker().getUserId()), "device_login_gwf_password_resume", ToyboxServices.getDeviceInfo().getDeviceId(), android.os.Build.VERSION.RELEASE, android.os.Build.MODEL, DeviceUtils.getConnectionType(getHostActivity(), true), false);
        }
    }

    @Override
    public final void onStepCancel(LoginStep step) {
        if (step == LoginStep.Welcome) {
            ToyboxServices.getTracker().logEvent(String.valueOf(ToyboxServices.getTracker().getUserId()), "device_login_gwf_email_cancel", ToyboxServices.getDeviceInfo().getDeviceId(), android.os.Build.VERSION.RELEASE, android.os.Build.MODEL, DeviceUtils.getConnectionType(getHostActivity(), true), false);
        } else if (step == LoginStep.PickUsername) {
            ToyboxServices.getTracker().logEvent(String.valueOf(ToyboxServices.getTracker().getUserId()), "device_login_gwf_username_cancel", ToyboxServices.getDeviceInfo().getDeviceId(), android.os.Build.VERSION.RELEASE, android.os.Build.MODEL, DeviceUtils.getConnectionType(getHostActivity(), true), false);
        } else if (step == LoginStep.Security) {
            ToyboxServices.getTracker().logEvent(String.valueOf(ToyboxServices.getTracker().getUserId()), "device_login_gwf_password_back", ToyboxServices.getDeviceInfo().getDeviceId(), android.os.Build.VERSION.RELEASE, android.os.Build.MODEL, DeviceUtils.getConnectionType(getHostActivity(), true), false);
        }

        // After tracking, cancelling the sync-email step falls back to the stored account, and any
        // other step goes back one step in the view.
        if (step == LoginStep.GWFSyncEmail) {
            loginStoredAccount();
        }
        else{
            userLoginView.goBack();
        }
    }

    @Override
    public final void onHelpClicked(UserLoginViewTablet view) {
        ToyboxServices.getTracker().logEvent(String.valueOf(ToyboxServices.getTracker().getUserId()), "device_login_help_clicked", ToyboxServices.getDeviceInfo().getDeviceId(), android.os.Build.VERSION.RELEASE, android.os.Build.MODEL, DeviceUtils.getConnectionType(getHostActivity(), true), false);

        // toggles the help screen
        if (view.getCurrentStep() == LoginStep.Help)
            view.goBack();
        else
            view.showStep(LoginStep.Help);
    }

    /**
     * With a stored account, shows progress and logs in with it; otherwise asks the store for one
     * using the application context and returns the view to its start.
     */
    private void loginStoredAccount() {
        if (ToyboxServices.getAccountStore().hasStoredAccount()) {
            showProgress();
            AppServices.getUserService().loginWithStoredAccount(ToyboxServices.getAccountStore().getStoredAccount(), getLoginCallback());
        }
        else {
            ToyboxServices.getAccountStore().requestStoredAccount(getHostActivity().getApplicationContext());
            userLoginView.resetToStart();
        }
    }

    @Override
    public final void handleError(int dialogType) {
        if (dialogType == DialogType.NoNetwork.ordinal()) {
            if(((LoginHost)super.getCallback()) != null) {
                ((LoginHost) super.getCallback()).onNetworkDialogClosed();
            }
        }
        else if (dialogType == DialogType.GWFSyncError.ordinal()) {
            userLoginView.resetToStart();
        }
    }

    @Override
    public final void onErrorDismissed(int dialogType) {

    }

    @Override
    protected final void showProgress() {
        userLoginView.showStep(LoginStep.Progress);
    }

    @Override
    protected final void hideProgress() {
        // Steps back only when Progress is on top, so a step shown in the meantime is not popped.
        if (userLoginView.getCurrentStep() == LoginStep.Progress) {
            userLoginView.goBack();
        }
    }

    @Override
    protected final void onIncorrectPassword() {
        ToyboxServices.getTracker().logEvent(String.valueOf(ToyboxServices.getTracker().getUserId()), "device_login_gwf_password_resume_incorrect", ToyboxServices.getDeviceInfo().getDeviceId(), android.os.Build.VERSION.RELEASE, android.os.Build.MODEL, DeviceUtils.getConnectionType(getHostActivity(), true), false);

        // an existing account was found for the entered email: ask for its password
        if (isEmailCheckPending()) {
            // Advances only when the email step came right before; otherwise nothing is shown.
            if (userLoginView.getPreviousStep() == LoginStep.Welcome) {
                userLoginView.showStep(LoginStep.WelcomeBack);
            }
        }
        else {
            // Outside an email check, a wrong password is reported with the IncorrectPassword
            // dialog and the step is left as it is.
            showDialog(DialogType.IncorrectPassword.ordinal());
        }
    }

    @Override
    protected final void showPickUsername() {
        userLoginView.showStep(LoginStep.PickUsername);
    }

    @Override
    protected final void onUsernameTooLong() {
        Toast.makeText(getActivity(), getResourceString(R.string.txt_username_too_long_title), Toast.LENGTH_LONG).show();
    }

    @Override
    protected final void onUsernameTaken() {
        ToyboxServices.getTracker().logEvent(String.valueOf(ToyboxServices.getTracker().getUserId()), "device_login_gwf_username_continue_taken", ToyboxServices.getDeviceInfo().getDeviceId(), android.os.Build.VERSION.RELEASE, android.os.Build.MODEL, DeviceUtils.getConnectionType(getHostActivity(), true), false);

        Toast.makeText(getActivity(), getResourceString(R.string.txt_username_taken_title), Toast.LENGTH_LONG).show();
    }

    @Override
    protected final void showGwfSyncEmail() {
        userLoginView.showStep(LoginStep.GWFSyncEmail);
    }

    @Override
    protected final void showOptions() {
        userLoginView.resetToStart();
    }

    @Override
    protected final void onNoNetwork() {
        showDialog(DialogType.NoNetwork.ordinal());
    }

    @Override
    protected final void onBadEmail() {
        showDialog(DialogType.BadEmail.ordinal());
    }

    @Override
    protected final void showError(String message) {
        errorMessage = message;
        showDialog(DialogType.Error.ordinal());
    }

    @Override
    protected final void onSyncFailed() {
        showDialog(DialogType.GWFSyncError.ordinal());
    }
}
