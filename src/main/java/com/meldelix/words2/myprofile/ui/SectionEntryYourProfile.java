/*
 * Shows the header of a profile screen for a User: the avatar, display name, username, a message
 * line and a combined location/gender line, plus an edit button and an avatar hint used only for
 * the player's own profile. Callers choose the mode through setSelfProfile and supply data through
 * initWithUser. initWithUser fills every view, fetches a profile when one is missing or fresh data
 * is requested, and subscribes to account updates through the injected manager. Fetched profiles
 * feed back into initWithUser, and detaching the view unregisters the update listener. Nearly
 * every method first checks whether the "com.adjust" SDK is enabled, returns early when it is not,
 * and times its body with StartTimeStats.
 */
package com.meldelix.words2.myprofile.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.avatar.ui.AvatarDialog;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.avatar.ui.AvatarViewLoader;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.words2.zlmc.domain.SimpleProfileDataConsumer;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;

public class SectionEntryYourProfile extends RelativeLayout {
  /**
   * Starts true in every constructor and is changed only by setSelfProfile. setAvatar and
   * setLocationGender read it to choose between editable hints and neutral "unknown" text.
   */
  protected boolean selfProfile;
  /**
   * The account that userUpdateListener is registered for. It is -1 until initWithUser sees a user
   * with an account id, and initWithUser compares against it so the same account is not registered
   * twice.
   */
  protected long meldelixAccountId;
  /**
   * The last user passed to initWithUser. setLocationGender reads its playing-since text, and the
   * avatar overlay click opens it in a dialog.
   */
  protected User user;
  protected AvatarView avatarView;
  protected View avatarOverlayView;
  protected TextView avatarHintView;
  protected TextView nameView;
  protected TextView usernameView;
  protected TextView messageView;
  protected TextView locationView;
  protected View editButtonView;
  /**
   * Kept so the same instance can be unregistered when the account changes or the view is
   * detached.
   */
  protected Words2ZLMCManager.UserUpdateListener userUpdateListener;
  /**
   * Kept so a second dialog is not opened while one is still showing.
   */
  protected AvatarDialog largeAvatarDialog;
  /**
   * Read from a boolean resource in init, so its value can differ by resource configuration.
   */
  protected boolean showHintWhenEditable;
  /**
   * The injected fields are filled by buildObjectGraph. They stay null if init returns before
   * injection.
   */
  @Inject
  protected AchievementsManager achievementsManager;
  @Inject
  protected Words2ZLMCManager zlmcManager;
  @Inject
  protected FacebookManager facebookManager;
  @Inject
  protected StoreNavigator storeNavigator;

