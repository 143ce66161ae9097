/*
 * Runs the account settings screen: it loads the current player's profile, then serves the view
 * its data as SettingsDataProvider and reacts to its edits as SettingsListener. Each time the
 * screen resumes or becomes visible, a posted load shows a Loading dialog, fetches the user and
 * then refreshes the view, guarded so only one load runs at a time. Account, password and toggle
 * changes go to the user center through shared ServiceCallback fields that close the Saving dialog
 * or put up an Error dialog. Facebook connect and disconnect go through the Facebook manager, with
 * pendingAction recording which one is in flight until onFacebookSuccess reads it. Dialogs are
 * identified by SettingsDialogType ordinals, built in createDialog and answered in the dialog
 * callbacks.
 */
package com.meldelix.words.ui.settings;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.toybox.facebook.listeners.FacebookAccountListener;
import com.meldelix.toybox.facebook.listeners.FacebookSessionListener;
import com.meldelix.toybox.utils.DeviceInfo;
import com.meldelix.toybox.utils.EmailValidator;
import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;
import com.meldelix.words.AppLifecycleManager;
import com.meldelix.words.ui.launch.WordsMainActivity;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.ThemeColor;
import com.meldelix.wfframework.model.C2dmState;
import com.meldelix.wfframework.model.PlayerProfile;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceErrorCode;
import com.meldelix.wfframework.ui.base.AlertListener;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.base.PromptListener;
import com.meldelix.wfframework.ui.dialog.WFInputDialogFragment;
import com.meldelix.wfframework.ui.dialog.WFProgressDialogFragment;
import com.meldelix.wfframework.ui.general.AssetViewBinder;

/**
 * Implements the listener and provider interfaces itself, so the same instance is handed to the
 * view, to the Facebook manager and to its own dialogs.
 */
