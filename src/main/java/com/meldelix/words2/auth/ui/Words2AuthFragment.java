/*
 * Runs the app's sign-in screen. One fragment shows and hides a fixed set of views for each screen
 * state, and it chains login, registration, password-reset and Facebook requests through the user
 * center. configureUI picks an EnumSet of AuthView values for each Configuration, and
 * setupAuthViews applies that set through viewMap, so initViewMap has to run in onCreateView
 * before any configuration. Every server request sits between beginAuthAction and endAuthAction,
 * which share the busy flag under busyLock, so one request runs at a time and the progress bar
 * follows it. screenId is shared mutable state: show methods, validators and callbacks rewrite it,
 * analytics calls read it, and the order of those calls decides which screen id gets reported.
 * Successful paths end in finishAuth, which hands control to the host's listener.
 */
package com.meldelix.words2.auth.ui;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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

import com.meldelix.words2.Constants;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.AuthSessionManager;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.auth.data.CaptchaConfig;
import com.meldelix.words2.auth.domain.LoginEOSConfig;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.toybox.utils.Base64;
import com.meldelix.toybox.utils.CryptoUtils;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.toybox.utils.ValidationUtils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.facebook.domain.FacebookLoginListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.FacebookPermissionListener;
import com.meldelix.words2.facebook.domain.FacebookUser;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.wwf2.free.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.EnumMap;
import java.util.EnumSet;

import javax.inject.Inject;
import com.meldelix.words2.common.widget.IFragmentListener;

/**
 * Also serves as the click listener for the logo, Facebook, account, forgot-password, back-CTA and
 * header back views. onClick tells them apart by view id.
 */
public class Words2AuthFragment extends Words2UXBaseFragment implements View.OnClickListener {

    /**
     * Used only to log a login string that could not be decoded in handleRecentFromDeviceId.
     */
    static String logTag = Words2AuthFragment.class.getSimpleName();
    /**
     * Holds the set of views most recently chosen by configureUI. Each call replaces it and then
     * passes it to setupAuthViews.
     */
    protected EnumSet<Words2AuthFragment.AuthView> visibleViews;
    private LinearLayout troubleshootingLayout;
    private TextView troubleshootingMessageView;
    private TextView troubleshootingCtaView;
    protected View logoView;
    private View greyBackground;
    private View facebookButtonDivider;
    private View topGlow;
    private View bottomGlow;
    /**
     * Shown by beginAuthAction and hidden by endAuthAction. It is also mapped as
     * AuthView.ProgressBar, so the Loading configuration shows it too.
     */
    View progressBar;
    private ViewGroup primaryLayout;
    private ViewGroup backCtaContainer;
    private ViewGroup headerLayout;
    protected TextView headlineView;
    private TextView messageView;
    protected AuthWidgetLoginForm loginForm;
    private View facebookButton;
    private Button nextButton;
    private TextView forgotPasswordView;
    private TextView backCtaView;
    private View accountButton;
    private TextView legalInfoView;
    /**
     * Read from the "EXECUTE_AUTH_FLOW" argument. When it is non-null, flowOptions skips the
     * options screen and goes straight to the email or Facebook path.
     */
    protected Words2AuthActivity.AuthFlow authFlow;

    // fields to be injected
    @Inject protected ConfigManager configManager;
    @Inject FacebookManager facebookManager;
    @Inject Words2InstallTracker installTracker;
    @Inject CaptchaConfig captchaConfig;
    @Inject LoginEOSConfig loginEOSConfig;
    @Inject CaptchaTaxonomyHelper captchaTaxonomyHelper;
    @Inject CaptchaWebViewNavigatorFactory captchaNavigatorFactory;
    @Inject VibrationManager vibrationManager;
    @Inject Words2UserCenter userCenter;

    /**
     * configureUI resets this at the start of every call. Only the GooglePlusSecondary and default
     * branches set it again. While it is true, onBackPressed returns false and leaves the back
     * press unhandled.
     */
    private boolean googleSignInActive;
    /**
     * Comes from the "USER_DEAUTHORIZED" argument. flowOptions consumes it once: it shows the
     * deauthorized headline and logout screen id, then clears the flag.
     */
    private boolean deauthorized;
    /**
     * This flag and the three fields after it hold one Facebook activity result. onFacebookResult
     * writes them and onResume replays them; a second result that arrives before onResume
     * overwrites the first.
     */
    private boolean facebookResultPending;
    private int facebookResultCode;
    private int facebookRequestCode;
    private Intent facebookResultData;
    /**
     * When true, configureUI hides the keyboard and delays by 500 ms any configuration other than
     * the two login-form ones, then clears the flag. The two login-form configurations are applied
     * at once and leave the flag unchanged.
     */
    boolean deferConfigure = false;
    /**
     * Set by showPasswordEntry when the resend link is shown, and reset by setDefaultText. It only
     * changes which analytics event a forgot-password click sends.
     */
    private boolean resendResetEmail = false;
    /**
     * onCaptchaResult runs this once on a successful result and then clears it. onDestroy also
     * clears it, so it cannot run after the fragment is gone.
     */
    Runnable pendingCaptchaAction;
    /**
     * The create-account confirmation dialog. Both dialog methods skip building a new one while
     * this one is showing, and the button listeners dismiss it through this field.
     */
    Dialog dialog;
    /**
     * Read from the auth_show_finish boolean resource on each inflate. When true, finishAuth
     * switches to the Finish configuration before launching the app.
     */
    private boolean showFinishScreen;
    /**
     * In the shown code this is only read, by userCallback, to send an extra "guest_connect"
     * completion event.
     */
    boolean dialogPending = false;

    /**
     * Analytics screen id. It is null until a show, flow or validation method assigns it.
     * showErrorMessage with a non-empty message and validateEmail on an invalid address both call
     * equals on it, so one of those methods must have set it first.
     */
    String screenId;

    // simple mutex for busy state
    final Object busyLock = new Object();
    /**
     * Guarded by busyLock. It is true from a successful beginAuthAction until the matching
     * endAuthAction.
     */
    boolean busy;
    /**
     * Maps each AuthView to its inflated view; initViewMap fills it. SecondaryLayout,
     * CaptionFacebook and ButtonGoogle get no entry, so setupAuthViews skips them.
     */
    private final EnumMap<Words2AuthFragment.AuthView, View> viewMap = new EnumMap<>(Words2AuthFragment.AuthView.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen in onCreate, before onCreateView and any click or callback. The
        // injected managers, such as vibrationManager and facebookManager, are used directly on
        // those paths.
        W2ComponentProvider.get().inject(this);
    }

    /**
     * Claims the busy flag atomically. It returns false while another request is running, and
     * callers then skip their server call. Each true return must be matched by exactly one
     * endAuthAction, which is why the callbacks call endAuthAction in both branches.
     */
    final boolean beginAuthAction() {
        synchronized (busyLock) {
            if (busy) {
                return false;
            }
            busy = true;
            // only alter the UI if we know we are part of an activity
            if (isAdded()) {
                progressBar.setVisibility(View.VISIBLE);
            }
            return true;
        }
    }

