/*
 * Extends the shared referrals presenter so that a mystery box reward, when one applies, replaces
 * the default reward list. updateRecyclerViewContent asks the mystery box use case for the reward
 * type. The result either drives the sender or recipient dialog and the gift images on the
 * fragment, or falls back to the parent's list building. Flow checks and dialog texts come from
 * W3ReferralsManager.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.referrals.domain.GetReferralsSimpleRewardItemDataUseCase;
import com.meldelix.words2.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.referrals.ui.ReferralsTaxonomyHelper;
import com.meldelix.words2.referrals.ui.SimpleRewardItemPresenterFactory;
import com.meldelix.words2.referrals.ui.W2ReferralsPresenter;
import com.meldelix.words2.referrals.ui.W2ReferralsView;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.referrals.domain.GetReferralsMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Actions;

public class W3ReferralsPresenter extends W2ReferralsPresenter {
  /**
   * Kept under its W3 type because the flow checks and the title and subtitle texts below are
   * called on it; the same object is also passed to the parent.
   */
  private final W3ReferralsManager referralsManager;
  private final GetReferralsMysteryBoxRewardTypeUseCase mysteryBoxRewardTypeUseCase;

  @Inject
  public W3ReferralsPresenter(W2ReferralsView view,
      Words2Application application,
      W3ReferralsManager referralsManager,
      Words2ConnectivityManager connectivityManager,
      SimpleRewardItemPresenterFactory rewardItemPresenterFactory,
      ConfirmationDialogNavigator confirmationNavigator,
      GetReferralsSimpleRewardItemDataUseCase rewardItemDataUseCase,
      Words2UserCenter userCenter,
      Words2ZTrackHelper ZTrackHelper,
      ReferralsTaxonomyHelper referralsTaxonomyHelper,
      @Named("is_tablet") boolean isTablet,
      GetReferralsMysteryBoxRewardTypeUseCase mysteryBoxRewardTypeUseCase,
      CreateGameAgainstUserNavigatorFactory createGameNavigatorFactory,
      ReferralsEOSConfig referralsEOSConfig) {
    super(view,
        application,
        referralsManager,
        connectivityManager,
        rewardItemPresenterFactory,
        confirmationNavigator,
        rewardItemDataUseCase,
        userCenter,
        ZTrackHelper,
        referralsTaxonomyHelper,
        isTablet,
        createGameNavigatorFactory,
        referralsEOSConfig);

    this.referralsManager = referralsManager;
    this.mysteryBoxRewardTypeUseCase = mysteryBoxRewardTypeUseCase;
  }

  @Override
  public void updateRecyclerViewContent() {
    // The subscription is registered with the parent alongside the presenter's other
    // subscriptions. The use case gets null as its argument and Actions.empty() as its third
    // callback, so that callback does nothing.
    registerSubscription(this.mysteryBoxRewardTypeUseCase.execute(null, this::showMysteryBoxReward, Actions.empty()));
  }

  private void showMysteryBoxReward(MysteryBoxType mysteryBoxType) {
    // NONE means no mystery box, so the parent's update runs exactly as it would without this
    // override.
    if (mysteryBoxType != MysteryBoxType.NONE) {
      if (referralsManager.isInSenderFlow()) {
        mFragmentView.setupSenderDialog(referralsManager.getTitleText(mysteryBoxType), referralsManager.getSubtitleText(mysteryBoxType));
      } else if (referralsManager.isInRecipientFlow()) {
        mFragmentView.setupRecipientDialog(referralsManager.getTitleText(mysteryBoxType), referralsManager.getSubtitleText(mysteryBoxType));
      }

      int drawableId = mysteryBoxType.getLargeImageResId();
      // The same large image is used both for the main gift and for the avatar's gift.
      mFragmentView.setMainGiftDrawable(drawableId);
      mFragmentView.setReferralsAvatarGiftDrawable(drawableId);
    } else {
      super.updateRecyclerViewContent();
    }
  }

  @Override
  public boolean shouldShowFBMessengerInviteButton() {
    return SharingUtils.shouldShowFBMessenger(application);
  }
}
