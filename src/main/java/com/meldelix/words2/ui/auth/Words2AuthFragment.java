/*
 * Runs the sign-in screen. It inflates a phone or tablet layout, maps each AuthLayoutElement to
 * its view, and lets showAuthState switch which set of views is visible. Clicks arrive at onClick
 * and dialog buttons at onPositiveButtonClicked and onNegativeButtonClicked. They lead into the
 * Facebook, Google, email/password, password-reset and account-creation flows, and each flow calls
 * the user center with a callback. beginAuthRequest and endAuthRequest, guarded by authLock, share
 * the authInProgress flag and the progress bar, and callers start a user-center request only when
 * beginAuthRequest returns true. Each screen change records an analytics screen id, and
 * proceedAfterAuth hands control to the fragment listener once a login succeeds.
 */
package com.meldelix.words2.ui.auth;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.toybox.facebook.listeners.FacebookLoginListener;
import com.meldelix.toybox.googleplus.GooglePlusLoginListener;
import com.meldelix.toybox.googleplus.GooglePlusManager;
import com.meldelix.toybox.utils.Base64;
import com.meldelix.toybox.utils.ValidationUtils;
import com.meldelix.wfframework.Constants;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.AuthSessionManager;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.wwf2.free.AuthInputField;
import com.meldelix.wwf2.free.AuthLayoutElement;
import com.meldelix.wwf2.free.AuthScreenState;
import com.meldelix.wwf2.free.PasswordResetType;
import com.meldelix.wwf2.free.R;

import java.io.IOException;
import java.util.EnumMap;
import java.util.EnumSet;

public class Words2AuthFragment extends Words2UXBaseFragment implements View.OnClickListener {
  /**
   * Used as the Log tag when a recent device login cannot be decoded in handleRecentFromDeviceId.
   */
  static String logTag = Words2AuthFragment.class.getSimpleName();

  /**
   * Set by beginAuthRequest and cleared by endAuthRequest, both inside a synchronized block on
   * authLock.
   */
  boolean authInProgress;

  /**
   * Holds the last account-creation dialog, so both confirm methods can skip building a second one
   * while it is still showing.
   */
  Dialog confirmationDialog;


  /**
   * Shown by beginAuthRequest, hidden by endAuthRequest, and also part of the Loading state's
   * visible set.
   */
  View progressBar;

  TextView headlineText;

  private Button nextButton;

  private View googleButton;
  private View accountButton;
  private View facebookButton;
  private View facebookDivider;
  private View logoView;


  private View secondaryFacebookButton;

  /**
   * Current analytics screen id. Several methods read its previous value to pick the next one. For
   * example, validateEmail logs "s_sc_2nd_auth_email_invalid" only when the current id is
   * "q_sc_2nd_auth" or already that invalid id.
   */
  String analyticsScreenId;
  private Button getStartedButton;
  private View secondaryEmailButton;
  private ViewGroup backCtaContainer;
  private LinearLayout primaryLayout;
  private View secondaryGooglePlusLayout;
  private View accountOptionsTopGlow;
  private View accountOptionsBottomGlow;

  TextView backCtaText;
  private LinearLayout troubleshootingLayout;
  private TextView forgotPasswordText;
  AuthWidgetLoginForm loginForm;
  private ViewGroup headerLayout;
  private TextView messageText;
  private TextView legalInfoText;
  private TextView troubleshootingCta;
  private TextView troubleshootingMessage;
  private View greyBackground;

  /**
   * Cleared at the start of every showAuthState. It is set to true only for GooglePlusSecondary
   * and the default start states, where onBackPressed then returns false and leaves back handling
   * to the host.
   */
  private boolean skipBackNavigation;

  /**
   * When true, returnToStart shows the GooglePlusSecondary state instead of the welcome screen.
   */
  boolean showGooglePlusSecondary = false;

  /**
   * When set, the next showAuthState call for a state other than the two login-form states is
   * deferred by 500 ms, and the flag is cleared.
   */
  boolean transitionDelayPending = false;
  /**
   * Set by showPasswordLogin in reset mode and cleared by resetAuthForm. It only decides which
   * click event the forgot-password text logs.
   */
  private boolean resendResetEmail = false;
  boolean emailFlowActive = false;

  /**
   * Lock object for authInProgress, so that checking and setting the flag happen as one step.
   */
  final Object authLock = new Object();

  /**
   * Filled in onCreateView. showAuthState looks up each element here and skips any entry whose
   * view is null, such as greyBackground on layouts that lack it.
   */
  private final EnumMap<AuthLayoutElement, View> layoutViews = new EnumMap<>(AuthLayoutElement.class);

  /**
   * Comes from the "USER_DEAUTHORIZED" argument. returnToStart passes it to showWelcome and then
   * clears it, so the deauthorized headline is shown at most once.
   */
  private boolean deauthorized;

  // Read from resources; when set, the finish state is shown after a successful login.
  private boolean showFinishScreen;

  private final GooglePlusLoginListener googlePlusLoginListener = new Words2AuthFragment$3(this);

  final AppModelCallback<User> userLoginCallback = new Words2AuthFragment$19(this);


  private final FacebookLoginListener googlePlusFacebookListener = new Words2AuthFragment$21(this);

  /**
   * Together with the next three fields, latches an activity result from onFacebookResult until
   * onResume can deliver it to the Facebook manager.
   */
  private int facebookResultCode;
  private int facebookRequestCode;
  private Intent facebookResultData;
  private boolean pendingFacebookResult;