    /**
     * Tablets get their own layout. Both layouts need every id looked up in onCreateView, because
     * those lookups are used without null checks. greyBackground is the only view configureUI
     * null-checks, so only it may be missing from a layout.
     */
    public int getLayoutId() {
        if (Words2Application.getInstance().isTablet()) {
            return R.layout.auth_fragment_tablet;
        }
        return R.layout.auth_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View returnFrameLayout = inflater.inflate(getLayoutId(), container, false);

        showFinishScreen = returnFrameLayout.getContext().getResources().getBoolean(R.bool.auth_show_finish);

        primaryLayout = (ViewGroup) returnFrameLayout.findViewById(R.id.auth_primary);

        // The LayoutTransition animates the children of primaryLayout as setupAuthViews changes
        // their visibility.
        LayoutTransition transition = new LayoutTransition();
        primaryLayout.setLayoutTransition(transition);

        logoView = returnFrameLayout.findViewById(R.id.auth_fragment_imageview_header_logo);
        logoView.setOnClickListener(this);

        progressBar = returnFrameLayout.findViewById(R.id.auth_fragment_progress_bar);

        headlineView = (TextView) returnFrameLayout.findViewById(R.id.auth_fragment_textview_headline);

        messageView = (TextView) returnFrameLayout.findViewById(R.id.auth_fragment_textview_messaging);

        facebookButton = returnFrameLayout.findViewById(R.id.auth_fragment_button_facebook);
        facebookButton.setOnClickListener(this);
        facebookButtonDivider = returnFrameLayout.findViewById(R.id.facebook_button_divider);

        accountButton = returnFrameLayout.findViewById(R.id.auth_fragment_button_account);
        accountButton.setOnClickListener(this);

        topGlow = returnFrameLayout.findViewById(R.id.auth_account_options_top_glow);
        bottomGlow = returnFrameLayout.findViewById(R.id.auth_account_options_bottom_glow);

        nextButton = (Button) returnFrameLayout.findViewById(R.id.auth_fragment_button_next);

        loginForm = (AuthWidgetLoginForm) returnFrameLayout.findViewById(R.id.auth_fragment_login_form);

        forgotPasswordView = (TextView) returnFrameLayout.findViewById(R.id.auth_fragment_textview_forgot_password);
        forgotPasswordView.setOnClickListener(this);

        backCtaContainer = (ViewGroup) returnFrameLayout.findViewById(R.id.auth_fragment_viewgroup_back_cta);
        backCtaView = (TextView) returnFrameLayout.findViewById(R.id.auth_fragment_textview_back_cta);
        backCtaView.setOnClickListener(this);

        troubleshootingLayout = (LinearLayout) returnFrameLayout.findViewById(R.id.auth_fragment_layout_troubleshooting);
        troubleshootingMessageView = (TextView) returnFrameLayout.findViewById(R.id.auth_widget_troubleshooting_message);
        troubleshootingCtaView = (TextView) returnFrameLayout.findViewById(R.id.auth_widget_troubleshooting_cta);

        // Tapping the troubleshooting panel sends a reset email for whatever address is in the
        // form. It does the same as the forgot-password link, but without that link's analytics
        // event.
        troubleshootingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendPasswordReset(Words2AuthFragment.ResetPasswordReason.ForgotPassword);
            }
        });

        // Arguments are optional. Without them, deauthorized stays false and authFlow stays null,
        // which leads flowOptions to the standard options screen.
        if (getArguments() != null) {
            deauthorized = getArguments().getBoolean("USER_DEAUTHORIZED", false);

            this.authFlow = (Words2AuthActivity.AuthFlow) getArguments().getSerializable("EXECUTE_AUTH_FLOW");
        }

        legalInfoView = (TextView) returnFrameLayout.findViewById(R.id.auth_fragment_textview_legal_info);

        headerLayout = (ViewGroup) returnFrameLayout.findViewById(R.id.auth_fragment_header);

        greyBackground = returnFrameLayout.findViewById(R.id.login_grey_background);

        // The terms and privacy URLs are formatted into an HTML string resource. On tablets every
        // "<br/>" becomes a space, so the legal text is not split onto separate lines there.
        String legalUrl = Words2Application.getInstance().getResources().getString(R.string.auth_legal_info_reskin, Config.getTermsOfServiceURL(), Config.getPrivacyPolicyURL());
        if (Words2Application.getInstance().isTablet()) {
            legalUrl = legalUrl.replace("<br/>", " ");
        }

        legalInfoView.setText(Html.fromHtml(legalUrl));
        // LinkMovementMethod lets the user tap the links that Html.fromHtml created in the legal
        // text.
        legalInfoView.setMovementMethod(LinkMovementMethod.getInstance());

        StringUtils.replaceURLWithCustom(legalInfoView, false, TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-700.otf"));

        View backButton = headerLayout.findViewById(R.id.auth_fragment_header_back_icon);
        backButton.setOnClickListener(this);

        troubleshootingMessageView.setText(R.string.auth_trouble_shooting_one);
        troubleshootingCtaView.setText(R.string.auth_trouble_shooting_two);

        // This must come after every findViewById above, because the map stores the view
        // references as they are now. Calling it earlier would store nulls, and those views would
        // never change visibility.
        initViewMap();

        return returnFrameLayout;
    }

    /**
     * Links each AuthView key to its view. A key with no entry is ignored when visibility is
     * applied.
     */
    protected void initViewMap() {
        viewMap.put(Words2AuthFragment.AuthView.PrimaryLayout, primaryLayout);
        viewMap.put(Words2AuthFragment.AuthView.Logo, logoView);
        viewMap.put(Words2AuthFragment.AuthView.ProgressBar, progressBar);
        viewMap.put(Words2AuthFragment.AuthView.Headline, headlineView);
        viewMap.put(Words2AuthFragment.AuthView.ButtonFacebook, facebookButton);
        viewMap.put(Words2AuthFragment.AuthView.ButtonFacebookDivider, facebookButtonDivider);
        viewMap.put(Words2AuthFragment.AuthView.ButtonAccount, accountButton);
        viewMap.put(Words2AuthFragment.AuthView.ButtonNext, nextButton);
        viewMap.put(Words2AuthFragment.AuthView.LoginForm, loginForm);
        viewMap.put(Words2AuthFragment.AuthView.ForgotPassword, forgotPasswordView);
        viewMap.put(Words2AuthFragment.AuthView.BackCTA, backCtaContainer);
        viewMap.put(Words2AuthFragment.AuthView.LegalInfo, legalInfoView);
        viewMap.put(Words2AuthFragment.AuthView.Troubleshooting, troubleshootingLayout);
        viewMap.put(Words2AuthFragment.AuthView.Header, headerLayout);
        viewMap.put(Words2AuthFragment.AuthView.GreyBackground, greyBackground);
        viewMap.put(Words2AuthFragment.AuthView.AccountOptionsTopGlow, topGlow);
        viewMap.put(Words2AuthFragment.AuthView.AccountOptionsBottomGlow, bottomGlow);
    }

    /**
     * Hides every view not in the set, then shows every view in it. For Splash, {PrimaryLayout,
     * Logo, Headline}, the other mapped views become GONE (unmapped keys are skipped) and those
     * three become VISIBLE. Views not in viewMap keep their visibility.
     */
    protected void setupAuthViews(EnumSet<Words2AuthFragment.AuthView> viewIds) {
        for (Words2AuthFragment.AuthView view : EnumSet.complementOf(viewIds)) {
            View viewInstance = viewMap.get(view);
            if (viewInstance != null) {
                viewInstance.setVisibility(View.GONE);
            }
        }

        for (Words2AuthFragment.AuthView view : viewIds) {
            View viewInstance = viewMap.get(view);
            if (viewInstance != null) {
                viewInstance.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Turns a Configuration into a set of visible views, a headline color and the Google sign-in
     * flag, then applies them. The two login-form configurations also get a delayed focus request
     * for the form.
     */
    protected void configureUI(Words2AuthFragment.Configuration configuration) {

        googleSignInActive = false;

        // The deferred path returns before any view changes. The posted runnable later re-enters
        // configureUI through configureIfAdded with deferConfigure already false, so the second
        // pass applies the configuration.
        if (deferConfigure) {
            // hide the keyboard first and apply this configuration after a short delay
            if (configuration != Words2AuthFragment.Configuration.LoginWithoutPassword &&
                configuration != Words2AuthFragment.Configuration.LoginWithPassword) {
                final Words2AuthFragment loginFragment = Words2AuthFragment.this;
                // Posting to primaryLayout ties the runnable to the view's handler. It goes
                // through configureIfAdded because the fragment may be detached before the 500 ms
                // pass.
                primaryLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loginFragment.configureIfAdded(configuration);
                    }
                }, 500);

                hideSoftKeyboard();

                deferConfigure = false;

                return;
            }
        }

        // The default headline color. Only the two login-form screens switch it to white, and only
        // when the layout has a grey background.
        int headlineTextColor = R.color.auth_headline_text;

        switch (configuration) {
            case Splash:
                visibleViews = EnumSet.of(Words2AuthFragment.AuthView.PrimaryLayout,
                                          Words2AuthFragment.AuthView.Logo,
                                          Words2AuthFragment.AuthView.Headline);
                break;

            case LoginWithoutPassword:
                visibleViews = EnumSet.of(Words2AuthFragment.AuthView.PrimaryLayout,
                                          Words2AuthFragment.AuthView.Logo,
                                          Words2AuthFragment.AuthView.LoginForm,
                                          Words2AuthFragment.AuthView.Header,
                                          Words2AuthFragment.AuthView.LegalInfo);

                loginForm.configure(AuthWidgetLoginForm.AuthWidgetLoginFormConfigurations.Email);

                // On phones the logo is removed from the login-form screens; tablets keep it.
                if (!Words2Application.getInstance().isTablet()) {
                    visibleViews.remove(Words2AuthFragment.AuthView.Logo);
                }

                if (greyBackground != null) {
                    headlineTextColor = R.color.white;
                }

                // Only the email-only screen adds Headline here; LoginWithPassword leaves the
                // headline hidden. The set from EnumSet.of is mutable, so add and remove work on
                // it.
                visibleViews.add(Words2AuthFragment.AuthView.Headline);
                break;

            case LoginWithPassword:
                visibleViews = EnumSet.of(Words2AuthFragment.AuthView.PrimaryLayout,
                                          Words2AuthFragment.AuthView.Logo,
                                          Words2AuthFragment.AuthView.LoginForm,
                                          Words2AuthFragment.AuthView.ForgotPassword,
                                          Words2AuthFragment.AuthView.Header,
                                          Words2AuthFragment.AuthView.LegalInfo);

                loginForm.configure(AuthWidgetLoginForm.AuthWidgetLoginFormConfigurations.EmailAndPassword);

                if (!Words2Application.getInstance().isTablet()) {
                    visibleViews.remove(Words2AuthFragment.AuthView.Logo);
                }

                if (greyBackground != null) {
                    headlineTextColor = R.color.white;
                }

                break;

            case LoginZPIDFB:
                visibleViews = EnumSet.of(Words2AuthFragment.AuthView.PrimaryLayout,
                                          Words2AuthFragment.AuthView.Logo,
                                          Words2AuthFragment.AuthView.Headline,
                                          Words2AuthFragment.AuthView.ButtonFacebook,
                                          Words2AuthFragment.AuthView.BackCTA,
                                          Words2AuthFragment.AuthView.LegalInfo,
                                          Words2AuthFragment.AuthView.AccountOptionsTopGlow,
                                          Words2AuthFragment.AuthView.AccountOptionsBottomGlow);
                break;

            case LoginZPIDGWF:
                visibleViews = EnumSet.of(Words2AuthFragment.AuthView.PrimaryLayout,
                                          Words2AuthFragment.AuthView.Logo,
                                          Words2AuthFragment.AuthView.Headline,
                                          Words2AuthFragment.AuthView.ButtonNext,
                                          Words2AuthFragment.AuthView.BackCTA,
                                          Words2AuthFragment.AuthView.LegalInfo,
                                          Words2AuthFragment.AuthView.AccountOptionsTopGlow,
                                          Words2AuthFragment.AuthView.AccountOptionsBottomGlow);
                break;

            case Loading:
                visibleViews = EnumSet.of(Words2AuthFragment.AuthView.PrimaryLayout,
                                          Words2AuthFragment.AuthView.Logo,
                                          Words2AuthFragment.AuthView.Headline,
                                          Words2AuthFragment.AuthView.ProgressBar);
                break;

            case Finish:
                visibleViews = EnumSet.of(Words2AuthFragment.AuthView.PrimaryLayout,
                                          Words2AuthFragment.AuthView.Logo);
                break;

            case GooglePlusSecondary:
                visibleViews = EnumSet.of(Words2AuthFragment.AuthView.SecondaryLayout);
                googleSignInActive = true;
                break;

            // Welcome is the only Configuration value without its own case, so flowOptions reaches
            // this branch with Configuration.Welcome.
            default:
                visibleViews = EnumSet.noneOf(Words2AuthFragment.AuthView.class);

                visibleViews.add(Words2AuthFragment.AuthView.PrimaryLayout);
                visibleViews.add(Words2AuthFragment.AuthView.Logo);
                visibleViews.add(Words2AuthFragment.AuthView.LegalInfo);
                visibleViews.add(Words2AuthFragment.AuthView.AccountOptionsTopGlow);
                visibleViews.add(Words2AuthFragment.AuthView.AccountOptionsBottomGlow);
                visibleViews.add(Words2AuthFragment.AuthView.ButtonFacebook);
                visibleViews.add(Words2AuthFragment.AuthView.ButtonAccount);

                // When Google is available, ButtonGoogle is added. It has no viewMap entry, so
                // adding it changes no visibility. Otherwise the Facebook divider is shown.
                if (Words2Application.getInstance().getUserCenter().getUserPreferences().isGoogleAvailable()) {
                    visibleViews.add(Words2AuthFragment.AuthView.ButtonGoogle);
                    googleSignInActive = true;
                } else {
                    visibleViews.add(Words2AuthFragment.AuthView.ButtonFacebookDivider);
                    googleSignInActive = true;
                }
        }

        // The grey background is shown for every configuration except the two login-form screens,
        // where setupAuthViews hides it.
        if (greyBackground != null && configuration != Words2AuthFragment.Configuration.LoginWithoutPassword
                                   && configuration != Words2AuthFragment.Configuration.LoginWithPassword) {
            visibleViews.add(Words2AuthFragment.AuthView.GreyBackground);
        }

        // headlineTextColor is a color resource id, so it is resolved to an actual color before
        // being applied.
        headlineView.setTextColor(Words2Application.getInstance().getResources().getColor(headlineTextColor));

        setupAuthViews(visibleViews);

        // The focus request waits FOCUS_CURSOR_DELAY_MS (500 ms) after the visibility changes so
        // the form is on screen before it takes focus.
        if (configuration == Words2AuthFragment.Configuration.LoginWithoutPassword ||
            configuration == Words2AuthFragment.Configuration.LoginWithPassword) {
            final Words2AuthFragment fragment = this;

            // post delay and then set focus, ensures we see the cursor accurately when the page is launches
            primaryLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fragment.loginForm.requestFocus();
                }
            }, Words2AuthFragment.FOCUS_CURSOR_DELAY_MS);
        }
    }

    /**
     * Entry point for the delayed configuration. If the fragment has been detached during the
     * delay, the call is dropped instead of touching the views.
     */
    private void configureIfAdded(Words2AuthFragment.Configuration configuration) {
        // we are being kicked off on a delay, make sure the fragment is added to an activity
        if (!isAdded()) {
            return;
        }

        configureUI(configuration);
    }

    private static final int FOCUS_CURSOR_DELAY_MS = 500;

    /**
     * Resets the texts and state that several screens share. Each show method calls this first and
     * then overrides what it needs. showErrorMessage("") also clears the form's field errors, and
     * the back CTA tag goes back to false.
     */
    protected void setDefaultText() {
        headlineView.setText(R.string.auth_headline_welcome);
        showErrorMessage("");
        loginForm.setUserPassword("");
        nextButton.setText(R.string.auth_button_next);

        resendResetEmail = false;

        forgotPasswordView.setText(R.string.auth_message_forgot_password);

        backCtaView.setText(R.string.auth_message_back);
        // onBackPressed casts this tag to Boolean, so anything stored here must stay a Boolean.
        backCtaView.setTag(Boolean.FALSE);
    }

    /**
     * An empty or null message makes the view INVISIBLE rather than GONE, so it keeps its space in
     * the layout. A non-empty message becomes visible and plays the rise_from_center_full
     * animation.
     */
    protected void setMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            messageView.setText("");
            messageView.setVisibility(View.INVISIBLE);
        } else {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);

            Animation animSlideUp = AnimationUtils.loadAnimation(getContext(), R.anim.rise_from_center_full);

            messageView.setAnimation(animSlideUp);
        }
    }

    /**
     * An empty message clears both field errors. A non-empty one vibrates and, from the three
     * entry screens, switches screenId to "c_sc_first_login_error" and logs it. After that switch
     * the id no longer matches, so later errors on the same screen are not counted as first
     * errors.
     */
    void showErrorMessage(String message) {
        setMessage(message);

        if (TextUtils.isEmpty(message)) {
            loginForm.clearEmailError();
            loginForm.clearPasswordError();
        } else {
            vibrationManager.vibrate();

            if (screenId.equals("a_sc_standard_login") || screenId.equals("b_sc_new_login") || screenId.equals("u_sc_logout_screen")) {
                screenId = "c_sc_first_login_error";

                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "c");
            }
        }
    }

    /**
     * Resolves a string resource through getContext, so it needs the fragment to be attached when
     * a callback calls it.
     */
    void showErrorMessageRes(int messageId) {
        Context c = getContext();
        String s = c.getString(messageId);
        showErrorMessage(s);
    }

    /**
     * Marks the chosen field with an empty error string and puts the actual text in the shared
     * message area.
     */
    void showFieldError(int messageId, ErrorDisplayTarget fieldTarget) {
        switch (fieldTarget) {
            case Email:
                loginForm.setEmailError("");
                break;
            // Any other target value matches no case, and only the shared message is shown.
            case Password:
                loginForm.setPasswordError("");
                break;
        }

        showErrorMessageRes(messageId);
    }

    /**
     * Clears the shared texts, then shows only the logo and headline.
     */
    protected void showSplash() {
        setDefaultText();
        configureUI(Words2AuthFragment.Configuration.Splash);
    }

    /**
     * Email-only entry, the first step of the email path. The login form's button runs
     * loginAction, which is submitEmailLogin in startEmailAccountFlow.
     */
    private void showEmailEntry(View.OnClickListener loginAction) {
        setDefaultText();

        headlineView.setText(R.string.tos_dialog_title);

        loginForm.setButtonText(R.string.auth_button_next);
        loginForm.setOnClickListener(loginAction);
        configureUI(Words2AuthFragment.Configuration.LoginWithoutPassword);

        // screenId is set after configureUI, so the "viewed" event below is the first event
        // reported with "h_sc_email_enter".
        screenId = "h_sc_email_enter";

        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "h");
    }

    /**
     * Password entry. With showResend true, the forgot-password link turns into a resend link and
     * no screen-view event is sent. Otherwise the event depends on the current screenId.
     */
    private void showPasswordEntry(boolean showResend, View.OnClickListener loginAction) {
        setDefaultText();

        loginForm.setButtonText(R.string.auth_start_playing);
        loginForm.setOnClickListener(loginAction);

        if (showResend) {
            resendResetEmail = true;
            forgotPasswordView.setText(R.string.auth_message_resend_reset_password_email);
        }

        configureUI(Words2AuthFragment.Configuration.LoginWithPassword);

        if (!showResend) {
            // Coming from a second-auth screen, the entry is reported as
            // "t_sc_2nd_auth_email_exists"; from anywhere else it is reported as
            // "j_sc_email_enter_pw".
            if (screenId.equals("q_sc_2nd_auth") || screenId.equals("s_sc_2nd_auth_email_invalid")) {
                screenId = "t_sc_2nd_auth_email_exists";

                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "t");
            } else {
                screenId = "j_sc_email_enter_pw";

                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "j");
            }
        }
    }

    /**
     * Screen offering Facebook sign-in for a recognised device. The back CTA reads "other options"
     * and its tag records isRecentDeviceLogin for onBackPressed. The SSO status becomes ZPIDFB.
     */
    protected void showLoginZPIDFB(boolean isRecentDeviceLogin) {
        setDefaultText();

        headlineView.setText(R.string.auth_headline_zpid_fb);
        backCtaView.setText(R.string.auth_message_other_options);
        backCtaView.setTag(isRecentDeviceLogin);

        configureUI(Words2AuthFragment.Configuration.LoginZPIDFB);

        Words2Application.getInstance().getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.ZPIDFB);

        screenId = "f_sc_zpid_fb";

        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "f");
    }

    /**
     * Screen offering to continue as a recognised account. accountName fills the format argument
     * of the auth_headline_zpid_gwf string, and the Next button runs loginAction.
     */
    protected void showLoginZPIDGWF(String accountName, boolean isRecentDeviceLogin, View.OnClickListener loginAction) {
        setDefaultText();

        headlineView.setText(String.format(getContext().getString(R.string.auth_headline_zpid_gwf), accountName));
        backCtaView.setText(R.string.auth_message_not_you);
        backCtaView.setTag(isRecentDeviceLogin);

        nextButton.setOnClickListener(loginAction);

        configureUI(Words2AuthFragment.Configuration.LoginZPIDGWF);

        Words2Application.getInstance().getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.ZPIDGWF);

        screenId = "g_sc_zpid_gwf";

        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "g");
    }

    /**
     * Only records the result; onResume hands it to facebookManager. Each call overwrites any
     * result that has not been replayed yet.
     */
    public void onFacebookResult(int requestCode, int resultCode, Intent data) {

        facebookResultPending = true;
        facebookResultCode = resultCode;
        facebookRequestCode = requestCode;
        facebookResultData = data;
    }

    /**
     * Casts the base class listener, so the host's listener has to implement
     * Words2AuthFragmentListener or this throws ClassCastException.
     */
    @Override
    protected Words2AuthFragmentListener getFragmentListener() {
        return (Words2AuthFragmentListener) super.getFragmentListener();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The replay happens once. The flag is cleared even when the fragment is not attached, and
        // in that case the stored result is dropped.
        if (facebookResultPending) {
            if (getActivity() != null && isAdded()) {
                facebookManager.onActivityResult(facebookRequestCode, facebookResultCode, facebookResultData);
            }

            facebookResultPending = false;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click on the logo matches this branch and does nothing.
        if (id == R.id.auth_fragment_imageview_header_logo) {

        } else if (id == R.id.auth_fragment_button_facebook) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "clicked_fb", null);
            launchFacebookLoginFlow(false, false);
        } else if (id == R.id.auth_fragment_button_account) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "clicked_email", null);
            flowCreateEmailAccount();
        } else if (id == R.id.auth_fragment_textview_back_cta ||
                id == R.id.auth_fragment_header_back_icon) {
            // The back CTA and the header back icon both go through the activity's back handling.
            if (getActivity() != null && isAdded()) {
                getActivity().onBackPressed();
            }
        } else if (id == R.id.auth_fragment_textview_forgot_password) {
            // Forgot and resend send different analytics events but the same ForgotPassword reset
            // reason.
            if (resendResetEmail) {
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "clicked_resend_email", null);
            } else {
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "clicked_forgot_pw", null);
            }

            sendPasswordReset(Words2AuthFragment.ResetPasswordReason.ForgotPassword);
        }
    }

    /**
     * Confirmation dialogs are told apart by the ordinal of their Constants.DialogId value passed
     * as the request code. Unknown codes are ignored.
     */
    @Override
    public void onPositiveButtonClicked(int requestCode, String tag) {
        if (requestCode == Constants.DialogId.UserLoginFragment_FacebookAuthMethod.ordinal()) {
            launchFacebookLoginFlow(false, true);
        } else if (requestCode == Constants.DialogId.UserLoginFragment_ZPID.ordinal()) {
            loadRecentDevice(true);
        } else if (requestCode == Constants.DialogId.UserLoginFragment_PreviouslyLoggedOut.ordinal()) {
            flowEntry(true, true);
        }
    }

    /**
     * The negative button of the Facebook auth-method dialog relaunches Facebook login with SSO
     * ignored and the session cleared. On the previously-logged-out dialog it goes to the
     * recent-device lookup instead of the options.
     */
    @Override
    public void onNegativeButtonClicked(int requestCode, String tag) {
        if (requestCode == Constants.DialogId.UserLoginFragment_FacebookAuthMethod.ordinal()) {
            launchFacebookLoginFlow(true, true);
        } else if (requestCode == Constants.DialogId.UserLoginFragment_ZPID.ordinal()) {
            flowOptions();
        } else if (requestCode == Constants.DialogId.UserLoginFragment_PreviouslyLoggedOut.ordinal()) {
            flowEntry(false, true);
        } else if (requestCode == Constants.DialogId.UserLoginFragment_Onboarding.ordinal()) {
            loadRecentDevice(false);
        }
    }

    /**
     * Always logs "clicked_back" for the current screenId. When Google sign-in is active it
     * returns false so the caller handles the back press; otherwise it shows the options and
     * consumes the event.
     */
    @Override
    public boolean onBackPressed() {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "clicked_back", null);

        if (googleSignInActive) {
            return false;
        }

        // The tag cast needs a Boolean tag, which setDefaultText or a ZPID screen sets. A tag that
        // is missing or not a Boolean would make this line throw.
        if (backCtaView != null && (Boolean) backCtaView.getTag()) {
            flowOptions();
        } else {
            flowOptions();
        }

        return true;
    }

    /**
     * With logoutUser true it goes straight to the options screen. With false it asks the server
     * whether this device has a recent login, which may lead to a ZPID screen.
     */
    protected void flowEntry(boolean logoutUser, boolean showOptionsAlways) {
        if (logoutUser) {
            flowOptions();
        } else {
            loadRecentDevice(false);
        }
    }

    protected void flowOptions() {
        flowOptions(false);
    }

    /**
     * If an auth flow was requested through the arguments, it runs that flow and returns.
     * Otherwise it shows the Welcome options, with either the standard headline or the
     * deauthorized one.
     */
    protected void flowOptions(boolean forceLoggedOut) {
        if (authFlow != null) {
            switch (authFlow) {
                case EMAIL:
                    flowCreateEmailAccount();
                    return;
                case FACEBOOK:
                    showSplash();
                    launchFacebookLoginFlow(false, false);
                    return;
            }
        }

        // deauthorized is cleared at the end of this method, so only the first options screen
        // after a deauthorization shows "u_sc_logout_screen".
        boolean forceLogout = deauthorized;

        // With an empty message, showErrorMessage only clears the message and field errors and
        // does not read screenId.
        showErrorMessage("");

        if (forceLogout) {
            headlineView.setText(R.string.auth_message_deauthorized);
            Words2Application.getInstance().getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.LoggedOut);

            screenId = "u_sc_logout_screen";

            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "u");
        } else {
            screenId = "a_sc_standard_login";

            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "a");
        }

        configureUI(Words2AuthFragment.Configuration.Welcome);

        deauthorized = false;
    }

    /**
     * Sends a reset email to the address in the form. reason picks the confirmation text and
     * analytics id. Success and failure both report through the shared message area, so they also
     * trigger showErrorMessage's vibration.
     */
    void sendPasswordReset(final Words2AuthFragment.ResetPasswordReason reason) {
        String email = loginForm.getUserEmail();

        AppModelCallback<Void> callback = new AppModelCallback<Void>() {
            @Override
            public void onComplete(Void result) {
                // endAuthAction runs first in both branches, releasing the busy claim taken below
                // before any follow-up screen can start another request.
                endAuthAction();
                switch (reason) {
                    case ForgotPassword:
                        screenId = "m_sc_email_forgot_pw";
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "m");
                        showErrorMessage(getContext().getString(R.string.auth_reset_password_forgot_password));
                        return;
                    case NoCustomPasswordSet:
                        screenId = "l_sc_email_no_pw_set";
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "l");
                        showErrorMessage(getContext().getString(R.string.auth_reset_password_no_custom_password_set));
                        return;
                    default:
                        showErrorMessage(getContext().getString(R.string.auth_reset_password_verify_email));
                        return;
                }
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String sErrorMsg) {
                endAuthAction();
                switch (errorCode) {
                    case NoConnection:
                        showConnectionError();
                        return;
                    case UserNotFound:
                        showErrorMessageRes(R.string.auth_error_user_not_found);
                        return;
                    default:
                        showErrorMessageRes(R.string.auth_error_send_reset_password_email_failed);
                        return;
                }
            }
        };

        // After validation it claims busy and sends the request, then shows the password screen
        // with the resend link. That screen appears even when beginAuthAction returned false and
        // no request was sent.
        if (validateEmail(email)) {
            if (beginAuthAction()) {
                Words2Application.getInstance().getUserCenter().sendResetPasswordEmail(email, callback);
            }

            showPasswordScreen(true);
        } else {
            showFieldError(R.string.auth_error_invalid_email, Words2AuthFragment.ErrorDisplayTarget.Email);
        }
    }

    /**
     * Asks the server what is known about this device. A result leads to handleRecentFromDeviceId,
     * and any error falls back to the options screen.
     */
    void loadRecentDevice(boolean otherAccount) {
        AppModelCallback<RecentFromDeviceId> callback =
            new AppModelCallback<RecentFromDeviceId>() {
                @Override
                public void onComplete(RecentFromDeviceId data) {
                    endAuthAction();
                    // A null result is sent through onError as UserNotFound, which ends at the
                    // options screen.
                    if (data == null) {
                        onError(AppModelErrorCode.UserNotFound, "RecentFromDeviceId was null.");
                        return;
                    }
                    // An empty login still gets handled below, but it is first counted as a
                    // "new_user" pre-auth event with the device id.
                    if (TextUtils.isEmpty(data.getLogin())) {
                        Words2ZTrackHelper.getInstance().countPreAuth("new_user", null, null, CurrentDevice.getDeviceIdCompat(getContext()), null);
                    }
                    handleRecentFromDeviceId(data);
                }

                @Override
                public void onError(AppModelErrorCode errorCode, String sErrorMsg) {
                    endAuthAction();
                    flowOptions();
                }
            };

        if (beginAuthAction()) {
            Words2Application.getInstance().getUserCenter().getRecentFromDeviceId(callback);
        }
    }

    final FacebookLoginListener facebookLoginListener = new FacebookLoginListener() {
        @Override
        public void onInitialConnect() {
        }

        @Override
        public void onSuccess() {
            loadCurrentFacebookUser();
        }

        @Override
        public void onFailure() {
            showConnectionError();
        }

        @Override
        public void onCancel() {
            showConnectionError();
        }
    };

    /**
     * With ignoreSSO true it sets that flag and clears the current Facebook session first. The
     * login itself is launched by the host listener with facebookLoginCallback; without a listener
     * nothing happens.
     */
    private void launchFacebookLoginFlow(boolean ignoreSSO, boolean alwaysLaunchFacebookDialog) {
        if (ignoreSSO) {
            facebookManager.setIgnoreSSO(true);
            facebookManager.clearSession(getActivity());
        } else {
            facebookManager.setIgnoreSSO(false);
        }

        if (getFragmentListener() != null) {
            getFragmentListener().launchFacebookLogin(facebookLoginCallback);
        }
    }

    protected void flowCreateEmailAccount() {
        startEmailAccountFlow();
    }

    /**
     * Shows the email entry screen with submitEmailLogin wired to the form's button.
     */
    final void startEmailAccountFlow() {
        final View.OnClickListener loginAction = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitEmailLogin(v);
            }
        };

        showEmailEntry(loginAction);
    }

    /**
     * Logs the click, then tries an email-only login. emailLoginCallback decides whether to
     * finish, ask for a password, or offer to create an account.
     */
    private void submitEmailLogin(View v) {
        //button logging
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "clicked_next", null);

        String email = loginForm.getUserEmail();

        if (validateEmail(email)) {
            // initiate a check if we have an account, if so, login those credentials
            if (beginAuthAction()) {
                Words2Application.getInstance().getUserCenter().loginUser(email, emailLoginCallback, true);
            }
        } else {
            showFieldError(R.string.auth_error_invalid_email, Words2AuthFragment.ErrorDisplayTarget.Email);
        }
    }

    /**
     * Shows password entry with submitPasswordLogin wired to the form's button. messageLogin
     * chooses the resend-link variant.
     */
    void showPasswordScreen(boolean messageLogin) {
        final View.OnClickListener loginAction = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitPasswordLogin(v);
            }
        };

        showPasswordEntry(messageLogin, loginAction);
    }

    /**
     * The email is checked before the password, so an invalid email is reported even when the
     * password is also empty. Each failed check rewrites screenId through the validators.
     */
    private void submitPasswordLogin(View v) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "clicked_next", null);

        String email = loginForm.getUserEmail();
        String password = loginForm.getUserPassword();

        if (validateEmail(email)) {
            if (validatePassword(password)) {
                if (beginAuthAction()) {
                    // The button reads "logging in" while the request runs.
                    // passwordLoginCallback.onError sets it back to the start-playing text.
                    loginForm.setButtonText(R.string.auth_logging_in);
                    Words2Application.getInstance().getUserCenter().loginUser(email, password, passwordLoginCallback, true);
                }
            } else {
                showFieldError(R.string.auth_error_invalid_password, Words2AuthFragment.ErrorDisplayTarget.Password);
            }
        } else {
            showFieldError(R.string.auth_error_invalid_email, Words2AuthFragment.ErrorDisplayTarget.Email);
        }
    }

    final String buildSoftwareHash(String email) {
        StringBuilder hashBuilder = new StringBuilder();

        String softwareVersion = configManager.getSoftwareName() + Words2Application.getInstance().getAppSku().getAppSkuQualifierString() + ", " + configManager.getSoftwareCode();
        hashBuilder.append(softwareVersion);
        if (!TextUtils.isEmpty(email)) {
            hashBuilder.append(", ");
            hashBuilder.append(email.toLowerCase());
        }
        String hashedSoftwareVersion = "";
        try {
            hashedSoftwareVersion = CryptoUtils.sha1HexHash(hashBuilder.toString());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            /* ignore */
        }

        return hashedSoftwareVersion;
    }

    /**
     * Used as the cancel listener of the create-account dialogs. It reports "viewed" for the
     * current screenId with the auth manager's last location, and the dialog argument is not read.
     */
    private void trackDialogShown(DialogInterface dialog) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, Words2Application.getInstance().getAuthManager().getLastLocation());
    }

    /**
     * Besides returning the check result, an invalid address rewrites screenId. From the
     * second-auth screens it becomes "s_sc_2nd_auth_email_invalid"; otherwise it becomes
     * "i_sc_email_invalid_format". Either way a view event is logged.
     */
    private boolean validateEmail(String email) {
        boolean isValid = ValidationUtils.isValidEmailAddress(email);

        if (!isValid) {
            if (screenId.equals("q_sc_2nd_auth") || screenId.equals("s_sc_2nd_auth_email_invalid")) {
                screenId = "s_sc_2nd_auth_email_invalid";

                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "s");
            } else {
                screenId = "i_sc_email_invalid_format";

                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "i");
            }
        }

        return isValid;
    }

    /**
     * Null or whitespace-only passwords fail; "   " trims to length 0. A failure sets screenId to
     * "k_sc_email_invalid_pw" and logs it. Any other non-empty string passes, with no length or
     * content rules.
     */
    private boolean validatePassword(String password) {
        boolean isValid = true;

        if (password == null || password.trim().length() == 0) {
            isValid = false;

            screenId = "k_sc_email_invalid_pw";

            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "k");
        }

        return isValid;
    }

    /**
     * The result of account creation. Success finishes auth.
     */
    final AppModelCallback<User> userCallback = new AppModelCallback<User>() {
        @Override
        public void onComplete(User user) {
            // Reports email-connect success, plus guest-connect when dialogPending is set, records
            // the install event and finishes auth.
            endAuthAction();
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null, "Es", "22", String.valueOf(user.getUserId()));
            if (dialogPending)
                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "guest_connect", "success", null, "Us", "22", String.valueOf(user.getUserId()));
            installTracker.trackCreateAccountEmail();
            finishAuth(null);
        }

        @Override
        public void onError(AppModelErrorCode errorCode, String sErrorMsg) {
            endAuthAction();
            if (dialogPending)
                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "guest_connect", "failed", null, "Uf");
            // A taken email marks the email field. A password that was never set sends a reset
            // email with the NoCustomPasswordSet text. Any other code shows the generic
            // registration failure.
            switch (errorCode) {
                case NoConnection:
                    showConnectionError();
                    return;
                case UserEmailAlreadyExists:
                    showFieldError(R.string.auth_error_email_taken, Words2AuthFragment.ErrorDisplayTarget.Email);
                    return;
                case UsernameAlreadyExists:
                    showErrorMessageRes(R.string.auth_error_username_taken);
                    return;
                case PasswordNotSet:
                    sendPasswordReset(Words2AuthFragment.ResetPasswordReason.NoCustomPasswordSet);
                    return;
                default:
                    showErrorMessageRes(R.string.auth_error_register_failed);
                    return;
            }
        }
    };

    /**
     * Runs only when no other request is in flight. Success returns to the splash screen; an error
     * only releases the busy flag.
     */
    final void logoutFacebook() {
        if (beginAuthAction()) {
            Words2Application.getInstance().getUserCenter().logoutFacebookUser(new AppModelCallback<Void>() {
                @Override
                public void onComplete(Void result) {
                    endAuthAction();
                    showSplash();
                }

                @Override
                public void onError(AppModelErrorCode errorCode, String sErrorMsg) {
                    endAuthAction();
                }
            });
        }
    }

    // listener handed to the activity when the Facebook login is launched
    final FacebookLoginListener facebookLoginCallback = new FacebookLoginListener() {
        @Override
        public void onInitialConnect() {
            // On an initial connect, the linked app user is looked up through the Facebook id of
            // the current session.
            loadCurrentFacebookUser();
        }

        @Override
        public void onSuccess() {
            // Marks Facebook as attached and shows the loading screen before
            // loginWithFacebookSession claims the busy flag.
            facebookManager.setFacebookAttached(true);
            showLoading();
            loginWithFacebookSession();
        }

        @Override
        public void onFailure() {
            // The options screen is shown first. With a network the Facebook login is also undone,
            // which returns to splash on success; without one the connection error is shown on the
            // options screen.
            flowOptions(true);
            if (CurrentDevice.hasActiveNetwork(Words2Application.getInstance().getApplicationContext())) {
                logoutFacebook();
            } else {
                showConnectionError();
            }
        }

        @Override
        public void onCancel() {
            flowOptions(true);
        }
    };

    /**
     * A successful server login finishes auth.
     */
    final AppModelCallback<User> facebookUserCallback = new AppModelCallback<User>() {
        @Override
        public void onComplete(User user) {
            // A successful Facebook login records the Facebook account creation for install
            // tracking, then finishes auth.
            endAuthAction();
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "fb_connect", "success", null, "Fs", "22", String.valueOf(user.getUserId()));
            installTracker.trackCreateAccountFacebook();
            finishAuth(null);
        }

        @Override
        public void onError(AppModelErrorCode errorCode, String sErrorMsg) {
            endAuthAction();
            // Every failure logs "fb_connect" failed before the message is chosen. Only a missing
            // connection gets its own text.
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "fb_connect", "failed", null, "Ff");
            switch (errorCode) {
                case NoConnection:
                    showConnectionError();
                    return;
                default:
                    showErrorMessageRes(R.string.auth_error_gwf_fb_login_failed);
                    return;
            }
        }
    };

    /**
     * Result of an email-and-password login. The ZPID continue button also uses it for a
     * login-only request.
     */
    final AppModelCallback<User> passwordLoginCallback = new AppModelCallback<User>() {
        @Override
        public void onComplete(User user) {
            endAuthAction();
            // A null user is treated as an UnexpectedFailure with the generic remote-service
            // message, and Facebook SSO is set to be ignored.
            if (user == null) {
                facebookManager.setIgnoreSSO(true);
                onError(AppModelErrorCode.UnexpectedFailure, getSafeString(R.string.error_message_remote_service_command_unknown_error));
                return;
            } else {
                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null, "Es", "22", String.valueOf(user.getUserId()));
                finishAuth(null);
                return;
            }
        }

        @Override
        public void onError(AppModelErrorCode errorCode, String message) {
            endAuthAction();
            loginForm.setButtonText(R.string.auth_start_playing);
            switch (errorCode) {
                case NoConnection:
                    showConnectionError();
                    return;
                case UserNotFound:
                    // An unknown email on the password screen leads to the create-account dialog,
                    // which registers with the password already typed.
                    showCreateAccountWithPasswordDialog();
                    return;
                case PasswordNotSet:
                    sendPasswordReset(Words2AuthFragment.ResetPasswordReason.NoCustomPasswordSet);
                    return;
                case IncorrectPassword:
                    // A wrong password switches screenId to "k_sc_email_invalid_pw" before the
                    // field error, so the error is reported against that screen.
                    screenId = "k_sc_email_invalid_pw";
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "k");
                    showFieldError(R.string.auth_error_incorrect_password, Words2AuthFragment.ErrorDisplayTarget.Password);
                    return;
                case UnactivatedAccount:
                    showErrorMessageRes(R.string.auth_error_unactivated_account);
                    return;
                default:
                    showErrorMessageRes(R.string.auth_error_default);
                    return;
            }
        }
    };

    /**
     * Result of the email-only login started by submitEmailLogin.
     */
    private final AppModelCallback<User> emailLoginCallback = new AppModelCallback<User>() {
        @Override
        public void onComplete(User user) {
            endAuthAction();
            if (user == null) {
                facebookManager.setIgnoreSSO(true);
                onError(AppModelErrorCode.UnexpectedFailure, getSafeString(R.string.error_message_remote_service_command_unknown_error));
                return;
            } else {
                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null, "Es", "22", String.valueOf(user.getUserId()));
                finishAuth(null);
                return;
            }
        }

        @Override
        public void onError(AppModelErrorCode errorCode, String message) {
            endAuthAction();
            switch (errorCode) {
                case NoConnection:
                    showConnectionError();
                    return;
                case UserNotFound:
                    showCreateAccountDialog();
                    return;
                case PasswordNotSet:
                    sendPasswordReset(Words2AuthFragment.ResetPasswordReason.NoCustomPasswordSet);
                    return;
                case IncorrectPassword:
                    // IncorrectPassword here means the account exists but needs its password, so
                    // the password entry screen is shown.
                    showPasswordScreen(false);
                    return;
                case UnactivatedAccount:
                    showErrorMessageRes(R.string.auth_error_unactivated_account);
                    return;
                default:
                    showErrorMessageRes(R.string.auth_error_default);
                    return;
            }
        }
    };

    /**
     * When showFinishScreen is set, the Finish screen is shown first. The daily first-session
     * timestamp is updated before the host listener launches the app. The source argument is not
     * read.
     */
    final void finishAuth(String source) {
        if (showFinishScreen) {
            configureUI(Words2AuthFragment.Configuration.Finish);
        }

        Words2Application.getInstance().getUserCenter().updateDailyFirstSessionTimestampForUser();

        if (getFragmentListener() != null) {
            getFragmentListener().launchApp(null);
        }
    }

    /**
     * Only Activity.RESULT_OK is tracked.
     */
    public void onUserAccountSupportResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            // The "viewed" event uses the current screenId and the auth manager's last location.
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, Words2Application.getInstance().getAuthManager().getLastLocation());
        }
    }

    /**
     * Only request code 801 is handled, and result code 102 counts as success. On success the
     * pending action runs once and is cleared. The dismissal is tracked whether or not it
     * succeeded.
     */
    public void onCaptchaResult(int requestCode, int resultCode) {
        if (requestCode == 801) {
            boolean success = resultCode == 102;

            if (success && pendingCaptchaAction != null) {
                pendingCaptchaAction.run();
                pendingCaptchaAction = null;
            }

            captchaTaxonomyHelper.trackCaptchaDismissed(success);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pendingCaptchaAction = null;
    }

    /**
     * An unbalanced call is reported through caughtException as an IllegalStateException, but busy
     * is still cleared and the progress bar still hidden.
     */
    void endAuthAction() {
        synchronized (busyLock) {
            if (!busy) {
                Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
            }
            busy = false;
            if (isAdded()) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    void showConnectionError() {
        showErrorMessageRes(R.string.error_message_internet_connection_check_message);
    }

    /**
     * A Facebook user is shown the ZPID Facebook screen unless cached-token login is enabled and
     * the login is a password UDID. In that case it tries a silent login with the decoded login
     * and falls back to the screen on error. A non-Facebook password UDID gets the continue-as
     * screen; anything else gets the options.
     */
    private void handleRecentFromDeviceId(RecentFromDeviceId recentFromDeviceId) {
        if (recentFromDeviceId.isFacebookUser()) {
            if (!loginEOSConfig.shouldUseCachedFBTokenLogin() || !recentFromDeviceId.isPasswordUDID()) {
                showLoginZPIDFB(true);
                return;
            }

            String login = null;
            try {
                // The stored login is Base64-encoded and is turned into a String with the platform
                // default charset. A decode failure leaves login null, which leads to the Facebook
                // screen below.
                login = new String(Base64.decode(recentFromDeviceId.getLogin()));
            } catch (IOException e) {
                // an undecodable login falls back to the Facebook screen below
            }

            if (!TextUtils.isEmpty(login)) {
                // This silent login does not call beginAuthAction, so its callbacks do not call
                // endAuthAction.
                Words2Application.getInstance().getUserCenter().loginUser(login, new AppModelCallback<User>() {
                    @Override
                    public void onComplete(User user) {
                        finishAuth(null);
                    }

                    @Override
                    public void onError(AppModelErrorCode errorCode, String sErrorMsg) {
                        showLoginZPIDFB(true);
                    }
                }, true);
                return;
            }

            showLoginZPIDFB(true);
        } else {
            if (recentFromDeviceId.isPasswordUDID()) {
                try {
                    // The login is decoded once, when the screen is built, and the continue
                    // button's listener captures it for the login request.
                    final String login = new String(Base64.decode(recentFromDeviceId.getLogin()));
                    showLoginZPIDGWF(recentFromDeviceId.getName(), true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "clicked_continue", null);
                            if (beginAuthAction()) {
                                Words2Application.getInstance().getUserCenter().loginUser(login, passwordLoginCallback, true);
                            }
                        }
                    });
                    return;
                } catch (IOException e) {
                    // A decode failure only logs, and control reaches flowOptions below.
                    Log.e(logTag, "Cannot decode login. Will skip ZPID flow.");
                }
            }

            flowOptions();
        }
    }

    /**
     * Asks the server for a Facebook token and finishes auth whether that request succeeds or
     * fails. Neither the token nor the user argument is used.
     */
    private void requestFacebookToken(User user) {
        Words2Application.getInstance().getUserCenter().getFBTokenFromServer(new AppModelCallback<String>() {
            @Override
            public void onComplete(String token) {
                finishAuth(null);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String sErrorMsg) {
                finishAuth(null);
            }
        });
    }

    /**
     * An invalid Facebook session logs out instead of logging in. Otherwise the session's access
     * token is exchanged for an app user through facebookUserCallback.
     */
    void loginWithFacebookSession() {
        if (!facebookManager.isSessionValid()) {
            logoutFacebook();
            return;
        }

        if (beginAuthAction()) {
            Words2Application.getInstance().getUserCenter().loginFacebookUser(facebookManager.getAccessToken(), facebookUserCallback);
        }
    }

    /**
     * Casts the host activity to Words2UXBaseActivity, so it needs that activity type. The captcha
     * page gets the form's email and the device UI game language code.
     */
    void launchCaptcha() {
        captchaNavigatorFactory.create((Words2UXBaseActivity) getActivity())
                .execute(CaptchaWebViewNavigatorData.builder().email(loginForm.getUserEmail())
                        .locale(LocalizationManager.getDeviceUIGameLanguageCode()).build());
    }

    /**
     * An invalid session logs out instead. Otherwise it fetches the app user for the current
     * Facebook user id and then requests the Facebook token, which finishes auth.
     */
    void loadCurrentFacebookUser() {
        if (!facebookManager.isSessionValid()) {
            logoutFacebook();
            return;
        }

        FacebookUser currentFacebookUser = facebookManager.getCurrentFacebookUser();

        if (beginAuthAction()) {
            Words2Application.getInstance().getUserCenter().getFacebookUser(currentFacebookUser.getId(), new AppModelCallback<User>() {
                @Override
                public void onComplete(User user) {
                    endAuthAction();
                    requestFacebookToken(user);
                }

                @Override
                public void onError(AppModelErrorCode errorCode, String sErrorMsg) {
                    endAuthAction();
                    showConnectionError();
                }
            });
        }
    }

    /**
     * Logs that the friends-permission prompt was shown, then asks about "user_friends". Granted,
     * refused and error all finish auth the same way.
     */
    private void checkFriendsPermission() {
        Words2ZTrackHelper.getInstance().countFacebookImportFriendsShown("permissionprompt");

        facebookManager.hasPermission("user_friends", new FacebookPermissionListener() {
            @Override
            public void onPermissionGranted() {
                finishAuth(null);
            }

            @Override
            public void onPermissionRefused() {
                finishAuth(null);
            }

            @Override
            public void onError(String sErrorMsg) {
                finishAuth(null);
            }
        });
    }

    /**
     * The headline text is set before configureUI because the Loading configuration shows the
     * headline.
     */
    void showLoading() {
        headlineView.setText(R.string.auth_loading);
        configureUI(Words2AuthFragment.Configuration.Loading);
    }

    /**
     * Email, password and software hash are captured when the dialog opens, so edits to the form
     * afterwards do not change what gets registered. The password is checked again because this is
     * also reached from the password-login error path.
     */
    void showCreateAccountWithPasswordDialog() {
        final String email = loginForm.getUserEmail();
        final String password = loginForm.getUserPassword();
        final String softwareHash = buildSoftwareHash(email);

        if (!validatePassword(password)) {
            showFieldError(R.string.auth_error_invalid_password, Words2AuthFragment.ErrorDisplayTarget.Password);
            return;
        }

        if (dialog == null || !dialog.isShowing()) {
            BasicConfirmationDialogData data = new BasicConfirmationDialogData(getActivity(),
                    getString(R.string.auth_message_create_account_title), null, 0,
                    String.format(getString(R.string.auth_message_create_account_explanation), email),
                    getString(R.string.dialog_yes), getString(R.string.dialog_no));
            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

            ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    if (beginAuthAction()) {
                        // Registration passes an empty string as its second argument and reports
                        // through userCallback.
                        Words2Application.getInstance().getUserCenter().registerUser(email, "", password, softwareHash, userCallback, true);
                    }
                }
            };
            ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            };

            builder.setBasicData(data);
            builder.setPositiveListener(positiveListener);
            builder.setNegativeListener(negativeListener);

            // The dialog is stored before show so the button listeners, which dismiss it through
            // this field, act on this instance.
            dialog = builder.getResult();
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    trackDialogShown(dialogInterface);
                }
            });
            dialog.show();

            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "viewed", null, "p");
        }
    }

    /**
     * Does nothing while the fragment is detached or a dialog is already showing. Yes leads to the
     * password screen and No just dismisses; registration itself happens later, from the
     * password-login error path.
     */
    void showCreateAccountDialog() {
        if (getActivity() != null && isAdded()) {
            String email = loginForm.getUserEmail();
            String softwareHash = buildSoftwareHash(email);

            if (dialog == null || !dialog.isShowing()) {
                BasicConfirmationDialogData data = new BasicConfirmationDialogData(getActivity(),
                        getString(R.string.auth_message_create_account_title), null, 0,
                        String.format(getString(R.string.auth_message_create_account_explanation), email),
                        getString(R.string.dialog_yes), getString(R.string.dialog_no));
                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // continue to the password entry once the keyboard is hidden
                        deferConfigure = true;
                        showPasswordScreen(false);
                    }
                };
                ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                };

                builder.setBasicData(data);
                builder.setPositiveListener(positiveListener);
                builder.setNegativeListener(negativeListener);

                dialog = builder.getResult();
                dialog.setCancelable(true);
                // Cancelling with back or an outside tap counts as a "viewed" event for the
                // current screen instead of a button choice.
                dialog.setOnCancelListener(dialogInterface -> trackDialogShown(dialogInterface));
                dialog.show();

                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "viewed", null, "p");
            }
        }
    }

    /**
     * Keys for viewMap and for the sets that configureUI builds. SecondaryLayout, CaptionFacebook
     * and ButtonGoogle have no mapped view.
     */
    public enum AuthView {
        PrimaryLayout,
        SecondaryLayout,
        Logo,
        ProgressBar,
        Headline,
        CaptionFacebook,
        ButtonFacebook,
        ButtonFacebookDivider,
        ButtonGoogle,
        ButtonAccount,
        ButtonNext,
        LoginForm,
        ForgotPassword,
        BackCTA,
        LegalInfo,
        Troubleshooting,
        Header,
        GreyBackground,
        AccountOptionsTopGlow,
        AccountOptionsBottomGlow
    }

    /**
     * Screen states accepted by configureUI. Welcome has no case of its own and takes the default
     * branch.
     */
    public enum Configuration {
        Splash,
        Welcome,
        LoginWithoutPassword,
        LoginWithPassword,
        LoginZPIDFB,
        LoginZPIDGWF,
        GooglePlusSecondary,
        Loading,
        Finish
    }

    /**
     * Chooses which login-form field showFieldError marks.
     */
    enum ErrorDisplayTarget {
        Email,
        Password
    }

    /**
     * Chooses the confirmation text and screen id after a reset email has been sent.
     */
    enum ResetPasswordReason {
        ForgotPassword,
        NoCustomPasswordSet
    }

    /**
     * Callbacks the host has to provide. launchApp ends the auth flow and launchFacebookLogin
     * starts Facebook login with the listener it is given.
     */
    public interface Words2AuthFragmentListener extends IFragmentListener {
        void launchApp(String str);

        void launchFacebookLogin(FacebookLoginListener facebookLoginListener);

        void launchRNLogin();
    }
}
