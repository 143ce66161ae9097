/*
 * Phone login screen: a RelativeLayout holding seven stacked panels (login options, gwf login,
 * sync email, sync password, progress, pick username, welcome back), one of which is tracked as
 * currentView. Callers drive it through postDeferred, which runs showPanelFor on the UI thread to
 * map a DeferredAction to a panel. showPanelFor then slides from the current panel to that one
 * with transitionFromViewToView, and the slide-in's listener updates currentView and previousView
 * only when the animation ends. Button clicks, Enter releases and editor actions all lead to the
 * same submit methods, which hide the soft keyboard and forward to the LoginListener if one is
 * set. showSplashScreen shows a splash for two seconds and then registers the one-shot entry
 * slide.
 */
package com.meldelix.words.ui.login;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.words.R;
import com.meldelix.wfframework.AssetRegistry;
import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.DialogButtonType;
import com.meldelix.wfframework.InputAsset;
import com.meldelix.wfframework.LoginAsset;
import com.meldelix.wfframework.ui.general.AssetViewBinder;

public class UserLoginViewPhone extends RelativeLayout
  implements View.OnKeyListener, View.OnTouchListener, TextView.OnEditorActionListener
{
  private Button connectButton;
  private Button cancelButton;
  private Button syncEmailPositiveButton, syncEmailNegativeButton;
  private Button syncPasswordPositiveButton, syncPasswordNegativeButton;
  private Button pickUsernamePositiveButton, pickUsernameNegativeButton;
  private Button welcomeBackPositiveButton, welcomeBackNegativeButton;
  private Button gwfLoginButton;
  private Button supportLinkButton;
  private Button facebookButton;
  /**
   * Y position of the last ACTION_DOWN seen by onTouch; a later ACTION_UP at exactly this Y counts
   * as a tap and hides the keyboard.
   */
  private float lastTouchY;
  /**
   * Set on every panel except progress, so a tap on a panel's own background hides the soft
   * keyboard. The window token of loginInput serves for any field because all fields sit in this
   * view's single window.
   */
  private final View.OnClickListener hideKeyboardClickListener = new View.OnClickListener() {
    public final void onClick(View v) {
      InputMethodManager imm = (InputMethodManager)UserLoginViewPhone.this.getContext().getSystemService("input_method");
      imm.hideSoftInputFromWindow(UserLoginViewPhone.this.loginInput.getWindowToken(), 0);
    }
  };
  /**
   * The forwarding click handlers below do nothing while no LoginListener is set; there is no
   * queueing of clicks made before setLoginListener.
   */
  private final View.OnClickListener supportClickListener = new View.OnClickListener() {
    public void onClick(View view) {
      if (UserLoginViewPhone.this.listener != null)
        UserLoginViewPhone.this.listener.onHelpClicked();
    }
  };
  private final View.OnClickListener cancelClickListener = new View.OnClickListener() {
    public void onClick(View view) {
      if (UserLoginViewPhone.this.listener != null)
        UserLoginViewPhone.this.listener.onEmailLoginCancel();
    }
  };
  /**
   * Connect and the positive buttons below go through the same submit methods as Enter and the
   * editor action, so a click and a key submit identically, including the keyboard hiding.
   */
  private final View.OnClickListener connectClickListener = new View.OnClickListener() {
    public void onClick(View view) {
      UserLoginViewPhone.this.submitLogin();
    }
  };
  private final View.OnClickListener syncEmailNegativeClickListener = new View.OnClickListener() {
    public void onClick(View view) {
      if (UserLoginViewPhone.this.listener != null)
        UserLoginViewPhone.this.listener.onSyncNegative();
    }
  };
  private final View.OnClickListener syncEmailPositiveClickListener = new View.OnClickListener() {
    public void onClick(View view) {
      UserLoginViewPhone.this.submitEmail();
    }
  };
  /**
   * The sync-password panel's negative button calls onSyncEmailRetry rather than a cancel
   * callback.
   */
  private final View.OnClickListener syncPasswordNegativeClickListener = new View.OnClickListener() {
    public void onClick(View view) {
      if (UserLoginViewPhone.this.listener != null)
        UserLoginViewPhone.this.listener.onSyncEmailRetry();
    }
  };
  private final View.OnClickListener syncPasswordPositiveClickListener = new View.OnClickListener() {
    public void onClick(View view) {
      UserLoginViewPhone.this.submitSyncPassword();
    }
  };
  private final View.OnClickListener gwfLoginClickListener = new View.OnClickListener() {
    public void onClick(View view) {
      if (UserLoginViewPhone.this.listener != null)
        UserLoginViewPhone.this.listener.onGwfLoginClicked();
    }
  };
  private final View.OnClickListener pickUsernamePositiveClickListener = new View.OnClickListener() {
    public void onClick(View view) {
      UserLoginViewPhone.this.submitUsername();
    }
  };
  private EditText pickUsernameInput;
  /**
   * The pick-username panel's negative button reports onUsernameCancel; its text field has no
   * FieldWatcher, unlike the other four input fields.
   */
  private final View.OnClickListener pickUsernameNegativeClickListener = new View.OnClickListener() {
    public void onClick(View view) {
      if (UserLoginViewPhone.this.listener != null)
        UserLoginViewPhone.this.listener.onUsernameCancel();
    }
  };
  private final View.OnClickListener welcomeBackPositiveClickListener = new View.OnClickListener() {
    public void onClick(View view) {
      UserLoginViewPhone.this.submitPassword();
    }
  };
  private final View.OnClickListener welcomeBackNegativeClickListener = new View.OnClickListener() {
    public void onClick(View view) {
      if (UserLoginViewPhone.this.listener != null)
        UserLoginViewPhone.this.listener.onPasswordBack();
    }
  };
  EditText passwordInput;
  EditText emailInput;
  EditText syncPasswordInput;
  private final View.OnClickListener facebookLoginClickListener = new View.OnClickListener() {
    public void onClick(View view) {
      if (UserLoginViewPhone.this.listener != null)
        UserLoginViewPhone.this.listener.onFacebookLoginClicked();
    }
  };
  /**
   * Stored by setScreenListener and only null-checked in dispatchDismiss.
   */
  private ScreenListener screenListener;
  LoginListener listener;
  /**
   * Set on the first global layout after registerGlobalLayoutListener so the entry slide plays
   * once, even though the layout listener itself stays registered.
   */
  boolean animationPlayed;
  /**
   * One watcher per text field that has a submit button, each built in initViews from that field
   * and button; removeFieldWatchers detaches all four.
   */
  FieldWatcher passwordWatcher;
  FieldWatcher loginWatcher;
  FieldWatcher emailWatcher;
  FieldWatcher syncPasswordWatcher;
  DeferredAction pendingAction;
  EditText loginInput;
  LinearLayout selectLoginLayout;
  LinearLayout gwfLoginLayout;
  LinearLayout syncEmailLayout;
  LinearLayout syncPasswordLayout;
  RelativeLayout progressLayout;
  LinearLayout pickUsernameLayout;
  LinearLayout welcomeBackLayout;
  View troubleView;
  /**
   * Only read here: when non-null, every finished slide-in posts a runnable that makes it visible.
   */
  View hiddenView;
  /**
   * previousView and currentView change only when a slide-in ends, so during the 633 ms slide they
   * still name the panels from before it; a showPanelFor call in that window transitions from the
   * old currentView.
   */
  View previousView;
  View currentView;
  /**
   * Vertical slide offset in pixels for panel transitions: the height of relative_everything minus
   * the logo height, computed in onLayout while it is zero. Example: a 900 px container and a 200
   * px logo give 700.
   */
  int slideDistance;
  DeferredAction loadedCallback;

  // Slides fromView down out of sight while toView slides up into place.
  static void transitionFromViewToView(UserLoginViewPhone phone, View fromView, View toView)
  {
    // Both animations start together and last 633 ms. With slideDistance 700 the old panel moves
    // from 0 to 700 px lower while the new one rises from 700 px to 0. If slideDistance is still
    // 0, before the first layout, neither panel moves.
    TranslateAnimation slideOut = new TranslateAnimation(0.0F, 0.0F, 0.0F, phone.slideDistance);
    slideOut.setDuration(633L);
    // The outgoing listener UserLoginViewPhone$9 receives only fromView; the incoming listener
    // receives both views so it can record the new previousView and currentView.
    slideOut.setAnimationListener(new UserLoginViewPhone$9(phone, fromView));
    fromView.startAnimation(slideOut);

    TranslateAnimation slideIn = new TranslateAnimation(0.0F, 0.0F, phone.slideDistance, 0.0F);
    slideIn.setDuration(633L);
    slideIn.setAnimationListener(new UserLoginViewPhone$10(phone, fromView, toView));
    toView.startAnimation(slideIn);
  }

  /**
   * Detaches the four field watchers; every one of the four must have been created in initViews
   * first, or the field reads here hit null.
   */
  static void removeFieldWatchers(UserLoginViewPhone phone)
  {
    phone.passwordInput.removeTextChangedListener(phone.passwordWatcher);
    phone.loginInput.removeTextChangedListener(phone.loginWatcher);
    phone.emailInput.removeTextChangedListener(phone.emailWatcher);
    phone.syncPasswordInput.removeTextChangedListener(phone.syncPasswordWatcher);
  }

  /**
   * All three constructors inflate and wire the same views through initViews, so creation from XML
   * and from code behave alike.
   */
  public UserLoginViewPhone(Context context) {
    super(context);
    initViews();
  }

  public UserLoginViewPhone(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initViews();
  }

  public UserLoginViewPhone(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initViews();
  }

  private void initViews() {
    // Inflates with this view as the root, so the layout's children become this RelativeLayout's
    // children and the findViewById calls below search them.
    LayoutInflater.from(getContext()).inflate(R.layout.wwf_user_login, this);

    View container = findViewById(R.id.login_view_container);
    // The container background must be a LayerDrawable whose first layer is a BitmapDrawable, or
    // these casts throw ClassCastException.
    LayerDrawable main = (LayerDrawable)container.getBackground();

    BitmapDrawable drawable = (BitmapDrawable)main.getDrawable(0);
    // mutate gives this drawable its own state, so switching to repeat tiling on both axes does
    // not change other drawables loaded from the same resource.
    drawable.mutate();
    drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

    this.selectLoginLayout = ((LinearLayout)findViewById(R.id.relative_select_login));
    this.selectLoginLayout.setBackgroundResource(R.drawable.login_dialog);
    this.selectLoginLayout.setOnClickListener(this.hideKeyboardClickListener);
    // The options panel is the starting currentView; every other panel is set GONE below, while
    // troubleView's visibility is left as inflated.
    this.currentView = this.selectLoginLayout;

    this.gwfLoginLayout = ((LinearLayout)findViewById(R.id.relative_gwf_login));

    this.gwfLoginLayout.setOnClickListener(this.hideKeyboardClickListener);
    this.gwfLoginLayout.setVisibility(View.GONE);

    this.syncEmailLayout = ((LinearLayout)findViewById(R.id.id_user_login_interactable_gwf_sync_email));
    this.syncEmailLayout.setOnClickListener(this.hideKeyboardClickListener);
    this.syncEmailLayout.setVisibility(View.GONE);

    this.syncPasswordLayout = ((LinearLayout)findViewById(R.id.id_user_login_interactable_gwf_sync_password));
    this.syncPasswordLayout.setOnClickListener(this.hideKeyboardClickListener);
    this.syncPasswordLayout.setVisibility(View.GONE);

    this.troubleView = findViewById(R.id.relative_trouble);

    this.progressLayout = ((RelativeLayout)findViewById(R.id.id_user_login_interactable_progress));
    this.progressLayout.setVisibility(View.GONE);

    this.pickUsernameLayout = ((LinearLayout)findViewById(R.id.id_user_login_interactable_pick_username));
    this.pickUsernameLayout.setOnClickListener(this.hideKeyboardClickListener);
    this.pickUsernameLayout.setVisibility(View.GONE);

    this.welcomeBackLayout = ((LinearLayout)findViewById(R.id.id_user_login_interactable_welcome_back));
    this.welcomeBackLayout.setOnClickListener(this.hideKeyboardClickListener);
    this.welcomeBackLayout.setVisibility(View.GONE);

    this.connectButton = ((Button)findViewById(R.id.button_connect));
    this.connectButton.setOnClickListener(this.connectClickListener);
    this.cancelButton = ((Button)findViewById(R.id.button_cancel));
    this.cancelButton.setOnClickListener(this.cancelClickListener);

    this.syncEmailPositiveButton = ((Button)findViewById(R.id.btn_user_login_gwf_sync_email_positive));
    this.syncEmailPositiveButton.setOnClickListener(this.syncEmailPositiveClickListener);
    this.syncEmailNegativeButton = ((Button)findViewById(R.id.btn_user_login_gwf_sync_email_negative));
    this.syncEmailNegativeButton.setOnClickListener(this.syncEmailNegativeClickListener);

    this.syncPasswordPositiveButton = ((Button)findViewById(R.id.btn_user_login_gwf_sync_password_positive));
    this.syncPasswordPositiveButton.setOnClickListener(this.syncPasswordPositiveClickListener);
    this.syncPasswordNegativeButton = ((Button)findViewById(R.id.btn_user_login_gwf_sync_password_negative));
    this.syncPasswordNegativeButton.setOnClickListener(this.syncPasswordNegativeClickListener);

    this.facebookButton = ((Button)findViewById(R.id.button_login_facebook));
    this.facebookButton.setOnClickListener(this.facebookLoginClickListener);

    this.gwfLoginButton = ((Button)findViewById(R.id.button_login_gwf));
    this.gwfLoginButton.setOnClickListener(this.gwfLoginClickListener);

    this.pickUsernamePositiveButton = ((Button)findViewById(R.id.btn_user_login_pick_username_positive));
    this.pickUsernamePositiveButton.setOnClickListener(this.pickUsernamePositiveClickListener);
    this.pickUsernameNegativeButton = ((Button)findViewById(R.id.btn_user_login_pick_username_negative));
    this.pickUsernameNegativeButton.setOnClickListener(this.pickUsernameNegativeClickListener);

    this.welcomeBackPositiveButton = ((Button)findViewById(R.id.btn_user_login_welcome_back_positive));
    this.welcomeBackPositiveButton.setOnClickListener(this.welcomeBackPositiveClickListener);
    this.welcomeBackNegativeButton = ((Button)findViewById(R.id.btn_user_login_welcome_back_negative));
    this.welcomeBackNegativeButton.setOnClickListener(this.welcomeBackNegativeClickListener);

    this.supportLinkButton = ((Button)findViewById(R.id.support_link));
    this.supportLinkButton.setOnClickListener(this.supportClickListener);

    this.pickUsernameInput = ((EditText)findViewById(R.id.edit_user_login_pick_username_input));
    this.pickUsernameInput.setOnEditorActionListener(this);
    this.pickUsernameInput.setOnKeyListener(this);

    this.passwordInput = ((EditText)findViewById(R.id.edit_user_login_welcome_back_password_input));
    this.passwordInput.setOnEditorActionListener(this);
    this.passwordInput.setOnKeyListener(this);

    this.loginInput = ((EditText)findViewById(R.id.edit_login));
    this.loginInput.setOnEditorActionListener(this);
    this.loginInput.setOnKeyListener(this);

    this.emailInput = ((EditText)findViewById(R.id.edit_user_login_gwf_sync_email_email_input));
    this.emailInput.setOnEditorActionListener(this);
    this.emailInput.setOnKeyListener(this);

    this.syncPasswordInput = ((EditText)findViewById(R.id.edit_user_login_gwf_sync_password_password_input));
    this.syncPasswordInput.setOnEditorActionListener(this);
    this.syncPasswordInput.setOnKeyListener(this);

    // Watchers are built only after both the field and its submit button have been found, since
    // each one takes that pair.
    this.passwordWatcher = new FieldWatcher(this, this.passwordInput, this.welcomeBackPositiveButton);
    this.loginWatcher = new FieldWatcher(this, this.loginInput, this.connectButton);

    this.emailWatcher = new FieldWatcher(this, this.emailInput, this.syncEmailPositiveButton);
    this.syncPasswordWatcher = new FieldWatcher(this, this.syncPasswordInput, this.syncPasswordPositiveButton);

    this.pendingAction = null;

    // The splash logo is applied only when the registry holds that asset; otherwise the ImageView
    // keeps what the layout gave it.
    if (AssetRegistry.getInstance().hasAsset(DialogButtonType.AppSplashScreenLogo)) {
      ImageView imageView = (ImageView)findViewById(R.id.splash_screen_app_logo);
      AssetViewBinder.applyAsset(getContext(), imageView, DialogButtonType.AppSplashScreenLogo, -1);
      imageView.setAdjustViewBounds(true);
    }

    AssetViewBinder.applyAsset(getContext(), findViewById(R.id.image_login_logo), LoginAsset.LoginLogo, R.color.ex_login_logo);

    AssetViewBinder.applyAsset(getContext(), findViewById(R.id.relative_gwf_login), LoginAsset.LoginBoxBackground, -1);
    AssetViewBinder.applyAsset(getContext(), findViewById(R.id.id_user_login_interactable_gwf_sync_password), LoginAsset.LoginBoxBackground, -1);
    AssetViewBinder.applyAsset(getContext(), findViewById(R.id.id_user_login_interactable_gwf_sync_email), LoginAsset.LoginBoxBackground, -1);
    AssetViewBinder.applyAsset(getContext(), findViewById(R.id.relative_select_login), LoginAsset.LoginBoxBackground, -1);
    AssetViewBinder.applyAsset(getContext(), findViewById(R.id.id_user_login_interactable_progress), LoginAsset.LoginBoxBackground, -1);
    AssetViewBinder.applyAsset(getContext(), findViewById(R.id.id_user_login_interactable_pick_username), LoginAsset.LoginBoxBackground, -1);
    AssetViewBinder.applyAsset(getContext(), findViewById(R.id.id_user_login_interactable_welcome_back), LoginAsset.LoginBoxBackground, -1);

    AssetViewBinder.applyAsset(getContext(), findViewById(R.id.edit_login), InputAsset.InputFieldLarge, -1);
    AssetViewBinder.applyAsset(getContext(), findViewById(R.id.edit_user_login_pick_username_input), InputAsset.InputFieldLarge, -1);
    AssetViewBinder.applyAsset(getContext(), findViewById(R.id.edit_user_login_welcome_back_password_input), InputAsset.InputFieldLarge, -1);
    AssetViewBinder.applyAsset(getContext(), findViewById(R.id.edit_user_login_gwf_sync_email_email_input), InputAsset.InputFieldLarge, -1);
    AssetViewBinder.applyAsset(getContext(), findViewById(R.id.edit_user_login_gwf_sync_password_password_input), InputAsset.InputFieldLarge, -1);

    // In the constructor the view has no parent yet, so getRootView returns this view and the ids
    // are looked up within the inflated layout.
    AssetViewBinder.applyStyle(getRootView(), R.id.button_login_facebook, ButtonStyle.ButtonPrimary);
    AssetViewBinder.applyStyle(getRootView(), R.id.button_login_gwf, ButtonStyle.ButtonPrimary);

    AssetViewBinder.applyStyle(getRootView(), R.id.button_cancel, ButtonStyle.ButtonPrimary);
    AssetViewBinder.applyStyle(getRootView(), R.id.button_connect, ButtonStyle.ButtonPrimary);

    AssetViewBinder.applyStyle(getRootView(), R.id.btn_user_login_gwf_sync_password_negative, ButtonStyle.ButtonPrimary);
    AssetViewBinder.applyStyle(getRootView(), R.id.btn_user_login_gwf_sync_password_positive, ButtonStyle.ButtonPrimary);

    AssetViewBinder.applyStyle(getRootView(), R.id.btn_user_login_gwf_sync_email_negative, ButtonStyle.ButtonPrimary);
    AssetViewBinder.applyStyle(getRootView(), R.id.btn_user_login_gwf_sync_email_positive, ButtonStyle.ButtonPrimary);

    AssetViewBinder.applyStyle(getRootView(), R.id.btn_user_login_pick_username_negative, ButtonStyle.ButtonPrimary);
    AssetViewBinder.applyStyle(getRootView(), R.id.btn_user_login_pick_username_positive, ButtonStyle.ButtonPrimary);

    AssetViewBinder.applyStyle(getRootView(), R.id.btn_user_login_welcome_back_negative, ButtonStyle.ButtonPrimary);
    AssetViewBinder.applyStyle(getRootView(), R.id.btn_user_login_welcome_back_positive, ButtonStyle.ButtonPrimary);

    AssetViewBinder.applyStyle(getRootView(), R.id.text_start_playing, ButtonStyle.ButtonPrimary);
    AssetViewBinder.applyStyle(getRootView(), R.id.text_not_fb, ButtonStyle.ButtonPrimary);

    AssetViewBinder.applyStyle(getRootView(), R.id.edit_login, ButtonStyle.FieldText);
    AssetViewBinder.applyStyle(getRootView(), R.id.edit_user_login_pick_username_input, ButtonStyle.FieldText);
    AssetViewBinder.applyStyle(getRootView(), R.id.edit_user_login_welcome_back_password_input, ButtonStyle.FieldText);
    AssetViewBinder.applyStyle(getRootView(), R.id.edit_user_login_gwf_sync_email_email_input, ButtonStyle.FieldText);
    AssetViewBinder.applyStyle(getRootView(), R.id.edit_user_login_gwf_sync_password_password_input, ButtonStyle.FieldText);
  }

  public final void registerGlobalLayoutListener()
  {
    // The listener is never removed, so it runs on every layout pass; the animationPlayed check
    // limits the entry slide to the first one.
    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      public final void onGlobalLayout() {
        if (!UserLoginViewPhone.this.animationPlayed) {
          UserLoginViewPhone.this.animationPlayed = true;

          View view = UserLoginViewPhone.this.findViewById(R.id.relative_user_login);
          // relative_user_login starts twice its own height below its place and eases back to 0
          // over 833 ms; a 300 px view starts 600 px lower. Its height is known because the
          // callback runs after layout.
          TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 2 * view.getHeight(), 0.0F);
          animation.setDuration(833L);
          animation.setInterpolator(new AccelerateDecelerateInterpolator());

          ((ViewGroup)view.getParent()).setAnimationCacheEnabled(false);
          view.startAnimation(animation);
        }
      }
    });
  }

  public final void setScreenListener(ScreenListener screenListener) {
    this.screenListener = screenListener;
  }

  public final void setLoginListener(LoginListener listener) {
    this.listener = listener;
  }

  /**
   * Defers the panel change to a later message on the UI thread via post, so callers on other
   * threads can request it and showPanelFor always touches views on the UI thread.
   */
  public final void postDeferred(final DeferredAction deferredAction) {
    post(new Runnable() {
      public final void run() {
        UserLoginViewPhone.this.showPanelFor(deferredAction);
      }
    });
  }

  /**
   * Slides from the panel on screen to the action's panel. HideAll hides every panel;
   * RemoveProgress goes back from the progress panel to the panel shown before it.
   */
  final void showPanelFor(DeferredAction action) {
    View target = null;
    // A null action throws NullPointerException at this switch.
    switch (action) {
    case HideAll:
      View[] panels = { this.selectLoginLayout, this.gwfLoginLayout, this.syncEmailLayout, this.syncPasswordLayout,
          this.progressLayout, this.pickUsernameLayout, this.welcomeBackLayout };
      for (View panel : panels) {
        panel.setVisibility(View.GONE);
      }
      // HideAll returns before any transition and leaves currentView and previousView unchanged,
      // so they still name the panels from before the hide.
      return;
    case Options:
      target = this.selectLoginLayout;
      break;
    case Connecting:
      target = this.progressLayout;
      break;
    case GwfLogin:
      target = this.gwfLoginLayout;
      break;
    case PickUsername:
      target = this.pickUsernameLayout;
      break;
    case EnterPassword:
      target = this.welcomeBackLayout;
      break;
    case IncorrectPassword:
      // Clears the rejected password before the welcome-back panel is shown or reshown.
      this.passwordInput.setText("");
      target = this.welcomeBackLayout;
      break;
    case GwfSyncEmail:
      target = this.syncEmailLayout;
      break;
    case GwfSyncPassword:
      target = this.syncPasswordLayout;
      break;
    case RemoveProgress:
      // RemoveProgress acts only when progress is the current panel and returns to previousView.
      // Example: Options then Connecting leaves previousView on the options panel, so
      // RemoveProgress slides back to it.
      if (this.currentView == this.progressLayout) {
        target = this.previousView;
      }
      break;
    }
    // A null target comes from RemoveProgress while another panel is current, or while
    // previousView is still null because no slide has finished yet.
    if (target == null) {
      return;
    }
    if (target == this.currentView) {
      // The panel may have been hidden by HideAll while it stayed current.
      target.setVisibility(View.VISIBLE);
      return;
    }
    // The target is made visible before the slide starts so the incoming animation can be drawn.
    target.setVisibility(View.VISIBLE);
    transitionFromViewToView(this, this.currentView, target);
  }

  public boolean onKey(View v, int keyCode, KeyEvent event)
  {
    // The Enter key-down is consumed here so the editor action does not submit it as well.
    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
      return true;
    }
    // Each field submits when Enter is released.
    if (event.getAction() == KeyEvent.ACTION_UP) {
      // On Enter release the submit method is chosen by the id of the field that sent the key;
      // other keys, and Enter from any other view, fall through.
      switch (keyCode) {
      case KeyEvent.KEYCODE_ENTER:
        if (v.getId() == R.id.edit_login) {
          submitLogin();
        } else if (v.getId() == R.id.edit_user_login_pick_username_input) {
          submitUsername();
        } else if (v.getId() == R.id.edit_user_login_welcome_back_password_input) {
          submitPassword();
        } else if (v.getId() == R.id.edit_user_login_gwf_sync_email_email_input) {
          submitEmail();
        } else {
          if (v.getId() != R.id.edit_user_login_gwf_sync_password_password_input)
            break;
          submitSyncPassword();
        }
      }

    }

    // Returns false even after an Enter release has submitted, so the event continues to any other
    // handlers.
    return false;
  }

  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Every field follows the same rule: with no key event, a DONE or UNSPECIFIED action submits,
    // and any other action id, such as NEXT, returns false so the editor's default handling runs.
    if (v.getId() == R.id.edit_login) {
      if (event != null) {
        // When a key event comes with the action, only its first ACTION_DOWN submits, so holding
        // Enter does not repeat the submit.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0) && ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED))) {
          submitLogin();
          return true;
        }
      } else if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
        submitLogin();
        return true;
      }
    } else if (v.getId() == R.id.edit_user_login_pick_username_input) {
      if (event != null) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0) && ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED))) {
          submitUsername();
          return true;
        }
      } else if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
        submitUsername();
        return true;
      }
    } else if (v.getId() == R.id.edit_user_login_welcome_back_password_input) {
      if (event != null) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0) && ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED))) {
          submitPassword();
          return true;
        }
      } else if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
        submitPassword();
        return true;
      }
    } else if (v.getId() == R.id.edit_user_login_gwf_sync_email_email_input) {
      if (event != null) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0) && ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED))) {
          submitEmail();
          return true;
        }
      } else if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
        submitEmail();
        return true;
      }
    } else if (v.getId() == R.id.edit_user_login_gwf_sync_password_password_input) {
      if (event != null) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0) && ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED))) {
          submitSyncPassword();
          return true;
        }

      }
      else if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
        submitSyncPassword();
        return true;
      }
    }
    // Unknown fields and unhandled action ids return false, leaving the action to the TextView's
    // default behaviour.
    return false;
  }

  protected void onSizeChanged(int w, int h, int oldw, int oldh)
  {
    super.onSizeChanged(w, h, oldw, oldh);
    // Clearing slideDistance on each size change makes the next onLayout recompute it from the new
    // heights, for example after a rotation.
    this.slideDistance = 0;
  }

  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    // Recomputed only while zero, which holds after construction and after each size change; if
    // the container and logo are the same height the result is 0 again, so it is recomputed on
    // every layout.
    if (this.slideDistance == 0) {
      View main = findViewById(R.id.relative_everything);
      View linearLayout = findViewById(R.id.image_login_logo);
      this.slideDistance = (main.getHeight() - linearLayout.getHeight());
    }
  }

  final void submitLogin()
  {
    // Any field's window token works for hiding the keyboard here. The listener is handed this
    // view rather than the typed text.
    InputMethodManager imm = (InputMethodManager)getContext().getSystemService("input_method");
    imm.hideSoftInputFromWindow(this.loginInput.getWindowToken(), 0);
    if (this.listener != null)
      this.listener.onEmailContinue(this);
  }

  /**
   * Sends the raw pickUsernameInput text, untrimmed and possibly empty; no length or format check
   * is made here.
   */
  final void submitUsername()
  {
    InputMethodManager imm = (InputMethodManager)getContext().getSystemService("input_method");
    imm.hideSoftInputFromWindow(this.loginInput.getWindowToken(), 0);
    if (this.listener != null)
      this.listener.onUsernameContinue(this.pickUsernameInput.getText().toString());
  }

  /**
   * Sends the welcome-back field text; an IncorrectPassword action in showPanelFor clears this
   * same field.
   */
  final void submitPassword()
  {
    InputMethodManager imm = (InputMethodManager)getContext().getSystemService("input_method");
    imm.hideSoftInputFromWindow(this.loginInput.getWindowToken(), 0);
    if (this.listener != null)
      this.listener.onPasswordResume(this.passwordInput.getText().toString());
  }

  /**
   * Sends the sync-email text exactly as typed, with no check here.
   */
  final void submitEmail()
  {
    InputMethodManager imm = (InputMethodManager)getContext().getSystemService("input_method");
    imm.hideSoftInputFromWindow(this.loginInput.getWindowToken(), 0);
    if (this.listener != null)
      this.listener.onEmailSubmitted(this.emailInput.getText().toString());
  }

  /**
   * Tells the listener only that the sync-password panel was confirmed; the typed value is
   * available through getPasswordText.
   */
  final void submitSyncPassword()
  {
    InputMethodManager imm = (InputMethodManager)getContext().getSystemService("input_method");
    imm.hideSoftInputFromWindow(this.loginInput.getWindowToken(), 0);
    if (this.listener != null) {
      this.syncPasswordInput.getText().toString();
      this.listener.onSyncPositive();
    }
  }

  public boolean onTouch(View v, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      this.lastTouchY = event.getY();
    }
    // Only an exact Y match counts as a tap, so any vertical movement between down and up, even
    // one pixel, leaves the keyboard open. Returning false lets the touched view still handle the
    // event.
    if ((event.getAction() == MotionEvent.ACTION_UP) && (this.lastTouchY == event.getY())) {
      InputMethodManager imm = (InputMethodManager)getContext().getSystemService("input_method");
      imm.hideSoftInputFromWindow(this.loginInput.getWindowToken(), 0);
    }
    return false;
  }

  /**
   * The getters read the current field text when called; getPasswordText reads the sync-password
   * field, not the welcome-back password field.
   */
  public final String getLoginText()
  {
    return this.loginInput.getText().toString();
  }

  public final String getEmailText() {
    return this.emailInput.getText().toString();
  }

  public final String getPasswordText() {
    return this.syncPasswordInput.getText().toString();
  }

  public final void dispatchDismiss() {
    if (this.screenListener != null);
  }

  /**
   * Posted so the lookups run on the UI thread after pending work. If either splash_screen or
   * content_view is absent, nothing changes and the entry animation is never registered.
   */
  public final void showSplashScreen()
  {
    post(new Runnable() {
      public final void run() {
        final RelativeLayout splashScreen = (RelativeLayout)UserLoginViewPhone.this.findViewById(R.id.splash_screen);
        if (splashScreen != null) {
          final RelativeLayout contentView = (RelativeLayout)UserLoginViewPhone.this.findViewById(R.id.content_view);
          if (contentView != null) {
            // INVISIBLE rather than GONE keeps the content measured and laid out while hidden, so
            // its sizes are ready when it reappears.
            contentView.setVisibility(View.INVISIBLE);
            splashScreen.setVisibility(View.VISIBLE);
            UserLoginViewPhone.this.postDelayed(new Runnable() {
              public final void run() {
                contentView.setVisibility(View.VISIBLE);
                splashScreen.setVisibility(View.GONE);
                // Registering only now means the one-shot entry slide runs on the layout pass
                // after the content becomes visible, not while the splash covers it.
                UserLoginViewPhone.this.registerGlobalLayoutListener();
              }
            }
            , 2000L);
          }
        }
      }
    });
  }
}
