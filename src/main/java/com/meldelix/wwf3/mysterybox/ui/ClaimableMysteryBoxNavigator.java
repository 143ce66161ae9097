/*
 * Decides whether a claimable mystery box screen may open and, if so, builds and launches the
 * MysteryBoxActivity intent. execute runs a chain of guards: activity present, debug bypass,
 * connectivity, economy flag, no box screen already showing, and manager approval. It then has
 * MysteryBoxManager set up the box data and calls startMysteryBoxActivity. That method picks a box
 * type and either queues a collect flow behind pending popups, or starts the activity at once with
 * display extras. Each early return before an intent is built goes through finishFlow, which
 * reports the end of the flow to MysteryBoxManager and PopupManager.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Map;

import javax.inject.Inject;

@AutoFactory
public class ClaimableMysteryBoxNavigator extends BaseNavigator<ClaimableMysteryBoxNavigatorData> {
  /**
   * Each collaborator is set once in the constructor; economyConfig gates the whole flow in
   * execute, while customTileConfig chooses the collect branch in startMysteryBoxActivity.
   */
  private EconomyEOSConfig economyConfig;
  private MysteryBoxManager mysteryBoxManager;
  private MysteryBoxCarouselManager carouselManager;
  private Words2ConnectivityManager connectivityManager;
  private PopupManager popupManager;
  private CustomTileEOSConfig customTileConfig;

  @Inject
  public ClaimableMysteryBoxNavigator(Words2UXBaseActivity activity, @Provided MysteryBoxManager mysteryBoxManager,
                                      @Provided MysteryBoxCarouselManager carouselManager, @Provided EconomyEOSConfig economyEOSConfig,
                                      @Provided Words2ConnectivityManager connectivityManager, @Provided PopupManager popupManager,
                                      @Provided CustomTileEOSConfig customTileEOSConfig) {
    super(activity);
    this.mysteryBoxManager = mysteryBoxManager;
    this.carouselManager = carouselManager;
    this.economyConfig = economyEOSConfig;
    this.connectivityManager = connectivityManager;
    this.popupManager = popupManager;
    this.customTileConfig = customTileEOSConfig;
  }

  @Override
  public void execute(ClaimableMysteryBoxNavigatorData data) {
    // With no activity nothing can be launched, but finishFlow still runs so both managers hear
    // that the flow ended.
    Words2UXBaseActivity parentActivity = this.getActivity();
    if (parentActivity == null) {
      finishFlow();
      return;
    }

    // A debug box skips every later guard and also skips setupMysteryBoxData;
    // startMysteryBoxActivity then forces the DEBUG type.
    if (data.showDebugBox()) {
      startMysteryBoxActivity(parentActivity, data);
      return;
    }

    // The guards run in order and each failure ends the flow without building an intent.
    if (!this.connectivityManager.isConnected()) {
      finishFlow();
      return;
    }

    if (!this.economyConfig.isEconomyEnabled()) {
      finishFlow();
      return;
    }

    // Refuses to open a second box screen while the manager reports one already showing.
    if (this.mysteryBoxManager.getIsShowingMysteryBoxScreen()) {
      finishFlow();
      return;
    }

    if (!this.mysteryBoxManager.canShowMysteryBox(data.claimableId())) {
      finishFlow();
      return;
    }

    // Setup happens only after every guard passes, so a refused box never reaches the manager's
    // setup; the taxonomy values may still be null here.
    this.mysteryBoxManager.setupMysteryBoxData(data.claimableId(), data.taxonomyClass(), data.taxonomyGenus());

    startMysteryBoxActivity(parentActivity, data);
  }

  private void startMysteryBoxActivity(final Words2UXBaseActivity activity, final ClaimableMysteryBoxNavigatorData data) {
    // The type is looked up by claimable id and the debug flag overrides it, so a debug request
    // launches as DEBUG even when the manager would return NONE.
    MysteryBoxType mysteryBoxType = this.mysteryBoxManager.getMysteryBoxType(data.claimableId());
    if (data.showDebugBox()) {
      mysteryBoxType = MysteryBoxType.DEBUG;
    }
    if (mysteryBoxType == MysteryBoxType.NONE) {
      finishFlow();
      return;
    }

    final Intent intent = new Intent(activity, MysteryBoxActivity.class);
    // If a MysteryBoxActivity is already in the task, CLEAR_TOP removes the activities above it
    // and SINGLE_TOP hands the intent to that instance instead of creating a new one.
    safedkAddFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // The title and subtitle overrides are put here as given, possibly null, whereas the collect
    // branch below replaces null with an empty string in its model.
    safedkPutStringExtra(intent, "intent_title_override", data.titleOverride());
    safedkPutStringExtra(intent, "intent_subtitle_override", data.subtitleOverride());
    safedkPutStringExtra(intent, "intent_mystery_box_type", mysteryBoxType.getKey());

    // The collect branch is taken when either the remote rewards flag or the caller's
    // forceCollectFlow is true; otherwise the plain branch runs.
    if (customTileConfig.isRewardsFlowEnabled() || data.forceCollectFlow()) {
      final Map<Long, MysteryBoxModel> boxModels = this.mysteryBoxManager.getMysteryBoxes();
      // A box already marked collected under the same claimable id ends the flow instead of
      // relaunching; an empty map or a missing entry skips this check.
      if (!MapUtils.isEmpty(boxModels)) {
        final MysteryBoxModel box = boxModels.get(data.claimableId());
        if (box != null && box.isCollected()) {
          finishFlow();
          return;
        }
      }

      // The model is marked collected before it is saved, and each nullable string is replaced
      // with an empty string so the model and the extras taken from it hold no null text.
      final MysteryBoxModel boxModel = MysteryBoxModel.builder()
          .serverId(data.claimableId())
          .packageId(this.carouselManager.getPackageId(data.claimableId()))
          .isCollected(true)
          .taxonomyClazz(data.taxonomyClass() == null ? "" : data.taxonomyClass())
          .taxonomyGenus(data.taxonomyGenus() == null ? "" : data.taxonomyGenus())
          .titleOverride(data.titleOverride() == null ? "" : data.titleOverride())
          .subtitleOverride(data.subtitleOverride() == null ? "" : data.subtitleOverride())
          .build();

      // The collect extras are read back from the model, so the package id comes from the carousel
      // manager and the taxonomy values are the null-free ones.
      safedkPutSerializableExtra(intent, "intent_claim_flow", MysteryBoxActivity.ClaimFlow.COLLECT);
      safedkPutLongExtra(intent, "intent_claimable_id", boxModel.serverId());
      safedkPutStringExtra(intent, "intent_package_id", boxModel.packageId());
      safedkPutStringExtra(intent, "intent_taxonomy_class", boxModel.taxonomyClazz());
      safedkPutStringExtra(intent, "intent_taxonomy_genus", boxModel.taxonomyGenus());

      // Each reward bitmap is encoded as PNG into a byte array extra; only non-null bitmaps are
      // added, so a missing key means no image for that side.
      if (data.rewardLeft() != null) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        data.rewardLeft().compress(Bitmap.CompressFormat.PNG, 100, stream);
        safedkPutByteArrayExtra(intent, "intent_reward_left", stream.toByteArray());
      }

      if (data.rewardRight() != null) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        data.rewardRight().compress(Bitmap.CompressFormat.PNG, 100, stream);
        safedkPutByteArrayExtra(intent, "intent_reward_right", stream.toByteArray());
      }

      // The popup container runs later, when PopupManager decides, so it keeps only a weak
      // reference and does not hold the activity alive while popups are pending.
      final WeakReference<Words2UXBaseActivity> activityRef = new WeakReference<>(activity);
      this.popupManager.presentAfterPopups(new PopupManager.PresentAfterPopupsContainer() {
        @Override
        public void onShow() {
          // Check if the activity hasn't been garbage collected,
          // and isn't in the process of finishing
          Words2UXBaseActivity activity = activityRef.get();
          if (activity != null && !activity.isFinishing()) {
            // The model is saved only when the screen is really about to launch; if the activity
            // is gone, nothing is saved or started.
            ClaimableMysteryBoxNavigator.this.carouselManager.save(boxModel);
            safedkStartActivity(activity, intent);
            activity.overridePendingTransition(0, 0);
          }
        }

        @Override
        public String getDebugName() {
          // The debug name formats a string resource with the claimable id and falls back to an
          // empty string once the activity is gone.
          Words2UXBaseActivity activity = activityRef.get();
          if (activity != null && !activity.isFinishing()) {
            return activity.getString(R.string.debug_popup_collect_mystery_box, data.claimableId());
          } else {
            return "";
          }
        }
      });
    } else {
      // The plain branch adds display extras and starts at once, without waiting for popups or
      // saving a model; the -1 builder defaults for the drawable and button text are passed
      // through unchanged, and intent_is_grantable is always false here.
      safedkPutBooleanExtra(intent, "intent_show_background", data.showDarkBackground());
      safedkPutIntExtra(intent, "intent_subtitle_composite", data.subtitleCompositeDrawable());
      safedkPutBooleanExtra(intent, "intent_is_grantable", false);
      safedkPutIntExtra(intent, "intent_confirmation_button_text_override_resource", data.confirmationButtonTextOverrideResource());
      safedkPutBooleanExtra(intent, "show_debug_box", data.showDebugBox());

      safedkStartActivity(activity, intent);
      activity.overridePendingTransition(0, 0);
    }
  }

  /**
   * Passes false to onMysteryBoxFlowFinished and reports a dismissed popup.
   */
  private void finishFlow() {
    this.mysteryBoxManager.onMysteryBoxFlowFinished(false);
    this.popupManager.popupDismissed();
  }

  // SafeDK call wrappers: log the call and guard against a null receiver.
  public static Intent safedkAddFlags(Intent intent, int flags) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
    // A null intent yields an object from DexBridge instead of an exception; every caller in this
    // class ignores the returned Intent.
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.addFlags(flags);
  }

  public static Intent safedkPutStringExtra(Intent intent, String name, String value) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }

  public static Intent safedkPutBooleanExtra(Intent intent, String name, boolean value) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Z)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }

  public static Intent safedkPutSerializableExtra(Intent intent, String name, Serializable value) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/io/Serializable;)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }

  public static Intent safedkPutIntExtra(Intent intent, String name, int value) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;I)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }

  public static Intent safedkPutByteArrayExtra(Intent intent, String name, byte[] value) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;[B)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }

  public static Intent safedkPutLongExtra(Intent intent, String name, long value) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;J)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }

  public static void safedkStartActivity(Context context, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivity(Landroid/content/Intent;)V");
    // A null intent starts nothing; otherwise the intent goes to BrandSafetyUtils.detectAdClick
    // with the "com.adjust" string and then to AdjustCameraBridge.activityStartActivity with the
    // given context.
    if (intent == null) {
      return;
    }
    BrandSafetyUtils.detectAdClick(intent, "com.adjust");
    AdjustCameraBridge.activityStartActivity(context, intent);
  }
}