  public int getLayoutId() {
    // The tablet variant is chosen from the application's isTablet flag, not from the available
    // screen space.
    return Words2Application.getInstance().isTablet() ? R.layout.auth_fragment_tablet: R.layout.auth_fragment;
  }

  final FacebookLoginListener facebookLoginListener = new Words2AuthFragment$22(this);

  final AppModelCallback<User> facebookLoginCallback = new Words2AuthFragment$24(this);

  final AppModelCallback<User> userLookupCallback = new Words2AuthFragment$25(this);

  final AppModelCallback<User> newAccountCallback = new Words2AuthFragment$26(this);

  final AppModelCallback<User> secondaryLoginCallback = new Words2AuthFragment$27(this);

  /**
   * Returns false when a request is already running, and the caller then issues nothing. Otherwise
   * it claims the flag and returns true even when the fragment is detached, so the matching
   * endAuthRequest is still needed to release it. The progress bar is touched only when the
   * fragment is attached.
   */
  final boolean beginAuthRequest() {
    synchronized (authLock) {
      if (!authInProgress) {
        authInProgress = true;

        if (!isAdded()) {
          return true;
        }

        progressBar.setVisibility(View.VISIBLE);
        return true;
      } else {
        return false;
      }
    }
  }

  // Releases the request taken by beginAuthRequest and hides the progress bar.
  void endAuthRequest() {
    synchronized (authLock) {
      // A release with no matching begin is reported to the application's exception handler rather
      // than thrown, and the flag is cleared anyway.
      if (!authInProgress) {
        Words2Application.getInstance()
            .caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
      }
      authInProgress = false;
      // When detached, the flag is still released, but the view is left alone.
      if (isAdded()) {
        progressBar.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Builds the set of elements to show for newState, hides every element outside it and shows
   * every element in it. skipBackNavigation is reset even on the deferred path, so back handling
   * reflects the newest request at once.
   */
  private void showAuthState(AuthScreenState newState) {
    // Set skipBackNavigation to false by default
    // Each case calls the required methods and
    // sets it to true when required
    skipBackNavigation = false;
    // Only non-form states are deferred. newState is handed to the posted Words2AuthFragment$1,
    // the keyboard is hidden now, and the flag is cleared, so only one transition is delayed per
    // time it is set.
    if(transitionDelayPending && (newState != AuthScreenState.LoginWithoutPassword && newState != AuthScreenState.LoginWithPassword)){
      //delay showing of new state.
      primaryLayout.postDelayed(new Words2AuthFragment$1(this, newState), 500);
      hideSoftKeyboard();
      transitionDelayPending = false;
    }else {
      //The main switch to show right views as per the caller.
      EnumSet<AuthLayoutElement> stateViews;
      // Default headline color. The two form states switch it to white when the layout has a grey
      // background.
      int headingcolor = R.color.auth_headline_text;
      switch (newState) {
        case Splash:
          stateViews = EnumSet.of(AuthLayoutElement.PrimaryLayout, AuthLayoutElement.Logo, AuthLayoutElement.Headline);
          break;
        case Loading:
          stateViews = EnumSet.of(AuthLayoutElement.PrimaryLayout, AuthLayoutElement.Logo, AuthLayoutElement.Headline, AuthLayoutElement.ProgressBar);
          break;
        case LoginWithPassword:
          stateViews = EnumSet.of(AuthLayoutElement.PrimaryLayout, AuthLayoutElement.Logo, AuthLayoutElement.LoginForm, AuthLayoutElement.ForgotPassword, AuthLayoutElement.Header);
          loginForm.configure(AuthWidgetLoginForm.AuthWidgetLoginFormConfigurations.EmailAndPassword);
          // On phones the logo is dropped from the form states; tablets keep it.
          if (!Words2Application.getInstance().isTablet()) {
            stateViews.remove(AuthLayoutElement.Logo);
          }
          if (greyBackground != null) {
            headingcolor = R.color.white;
          }
          break;
        case LoginZPIDFB:
          stateViews = EnumSet.of(AuthLayoutElement.PrimaryLayout, AuthLayoutElement.Logo, AuthLayoutElement.Headline, AuthLayoutElement.ButtonFacebook, AuthLayoutElement.BackCTA, AuthLayoutElement.LegalInfo,
              AuthLayoutElement.AccountOptionsTopGlow, AuthLayoutElement.AccountOptionsBottomGlow);
          break;
        case LoginZPIDGWF:
          stateViews = EnumSet.of(AuthLayoutElement.PrimaryLayout, AuthLayoutElement.Logo, AuthLayoutElement.Headline, AuthLayoutElement.ButtonNext, AuthLayoutElement.BackCTA, AuthLayoutElement.LegalInfo
              , AuthLayoutElement.AccountOptionsTopGlow, AuthLayoutElement.AccountOptionsBottomGlow);
          break;
        case LoginWithoutPassword:
          stateViews = EnumSet.of(AuthLayoutElement.PrimaryLayout, AuthLayoutElement.Logo, AuthLayoutElement.LoginForm, AuthLayoutElement.Header);
          loginForm.configure(AuthWidgetLoginForm.AuthWidgetLoginFormConfigurations.Email);
          if (!Words2Application.getInstance().isTablet()) {
            stateViews.remove(AuthLayoutElement.Logo);
          }
          if (greyBackground != null) {
            headingcolor = R.color.white;
          }
          // Added after the logo removal, so the email-only form shows the headline and the
          // password form does not.
          stateViews.add(AuthLayoutElement.Headline);
          break;
        case Finish:
          stateViews = EnumSet.of(AuthLayoutElement.PrimaryLayout, AuthLayoutElement.Logo);
          break;
        case GooglePlusSecondary:
          stateViews = EnumSet.of(AuthLayoutElement.SecondaryLayout);
          skipBackNavigation = true;
          break;
        // Covers Welcome and any state not listed above. If Google sign-in is unavailable, the
        // Google button is left out and the Facebook divider is shown instead.
        default:
          if (Words2Application.getInstance().getUserCenter().getUserPreferences().isGoogleAvailable()) {
            stateViews = EnumSet.of(AuthLayoutElement.PrimaryLayout, AuthLayoutElement.Logo, AuthLayoutElement.ButtonFacebook, AuthLayoutElement.ButtonGoogle, AuthLayoutElement.ButtonAccount,
                AuthLayoutElement.LegalInfo, AuthLayoutElement.Troubleshooting, AuthLayoutElement.AccountOptionsTopGlow, AuthLayoutElement.AccountOptionsBottomGlow);
            skipBackNavigation = true;
          } else {
            stateViews = EnumSet.of(AuthLayoutElement.PrimaryLayout, AuthLayoutElement.Logo, AuthLayoutElement.ButtonFacebook, AuthLayoutElement.ButtonAccount, AuthLayoutElement.LegalInfo, AuthLayoutElement.Troubleshooting, AuthLayoutElement.AccountOptionsTopGlow
                , AuthLayoutElement.AccountOptionsBottomGlow, AuthLayoutElement.ButtonFacebookDivider);
            skipBackNavigation = true;
          }
      }

      // The grey background shows in every state except the two login forms, which sit on it in
      // their own way via the white headline.
      if (greyBackground != null) {
        if (newState != AuthScreenState.LoginWithoutPassword && newState != AuthScreenState.LoginWithPassword) {
          stateViews.add(AuthLayoutElement.GreyBackground);
        }
      }
      headlineText.setTextColor(Words2Application.getInstance().getResources().getColor(headingcolor));

      // Hide complement set
      EnumSet<AuthLayoutElement> hideViews = EnumSet.complementOf(stateViews);
      for (AuthLayoutElement layoutView : hideViews) {
        View view = layoutViews.get(layoutView);
        if (view != null) {
          // GONE rather than INVISIBLE, so hidden elements give up their space, and the
          // LayoutTransition on primaryLayout animates the change.
          view.setVisibility(View.GONE);
        }
      }

      for (AuthLayoutElement layoutView : stateViews) {
        View view = layoutViews.get(layoutView);
        if (view != null) {
          view.setVisibility(View.VISIBLE);
        }
      }
      //Delayed follow-up for the login form states.
      if (newState == AuthScreenState.LoginWithoutPassword || newState == AuthScreenState.LoginWithPassword) {
        // The form states never take the deferred branch above, so this posted
        // Words2AuthFragment$12 is their only delayed step.
        primaryLayout.postDelayed(new Words2AuthFragment$12(this), 500);
      }
    }
  }

  /**
   * Restores the default headline, button and link texts and clears the error and password, but
   * keeps the typed email.
   */
  final void resetAuthForm() {
    headlineText.setText(R.string.auth_headline_welcome);
    showErrorText("");
    loginForm.setUserPassword("");
    nextButton.setText(R.string.auth_button_next);
    resendResetEmail = false;
    forgotPasswordText.setText(R.string.auth_message_forgot_password);
    backCtaText.setText(R.string.auth_message_back);
    // The tag must stay a Boolean, because onBackPressed casts it.
    backCtaText.setTag(false);
  }

  private void showErrorText(String errorText) {
    // Null or empty input clears the message and both field errors. INVISIBLE keeps the message's
    // space in the layout so the form does not jump.
    if (errorText == null || errorText.length() == 0) {
      messageText.setText("");
      messageText.setVisibility(View.INVISIBLE);
      loginForm.clearEmailError();
      loginForm.clearPasswordError();
      return;
    }

    messageText.setText(errorText);
    messageText.setVisibility(View.VISIBLE);

    Animation gameBarFadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.rise_from_center_full);
    messageText.setAnimation(gameBarFadeIn);
    Toybox.getVibrationManager().vibrate();

    // Only the first error on a landing screen switches the id to "c_sc_first_login_error". After
    // that the id no longer matches, so later errors are not counted again.
    if(analyticsScreenId.equals("a_sc_standard_login") || analyticsScreenId.equals("b_sc_new_login") || analyticsScreenId.equals("u_sc_logout_screen")) {
      analyticsScreenId = "c_sc_first_login_error";
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "viewed", null, "c");
    }
  }

  private void showErrorMessage(int stringId) {
    String errorMessage = getContext().getString(stringId);
    showErrorText(errorMessage);
  }

  /**
   * Marks the field with an empty error string; the wording itself appears in the shared message
   * text.
   */
  private void showFieldError(int stringId, AuthInputField field) {
    switch (field) {
      case Email:
        loginForm.setEmailError("");
        break;
      case Password:
        loginForm.setPasswordError("");
        break;
    }

    showErrorMessage(stringId);
  }

  /**
   * Clears the form before showing the splash, so stale text from an earlier flow is not visible.
   */
  private void showSplash() {
    resetAuthForm();
    showAuthState(AuthScreenState.Splash);
  }

  final void showLoading() {
    // The headline is set before the state change, so it already reads the loading text when the
    // Loading state makes it visible.
    headlineText.setText(R.string.auth_loading);
    showAuthState(AuthScreenState.Loading);
  }

  /**
   * Clears any error, picks the deauthorized or standard headline and analytics id, then shows the
   * start state. In the deauthorized case it also sets the SSO status to LoggedOut.
   */
  private void showWelcome(boolean showDeauthorizedMessage) {
    showErrorText("");
    if (showDeauthorizedMessage) {
      headlineText.setText(R.string.auth_message_deauthorized);

      // AUTH MINIMAL LOG
      Words2Application.getInstance().getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.LoggedOut);
      analyticsScreenId = "u_sc_logout_screen";
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "viewed", null, "u");
    }else {
      analyticsScreenId = "a_sc_standard_login";
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "viewed", null, "a");
    }

    showAuthState(AuthScreenState.Welcome);
  }

  /**
   * Shows the email and password form with the given button action. In reset mode, the
   * forgot-password link becomes the resend link and resendResetEmail is set.
   */
  private void showPasswordLogin(boolean showReset, View.OnClickListener buttonClickListener) {
    resetAuthForm();
    loginForm.setButtonText(R.string.auth_start_playing);
    loginForm.setOnClickListener(buttonClickListener);

    if (showReset) {
      resendResetEmail = true;
      forgotPasswordText.setText(R.string.auth_message_resend_reset_password_email);
    }

    showAuthState(AuthScreenState.LoginWithPassword);

    // The "viewed" event is logged only outside reset mode. Arriving from the second-auth screens
    // q or s logs "t_sc_2nd_auth_email_exists"; any other path logs "j_sc_email_enter_pw".
    if(!showReset) {
      if(analyticsScreenId.equals("q_sc_2nd_auth") || analyticsScreenId.equals("s_sc_2nd_auth_email_invalid")) {
        analyticsScreenId = "t_sc_2nd_auth_email_exists";
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "viewed", null, "t");
      }else{
        analyticsScreenId = "j_sc_email_enter_pw";
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "viewed", null, "j");
      }
    }
  }

  final void showZpidGwfLogin(String name, boolean zpidAuthPrompt, View.OnClickListener listener) {
    resetAuthForm();

    // The user's name is formatted into the headline. The back link becomes "not you" and its true
    // tag marks it as a back option.
    headlineText.setText(String.format(getContext().getString(R.string.auth_headline_zpid_gwf), name));
    backCtaText.setText(R.string.auth_message_not_you);
    backCtaText.setTag(true);

    nextButton.setOnClickListener(listener);
    showAuthState(AuthScreenState.LoginZPIDGWF);
    // AUTH MINIMAL LOG
    Words2Application.getInstance().getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.ZPIDGWF);
    analyticsScreenId = "g_sc_zpid_gwf";
    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "viewed", null, "g");
  }

  /**
   * Only stores the result. The Facebook manager receives it in the next onResume, once the
   * fragment is resumed and attached.
   */
  public void onFacebookResult(int requestCode, int resultCode, Intent data) {
    pendingFacebookResult = true;
    facebookResultCode = resultCode;
    facebookRequestCode = requestCode;
    facebookResultData = data;
  }

  @Override
  protected Words2AuthFragment.Words2AuthFragmentListener getFragmentListener() {
    // The cast means the host's listener must implement Words2AuthFragmentListener, or a
    // ClassCastException is thrown here.
    return (Words2AuthFragment.Words2AuthFragmentListener) super.getFragmentListener();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Views are looked up first, then layoutViews is filled, and only then does showSplash run,
    // because showAuthState depends on the map.
    View rootView = inflater.inflate(getLayoutId(), container, false);
    showFinishScreen = rootView.getContext().getResources().getBoolean(R.bool.auth_show_finish);

    primaryLayout = (LinearLayout) rootView.findViewById(R.id.auth_primary);
    secondaryGooglePlusLayout = rootView.findViewById(R.id.auth_secondary_google_plus);

    // Animates visibility changes of primaryLayout's children when states switch.
    LayoutTransition transitioner = new LayoutTransition();
    primaryLayout.setLayoutTransition(transitioner);

    logoView =  rootView.findViewById(R.id.auth_fragment_imageview_header_logo);
    logoView.setOnClickListener(this);

    progressBar = rootView.findViewById(R.id.auth_fragment_progress_bar);
    headlineText = (TextView) rootView.findViewById(R.id.auth_fragment_textview_headline);
    messageText = (TextView) rootView.findViewById(R.id.auth_fragment_textview_messaging);
    facebookButton =  rootView.findViewById(R.id.auth_fragment_button_facebook);
    facebookButton.setOnClickListener(this);
    facebookDivider = rootView.findViewById(R.id.facebook_button_divider);
    googleButton =  rootView.findViewById(R.id.auth_fragment_button_google);
    googleButton.setOnClickListener(this);
    accountButton = rootView.findViewById(R.id.auth_fragment_button_account);
    accountButton.setOnClickListener(this);
    accountOptionsTopGlow = rootView.findViewById(R.id.auth_account_options_top_glow);
    accountOptionsBottomGlow = rootView.findViewById(R.id.auth_account_options_bottom_glow);
    nextButton = (Button) rootView.findViewById(R.id.auth_fragment_button_next);
    loginForm = (AuthWidgetLoginForm) rootView.findViewById(R.id.auth_fragment_login_form);
    forgotPasswordText = (TextView) rootView.findViewById(R.id.auth_fragment_textview_forgot_password);
    forgotPasswordText.setOnClickListener(this);
    backCtaContainer = (ViewGroup) rootView.findViewById(R.id.auth_fragment_viewgroup_back_cta);
    backCtaText = (TextView) rootView.findViewById(R.id.auth_fragment_textview_back_cta);
    backCtaText.setOnClickListener(this);
    troubleshootingLayout = (LinearLayout) rootView.findViewById(R.id.auth_fragment_layout_troubleshooting);
    troubleshootingMessage = (TextView) rootView.findViewById(R.id.auth_widget_troubleshooting_message);
    troubleshootingCta = (TextView) rootView.findViewById(R.id.auth_widget_troubleshooting_cta);
    LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) troubleshootingCta.getLayoutParams();
    // Removes the CTA's left margin; the change is made on the existing params object that the
    // view already holds.
    linearLayoutParams.leftMargin = 0;

    troubleshootingLayout.setOnClickListener(new Words2AuthFragment$20(this));

    secondaryFacebookButton = rootView.findViewById(R.id.secondary_auth_fragment_button_facebook);
    secondaryFacebookButton.setOnClickListener(this);
    getStartedButton = (Button) rootView.findViewById(R.id.secondary_auth_fragment_button_get_started);
    getStartedButton.setOnClickListener(this);
    secondaryEmailButton = rootView.findViewById(R.id.secondary_auth_fragment_button_email);
    secondaryEmailButton.setOnClickListener(this);

    Bundle args = getArguments();
    // Without arguments, deauthorized stays false.
    if (args != null) {
      deauthorized = args.getBoolean("USER_DEAUTHORIZED", false);
    }

    legalInfoText = (TextView) rootView.findViewById(R.id.auth_fragment_textview_legal_info);
    headerLayout = (ViewGroup) rootView.findViewById(R.id.auth_fragment_header);
    greyBackground = rootView.findViewById(R.id.login_grey_background);
    //Set Html and click listeners in legal info footer.
    //On tablets, line breaks are replaced with spaces.
    String legalInfoString = Words2Application.getInstance().getResources().getString(R.string.auth_legal_info_reskin);
    if(Words2Application.getInstance().isTablet()){
      // Tablets replace each HTML line break with a space, so the legal text flows on fewer lines.
      legalInfoString =  legalInfoString.replace("<br/>", " ");
    }
    legalInfoText.setText(Html.fromHtml(legalInfoString));
    // LinkMovementMethod makes the links parsed by Html.fromHtml respond to taps.
    legalInfoText.setMovementMethod(LinkMovementMethod.getInstance());
    View backIconView =  headerLayout.findViewById(R.id.auth_fragment_header_back_icon);
    backIconView.setOnClickListener(this);

    //Set new style details for the current layout.
    troubleshootingCta.setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-700.otf"));
    troubleshootingCta.setPadding(0, 0, 0, 0);
    troubleshootingMessage.setText(R.string.auth_trouble_shooting_one);
    troubleshootingCta.setText(R.string.auth_trouble_shooting_two);

    // Map each layout element to its view so that showAuthState can toggle it.
    layoutViews.put(AuthLayoutElement.PrimaryLayout, primaryLayout);
    layoutViews.put(AuthLayoutElement.SecondaryLayout, secondaryGooglePlusLayout);
    layoutViews.put(AuthLayoutElement.Logo, logoView);
    layoutViews.put(AuthLayoutElement.ProgressBar, progressBar);
    layoutViews.put(AuthLayoutElement.Headline, headlineText);
    layoutViews.put(AuthLayoutElement.ButtonFacebook, facebookButton);
    layoutViews.put(AuthLayoutElement.ButtonFacebookDivider, facebookDivider);
    layoutViews.put(AuthLayoutElement.ButtonGoogle, googleButton);
    layoutViews.put(AuthLayoutElement.ButtonAccount, accountButton);
    layoutViews.put(AuthLayoutElement.ButtonNext, nextButton);
    layoutViews.put(AuthLayoutElement.LoginForm, loginForm);
    layoutViews.put(AuthLayoutElement.ForgotPassword, forgotPasswordText);
    layoutViews.put(AuthLayoutElement.BackCTA, backCtaContainer);
    layoutViews.put(AuthLayoutElement.LegalInfo, legalInfoText);
    layoutViews.put(AuthLayoutElement.Troubleshooting, troubleshootingLayout);
    layoutViews.put(AuthLayoutElement.Header, headerLayout);
    layoutViews.put(AuthLayoutElement.GreyBackground, greyBackground);
    layoutViews.put(AuthLayoutElement.AccountOptionsTopGlow, accountOptionsTopGlow);
    layoutViews.put(AuthLayoutElement.AccountOptionsBottomGlow, accountOptionsBottomGlow);

    showSplash();

    // With "flag_logout" set, the start screen is shown; otherwise a lookup of the device's recent
    // account begins.
    if (Toybox.getConfigManager().getBoolean("flag_logout", false)) {
      onPreviouslyLoggedOut(true, false);
    } else {
      onPreviouslyLoggedOut(false, false);
    }

    WFApplication.getGoogleAnalyticsManager().trackScreenContext("AUTH");

    return rootView;
  }

  @Override
  public void onResume(){
    super.onResume();
    // The latched Facebook result is delivered at most once. If the fragment is detached at that
    // point, the result is dropped, because the flag is cleared either way.
    if(pendingFacebookResult) {
      // Only act on resumes if we've been attached to the activity.
      if (getActivity() != null && isAdded()) {
        Toybox.getFacebookManager().onActivityResult(getActivity(), facebookRequestCode, facebookResultCode, facebookResultData);
      }
      // only attempt to apply latched state on resume once.
      pendingFacebookResult = false;
    }
  }

  @Override
  public void onClick(View view) {

    // Dispatches by view id. Several buttons first count a click event under the current analytics
    // screen id.
    int viewId = view.getId();
    if (viewId == R.id.auth_fragment_imageview_header_logo) {
      // The logo has no action.
    } else if (viewId == R.id.auth_fragment_button_facebook) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "clicked_fb", null);
      launchFacebookAuth(false, false);

    } else if (viewId == R.id.auth_fragment_button_google) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "clicked_gplus", null);
      //Hand over control to the Google Plus manager.
      showLoading();
      // showLoading runs before the attachment check, so the loading state appears even if the
      // Google manager is not called.
      if (getActivity() != null && isAdded()) {
        Toybox.getGooglePlusManager().loginButtonClicked(getActivity(), googlePlusLoginListener);
      }
    } else if (viewId == R.id.auth_fragment_button_account) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "clicked_email", null);
      showEmailEntry();
    } else if (viewId == R.id.auth_fragment_textview_back_cta || viewId ==R.id.auth_fragment_header_back_icon) {
      // Both the back link and the header back icon go through the activity's back handling rather
      // than changing state here.
      if (getActivity() != null && isAdded()) {
          getActivity().onBackPressed();
      }
    } else if (viewId == R.id.auth_fragment_textview_forgot_password) {
      if (resendResetEmail) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "clicked_resend_email", null);
      } else {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "clicked_forgot_pw", null);
      }
      // The same ForgotPassword request is sent whether or not this is a resend; resendResetEmail
      // only changes the logged event name.
      sendPasswordReset(PasswordResetType.ForgotPassword);
    } else if (viewId == R.id.secondary_auth_fragment_button_facebook) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "clicked_fb", null);
      launchGooglePlusFacebookAuth(false, false);

    } else if (viewId == R.id.secondary_auth_fragment_button_get_started) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "clicked_get_started", null);
      String authToken = GooglePlusManager.getInstance().getGoogleToken();
      // The Google token is submitted as a new user only when no other auth request is running.
      if (beginAuthRequest()) {
        Words2Application.getInstance().getUserCenter().loginNewGooglePlusUser(authToken, new Words2AuthFragment$9(this));
      }
    } else if (viewId == R.id.secondary_auth_fragment_button_email) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "clicked_email", null);
      showPasswordLogin(false, new Words2AuthFragment$7(this));

    }
  }

  @Override
  public void onPositiveButtonClicked(int tag, String text) {
    // Dialog tags are DialogId ordinals. The positive button on either Facebook dialog launches
    // without skip, so SSO stays enabled.
    if (tag == Constants.DialogId.UserLoginFragment_GooglePlusFacebookAuthMethod.ordinal()) {
      launchGooglePlusFacebookAuth(false, true);
    } else if (tag == Constants.DialogId.UserLoginFragment_FacebookAuthMethod.ordinal()) {
      launchFacebookAuth(false, true);
    } else if (tag == Constants.DialogId.UserLoginFragment_ZPID.ordinal()) {
      loginWithRecentDevice(true);
    } else if (tag == Constants.DialogId.UserLoginFragment_PreviouslyLoggedOut.ordinal()) {
      onPreviouslyLoggedOut(true, true);
    }
  }

  @Override
  public void onNegativeButtonClicked(int tag, String text) {
    if (tag == Constants.DialogId.UserLoginFragment_GooglePlusFacebookAuthMethod.ordinal()) {
      // The negative button launches with skip, which ignores SSO and resets the Facebook session
      // first.
      launchGooglePlusFacebookAuth(true, true);
    } else if (tag == Constants.DialogId.UserLoginFragment_FacebookAuthMethod.ordinal()) {
      launchFacebookAuth(true, true);
    } else if (tag == Constants.DialogId.UserLoginFragment_ZPID.ordinal()) {
      returnToStart();
    } else if (tag == Constants.DialogId.UserLoginFragment_PreviouslyLoggedOut.ordinal()) {
      onPreviouslyLoggedOut(false, true);
    }
  }

  @Override
  public boolean onBackPressed() {
    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "clicked_back", null);
    // Returning false lets the host handle back. Otherwise the fragment returns to the start
    // screen and consumes the event.
    if (skipBackNavigation) {
      return false;
    } else if (backCtaText != null && (Boolean) backCtaText.getTag()) {
      returnToStart();
    } else {
      returnToStart();
    }
    return true;
  }

  /**
   * true returns to the start screen; false begins the recent device lookup.
   */
  private void onPreviouslyLoggedOut(boolean loginWithFacebook, boolean rememberAuth) {
    if (loginWithFacebook) {
      returnToStart();
    } else {
      loginWithRecentDevice(false);
    }
  }

  final void returnToStart(){
    // The Google+ secondary screen, when enabled, replaces the welcome screen as the start.
    if(showGooglePlusSecondary){
      showAuthState(AuthScreenState.GooglePlusSecondary);
      analyticsScreenId = "n_sc_gplus_modified_auth";
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "viewed", null,
              "n");
    }else {
      showWelcome(deauthorized);
      // Cleared after one use, so later returns show the standard welcome.
      deauthorized = false;
    }
  }
  final void goBack() {
    returnToStart();
  }

  private void sendPasswordReset(final PasswordResetType mode) {
    // The email is read once and shared by validation and the request, so the checked value is the
    // one that is sent.
    final String email = loginForm.getUserEmail();

    final Words2AuthFragment$30 modelCallback = new Words2AuthFragment$30(this, mode);

    // validate email & send new email for pw reset
    if (validateEmail(email)) {
      if (beginAuthRequest()) {
        Words2Application.getInstance().getUserCenter().sendResetPasswordEmail(email, modelCallback);
      }
      // The password form in reset mode is shown whether or not beginAuthRequest allowed the
      // request to start.
      showEmailLogin(true);
    } else {
      // An invalid email marks the email field, and no request is made.
      showFieldError(R.string.auth_error_invalid_email, AuthInputField.Email);
    }
  }

  private void loginWithRecentDevice(final boolean showFacebookPrompt) {
    Words2AuthFragment$31 zpidCallback = new Words2AuthFragment$31(this, showFacebookPrompt);
    // Nothing is requested while another auth request holds the flag.
    if (beginAuthRequest()) {
      Words2Application.getInstance().getUserCenter().getRecentFromDeviceId(zpidCallback);
    }
  }

  // Facebook users get the Facebook re-login screen; password users get the name prompt.
  void handleRecentFromDeviceId(RecentFromDeviceId recent) {
    if (recent.isFacebookUser()) {
      resetAuthForm();
      headlineText.setText(R.string.auth_headline_zpid_fb);
      backCtaText.setText(R.string.auth_message_other_options);
      backCtaText.setTag(true);
      showAuthState(AuthScreenState.LoginZPIDFB);
      Words2Application.getInstance().getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.ZPIDFB);
      analyticsScreenId = "f_sc_zpid_fb";
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "viewed", null, "f");
    } else {
      if (recent.isPasswordUDID()) {
        try {
          // The stored login is Base64 encoded. If decoding fails, the catch logs the error and
          // execution falls through to goBack.
          String login = new String(Base64.decode(recent.getLogin()));
          showZpidGwfLogin(recent.getName(), true, new Words2AuthFragment$2(this, login));
          return;
        } catch (IOException e) {
          Log.e(logTag, "Cannot decode login. Will skip ZPID flow.");
        }
      }
      // Reached for non-Facebook accounts without a password UDID, or when the login could not be
      // decoded.
      goBack();
    }
  }

  private void launchFacebookAuth(boolean skip, boolean dialogCancelSwitchApproach) {
    //Start Facebook login.
    if (skip) {
      // Ignore SSO and reset the Facebook session completely.
      Toybox.getFacebookManager().setIgnoreSSO(true);
      Words2Application.getInstance().getUserCenter().resetFacebookSession(getActivity());
    } else {
      Toybox.getFacebookManager().setIgnoreSSO(false);
    }
    // Without a listener, no login is launched, but the SSO setting above has already been
    // changed.
    if(getFragmentListener() != null) {
      getFragmentListener().launchFacebookLogin(facebookLoginListener);
    }
  }

  /**
   * Same SSO handling as launchFacebookAuth, but the result goes to googlePlusFacebookListener
   * instead of facebookLoginListener.
   */
  private void launchGooglePlusFacebookAuth(boolean skip, boolean dialogCancelSwitchApproach) {

    //Start Facebook login.
    if (skip) {
      // Ignore SSO and reset the Facebook session completely.
      Toybox.getFacebookManager().setIgnoreSSO(true);
      Words2Application.getInstance().getUserCenter().resetFacebookSession(getActivity());
    } else {
      Toybox.getFacebookManager().setIgnoreSSO(false);
    }
    if(getFragmentListener() != null) {
      getFragmentListener().launchFacebookLogin(googlePlusFacebookListener);
    }
  }

  /**
   * Shows the email-only form, whose button runs Words2AuthFragment$6, and logs
   * "h_sc_email_enter".
   */
  final void showEmailEntry() {
    View.OnClickListener clickListener = new Words2AuthFragment$6(this);

    resetAuthForm();
    headlineText.setText(R.string.tos_dialog_title);
    loginForm.setButtonText(R.string.auth_button_next);
    loginForm.setOnClickListener(clickListener);
    showAuthState(AuthScreenState.LoginWithoutPassword);
    analyticsScreenId = "h_sc_email_enter";
    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "viewed", null, "h");
  }

    final void showEmailLogin(boolean setTextForResetPassword) {
      // The button action is Words2AuthFragment$8. The flag only picks reset mode in
      // showPasswordLogin.
      showPasswordLogin(setTextForResetPassword, new Words2AuthFragment$8(this));
    }

  /**
   * Logs an invalid-format event only on failure. The second-auth screens log "s", and all other
   * paths log "i".
   */
  final boolean validateEmail(String email) {
    boolean result = ValidationUtils.isValidEmailAddress(email);
    if (!result){
      if (analyticsScreenId.equals("q_sc_2nd_auth") || analyticsScreenId.equals("s_sc_2nd_auth_email_invalid")) {
        analyticsScreenId = "s_sc_2nd_auth_email_invalid";
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "viewed", null, "s");
      }else{
        analyticsScreenId = "i_sc_email_invalid_format";
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "viewed", null, "i");
      }
    }
    return result;
  }

  private boolean validatePassword(String password) {
    // Whitespace-only input is rejected. For example, "  " trims to length 0, so the result is
    // false and "k_sc_email_invalid_pw" is logged.
    boolean result =  password != null && password.trim().length() != 0;
    if (!result){
      analyticsScreenId = "k_sc_email_invalid_pw";
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "viewed", null, "k");
    }
    return result;
  }

  final void logoutFacebook() {
    // The Facebook logout call is made only when no other request is running.
    if (beginAuthRequest()) {
      Words2Application.getInstance().getUserCenter().logoutFacebookUser(new Words2AuthFragment$28(this));
    }
  }

  void startBackgroundAuthTask() {
    new Words2AuthFragment$4(this).execute();
  }

  void postAuthTaskResult() {
    // Posts to the UI thread only while attached; otherwise the result is dropped.
    if (getActivity() != null && isAdded()) {
      getActivity().runOnUiThread(new Words2AuthFragment$5(this));
    }
  }

  void onGooglePlusConnected() {
    // Logs a success with the user id, or a failure when the user center has no user. Either way
    // it continues to loading and proceedAfterAuth.
    try {
      User user = Words2Application.getInstance().getUserCenter().getUser();
      Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "gplus_connect", "success", null, "Gs", "22",
          String.valueOf(user.getUserId()));
    } catch (UserNotFoundException e) {
      Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "gplus_connect", "failed", null, "Gf", null, null);
    }
    showLoading();
    proceedAfterAuth();
  }

  void loginWithFacebookSession() {
    // An invalid Facebook session leads to logoutFacebook instead of a login attempt.
    if (!Toybox.getFacebookManager().isSessionValid()) {
      logoutFacebook();
    } else if (beginAuthRequest()) {
      Words2Application.getInstance().getUserCenter()
          .loginFacebookUser(Toybox.getFacebookManager().getAccessToken(), facebookLoginCallback);
    }
  }

  void loginGooglePlusWithFacebookSession() {
    // Same session check, but this path logs in the Google+ and Facebook accounts together through
    // Words2AuthFragment$10.
    if (!Toybox.getFacebookManager().isSessionValid()) {
      logoutFacebook();
    } else {
      String accessToken = Toybox.getFacebookManager().getAccessToken();
      if (beginAuthRequest()) {
        Words2Application.getInstance().getUserCenter()
            .loginGooglePlusAndFBUser(accessToken, new Words2AuthFragment$10(this));
      }
    }
  }

  void checkFriendsPermission() {
    Words2ZTrackHelper.getInstance().countFacebookImportFriendsShown("permissionprompt");
    // Counts the permission prompt before asking the Facebook manager about "user_friends".
    Toybox.getFacebookManager().hasPermission("user_friends", new Words2AuthFragment$23(this));
  }

  void lookupFacebookUser() {
    // The Facebook user id is read only after the session is known to be valid.
    if (!Toybox.getFacebookManager().isSessionValid()) {
      logoutFacebook();
    } else {
      FacebookUser currentFacebookUser = Toybox.getFacebookManager().getCurrentFacebookUser();
      if (beginAuthRequest()) {
        Words2Application.getInstance().getUserCenter()
            .getFacebookUser(currentFacebookUser.getId(), new Words2AuthFragment$11(this));
      }
    }
  }

  /**
   * The password is validated before any dialog is built. The email is formatted into the
   * explanation, and both values go to the positive listener.
   */
  void confirmCreateAccountWithPassword() {
    String email = loginForm.getUserEmail();
    String password = loginForm.getUserPassword();
    if (!validatePassword(password)) {
      showFieldError(R.string.auth_error_invalid_password, AuthInputField.Password);
      return;
    }
    // No second dialog is built while one is still showing.
    if (confirmationDialog == null || !confirmationDialog.isShowing()) {
      BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(getActivity(),
          getString(R.string.auth_message_create_account_title), null, 0,
          String.format(getString(R.string.auth_message_create_account_explanation), email),
          getString(R.string.dialog_yes), getString(R.string.dialog_no));
      ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
      Words2AuthFragment$16 positiveListener = new Words2AuthFragment$16(this, email, password);
      Words2AuthFragment$17 negativeListener = new Words2AuthFragment$17(this);
      builder.setBasicData(dialogData);
      builder.setPositiveListener(positiveListener);
      builder.setNegativeListener(negativeListener);
      confirmationDialog = builder.getResult();
      confirmationDialog.setCancelable(true);
      confirmationDialog.setOnCancelListener(new Words2AuthFragment$18(this));
      confirmationDialog.show();
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "viewed", null, "p");
    }
  }

  void confirmCreateAccount() {
    // Only runs while attached, because the dialog data needs the activity.
    if (getActivity() != null && isAdded()) {
      String email = loginForm.getUserEmail();
      if (confirmationDialog == null || !confirmationDialog.isShowing()) {
        BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(getActivity(),
            getString(R.string.auth_message_create_account_title), null, 0,
            String.format(getString(R.string.auth_message_create_account_explanation), email),
            getString(R.string.dialog_yes), getString(R.string.dialog_no));
        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        Words2AuthFragment$13 positiveListener = new Words2AuthFragment$13(this, email);
        Words2AuthFragment$14 negativeListener = new Words2AuthFragment$14(this);
        builder.setBasicData(dialogData);
        builder.setPositiveListener(positiveListener);
        builder.setNegativeListener(negativeListener);
        confirmationDialog = builder.getResult();
        confirmationDialog.setCancelable(true);
        confirmationDialog.setOnCancelListener(new Words2AuthFragment$15(this));
        confirmationDialog.show();
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "viewed", null, "p");
      }
    }
  }

  /**
   * Optionally shows the Finish state. It runs the FTUE game check only when no referral dialog
   * may show and the FTUE has not been seen; otherwise it launches the app through the listener.
   */
  final void proceedAfterAuth() {
    // Display a success state while the game list loads.
    if (showFinishScreen) {
      showAuthState(AuthScreenState.Finish);
    }

    if (!Words2Application.getInstance().getWords2DxComponent().provideReferralsManager().checkRecipientDialogMayWantToShow()
        && !Words2Application.getInstance().seenFTUESinceV3()) {
      if(getFragmentListener() != null ) {
          getFragmentListener().checkActiveGamesForFTUEv3();
      }
    } else {
      if(getFragmentListener() != null) {
        getFragmentListener().launchApp();
      }
    }
  }

  public void onUserAccountSupportResult(int result) {
    // Only an OK result is counted, tagged with the auth manager's last location.
    if (result == Activity.RESULT_OK) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, analyticsScreenId, "viewed", null,
          Words2Application.getInstance().getAuthManager().getLastLocation());
    }
  }

}