  /**
   * All three constructors set the same defaults and call init only when measurement reports the
   * SDK as enabled. Otherwise no layout is inflated and every view field stays null.
   */
  public SectionEntryYourProfile(Context context) {
    super(context);
    this.selfProfile = true;
    this.meldelixAccountId = -1L;
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;-><init>(Landroid/content/Context;)V");
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    // the view is only set up while the Adjust SDK is enabled
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;-><init>(Landroid/content/Context;)V")) {
      this.init(context);
    }
    startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;-><init>(Landroid/content/Context;)V");
  }

  public SectionEntryYourProfile(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.selfProfile = true;
    this.meldelixAccountId = -1L;
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
      this.init(context);
    }
    startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  public SectionEntryYourProfile(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.selfProfile = true;
    this.meldelixAccountId = -1L;
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
      this.init(context);
    }
    startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  protected void init(Context context) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->init(Landroid/content/Context;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->init(Landroid/content/Context;)V");
    // Inflating with this view as root attaches the layout's views as its children, which is why
    // findViewById on this view finds them below.
    LayoutInflater.from(context).inflate(R.layout.profile_section_entry_yourprofile, this);
    this.buildObjectGraph();
    this.avatarView = (AvatarView)this.findViewById(R.id.avatarview);
    this.avatarOverlayView = this.findViewById(R.id.view_profile_section_yourprofile_avatar_overlay);
    this.avatarHintView = (TextView)this.findViewById(R.id.textview_profile_avatar_hint);
    // The hint starts hidden; only setAvatar shows it, and a completed avatar load hides it again.
    this.avatarHintView.setVisibility(View.GONE);
    this.nameView = (TextView)this.findViewById(R.id.textview_profile_section_yourprofile_name);
    this.usernameView = (TextView)this.findViewById(R.id.textview_profile_section_yourprofile_username);
    this.messageView = (TextView)this.findViewById(R.id.textview_profile_section_yourprofile_message);
    this.locationView = (TextView)this.findViewById(R.id.textview_profile_section_yourprofile_location);
    this.editButtonView = this.findViewById(R.id.imageview_profile_section_edit);
    this.showHintWhenEditable = this.getResources().getBoolean(R.bool.sectionentry_show_hint_when_editable);
    // Turning off clipping for children and padding lets child views draw past this view's bounds.
    this.setClipChildren(false);
    this.setClipToPadding(false);
    startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->init(Landroid/content/Context;)V");
  }

  protected void buildObjectGraph() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->buildObjectGraph()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->buildObjectGraph()V");
    // Builds a component around a module that wraps this view and injects the @Inject fields.
    // initWithUser needs zlmcManager and the avatar callback needs storeNavigator, so both depend
    // on this having run.
    W2ComponentProvider.get().newSectionEntryYourProfileDxComponent(new SectionEntryYourProfileDxModule(this)).inject(this);
    startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->buildObjectGraph()V");
  }

  // collapses the view while the Adjust SDK is disabled
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if(!DexBridge.isSDKEnabled("com.adjust")) {
      this.setMeasuredDimension(0, 0);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

  }

  /**
   * Builds the avatar load settings from the user's id, picture URL and tile letter. The default
   * background serves both as the fallback and as the loading image, and the avatar is sized from
   * Words2UXMetrics.avatarSize. Loading is handed to avatarView, and only a successful load
   * triggers the callback work.
   */
  public void setAvatar(User user) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->setAvatar(Lcom/meldelix/words2/user/data/User;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->setAvatar(Lcom/meldelix/words2/user/data/User;)V");
    // The hint shows only on the player's own profile and only when the resource flag allows it.
    // It stays visible until the load completes.
    if(this.selfProfile && this.showHintWhenEditable) {
      this.avatarHintView.setVisibility(View.VISIBLE);
    }

    AvatarViewData avatarViewData = AvatarViewData.builder().userId(user.getUserId()).avatarUrl(user.getProfilePictureURL()).avatarResource(R.drawable.default_avatar_background).avatarDefaultLoadingResource(R.drawable.default_avatar_background).avatarWidth(Words2UXMetrics.avatarSize).avatarHeight(Words2UXMetrics.avatarSize).letterText(user.getTileDisplayLetter()).letterTextSizeRes(R.dimen.avatar_letter_size_90).callback(new AvatarViewLoader.AvatarViewLoaderCallback() {
      @Override
      public void onComplete() {
        SectionEntryYourProfile.this.avatarHintView.setVisibility(View.GONE);
        // tapping the avatar opens the store
        final StoreView.StoreViewContext avatarStoreContext = StoreView.StoreViewContext.PROFILE_AVATAR;
        // The store tab is set to the avatar tab whether or not navigation is allowed. The click
        // listener is attached only when the navigator accepts the profile-avatar context.
        storeNavigator.setStoreTabContext(StoreTabEnum.AVATAR);
        if (storeNavigator.canNavigateToStoreContext(avatarStoreContext)) {
          avatarView.setOnClickListener(view -> navigateToStore(avatarStoreContext, view));
        }
      }

      @Override
      public void onCancelled() {

      }

      @Override
      public void onFailed() {

      }

      // Opens the store for the given context through the navigator.
      private void navigateToStore(final StoreView.StoreViewContext storeContext, final View clickedView) {
        storeNavigator.execute(storeContext);
      }
    }).build();
    this.avatarView.loadAvatar(avatarViewData);
    startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->setAvatar(Lcom/meldelix/words2/user/data/User;)V");
  }

  public void setName(String name) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->setName(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->setName(Ljava/lang/String;)V");
    this.nameView.setText(name);
    startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->setName(Ljava/lang/String;)V");
  }

  public void setUsername(String username) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->setUsername(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->setUsername(Ljava/lang/String;)V");
    this.usernameView.setText(username);
    startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->setUsername(Ljava/lang/String;)V");
  }

  public void setMessage(String message) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->setMessage(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->setMessage(Ljava/lang/String;)V");
    // A null message hides the line but keeps its space (INVISIBLE), so the layout does not shift.
    // An empty string still counts as a message and is shown.
    if(message != null) {
      this.messageView.setText(message);
      this.messageView.setVisibility(View.VISIBLE);
    } else {
      this.messageView.setVisibility(View.INVISIBLE);
    }
    startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->setMessage(Ljava/lang/String;)V");
  }

  /**
   * Builds the text "<first part> | <second part>". The first part is the location, or else an
   * "add location" prompt on the own profile or "unknown" on another profile. The second part is
   * the playing-since text when it is requested and non-empty, otherwise the gender with the same
   * prompt/unknown fallback. For example, on the own profile with an empty location, gender "Male"
   * and showPlayingSince false, the result is the profile_add_location string followed by " |
   * Male".
   */
  public void setLocationGender(String location, String gender, boolean showPlayingSince) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->setLocationGender(Ljava/lang/String;Ljava/lang/String;Z)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->setLocationGender(Ljava/lang/String;Ljava/lang/String;Z)V");
    // On another player's profile where both location and gender are empty, the line shows only
    // the profile_unknown string, with no separator.
    if(this.selfProfile || !TextUtils.isEmpty(location) || !TextUtils.isEmpty(gender)) {
      StringBuilder sb = new StringBuilder();
      if(TextUtils.isEmpty(location)) {
        sb.append(this.selfProfile?this.getResources().getString(R.string.profile_add_location):this.getResources().getString(R.string.profile_unknown));
      } else {
        sb.append(location);
      }

      sb.append(" | ");
      // This reads this.user, so the user must already be assigned; initWithUser assigns it before
      // calling here.
      String playingSinceString = this.user.getPlayingSince();
      // Example: on another profile with location "Paris", showPlayingSince true and non-empty
      // playing-since text, the line reads "Paris | " followed by that text, and the gender is not
      // shown.
      if(!showPlayingSince || TextUtils.isEmpty(playingSinceString)) {
        sb.append(!TextUtils.isEmpty(gender)?gender:(this.selfProfile?this.getResources().getString(R.string.profile_add_gender):this.getResources().getString(R.string.profile_unknown)));
      } else {
        sb.append(playingSinceString);
      }

      this.locationView.setText(sb);
    } else {
      this.locationView.setText(this.getResources().getString(R.string.profile_unknown));
    }
    startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->setLocationGender(Ljava/lang/String;Ljava/lang/String;Z)V");
  }

  /**
   * On the own profile the whole view becomes clickable through the given listener, and the edit
   * button shows. Otherwise the edit button is hidden and tapping the avatar overlay opens the
   * large avatar of this.user. A null listener on the own profile leaves any existing click
   * listener in place.
   */
  public void setSelfProfile(boolean inSelfProfile, OnClickListener listener) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->setSelfProfile(ZLandroid/view/View$OnClickListener;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->setSelfProfile(ZLandroid/view/View$OnClickListener;)V");
    if(inSelfProfile) {
      this.selfProfile = true;
      if(listener != null) {
        this.setOnClickListener(listener);
      }

      this.editButtonView.setVisibility(View.VISIBLE);
    } else {
      this.selfProfile = false;
      this.editButtonView.setVisibility(View.GONE);
      this.avatarOverlayView.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          SectionEntryYourProfile.this.showLargeAvatarDialog(SectionEntryYourProfile.this.user);
        }
      });
    }
    startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->setSelfProfile(ZLandroid/view/View$OnClickListener;)V");
  }

  /**
   * Same as the three-argument form with showPlayingSince false, so the location line shows gender
   * and the message line stays visible.
   */
  public void initWithUser(final User user, boolean forceFreshData) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->initWithUser(Lcom/meldelix/words2/user/data/User;Z)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->initWithUser(Lcom/meldelix/words2/user/data/User;Z)V");
    this.initWithUser(user, forceFreshData, false);
    startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->initWithUser(Lcom/meldelix/words2/user/data/User;Z)V");
  }

  public void initWithUser(final User user, boolean forceFreshData, boolean showPlayingSince) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->initWithUser(Lcom/meldelix/words2/user/data/User;ZZ)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->initWithUser(Lcom/meldelix/words2/user/data/User;ZZ)V");
    // The fetched profile comes back through the consumer in fetchProfile, which calls
    // initWithUser again. Meanwhile the views below are filled from the data the user already
    // holds.
    if(user.getProfile() == null || forceFreshData) {
      this.fetchProfile(user, forceFreshData);
    }

    // The user is assigned before the setters run because setLocationGender reads this.user.
    this.user = user;
    this.setAvatar(user);
    this.setName(user.getDisplayName());
    this.setUsername(user.getUsername());
    // The message line carries the playing-since text. When showPlayingSince moves that text into
    // the location line, the code below hides the message line instead.
    this.setMessage(user.getPlayingSince());
    String gender = user.getGender();
    // An empty gender becomes null; setLocationGender treats empty and null the same way through
    // TextUtils.isEmpty.
    if(TextUtils.isEmpty(gender)) {
      gender = null;
    }

    this.setLocationGender(user.getLocation(), gender, showPlayingSince);
    // Example: the first call with account 42 finds -1 stored and registers a listener for 42. A
    // second call with 42 skips this block. A call with 77 first unregisters the listener for 42,
    // then registers one for 77. Users without an account id never register.
    if(user.hasMeldelixAccountId() && this.meldelixAccountId != user.getMeldelixAccountId()) {
      if(this.userUpdateListener != null) {
        this.zlmcManager.unregisterForUserUpdates(this.getContext(), this.meldelixAccountId, this.userUpdateListener);
      }
      this.meldelixAccountId = user.getMeldelixAccountId();

      this.userUpdateListener = new Words2ZLMCManager.UserUpdateListener() {
        @Override
        public void onUserUpdated() {
          // An update refetches without forcing fresh data, using the user captured from this
          // call.
          SectionEntryYourProfile.this.fetchProfile(user, false);
        }
      };
      this.zlmcManager.registerForUserUpdates(this.getContext(), this.meldelixAccountId, this.userUpdateListener);
    }

    // This overrides the visibility set by setMessage, so with showPlayingSince false the line is
    // visible even when the message was null.
    if(showPlayingSince) {
      this.messageView.setVisibility(View.GONE);
    } else {
      this.messageView.setVisibility(View.VISIBLE);
    }
    startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->initWithUser(Lcom/meldelix/words2/user/data/User;ZZ)V");
  }

  /**
   * Asks Utils.fetchProfile for profiles. For each returned profile whose zid parses to the user's
   * account id, it attaches that profile to the user and redraws through initWithUser(user,
   * false). Because the profile is set first and fresh data is not forced, that redraw does not
   * start another fetch.
   */
  protected void fetchProfile(final User user, boolean forceFreshData) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->fetchProfile(Lcom/meldelix/words2/user/data/User;Z)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->fetchProfile(Lcom/meldelix/words2/user/data/User;Z)V");
    Utils.fetchProfile(user, forceFreshData, new SimpleProfileDataConsumer() {
      @Override
      public void onProfileUpdate(List<Profile> profiles) {
        for (Profile p : profiles) {
          try {
            // A zid that is not numeric is reported through caughtException and skipped, and the
            // loop continues with the next profile.
            if(Long.parseLong(p.getZid()) == user.getMeldelixAccountId()) {
              user.setProfile(p);
              SectionEntryYourProfile.this.initWithUser(user, false);
              // Name filling runs only when the config flag is on, and only after the view has
              // been redrawn with the matching profile.
              if(Words2Config.isProfileNamePopulateEnabled()) {
                SectionEntryYourProfile.this.checkAndSaveNamesIfAppropriate(user);
              }
            }
          } catch (NumberFormatException e) {
            Words2Application.getInstance().caughtException(e);
          }
        }

      }
    });
    startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->fetchProfile(Lcom/meldelix/words2/user/data/User;Z)V");
  }

  protected void checkAndSaveNamesIfAppropriate(User user) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->checkAndSaveNamesIfAppropriate(Lcom/meldelix/words2/user/data/User;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->checkAndSaveNamesIfAppropriate(Lcom/meldelix/words2/user/data/User;)V");
    try {
      // The comparison is by reference, so only the exact object held by the user center counts.
      // getUser may throw UserNotFoundException, which is reported below instead of propagating.
      if(user == Words2Application.getInstance().getUserCenter().getUser() && this.facebookManager.isSessionValid()) {
        Profile p = user.getProfile();
        // Names are written only when both are empty, so a profile with either name already set is
        // left unchanged.
        if(TextUtils.isEmpty(p.getFirstName()) && TextUtils.isEmpty(p.getLastName())) {
          ProfilesDefs.ProfileField[] fields = new ProfilesDefs.ProfileField[]{ProfilesDefs.ProfileField.FirstName, ProfilesDefs.ProfileField.LastName};
          Object[] data = new Object[]{this.facebookManager.getCurrentFacebookUser().getFirstName(), this.facebookManager.getCurrentFacebookUser().getLastName()};
          // Sends the Facebook user's first and last name for this zid on a background thread,
          // with no callback passed.
          ProfilesController.getInstance().setProfileInfo(SocialUtil.SNID.ZID, p.getZid(), fields, data, false, null, ThreadMode.BackgroundThread);
        }
      }
    } catch (UserNotFoundException e) {
      Words2Application.getInstance().caughtException(e);
    }
    startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->checkAndSaveNamesIfAppropriate(Lcom/meldelix/words2/user/data/User;)V");
  }

  /**
   * Unregisters the update listener for the stored account. Any exception from the manager is
   * discarded so teardown continues.
   */
  public void onDestroy() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->onDestroy()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->onDestroy()V");
    try {
      if(this.userUpdateListener != null) {
        this.zlmcManager.unregisterForUserUpdates(this.getContext(), this.meldelixAccountId, this.userUpdateListener);
      }
    } catch (Exception ignored) {
    }
    startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->onDestroy()V");
  }

  @Override
  protected void onDetachedFromWindow() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->onDetachedFromWindow()V");
    // When the SDK is disabled, only the parent's detach runs.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      super.onDetachedFromWindow();
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->onDetachedFromWindow()V");
    // Unregistering happens before the parent's detach, so update callbacks stop refetching for a
    // view that is no longer shown.
    this.onDestroy();
    super.onDetachedFromWindow();
    startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->onDetachedFromWindow()V");
  }

  protected void showLargeAvatarDialog(User user) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->showLargeAvatarDialog(Lcom/meldelix/words2/user/data/User;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->showLargeAvatarDialog(Lcom/meldelix/words2/user/data/User;)V");
    // A null user does nothing, and a new dialog is created only when none exists or the previous
    // one has been dismissed.
    if(user != null && (this.largeAvatarDialog == null || !this.largeAvatarDialog.isShowing())) {
      this.largeAvatarDialog = new AvatarDialog(this.getContext(), user);
      this.largeAvatarDialog.show();
    }
    startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryYourProfile;->showLargeAvatarDialog(Lcom/meldelix/words2/user/data/User;)V");
  }
}
