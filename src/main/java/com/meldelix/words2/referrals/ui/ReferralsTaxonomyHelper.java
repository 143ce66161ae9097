/*
 * Sends one analytics event when the referral invite dialog is closed, taking its family and genus
 * values from the referrals manager at the time of the call.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import javax.inject.Inject;

public class ReferralsTaxonomyHelper implements Words2AnalyticsConstants {

  private TaxonomyUseCase taxonomyUseCase;
  private W2ReferralsManager referralsManager;

  @Inject
  public ReferralsTaxonomyHelper(TaxonomyUseCase taxonomyUseCase, W2ReferralsManager referralsManager) {
    this.taxonomyUseCase = taxonomyUseCase;
    this.referralsManager = referralsManager;
  }

  public void trackReferralDialogDismissed() {
    // Fixed fields are counter flows, kingdom referral, phylum invite_dialog and clazz closed;
    // family is the saved source type and genus the available options, both read fresh on each
    // call.
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
            .counter("flows").kingdom("referral")
            .phylum("invite_dialog").family(referralsManager.getSavedTrackingFromType())
            .clazz("closed").genus(referralsManager.getOptionsAvailableForTracking()).build();
    // The built event goes straight to the taxonomy use case; this class neither stores nor
    // retries it.
    taxonomyUseCase.execute(event);
  }
}