public class WordsSettingsMenuFragment extends BaseFragment 
   implements FacebookSessionListener, 
      FacebookAccountListener, 
      AlertListener, 
      PromptListener, 
      SettingsDataProvider, 
      SettingsListener {

   WordsSettingsMenuView settingsView;
   /**
    * Account edits kept while the Password dialog is open; onPromptResult sends them once the
    * password has been entered twice.
    */
   private String pendingEmail;
   private String pendingName;
   private String pendingUsername;
   /**
    * Set by suppressTracking and cleared on each refresh; only onNotificationsToggled checks it
    * before sending its analytics event.
    */
   boolean skipTracking;
   /**
    * Notification mode restored when notifications are turned back on; refreshSettings never
    * leaves 6 here.
    */
   int settingMode;
   /**
    * Set when the Loading dialog is cancelled, so a load result that arrives later neither
    * refreshes the view nor navigates away; each new load clears it.
    */
   boolean loadCancelled = false;
   /**
    * Taken just before loadCurrentUser so that userLoadListener can report the response time.
    */
   long loadStartTime;
   /**
    * errorTitle and errorMessage are read by createDialog when the Error dialog is built, so both
    * must be set before showDialog(Error).
    */
   String errorTitle;
   String errorMessage;
   private PendingAction pendingAction = PendingAction.None;
   /**
    * True from the moment a user load is posted until userLoadListener answers on either path; it
    * stops onResume and onBecameVisible from starting a second load.
    */
   boolean loadingStarted = false;

   /**
    * Answers the profile load started in refreshSettings; both paths clear loadingStarted whether
    * or not the load was cancelled.
    */
   final ServiceCallback<PlayerProfile> userLoadListener = new ServiceCallback() {
      @Override
      public final void onSuccess(Object result) {
         if(!WordsSettingsMenuFragment.this.loadCancelled) {
            // The elapsed time is sent in whole seconds through integer division, so 2,750 ms
            // becomes "2".
            ToyboxServices.getAnalytics().track("server_performance_tracking", "load_account_settings_page", "time_to_respond", DeviceInfo.getConnectionType(WordsSettingsMenuFragment.this.getAppContext()), DeviceInfo.getDeviceModel(WordsSettingsMenuFragment.this.getAppContext()), String.valueOf((System.currentTimeMillis() - WordsSettingsMenuFragment.this.loadStartTime) / 1000L), (String)null);
            // View work is posted to the view's thread, where the refresh, the closing of the
            // Loading dialog and the showing of the cells happen in that order.
            WordsSettingsMenuFragment.this.settingsView.post(new Runnable() {
               @Override
               public final void run() {
                  WordsSettingsMenuFragment.this.settingsView.refresh();
                  WordsSettingsMenuFragment.this.dismissDialog(SettingsDialogType.Loading.ordinal());
                  WordsSettingsMenuFragment.this.settingsView.showSettingsCells();
               }
            });
         }

         WordsSettingsMenuFragment.this.loadingStarted = false;
      }

      @Override
      public final void onError(ServiceErrorCode errorCode, String message) {
         if(!WordsSettingsMenuFragment.this.loadCancelled) {
            WordsSettingsMenuFragment.this.dismissDialog(SettingsDialogType.Loading.ordinal());
            Toast.makeText(WordsSettingsMenuFragment.this.getAppContext(), R.string.txt_could_not_load_user, Toast.LENGTH_LONG).show();
            // A failed load leaves the screen, since the settings cells have no profile to show.
            WordsSettingsMenuFragment.this.returnToGameList();
         }

         WordsSettingsMenuFragment.this.loadingStarted = false;
      }
   };
   /**
    * Shared by onSaveAccount, onPromptResult and the settings update in onPause; success resets
    * the account fields and failure shows the server message in an untitled Error dialog.
    */
   ServiceCallback<PlayerProfile> saveListener = new ServiceCallback() {
      @Override
      public final void onSuccess(Object result) {
         WordsSettingsMenuFragment.this.dismissDialog(SettingsDialogType.Saving.ordinal());
         WordsSettingsMenuFragment.this.settingsView.post(new Runnable() {
            @Override
            public final void run() {
               WordsSettingsMenuFragment.this.settingsView.resetAccountFields();
            }
         });
      }

      @Override
      public final void onError(ServiceErrorCode errorCode, String message) {
         WordsSettingsMenuFragment.this.dismissDialog(SettingsDialogType.Saving.ordinal());
         WordsSettingsMenuFragment.this.errorTitle = null;
         WordsSettingsMenuFragment.this.errorMessage = message;
         WordsSettingsMenuFragment.this.showDialog(SettingsDialogType.Error.ordinal());
      }
   };
   /**
    * Used only by onSavePassword; it differs from saveListener in resetting the password fields
    * instead of the account fields.
    */
   ServiceCallback<PlayerProfile> passwordSaveListener = new ServiceCallback() {
      @Override
      public final void onSuccess(Object result) {
         WordsSettingsMenuFragment.this.dismissDialog(SettingsDialogType.Saving.ordinal());
         WordsSettingsMenuFragment.this.settingsView.post(new Runnable() {
            @Override
            public final void run() {
               WordsSettingsMenuFragment.this.settingsView.resetPasswordFields();
            }
         });
      }

      @Override
      public final void onError(ServiceErrorCode errorCode, String message) {
         WordsSettingsMenuFragment.this.dismissDialog(SettingsDialogType.Saving.ordinal());
         WordsSettingsMenuFragment.this.errorTitle = null;
         WordsSettingsMenuFragment.this.errorMessage = message;
         WordsSettingsMenuFragment.this.showDialog(SettingsDialogType.Error.ordinal());
      }
   };

   /**
    * Casts the base fragment's callbacks to the host interface; callers here check for null before
    * using it.
    */
   protected final SettingsMenuCallbacks getSettingsHost() {
      return (SettingsMenuCallbacks)super.getCallbacks();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.wwf_settings_fragment, container, false);
      Button sideMenuButton = (Button)view.findViewById(R.id.id_side_menu_btn);
      if(sideMenuButton != null) {
         AssetViewBinder.applyBackground(this.getAppContext(), sideMenuButton, ThemeColor.ActivityHeaderSideMenuBackground, -1);
         sideMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
               // Outside WordsMainActivity the button just returns to the game list. Inside it, a
               // ready decor only hides the soft keyboard, and otherwise the host toggles the side
               // menu.
               if(!(WordsSettingsMenuFragment.this.getActivity() instanceof WordsMainActivity)) {
                  WordsSettingsMenuFragment.this.returnToGameList();
               } else if(((WordsMainActivity)WordsSettingsMenuFragment.this.getActivity()).isDecorReady()) {
                  // "input_method" is the system service name for the InputMethodManager.
                  InputMethodManager inputManager = (InputMethodManager)WordsSettingsMenuFragment.this.getAppContext().getSystemService("input_method");
                  inputManager.hideSoftInputFromWindow(clickedView.getWindowToken(), 0);
               } else if(WordsSettingsMenuFragment.this.getSettingsHost() != null) {
                  WordsSettingsMenuFragment.this.getSettingsHost().toggleSideMenu(WordsSettingsMenuFragment.this);
               }

            }
         });
      }

      this.settingsView = (WordsSettingsMenuView)view.findViewById(R.id.settings_view);
      // The fragment feeds the view its data and receives its events, so this wiring must happen
      // before any refresh is posted.
      this.settingsView.setDataProvider(this);
      this.settingsView.setListener(this);
      return view;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Without a current user the fragment asks the host for the game list; onCreate still
      // returns normally.
      if(!AppServices.getUserCenter().hasCurrentUser()) {
         Log.w("WordsSettingsMenuFragment", "No current user is set.  Taking user back to game list activity.");
         this.returnToGameList();
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      this.refreshSettings();
   }

   @Override
   public void onPause() {
      super.onPause();
      // Compares the saved profile with the view's checkboxes, so toggling find-someone-new or
      // leaderboards is only sent to the server when the screen is left.
      boolean savedFindSomeoneNew = AppServices.getUserCenter().getCurrentUser().isFindSomeoneNewEnabled();
      boolean findSomeoneNew = this.settingsView.isFindSomeoneNewChecked();
      boolean savedLeaderboards = AppServices.getUserCenter().getCurrentUser().isLeaderboardsEnabled();
      boolean leaderboards = this.settingsView.isLeaderboardsChecked();
      if(savedFindSomeoneNew != findSomeoneNew || savedLeaderboards != leaderboards) {
         AppLifecycleManager.getInstance().updateUserSettings(findSomeoneNew, leaderboards, this.saveListener);
      }

      // A leaderboards change clears the leaderboard cache and zeroes both stored load times, the
      // same steps onFacebookSuccess takes when leaderboard reset is enabled.
      if(leaderboards != savedLeaderboards) {
         AppServices.getLeaderboardCenter().clearCache();
         ToyboxServices.getPreferences().putLong("LastLeaderboardLoadTime", 0L);
         ToyboxServices.getPreferences().putLong("LastChallengeLeaderboardLoadTime", 0L);
      }

   }

   @Override
   protected final void onBecameVisible() {
      super.onBecameVisible();
      this.refreshSettings();
   }

   private void refreshSettings() {
      // The keyboard stays closed when the screen opens.
      this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      int mode = AppServices.getSettingsCenter().getC2dmState().getNotificationMode();
      // mode 6 means notifications are off; keep 0 so turning them back on has a mode
      if(mode == 6) {
         mode = 0;
      }

      // For example, a stored mode of 3 is kept as 3; a stored 6 becomes 0, so
      // onNotificationsToggled(true) later writes 0.
      this.settingMode = mode;
      this.skipTracking = false;
      if(this.settingsView != null) {
         // Posting defers the load to the view's thread; a fragment whose view has not been
         // created yet starts no load.
         this.settingsView.post(new Runnable() {
            @Override
            public final void run() {
               // Only the first of several posted runs starts a load, because loadingStarted stays
               // true until userLoadListener clears it.
               if(!WordsSettingsMenuFragment.this.loadingStarted) {
                  WordsSettingsMenuFragment.this.loadingStarted = true;
                  WordsSettingsMenuFragment.this.loadCancelled = false;
                  ToyboxServices.getAnalytics().track("flows", "account_settings", "open", (String)null, (String)null, "1", (String)null);
                  WordsSettingsMenuFragment.this.showDialog(SettingsDialogType.Loading.ordinal());
                  WordsSettingsMenuFragment.this.loadStartTime = System.currentTimeMillis();
                  AppServices.getUserCenter().loadCurrentUser(WordsSettingsMenuFragment.this.userLoadListener);
               }
            }
         });
      }

   }

   @Override
   public final DialogFragment createDialog(int dialogId) {
      // Maps each dialog ordinal to a new dialog and returns null for an unknown id. Password and
      // InvalidPassword share a body and buttons and differ only in title. The leaderboards prompt
      // passes OK and Cancel in the opposite order from the Facebook logout prompt.
      return dialogId == SettingsDialogType.Loading.ordinal()?WFProgressDialogFragment.newInstance(dialogId, this.getLocalizedString(R.string.txt_loading), true):(dialogId == SettingsDialogType.Saving.ordinal()?WFProgressDialogFragment.newInstance(dialogId, this.getLocalizedString(R.string.txt_saving)):(dialogId == SettingsDialogType.LoggingOut.ordinal()?WFProgressDialogFragment.newInstance(dialogId, this.getLocalizedString(R.string.txt_logging_out)):(dialogId == SettingsDialogType.Error.ordinal()?AssetViewBinder.createAlertDialog(dialogId, this.errorTitle, this.errorMessage, false):(dialogId == SettingsDialogType.Password.ordinal()?AssetViewBinder.createInputDialog(dialogId, this.getLocalizedString(R.string.txt_password_required_title), this.getLocalizedString(R.string.txt_password_required), this.getLocalizedString(R.string.btn_cancel), this.getLocalizedString(R.string.btn_ok)):(dialogId == SettingsDialogType.InvalidPassword.ordinal()?AssetViewBinder.createInputDialog(dialogId, this.getLocalizedString(R.string.txt_password_invalid_title), this.getLocalizedString(R.string.txt_password_required), this.getLocalizedString(R.string.btn_cancel), this.getLocalizedString(R.string.btn_ok)):(dialogId == SettingsDialogType.PromptFacebookLogout.ordinal()?AssetViewBinder.createConfirmDialog(dialogId, this.getLocalizedString(R.string.txt_settings_title_faceook_logout), this.getLocalizedString(R.string.txt_settings_desc_faceook_logout), true, this.getLocalizedString(R.string.btn_cancel), this.getLocalizedString(R.string.btn_ok)):(dialogId == SettingsDialogType.LeaderboardsOptOutAreYouSure.ordinal()?AssetViewBinder.createConfirmDialog(dialogId, this.getLocalizedString(R.string.txt_leaderboards_opt_out_are_you_sure_title), this.getLocalizedString(R.string.txt_leaderboards_opt_out_are_you_sure_body), true, this.getLocalizedString(R.string.btn_ok), this.getLocalizedString(R.string.btn_cancel)):null)))))));
   }

   @Override
   public final void onDialogConfirmed(int dialogId) {
      if(dialogId == SettingsDialogType.PromptFacebookLogout.ordinal()) {
         this.pendingAction = PendingAction.Logout;
         // pendingAction tells onFacebookSuccess that this is a logout, so it only refreshes the
         // view.
         ToyboxServices.getFacebookManager().logout(this.getAppContext(), this);
      } else if(dialogId == SettingsDialogType.LeaderboardsOptOutAreYouSure.ordinal()) {
         // Confirming this prompt puts the leaderboards checkbox back on and is tracked as
         // warning_canceled; cancelling it leaves the box off and is tracked in onDialogCanceled
         // as warning_yes_clicked.
         this.settingsView.checkLeaderboards();
         ToyboxServices.getAnalytics().track("flows", "leaderboard", "opt_out", "warning_canceled", "settings", String.valueOf(WordsConfig.getLeaderboardVariant()), (String)null, false);
      }

   }

   @Override
   public final void onPromptResult(int dialogId, String input) {
      if(dialogId == SettingsDialogType.Password.ordinal() || dialogId == SettingsDialogType.InvalidPassword.ordinal()) {
         // A null result re-asks with the InvalidPassword dialog, whose result comes back here
         // again.
         if(input == null) {
            this.showDialog(SettingsDialogType.InvalidPassword.ordinal());
         } else {
            // the input holds the password and its confirmation
            String[] passwords = input.split(WFInputDialogFragment.getNewline());
            // Two equal parts are needed: "abc", newline, "abc" saves "abc", while "abc" alone or
            // "abc", newline, "abd" shows InvalidPassword. An empty confirmation yields one part,
            // because split drops trailing empty strings.
            if(passwords != null && passwords.length == 2 && passwords[0].equals(passwords[1])) {
               this.showDialog(SettingsDialogType.Saving.ordinal());
               // The saved profile uses the pending account fields together with the current
               // checkbox states.
               AppServices.getUserCenter().updateUser(this.pendingUsername, this.pendingEmail, passwords[0], this.pendingName, this.settingsView.isFindSomeoneNewChecked(), this.settingsView.isLeaderboardsChecked(), this.saveListener);
            } else {
               this.showDialog(SettingsDialogType.InvalidPassword.ordinal());
            }
         }
      }

   }

   @Override
   public final void onDialogCanceled(int dialogId) {
      // Cancelling any Loading dialog, including the one shown while Facebook is being attached,
      // marks the load cancelled and leaves the screen.
      if(dialogId == SettingsDialogType.Loading.ordinal()) {
         this.loadCancelled = true;
         this.returnToGameList();
      } else if(dialogId == SettingsDialogType.LeaderboardsOptOutAreYouSure.ordinal()) {
         ToyboxServices.getAnalytics().track("flows", "leaderboard", "opt_out", "warning_yes_clicked", "settings", String.valueOf(WordsConfig.getLeaderboardVariant()), (String)null, false);
      }

   }

   @Override
   public final void onSaveAccount(String email, String name, String username) {
      // An unchanged username is saved at once with an empty password; a new username first asks
      // for the password through the Password dialog.
      if(this.getUsername().equals(username)) {
         this.showDialog(SettingsDialogType.Saving.ordinal());
         AppServices.getUserCenter().updateUser(username, email, "", name, this.settingsView.isFindSomeoneNewChecked(), this.settingsView.isLeaderboardsChecked(), this.saveListener);
      } else {
         // These fields stay set after the save; a later username change overwrites them.
         this.pendingEmail = email;
         this.pendingName = name;
         this.pendingUsername = username;
         this.showDialog(SettingsDialogType.Password.ordinal());
      }

      // The save event is tracked on both paths, before any password has been entered.
      ToyboxServices.getAnalytics().track("flows", "account_settings", "save", "account_settings_fields", (String)null, "1", (String)null);
   }

   @Override
   public final void onCancelAccountChanges() {
      this.settingsView.resetAccountFields();
      ToyboxServices.getAnalytics().track("flows", "account_settings", "cancel", "account_settings_fields", (String)null, "1", (String)null);
   }

   @Override
   public final void onSavePassword(String password) {
      this.showDialog(SettingsDialogType.Saving.ordinal());
      // Phone number, email and username are taken from the stored profile, so only the password
      // changes here.
      AppServices.getUserCenter().updateUser(this.getUsername(), this.getEmail(), password, this.getPhoneNumber(), this.settingsView.isFindSomeoneNewChecked(), this.settingsView.isLeaderboardsChecked(), this.passwordSaveListener);
      ToyboxServices.getAnalytics().track("flows", "account_settings", "save", "password_fields", (String)null, "1", (String)null);
   }

   @Override
   public final void onCancelPasswordChange() {
      this.settingsView.resetPasswordFields();
      ToyboxServices.getAnalytics().track("flows", "account_settings", "cancel", "password_fields", (String)null, "1", (String)null);
   }

   @Override
   public final void onFacebookConnect() {
      ToyboxServices.getAnalytics().track("flows", "account_settings", "fb_connect", "login_started", (String)null, "1", (String)null);
      ToyboxServices.getAnalytics().track("flows", "fb_connect", "account_settings", "login_started", (String)null, "1", (String)null);
      this.pendingAction = PendingAction.Login;
      // The session is cleared before login, and pendingAction is set first so that
      // onFacebookSuccess attaches the new token.
      ToyboxServices.getFacebookManager().clearSession();
      ToyboxServices.getFacebookManager().login(this.getActivity(), this, AppConfig.getFacebookPermissions());
   }

   @Override
   public final void onFacebookDisconnect() {
      // Disconnecting only asks first; the logout itself runs in onDialogConfirmed.
      this.showDialog(SettingsDialogType.PromptFacebookLogout.ordinal());
      ToyboxServices.getAnalytics().track("flows", "account_settings", "fb_connect", "logout", (String)null, "1", (String)null);
   }

   @Override
   public final void onNotificationsToggled(boolean enabled) {
      C2dmState c2dmState = AppServices.getSettingsCenter().getC2dmState();
      // Off is stored as mode 6 while settingMode keeps the last mode. A stored 3 turned off
      // writes 6, and turned on again writes 3.
      c2dmState.setNotificationMode(enabled?this.settingMode:6);
      AppServices.getUserCenter().saveC2dmState(c2dmState);
      // The view is redrawn from the saved C2dmState, not from the toggle value.
      this.settingsView.updateNotificationSettings(c2dmState.getNotificationMode(), c2dmState.isVibrationEnabled(), c2dmState.isSoundEnabled());
      if(!this.skipTracking) {
         ToyboxServices.getAnalytics().track("flows", "account_settings", "notification", enabled?"On":"Off", (String)null, "1", (String)null);
      }

   }

   @Override
   public final void onNotificationModeSelected(int mode) {
      this.settingsView.highlightInterval(mode);
      // Reports the mode stored in C2dmState, not the mode argument; this method stores nothing,
      // and saving is done in onNotificationModeChanged.
      ToyboxServices.getAnalytics().track("flows", "account_settings", "notification", "" + AppServices.getSettingsCenter().getC2dmState().getNotificationMode(), (String)null, "1", (String)null);
   }

   @Override
   public final void onVibrationToggled(boolean enabled) {
      // Vibration and sound follow the same pattern as the notifications toggle: change the shared
      // C2dmState, save it, then redraw the view from it.
      C2dmState c2dmState = AppServices.getSettingsCenter().getC2dmState();
      c2dmState.setVibrationEnabled(enabled);
      AppServices.getUserCenter().saveC2dmState(c2dmState);
      this.settingsView.updateNotificationSettings(c2dmState.getNotificationMode(), c2dmState.isVibrationEnabled(), c2dmState.isSoundEnabled());
      ToyboxServices.getAnalytics().track("flows", "account_settings", "vibration", c2dmState.isVibrationEnabled()?"On":"Off", (String)null, "1", (String)null);
   }

   @Override
   public final void onSoundsToggled(boolean enabled) {
      C2dmState c2dmState = AppServices.getSettingsCenter().getC2dmState();
      c2dmState.setSoundEnabled(enabled);
      AppServices.getUserCenter().saveC2dmState(c2dmState);
      this.settingsView.updateNotificationSettings(c2dmState.getNotificationMode(), c2dmState.isVibrationEnabled(), c2dmState.isSoundEnabled());
      ToyboxServices.getAnalytics().track("flows", "account_settings", "sounds", c2dmState.isSoundEnabled()?"On":"Off", (String)null, "1", (String)null);
   }

   /**
    * The profile getters below read the user center's current user on every call, so they reflect
    * the profile as it was last loaded or saved.
    */
   @Override
   public final String getEmail() {
      PlayerProfile profile = AppServices.getUserCenter().getCurrentUser();
      return profile.getEmail();
   }

   @Override
   public final String getName() {
      PlayerProfile profile = AppServices.getUserCenter().getCurrentUser();
      return profile.getName();
   }

   @Override
   public final String getPhoneNumber() {
      PlayerProfile profile = AppServices.getUserCenter().getCurrentUser();
      return profile.getPhoneNumber();
   }

   @Override
   public final String getUsername() {
      PlayerProfile profile = AppServices.getUserCenter().getCurrentUser();
      return profile.getUsername();
   }

   @Override
   public final boolean isFindSomeoneNewEnabled() {
      PlayerProfile profile = AppServices.getUserCenter().getCurrentUser();
      return profile.isFindSomeoneNewEnabled();
   }

   @Override
   public final boolean isLeaderboardsEnabled() {
      PlayerProfile profile = AppServices.getUserCenter().getCurrentUser();
      return profile.isLeaderboardsEnabled();
   }

   @Override
   public final boolean isFacebookConnected() {
      return ToyboxServices.getFacebookManager().isLoggedIn();
   }

   @Override
   public final String getFacebookName() {
      // Null when Facebook is not logged in or the manager has no user.
      String name = null;
      if(this.isFacebookConnected()) {
         FacebookUser user = ToyboxServices.getFacebookManager().getUser();
         if(user != null) {
            name = user.getName();
         }
      }

      return name;
   }

   @Override
   public final int getFacebookFriendCount() {
      // -1 marks "no count" when Facebook is not logged in or has no user; a connected user may
      // still report 0.
      int friendCount = -1;
      if(this.isFacebookConnected()) {
         FacebookUser user = ToyboxServices.getFacebookManager().getUser();
         if(user != null) {
            friendCount = user.getFriendCount();
         }
      }

      return friendCount;
   }

   protected final void returnToGameList() {
      if(this.getSettingsHost() != null) {
         this.getSettingsHost().showGameList();
      }

   }

   @Override
   public final void onNotificationModeChanged(int mode) {
      C2dmState c2dmState = AppServices.getSettingsCenter().getC2dmState();
      c2dmState.setNotificationMode(mode);
      AppServices.getUserCenter().saveC2dmState(c2dmState);
      // Keeps settingMode in step with the chosen mode so that turning notifications off and on
      // again restores it.
      this.settingMode = mode;
   }

   @Override
   public final void onFacebookSuccess() {
      // Only a login started from this screen attaches the Facebook token; after a logout the view
      // is just refreshed.
      if(this.pendingAction == PendingAction.Login) {
         this.showDialog(SettingsDialogType.Loading.ordinal());
         AppServices.getUserCenter().attachFacebook(ToyboxServices.getFacebookManager().getAccessToken(), new ServiceCallback() {
            @Override
            public final void onSuccess(Object result) {
               WordsSettingsMenuFragment.this.settingsView.post(new Runnable() {
                  @Override
                  public final void run() {
                     WordsSettingsMenuFragment.this.dismissDialog(SettingsDialogType.Loading.ordinal());
                     WordsSettingsMenuFragment.this.settingsView.refresh();
                  }
               });
            }

            @Override
            public final void onError(final ServiceErrorCode errorCode, final String message) {
               WordsSettingsMenuFragment.this.settingsView.post(new Runnable() {
                  @Override
                  public final void run() {
                     // an already attached account is handled by the merge flow when it is enabled
                     if(errorCode != ServiceErrorCode.FacebookAlreadyAttached || !ToyboxServices.getFeatureFlags().isEnabled("account-merge")) {
                        // Other errors replace the Loading dialog with an "Oops" Error dialog
                        // showing the server message. In the merge case, this callback leaves the
                        // dialogs as they are.
                        WordsSettingsMenuFragment.this.errorTitle = WordsSettingsMenuFragment.this.getLocalizedString(R.string.txt_oops);
                        WordsSettingsMenuFragment.this.errorMessage = message;
                        WordsSettingsMenuFragment.this.dismissDialog(SettingsDialogType.Loading.ordinal());
                        WordsSettingsMenuFragment.this.showDialog(SettingsDialogType.Error.ordinal());
                        WordsSettingsMenuFragment.this.settingsView.refresh();
                     }

                  }
               });
            }
         });
      } else {
         this.settingsView.post(new Runnable() {
            @Override
            public final void run() {
               WordsSettingsMenuFragment.this.settingsView.refresh();
            }
         });
      }

      // pendingAction is cleared right after the attach request is sent, without waiting for its
      // answer.
      this.pendingAction = PendingAction.None;
      // With leaderboard reset enabled, any Facebook success, whether login or logout, also clears
      // the leaderboard cache and zeroes the stored load times.
      if(WordsConfig.isLeaderboardResetEnabled()) {
         AppServices.getLeaderboardCenter().clearCache();
         ToyboxServices.getPreferences().putLong("LastLeaderboardLoadTime", 0L);
         ToyboxServices.getPreferences().putLong("LastChallengeLeaderboardLoadTime", 0L);
      }

   }

   @Override
   public final void onFacebookCanceled() {
      // A cancelled login or logout just clears pendingAction, so a later success is not taken as
      // this one.
      this.pendingAction = PendingAction.None;
   }

   @Override
   public final void onFacebookError() {
   }

   @Override
   public final void onAccountMerged() {
      ToyboxServices.getAnalytics().track("flows", "account_settings", "fb_connect", "login_finished", "merged_account", "1", (String)null);
      ToyboxServices.getAnalytics().track("flows", "fb_connect", "account_settings", "login_finished", "merged_account", "1", (String)null);
   }

   @Override
   public final boolean isValidLength(String text) {
      // Accepts 1 to 40 characters: "" fails, 40 characters pass, 41 fail.
      return text.length() > 0 && text.length() <= 40;
   }

   @Override
   public final boolean containsNoLetters(String text) {
      boolean noLetters;
      // Null counts as having letters. An empty string or "1234" has none, while "12a" does;
      // Character.isLetter also accepts letters outside the Latin alphabet.
      if(text == null) {
         noLetters = false;
      } else {
         int index = 0;

         while(true) {
            if(index >= text.length()) {
               noLetters = true;
               break;
            }

            if(Character.isLetter(text.charAt(index))) {
               noLetters = false;
               break;
            }

            ++index;
         }
      }

      return noLetters;
   }

   @Override
   public final boolean isValidEmail(String text) {
      return EmailValidator.isValid(text);
   }

   @Override
   public final boolean stringsMatch(String first, String second) {
      boolean matches;
      // A null first string never matches, not even a null second one; a non-null first string
      // fails against a null second through equals.
      if(first == null) {
         matches = false;
      } else {
         matches = first.equals(second);
      }

      return matches;
   }

   @Override
   public final void suppressTracking() {
      // Only the notifications toggle event checks this flag, and the next refreshSettings clears
      // it.
      this.skipTracking = true;
   }

   @Override
   public final void onLeaderboardsToggled(boolean enabled) {
      // Turning leaderboards on needs no prompt; turning them off asks first, and the answer is
      // handled in onDialogConfirmed or onDialogCanceled.
      if(!enabled) {
         this.showDialog(SettingsDialogType.LeaderboardsOptOutAreYouSure.ordinal());
      }

   }
}
