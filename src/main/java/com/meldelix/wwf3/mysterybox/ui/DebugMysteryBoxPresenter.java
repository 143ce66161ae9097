/*
 * Variant of MysteryBoxPresenter for QA use: it inherits the parent's behaviour but empties every
 * tracking hook and replaces the click action with a fixed reward list. Each constructor argument
 * is forwarded unchanged to MysteryBoxPresenter, with the view passed last.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.eventchallenge.domain.W3ScoreEventChallengeManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Named;

/**
 * This is a presenter used for Debug/QA testing. It shows the mystery box "opening" animation panel, but sends no
 * taxonomy, and shows a static list of all rewards except NONE in random order.
 */
@AutoFactory
public class DebugMysteryBoxPresenter extends MysteryBoxPresenter {

  public DebugMysteryBoxPresenter(@Provided MysteryBoxManager mysteryBoxManager,
                                  @Provided ClaimClaimableItemUseCase claimClaimableItemUseCase,
                                  @Provided EconomyManager economyManager,
                                  @Provided ExceptionLogger exceptionLogger,
                                  @Provided W3ScoreEventChallengeManager eventChallengeManager,
                                  @Provided Words2ConnectivityManager connectivityManager,
                                  @Provided MysteryBoxTaxonomyHelper mysteryBoxTaxonomyHelper,
                                  @Provided EventChallengeTaxonomyHelper eventChallengeTaxonomyHelper,
                                  @Provided MysteryBoxType mysteryBoxType,
                                  @Provided MysteryBoxFlowFinishedUseCase flowFinishedUseCase,
                                  @Named("confirmation_button_text_override_resource")@Provided int confirmationButtonId,
                                  @Named("title_override") @Provided String titleOverride,
                                  @Named("subtitle_override") @Provided String subtitleOverride,
                                  @Named("subtitle_composite") @Provided int subtitleComposite,
                                  @Provided AudioManager audioManager,
                                  @Provided PopupManager popupManager,
                                  @Provided EventCarouselDataUseCase carouselDataUseCase,
                                  MysteryBoxView fragmentView) {
    // super receives eventChallengeManager before exceptionLogger, the reverse of this
    // constructor's order; keep positions aligned with the parent when adding parameters.
    super(mysteryBoxManager, claimClaimableItemUseCase, economyManager, eventChallengeManager, exceptionLogger,
        connectivityManager, mysteryBoxTaxonomyHelper, eventChallengeTaxonomyHelper, mysteryBoxType, flowFinishedUseCase,
        confirmationButtonId, titleOverride, subtitleOverride, subtitleComposite, audioManager, popupManager,
     carouselDataUseCase, fragmentView);
  }

  @Override
  protected void onMysteryBoxClickedTaxonomy() {
    // No-op. We don't send any taxonomy for our debug mystery box opening.
  }

  /**
   * All four grant-overlay hooks, for rewards and packages and for both view and click, are
   * emptied; none of these overrides calls super or the taxonomy helper.
   */
  @Override
  protected void trackRewardsGrantOverlayView(String packageId, String taxonomyClass, String taxonomyGenus) {
    // no-op, we don't track mystery boxes for debug
  }

  @Override
  protected void trackRewardsGrantOverlayClick(String packageId, String taxonomyClass, String taxonomyGenus) {
    // no-op, we don't track mystery boxes for debug
  }

  @Override
  protected void trackPackageGrantOverlayView(String packageId, String taxonomyClass, String taxonomyGenus) {
    // no-op, we don't track mystery boxes for debug
  }

  @Override
  protected void trackPackageGrantOverlayClick(String packageId, String taxonomyClass, String taxonomyGenus) {
    // no-op, we don't track mystery boxes for debug
  }

  @Override
  protected void onMysteryBoxClickedAction() {
    // Build a static list with every reward row except NONE, each with quantity 10
    List<MysteryBoxRewardViewModel> rewards = new ArrayList<>();
    // values() returns the constants in declaration order; with N constants the list ends up with
    // N-1 rows before shuffling.
    for (MysteryBoxRewardDisplayData displayData : MysteryBoxRewardDisplayData.values()) {
      if (displayData != MysteryBoxRewardDisplayData.NONE) {
        // Each row takes the display data's icon and name-and-quantity string resources; the
        // quantity is fixed, not read from any claimable item.
        rewards.add(
                MysteryBoxRewardViewModel.builder()
                        .imageResId(displayData.getIconResource())
                        .descriptionResId(displayData.getNameAndQuantityStringResource())
                        .quantity(10)
                        .build()
        );
      }
    }

    // With no attached view, the list is built and dropped, and no animation plays.
    if (mFragmentView != null) {
      // Collections.shuffle uses a fresh default random source, so row order differs between
      // clicks. The cast below is needed because mFragmentView is not declared as MysteryBoxView.
      Collections.shuffle(rewards);
      ((MysteryBoxView) mFragmentView).playOpenAnimation(rewards);
    }
  }
}
