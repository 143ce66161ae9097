/*
 * Manages the current user's referral invite link and the flows that share it. On
 * USER_DATA_FETCH_COMPLETED it copies the user's id, names and temporary no-ads state, then stops
 * listening. logout clears stored state and starts listening again. createReferralsLink builds a
 * Branch short URL from that user data and the EOS config, caches it and resolves the promise. The
 * SMS, email, Messenger and share-sheet flows put a link into the referrals_message string.
 */
package com.meldelix.words2.referrals.domain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.wwf2.free.R;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.Defines;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class W2ReferralsManager implements IEventHandler {
  private static final String logTag = W2ReferralsManager.class.getSimpleName();

  protected final Set<ClaimableItem> claimableItems;
  protected final InventoryManager inventoryManager;
  /**
   * Stays 0 until the user-data event arrives, so a link created before then uses "0" as its
   * canonical identifier.
   */
  protected long userId;
  protected String userAgent;
  protected Branch branch;
  protected SmsInviteManager smsInviteManager;
  protected Words2UserCenter userCenter;
  protected ReferralsEOSConfig eosConfig;
  protected EventBus eventBus;
  protected Words2Application application;
  protected ClaimableManager claimableManager;
  private Date noAdsExpiry;
  private boolean initialized;
  private JSONObject referralsJson;
  private String referralsLink;
  private String username, displayName;
  private boolean hasNoAds;
  private SharedPreferences preferences;
  private ExceptionLogger exceptionLogger;
  private boolean ready = false;

  @Inject
  public W2ReferralsManager(
      InventoryManager inventoryManager,
      SmsInviteManager smsInviteManager,
      Words2UserCenter userCenter,
      Words2Application application,
      EventBus eventBus,
      ClaimableManager claimableManager,
      ReferralsEOSConfig eosConfig,
      @Named("user_agent") String userAgent,
      ExceptionLogger exceptionLogger,
      Branch branch) {
    this.inventoryManager = inventoryManager;
    this.smsInviteManager = smsInviteManager;
    this.userCenter = userCenter;
    this.application = application;
    this.eventBus = eventBus;
    this.claimableManager = claimableManager;
    this.eosConfig = eosConfig;
    this.userAgent = userAgent;
    this.branch = branch;
    this.exceptionLogger = exceptionLogger;

    this.claimableItems = new HashSet<>();
    // Private preference file holding the redemption-dialog flags; logout clears it entirely.
    this.preferences =
        this.application.getSharedPreferences("W2ReferralsManager", Context.MODE_PRIVATE);

    // Registered in the constructor so the first user-data fetch is seen; the handler deregisters
    // itself after handling it.
    this.registerEvents();
  }

  private void registerEvents() {
    eventBus.registerEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
  }

  public void createReferralsLink(Promise promise) {
    // A cached link skips the Branch request; the promise may be null when the caller only wants
    // the link cached.
    if (!TextUtils.isEmpty(referralsLink)) {
      if (promise != null) {
        promise.resolve(referralsLink);
      }
      return;
    }

    BranchUniversalObject branchMetaData = new BranchUniversalObject();
    ContentMetadata commerceMetadata = new ContentMetadata();
    commerceMetadata.addCustomMetadata("display_name", this.displayName);
    commerceMetadata.addCustomMetadata("userid", String.valueOf(this.userId));
    commerceMetadata.addCustomMetadata("user_agent", this.userAgent);

    // Title, description and profile image are added only when the sender optimization enables
    // custom content; the title and description come from EOS on English devices and from string
    // resources otherwise.
    if (eosConfig.senderUseCustomBranchContent()) {
      commerceMetadata.addCustomMetadata(
          Defines.Jsonkey.ContentTitle.getKey(), eosConfig.getSenderBranchInviteTitle());
      commerceMetadata.addCustomMetadata(
          Defines.Jsonkey.ContentDesc.getKey(), eosConfig.getSenderBranchInviteDescription());

      // Use the profile image.
      try {
        Profile profile = userCenter.getUserAndProfile().getProfile();

        if (profile != null && !TextUtils.isEmpty(profile.getImage())) {
          commerceMetadata.addCustomMetadata(
              Defines.Jsonkey.ContentImgUrl.getKey(), profile.getImage());
        }
      } catch (UserNotFoundException e) {
        exceptionLogger.caughtException(e);
      }
    }

    // The user id is the canonical identifier, so every link for one user shares it.
    branchMetaData.setCanonicalIdentifier(String.valueOf(this.userId));
    branchMetaData.setContentMetadata(commerceMetadata);
    LinkProperties linkProperties =
        new LinkProperties().setFeature("referrals").setChannel("android");

    // The link arrives later through the callback, which caches it and resolves the promise.
    branchMetaData.generateShortUrl(
        application,
        linkProperties,
        (url, error) -> this.onShortUrlGenerated(promise, url, error));
  }

  private void onShortUrlGenerated(Promise promise, String url, BranchError error) {
    // On error the cached link is left as it was and the promise still resolves, with that old
    // value, which may be null.
    if (error == null) {
      referralsLink = url;
    } else {
      exceptionLogger.caughtException(
          logTag, new Exception("Failed to generate referrals branch short url: " + error));
    }

    if (promise != null) {
      promise.resolve(referralsLink);
    }
  }

  public String getReferralsLink() {
    if (!TextUtils.isEmpty(referralsLink)) {
      return referralsLink;
    }
    // Placeholder returned instead of null, so callers always get a string here.
    return "no link created";
  }

  public boolean hasNoAdsFromReferrals() {
    return hasNoAds;
  }

  public long getCurrentUserId() {
    return userId;
  }

  public void showSmsInviteFlow(String customLink) {
    Activity activity = application.getCurrentActivity();
    // The flow does nothing when no activity is current; otherwise username and link are formatted
    // into referrals_message.
    if (activity != null) {
      // A null custom link falls back to the cached referrals link or its placeholder.
      String link = customLink == null ? this.getReferralsLink() : customLink;
      smsInviteManager.sendSmsMessages(
          activity, null, activity.getString(R.string.referrals_message, username, link));
    }
  }

  public void showEmailInviteFlow(String customLink) {
    Activity activity = application.getCurrentActivity();
    if (activity != null) {
      String link = customLink == null ? this.getReferralsLink() : customLink;
      smsInviteManager.sendEmailMessages(
          activity, null, activity.getString(R.string.referrals_message, username, link));
    }
  }

  public void showMessengerInviteFlow(String customLink) {
    String link = customLink == null ? this.getReferralsLink() : customLink;
    SharingUtils.shareWithFBMessenger(
        application, this.getReferralsLink(), application.getString(R.string.referrals_message, username, link));
  }

  public void showSocialShareFlow(String customLink) {
    Activity activity = application.getCurrentActivity();
    if (activity != null) {
      String link = customLink == null ? this.getReferralsLink() : customLink;
      String referralsMessage =
          activity.getString(R.string.referrals_message, username, link);
      // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that accepts
      // text.
      final Intent sendIntent = new Intent(Intent.ACTION_SEND);
      sendIntent.setType("text/plain");
      sendIntent.putExtra(Intent.EXTRA_TEXT, referralsMessage);
      activity.startActivity(
          Intent.createChooser(
              sendIntent, activity.getString(R.string.referrals_share)));
    }
  }

  public boolean getShowRedemptionDialog(boolean isRecipient) {
    // Recipient and sender flags use separate keys and read as false until set.
    String redemptionKey =
        isRecipient
            ? "ReferralsShowRecipientRedemption"
            : "ReferralsShowSenderRedemption";

    return preferences.getBoolean(redemptionKey, false);
  }

  public void setShowRedemptionDialog(boolean isRecipient, boolean shouldShow) {
    String redemptionKey =
        isRecipient
            ? "ReferralsShowRecipientRedemption"
            : "ReferralsShowSenderRedemption";

    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(redemptionKey, shouldShow);
    // apply updates the in-memory preferences at once, so a read right after this sees the new
    // flag.
    editor.apply();
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case USER_DATA_FETCH_COMPLETED:
        try {
          User user = userCenter.getUser();
          this.userId = user.getUserId();
          this.username = user.getUsername(); // Used for invite messages
          this.displayName = user.getDisplayName(); // Used for branch metadata
          // The old value is kept so REFERRALS_NO_ADS_CHANGED is dispatched only when the state
          // flips.
          boolean oldNoAdsValue = hasNoAds;
          // If the lookup below throws, the flag stays false and no change event is sent, even if
          // it was true before.
          this.hasNoAds = false;

          InventoryItem item = inventoryManager.getInventoryItem(InventoryItemType.NO_ADS_TEMP);
          // Any positive NO_ADS_TEMP quantity counts, so a quantity of 1 sets the flag and 0
          // clears it.
          this.hasNoAds = item.quantity() > 0;
          this.noAdsExpiry = item.expiry();

          if (oldNoAdsValue != this.hasNoAds) {
            eventBus.dispatchEvent(new Event(Event.Type.REFERRALS_NO_ADS_CHANGED));
          }
        } catch (Exception e) {
          // Failures while reading user or inventory data are ignored.
        }
        // Deregisters after the first event whether or not reading succeeded, so later fetches are
        // ignored until logout registers again.
        eventBus.deregisterEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
        break;

      default:
        break;
    }
  }

  /**
   * Clears the preferences, the cached link and the no-ads flag. It also resets the shared EOS
   * config flag and amounts, so the next user's data and config can raise fresh events.
   * Re-registering restores the user-data listener.
   */
  public void logout() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.clear();
    editor.apply();
    this.initialized = false;

    this.referralsJson = null;
    this.referralsLink = null;
    this.hasNoAds = false;
    eosConfig.initialized.set(false);
    eosConfig.currencyAmounts.clear();
    registerEvents();
  }
}
