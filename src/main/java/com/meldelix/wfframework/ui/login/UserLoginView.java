/*
 * Login screen made of stacked panels (options, gwf login, pick username, enter password,
 * connecting) inflated from one layout. initViews finds the views, hides all panels but the
 * options one, wires the buttons and applies registry assets. Button handlers hide the soft
 * keyboard and forward the user's choice to the StatsProvider given to setListener. showPanel
 * posts panel switches to the UI thread and slides panels by slideDistance, which onLayout
 * computes. The currentPanel and pendingPanel fields are shared between showPanel and
 * SlideAnimationListener. Enter on the username field reaches submit through onEditorAction and
 * onKey, and submit hands this view to the listener.
 */
package com.meldelix.wfframework.ui.login;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.utils.DeviceUtils;
import com.meldelix.wfframework.AssetKey;
import com.meldelix.wfframework.AssetRegistry;
import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.ButtonAsset;
import com.meldelix.wfframework.InputAsset;
import com.meldelix.wfframework.DialogButtonType;
import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.LoginAsset;
import com.meldelix.wfframework.ResourceIds;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.ui.general.AssetViewBinder;

/**
 * The view is its own key, editor-action and touch listener; initViews registers it for key and
 * editor actions on the username field.
 */
public class UserLoginView
        extends RelativeLayout
        implements View.OnKeyListener,
        View.OnTouchListener,
        TextView.OnEditorActionListener
{
    /**
     * Stored by setViewListener and read only by dispatchEvent.
     */
    private StatsItemType    viewListener;

    /**
     * Receives every user action. Each handler checks it for null, so clicks only log or hide the
     * keyboard until it is set.
     */
    StatsProvider      listener;

    private Button okButton;
    private Button cancelButton;
    private Button okButtonAlt;
    private Button cancelButtonAlt;
    private Button gwfButton;
    private Button gwfButtonAlt;
    private Button cancelGwfButton;
    private Button facebookButton;
    EditText        usernameField;
    EditText        passwordField;
    EditText        emailField;
    /**
     * Panel that showPanel animates out. Each case that shows a panel reassigns it.
     */
    View currentPanel;
    /**
     * Hidden at the start of every showPanel run.
     */
    View previousPanel;
    /**
     * Panel to hide when a slide animation ends. Each slide case sets it to the outgoing panel,
     * and every showPanel run clears it first.
     */
    View pendingPanel;
    /**
     * Of the panels below, only the options panel stays visible after initViews; the rest start
     * GONE.
     */
    LinearLayout gwfLoginLayout;
    LinearLayout optionsLayout;
    LinearLayout pickUsernameLayout;
    LinearLayout enterPasswordLayout;
    RelativeLayout connectingLayout;

    /**
     * Slide length in pixels, worked out in onLayout as root height minus logo height and reset to
     * 0 by onSizeChanged. Example: a root of 1200 px and a logo of 300 px give 900 px.
     */
    int slideDistance;

    /**
     * Guards the intro animation, since its global layout listener fires on every layout pass and
     * is never removed.
     */
    boolean introPlayed;

    public UserLoginView(Context context)
    {
        super(context);
        initViews();
    }

    public UserLoginView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public UserLoginView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews()
    {
        // Inflating must come first, because every findViewById below searches the views it adds
        // to this layout.
        LayoutInflater.from(getContext()).inflate(LayoutIds.user_login_view, this);

        optionsLayout = (LinearLayout) findViewById(ViewIds.login_options_panel);
        optionsLayout.setOnClickListener(panelClickListener);
        // The options panel starts as currentPanel, so the first sliding showPanel call animates
        // it out.
        currentPanel = optionsLayout;

        gwfLoginLayout = (LinearLayout) findViewById(ViewIds.login_gwf_panel);
        gwfLoginLayout.setOnClickListener(panelClickListener);
        gwfLoginLayout.setVisibility(GONE);

        // previousPanel holds the extra panel, which the first showPanel run hides.
        previousPanel = findViewById(ViewIds.login_extra_panel);

        connectingLayout = (RelativeLayout) findViewById(ViewIds.login_connecting_panel);
        connectingLayout.setVisibility(GONE);

        pickUsernameLayout = (LinearLayout) findViewById(ViewIds.login_pick_username_panel);
        pickUsernameLayout.setOnClickListener(panelClickListener);
        pickUsernameLayout.setVisibility(GONE);

        enterPasswordLayout = (LinearLayout) findViewById(ViewIds.login_enter_password_panel);
        enterPasswordLayout.setOnClickListener(panelClickListener);
        enterPasswordLayout.setVisibility(GONE);

        okButton = (Button) findViewById(ViewIds.login_ok_button);
        okButton.setOnClickListener(okClickListener);

        cancelButton = (Button) findViewById(ViewIds.login_cancel_button);
        cancelButton.setOnClickListener(cancelClickListener);

        facebookButton = (Button) findViewById(ViewIds.login_facebook_button);
        facebookButton.setOnClickListener(facebookClickListener);
  
        gwfButton = (Button) findViewById(ViewIds.login_gwf_button);
        gwfButton.setOnClickListener(gwfClickListener);

        okButtonAlt = (Button) findViewById(ViewIds.login_ok_alt_button);
        okButtonAlt.setOnClickListener(okAltClickListener);

        cancelButtonAlt = (Button) findViewById(ViewIds.login_cancel_alt_button);
        cancelButtonAlt.setOnClickListener(cancelAltClickListener);

        gwfButtonAlt = (Button) findViewById(ViewIds.login_gwf_alt_button);
        gwfButtonAlt.setOnClickListener(gwfAltClickListener);

        cancelGwfButton = (Button) findViewById(ViewIds.login_cancel_gwf_button);
        cancelGwfButton.setOnClickListener(cancelGwfClickListener);

        passwordField = (EditText) findViewById(ViewIds.login_password_field);
        emailField = (EditText) findViewById(ViewIds.login_email_field);
        usernameField = (EditText) findViewById(ViewIds.login_username_field);
        // A hardware Enter on the username field reaches submit() through onKey (key up);
        // onEditorAction only consumes its key down.
        usernameField.setOnEditorActionListener(this);
        usernameField.setOnKeyListener(this);

        // The splash logo is bound only when the registry holds that asset; otherwise the image
        // keeps whatever the layout gives it.
        if (AssetRegistry.getInstance().hasAsset(DialogButtonType.AppSplashScreenLogo)) {
            ImageView logo = (ImageView) findViewById(ViewIds.login_splash_logo);
            AssetViewBinder.applyAsset(getContext(), logo, DialogButtonType.AppSplashScreenLogo, -1);
            logo.setAdjustViewBounds(true);
        }

        // The logo and icon pass a ResourceIds value as the last argument, where the other
        // bindings pass -1.
        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_logo), (AssetKey) LoginAsset.LoginLogo, ResourceIds.login_logo);
        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_icon), (AssetKey) LoginAsset.LoginIcon, ResourceIds.login_icon);
        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_cancel_button), (AssetKey) DialogButtonType.CancelButton, -1);
        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_ok_button), (AssetKey) DialogButtonType.OkButton, -1);
        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_cancel_alt_button), (AssetKey) DialogButtonType.CancelButton, -1);
        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_ok_alt_button), (AssetKey) DialogButtonType.OkButton, -1);
        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_cancel_gwf_button), (AssetKey) DialogButtonType.CancelButton, -1);
        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_gwf_alt_button), (AssetKey) DialogButtonType.OkButton, -1);
        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_copyright), (AssetKey) DialogButtonType.CopyrightImageLogin, -1);

        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_facebook_button), (AssetKey) LoginAsset.LoginFacebookButtonBackground, -1);
        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_gwf_button), (AssetKey) LoginAsset.LoginGwfButtonBackground, -1);
        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_secondary_button), (AssetKey) ButtonAsset.ButtonSecondarySmall, -1);
        AssetViewBinder.applyTextStyle(getRootView(), ViewIds.login_secondary_button, ButtonStyle.ButtonSecondary);
        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_gwf_panel), (AssetKey) LoginAsset.LoginBoxBackground, -1);
        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_options_panel), (AssetKey) LoginAsset.LoginBoxBackground, -1);
        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_connecting_panel), (AssetKey) LoginAsset.LoginBoxBackground, -1);
        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_pick_username_panel), (AssetKey) LoginAsset.LoginBoxBackground, -1);
        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_enter_password_panel), (AssetKey) LoginAsset.LoginBoxBackground, -1);

        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_username_field), (AssetKey) InputAsset.InputFieldLarge, -1);
        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_password_field), (AssetKey) InputAsset.InputFieldLarge, -1);
        AssetViewBinder.applyAsset(getContext(), findViewById(ViewIds.login_email_field), (AssetKey) InputAsset.InputFieldLarge, -1);
        AssetViewBinder.applyTextStyle(getRootView(), ViewIds.login_username_field, ButtonStyle.FieldText);
        AssetViewBinder.applyTextStyle(getRootView(), ViewIds.login_password_field, ButtonStyle.FieldText);
        AssetViewBinder.applyTextStyle(getRootView(), ViewIds.login_email_field, ButtonStyle.FieldText);
    }

    public final void startIntro()
    {
        // Heights are read inside a global layout callback because before the first layout pass
        // getHeight returns 0.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public final void onGlobalLayout()
            {
                if (!introPlayed) {
                    introPlayed = true;
                    View llLoginIntro = findViewById(ViewIds.login_intro);
                    // The intro block starts twice its own height below its place and eases up
                    // into position over 1200 ms. Example: a 150 px block starts 300 px lower.
                    TranslateAnimation animation = new TranslateAnimation(0, 0, llLoginIntro.getHeight() * 2, 0);

                    animation.setDuration(1200);
                    animation.setInterpolator(new AccelerateDecelerateInterpolator());
                    ((ViewGroup) llLoginIntro.getParent()).setAnimationCacheEnabled(false);
                    llLoginIntro.startAnimation(animation);
                }
            }
        });
    }

    public final void setViewListener(StatsItemType listener)
    {
        this.viewListener = listener;
    }

    public final void setListener(StatsProvider listener)
    {
        this.listener = listener;
    }

    /**
     * An OnClickListener makes each panel clickable, so taps on a panel's background are consumed
     * by the panel.
     */
    private final OnClickListener panelClickListener = new OnClickListener()
    {
        @Override
        public final void onClick(View widget)
        {
        }
    };

    /**
     * Hides the current panel without a slide and reports Options to the listener. currentPanel
     * keeps pointing at the hidden panel.
     */
    private final OnClickListener cancelClickListener = new OnClickListener()
    {
        @Override
        public final void onClick(View widget)
        {
            showPanel(FooterItem.HideAll);
            if (listener != null) {
            	listener.onPanelSelected(FooterItem.Options);
            }
        }
    };

    private final OnClickListener okClickListener = new OnClickListener()
    {
        @Override
        public final void onClick(View widget)
        {

        }
    };

    /**
     * The tracking event is logged before the listener check, so it is sent even when no listener
     * is set.
     */
    private final OnClickListener gwfClickListener = new OnClickListener()
    {
        @Override
        public final void onClick(View widget)
        {
            ToyboxServices
                    .getTracker()
                    .logEvent(
                            String.valueOf(ToyboxServices.getTracker().getUserId()),
                            "device_login_click",
                            ToyboxServices.getClientInfo().getClientId(),
                            Build.VERSION.RELEASE,
                            Build.MODEL,
                            DeviceUtils.getDeviceInfo(getContext(), true), false);
            // Every field shares this window's token, so this hides the keyboard whichever field
            // has focus.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(usernameField.getWindowToken(), 0);
            if (listener != null) {
                listener.onGwfLoginClicked();
            }
        }
    };

    /**
     * Only the password is tested: a non-empty password calls onLogin, even with an empty username
     * (username "" and password "abc" give onLogin("", "abc")). An empty password reports
     * onPasswordMissing, asks for the EnterPassword panel and hides the keyboard. With no listener
     * nothing happens, not even hiding the keyboard.
     */
    private final OnClickListener okAltClickListener = new OnClickListener()
    {
        @Override
        public final void onClick(View widget)
        {
            if (listener != null) {
                if (passwordField.getText().toString().length() > 0) {
                    listener.onLogin(usernameField.getText().toString(), passwordField.getText().toString());
                } else {
                    listener.onPasswordMissing();
                    listener.onPanelSelected(FooterItem.EnterPassword);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(usernameField.getWindowToken(), 0);
                }
            }
        }
    };

    /**
     * Slides back to the options panel itself, tells the listener, then hides the keyboard.
     */
    private final OnClickListener cancelAltClickListener = new OnClickListener()
    {
        @Override
        public final void onClick(View widget)
        {
            showPanel(FooterItem.Options);
            if (listener != null) {
                listener.onPanelSelected(FooterItem.Options);
            }
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(usernameField.getWindowToken(), 0);
        }
    };

    /**
     * Passes the email field's text as it stands, which may be empty.
     */
    private final OnClickListener gwfAltClickListener = new OnClickListener()
    {
        @Override
        public final void onClick(View widget)
        {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(usernameField.getWindowToken(), 0);
            if (listener != null) {
                listener.onEmailSubmitted(emailField.getText().toString());
            }
        }
    };

    /**
     * Same steps as the alternate cancel button: slide to options, report Options, hide the
     * keyboard.
     */
    private final OnClickListener cancelGwfClickListener = new OnClickListener()
    {
        @Override
        public final void onClick(View widget)
        {
            showPanel(FooterItem.Options);
            if (listener != null) {
                listener.onPanelSelected(FooterItem.Options);
            }
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(usernameField.getWindowToken(), 0);
        }
    };

    /**
     * Logs the same "device_login_click" event as the gwf button before handing off to
     * onFacebookLoginClicked.
     */
    private final OnClickListener facebookClickListener = new OnClickListener()
    {
        @Override
        public final void onClick(View widget)
        {
            ToyboxServices
                    .getTracker()
                    .logEvent(
                            String.valueOf(ToyboxServices.getTracker().getUserId()),
                            "device_login_click",
                            ToyboxServices.getClientInfo().getClientId(),
                            Build.VERSION.RELEASE,
                            Build.MODEL,
                            DeviceUtils.getDeviceInfo(getContext(), true), false);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(usernameField.getWindowToken(), 0);
            if (listener != null) {
                listener.onFacebookLoginClicked();
            }
        }
    };

    public final void showPanel(final FooterItem item)
    {
        // The switch is queued on the UI thread's message queue and runs after the current event,
        // not during this call.
        post(new Runnable()
        {
            @Override
            public final void run()
            {
                previousPanel.setVisibility(GONE);
                // Clearing this drops any outgoing panel an earlier, unfinished slide had left to
                // hide.
                pendingPanel = null;
                switch (item) {
                    case HideAll:
                        // Only visibility changes here; currentPanel stays the same, so a later
                        // slide animates that hidden panel out.
                        currentPanel.setVisibility(GONE);
                        break;
                    case Options:
                        // The incoming panel is made visible before its animation starts so that
                        // it is drawn while it slides.
                        optionsLayout.setVisibility(VISIBLE);
                        // The outgoing panel slides down by slideDistance while the incoming panel
                        // rises from slideDistance to its place, both over 1000 ms. currentPanel
                        // then points at the incoming panel.
                        TranslateAnimation gameOut = new TranslateAnimation(0, 0, 0, slideDistance);
                        gameOut.setDuration(1000);
                        gameOut.setAnimationListener(new UserLoginView.SlideAnimationListener(currentPanel));
                        currentPanel.startAnimation(gameOut);
                        TranslateAnimation adsIn = new TranslateAnimation(0, 0, slideDistance, 0);
                        adsIn.setDuration(1000);
                        adsIn.setAnimationListener(new UserLoginView.SlideAnimationListener(optionsLayout));
                        optionsLayout.startAnimation(adsIn);
                        // If options was already current, both animations go to one view, and the
                        // later startAnimation replaces the slide-out. The panel just rises into
                        // place, and pendingPanel stays null so it is not hidden afterwards.
                        pendingPanel = currentPanel != optionsLayout ? currentPanel : null;
                        currentPanel = optionsLayout;
                        break;
                    case PickUsername:
                        // Same slide pattern as Options, with the pick-username panel coming in.
                        pickUsernameLayout.setVisibility(VISIBLE);
                        TranslateAnimation optionsOut = new TranslateAnimation(0, 0, 0, slideDistance);
                        optionsOut.setDuration(1000);
                        optionsOut.setAnimationListener(new UserLoginView.SlideAnimationListener(currentPanel));
                        currentPanel.startAnimation(optionsOut);
                        TranslateAnimation usernameIn = new TranslateAnimation(0, 0, slideDistance, 0);
                        usernameIn.setDuration(1000);
                        usernameIn.setAnimationListener(new UserLoginView.SlideAnimationListener(pickUsernameLayout));
                        pickUsernameLayout.startAnimation(usernameIn);
                        pendingPanel = currentPanel != pickUsernameLayout ? currentPanel : null;
                        currentPanel = pickUsernameLayout;
                        break;
                    case GwfLogin:
                        // Same slide pattern, bringing in the gwf login panel.
                        gwfLoginLayout.setVisibility(VISIBLE);
                        TranslateAnimation previousPanelOut = new TranslateAnimation(0, 0, 0, slideDistance);
                        previousPanelOut.setDuration(1000);
                        previousPanelOut.setAnimationListener(new UserLoginView.SlideAnimationListener(currentPanel));
                        currentPanel.startAnimation(previousPanelOut);
                        TranslateAnimation gwfIn = new TranslateAnimation(0, 0, slideDistance, 0);
                        gwfIn.setDuration(1000);
                        gwfIn.setAnimationListener(new UserLoginView.SlideAnimationListener(gwfLoginLayout));
                        gwfLoginLayout.startAnimation(gwfIn);
                        // Set after both slides start; whichever slide finishes first hides
                        // the outgoing panel.
                        pendingPanel = currentPanel != gwfLoginLayout ? currentPanel : null;
                        currentPanel = gwfLoginLayout;
                        break;
                    case EnterPassword:
                        // Same slide pattern, bringing in the password panel.
                        enterPasswordLayout.setVisibility(VISIBLE);
                        TranslateAnimation optionsSlideOut = new TranslateAnimation(0, 0, 0, slideDistance);
                        optionsSlideOut.setDuration(1000);
                        optionsSlideOut.setAnimationListener(new UserLoginView.SlideAnimationListener(currentPanel));
                        currentPanel.startAnimation(optionsSlideOut);
                        TranslateAnimation passwordSlideIn = new TranslateAnimation(0, 0, slideDistance, 0);
                        passwordSlideIn.setDuration(1000);
                        passwordSlideIn.setAnimationListener(new UserLoginView.SlideAnimationListener(enterPasswordLayout));
                        enterPasswordLayout.startAnimation(passwordSlideIn);
                        pendingPanel = currentPanel != enterPasswordLayout ? currentPanel : null;
                        currentPanel = enterPasswordLayout;
                        break;
                    case Connecting:
                        // Swapped at once without animation.
                        currentPanel.setVisibility(GONE);
                        connectingLayout.setVisibility(VISIBLE);
                        // pendingPanel is already null here, so no slide-end callback hides
                        // anything; the next sliding call animates the connecting panel out.
                        currentPanel = connectingLayout;
                        break;
                    // Any other FooterItem value changes nothing beyond the two resets at the top
                    // of run.
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        // Only key up submits. Returning false in every case leaves the event to the EditText's
        // own handling.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    submit();
                    return false;
                default:
                    break;
            }
        }
        return false;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
    {
        boolean handled = false;
        // Editor actions from any other view, and actions other than DONE or UNSPECIFIED such as
        // NEXT, return false so the field's default handling applies.
        if (textView.getId() == ViewIds.login_username_field) {
            if (keyEvent == null) {
                // keyboards calling back generically
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    submit();
                    handled = true;
                }
            } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN
                    && keyEvent.getRepeatCount() == 0
                    && (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                // The hardware key down is consumed here; onKey submits on key up.
                handled = true;
            }
        }
        return handled;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero marks the distance as stale, so the next onLayout recomputes it for the new size,
        // for example after a rotation.
        slideDistance = 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);

        // Computed only while zero. If the root and logo heights are equal, the result stays 0 and
        // it is worked out again on every layout.
        if (slideDistance == 0) {
            slideDistance = findViewById(ViewIds.login_root).getHeight() - findViewById(ViewIds.login_logo).getHeight();
        }
    }

    final void submit()
    {
        // The keyboard is hidden before the listener runs. The listener gets this view and can
        // read the entry through getUsername.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(usernameField.getWindowToken(), 0);
        if (this.listener != null) {
            this.listener.onSubmit(this);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // touchDownY keeps the down position until the matching up arrives.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchDownY = event.getY();
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The comparison is exact on floats: down at 412.0 and up at 412.0 hides the keyboard,
            // while up at 412.5 does not. Returning false lets the touched view handle the event
            // as usual.
            if (this.touchDownY == event.getY()) {
                InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(usernameField.getWindowToken(), 0);
            }
        }

        return false;
    }

    public final String getUsername()
    {
        return this.usernameField.getText().toString();
    }

    public final void dispatchEvent()
    {
        if (this.viewListener != null) {
            StatsItemType viewListener = this.viewListener;
        }
    }

    public final void showHint()
    {
        // Posted so that the lookups run on the UI thread after the current event.
        post(new Runnable()
        {
            @Override
            public final void run()
            {
                final RelativeLayout hints = (RelativeLayout) findViewById(ViewIds.login_hints);
                if (hints != null) {
                    final RelativeLayout background = (RelativeLayout) findViewById(ViewIds.login_hint_background);
                    // Both views must be found. The background turns invisible but keeps its
                    // space, and the hints show for 2000 ms before both are removed.
                    if (background != null) {
                        background.setVisibility(INVISIBLE);
                        hints.setVisibility(VISIBLE);

                        postDelayed(new Runnable()
                        {
                            public void run()
                            {
                                // Once removed, the views are gone from findViewById, so later
                                // calls find null and return with no effect.
                                removeView(background);
                                removeView(hints);
                            }
                        }, 2000);
                    }
                }
            }
        });
    }

	/**
	 * Written only on ACTION_DOWN in onTouch, and 0 until the first press.
	 */
	private float touchDownY;

	/**
	 * Attached to both the outgoing and incoming animation of each slide; the stored view serves
	 * only as the target for post. On end it posts a task that hides pendingPanel and clears the
	 * field, so the second callback of the pair finds null and does nothing.
	 */
	private class SlideAnimationListener implements Animation.AnimationListener
	{
		final View view;
		
		SlideAnimationListener(View view)
		{
			this.view = view;
		}
		
		public final void onAnimationStart(Animation animation)
		{
		}

		public final void onAnimationEnd(Animation animation)
		{
			// The visibility change is deferred to a later UI-thread message instead of being made
			// inside the animation callback.
			view.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (pendingPanel != null)
					{
						pendingPanel.setVisibility(View.GONE);
						pendingPanel = null;
					}
				}
			});
		}

		public final void onAnimationRepeat(Animation animation)
		{
		}
	}
}
