/*
 * Celebrates a bought bundle on the mystery box screen. On a tap it looks up the bundle's package
 * in the economy cache by the identifier given at construction and hands it to the view to
 * animate, or shows an error when the lookup returns null. The rest of the flow comes from
 * MysteryBoxPresenter, to which the constructor forwards every other dependency. Both
 * grant-overlay tracking overrides ignore the package id they are given and always report this
 * presenter's own identifier.
 */
package com.meldelix.wwf3.store.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.eventchallenge.domain.W3ScoreEventChallengeManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPresenter;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxView;

import javax.inject.Named;

/**
 * The mystery box screen that celebrates a bought bundle: a tap pops out the products of the
 * bundle's package, which the purchase has already granted, so nothing is claimed here. Its
 * events are those of the package grant overlay.
 */
@AutoFactory
public class BundleMysteryBoxCelebrationPresenter extends MysteryBoxPresenter<MysteryBoxView> {

    /**
     * Identifier of the bundle's package: the cache key used on a tap and the id reported by both
     * tracking overrides.
     */
    private final String mPackageIdentifier;

    public BundleMysteryBoxCelebrationPresenter(@Provided MysteryBoxManager mysteryBoxManager,
                                                @Provided ClaimClaimableItemUseCase claimClaimableItemUseCase,
                                                @Provided EconomyManager economyManager,
                                                @Provided W3ScoreEventChallengeManager scoreEventChallengeManager,
                                                @Provided ExceptionLogger exceptionLogger,
                                                @Provided Words2ConnectivityManager connectivityManager,
                                                @Provided MysteryBoxTaxonomyHelper mysteryBoxTaxonomyHelper,
                                                @Provided EventChallengeTaxonomyHelper eventChallengeTaxonomyHelper,
                                                @Provided MysteryBoxType type,
                                                @Provided MysteryBoxFlowFinishedUseCase mysteryBoxFlowFinishedUseCase,
                                                @Named("confirmation_button_text_override_resource") @Provided int confirmationButtonTextOverrideResource,
                                                @Named("title_override") @Provided String titleOverride,
                                                @Named("subtitle_override") @Provided String subtitleOverride,
                                                @Named("subtitle_composite") @Provided int subtitleComposite,
                                                @Named("package_identifier") @Provided String packageIdentifier,
                                                @Provided AudioManager audioManager,
                                                @Provided PopupManager popupManager,
                                                @Provided EventCarouselDataUseCase eventCarouselDataUseCase,
                                                MysteryBoxView mysteryBoxView) {
        // The package identifier is the only injected value not forwarded to the base constructor;
        // the rest keep their arrival order minus it, so reordering parameters here must follow
        // the base signature.
        super(mysteryBoxManager, claimClaimableItemUseCase, economyManager, scoreEventChallengeManager, exceptionLogger,
                connectivityManager, mysteryBoxTaxonomyHelper, eventChallengeTaxonomyHelper, type, mysteryBoxFlowFinishedUseCase,
                confirmationButtonTextOverrideResource, titleOverride, subtitleOverride, subtitleComposite, audioManager,
                popupManager, eventCarouselDataUseCase, mysteryBoxView);
        mPackageIdentifier = packageIdentifier;
    }

    @Override
    protected void onMysteryBoxClickedAction() {
        // A null result, for instance when no package with this identifier is in the cache, takes
        // the error path below.
        Package bundlePackage = mEconomyManager.getPackageFromCache(mPackageIdentifier);

        if (bundlePackage == null) {
            // On a missing package the error is tracked and a dialog shown, and mDidClaim keeps
            // its previous value, so the box is not marked claimed.
            trackTaxonomy(MysteryBoxTaxonomyType.ERROR);
            showErrorDialog();
            return;
        }

        // Marked claimed before the animation and even when no view is attached, since the
        // products were granted by the purchase and are not claimed here.
        mDidClaim = true;
        if (mFragmentView != null) {
            mFragmentView.animateRewardsPoppingOut(bundlePackage);
        }
    }

    @Override
    protected void trackRewardsGrantOverlayView(String packageId, String taxonomyClass, String taxonomyGenus) {
        // The packageId argument is ignored: even when it names some other package, the event
        // carries mPackageIdentifier.
        trackPackageGrantOverlayView(mPackageIdentifier, taxonomyClass, taxonomyGenus);
    }

    @Override
    protected void trackRewardsGrantOverlayClick(String packageId, String taxonomyClass, String taxonomyGenus) {
        trackPackageGrantOverlayClick(mPackageIdentifier, taxonomyClass, taxonomyGenus);
    }
}
