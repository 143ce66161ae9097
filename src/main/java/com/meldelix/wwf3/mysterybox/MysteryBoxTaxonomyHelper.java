/*
 * Every public method picks a phylum and a class from the constants below and delegates to
 * trackBox or trackBoxes. Those build one Words2ZTrackEvent under the mystery_box kingdom and hand
 * it to the taxonomy use case. Null package ids and taxonomy strings become empty strings before
 * the event is built.
 */
package com.meldelix.wwf3.mysterybox;

import android.text.TextUtils;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import java.util.List;

import javax.inject.Inject;

/**
 * Sends the mystery box analytics events, on the "flows" counter with a timestamp. Events about
 * one box carry its package, taxonomy class and genus; events about several boxes carry their
 * count as the value and their packages joined by commas.
 */
public class MysteryBoxTaxonomyHelper {

    /**
     * Kingdom shared by every event sent from here.
     */
    private static final String MYSTERY_BOX = "mystery_box";

    /**
     * Phylum values; REWARDS_DRAWER is also the fixed phylum of every trackBoxes event.
     */
    private static final String REWARDS_GRANT_OVERLAY = "rewards_grant_overlay";
    private static final String PACKAGE_GRANT_OVERLAY = "package_grant_overlay";
    private static final String REWARDS_DRAWER = "rewards_drawer";
    private static final String PREVIEW = "preview";

    /**
     * Class values passed as clazz; the claim-all ones are used only through trackBoxes.
     */
    private static final String VIEW = "view";
    private static final String CLICK = "click";
    private static final String CLAIM = "claim";
    private static final String CLAIM_ERROR = "claim_error";
    private static final String CLAIM_ALL_CLICK = "claim_all_click";
    private static final String CLAIM_ALL_ERROR = "claim_all_error";
    private static final String CLAIM_ALL_GREAT_CLICK = "claim_all_great_click";

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public MysteryBoxTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackRewardsGrantOverlayView(String packageId, String taxonomyClass, String taxonomyGenus) {
        trackBox(REWARDS_GRANT_OVERLAY, VIEW, packageId, taxonomyClass, taxonomyGenus);
    }

    public void trackRewardsGrantOverlayClick(String packageId, String taxonomyClass, String taxonomyGenus) {
        trackBox(REWARDS_GRANT_OVERLAY, CLICK, packageId, taxonomyClass, taxonomyGenus);
    }

    public void trackRewardsGrantOverlayClaimError(String packageId, String taxonomyClass, String taxonomyGenus) {
        trackBox(REWARDS_GRANT_OVERLAY, CLAIM_ERROR, packageId, taxonomyClass, taxonomyGenus);
    }

    public void trackPackageGrantOverlayView(String packageId, String taxonomyClass, String taxonomyGenus) {
        trackBox(PACKAGE_GRANT_OVERLAY, VIEW, packageId, taxonomyClass, taxonomyGenus);
    }

    public void trackPackageGrantOverlayClick(String packageId, String taxonomyClass, String taxonomyGenus) {
        trackBox(PACKAGE_GRANT_OVERLAY, CLICK, packageId, taxonomyClass, taxonomyGenus);
    }

    public void trackClaimMysteryBoxRewardsDrawer(String packageId, String taxonomyClass, String taxonomyGenus) {
        trackBox(REWARDS_DRAWER, CLAIM, packageId, taxonomyClass, taxonomyGenus);
    }

    /**
     * All three strings are empty, so family and genus are both sent as empty strings; this is the
     * same event as trackClaimMysteryBoxRewardsDrawer with no box details.
     */
    public void trackMysteryBoxFromRewardsDrawerClaimed() {
        trackBox(REWARDS_DRAWER, CLAIM, "", "", "");
    }

    public void trackPreviewClick(String packageId, String eventIdentifier) {
        // eventIdentifier fills the taxonomy class slot and the genus is empty, so the genus field
        // is exactly eventIdentifier, or empty when eventIdentifier is null.
        trackBox(PREVIEW, CLICK, packageId, eventIdentifier, "");
    }

    public void trackDrawerClaimAllClick(int boxCount, List packageIds) {
        trackBoxes(CLAIM_ALL_CLICK, boxCount, packageIds, "");
    }

    public void trackDrawerClaimAllError(int boxCount, List packageIds) {
        trackBoxes(CLAIM_ALL_ERROR, boxCount, packageIds, "");
    }

    public void trackDrawerClaimAllGreatClick(int greatClaimCount, int boxCount, List packageIds) {
        // The great-claim count travels as the genus string, so 3 becomes "3", while boxCount
        // stays the value.
        trackBoxes(CLAIM_ALL_GREAT_CLICK, boxCount, packageIds, String.valueOf(greatClaimCount));
    }

    /**
     * family is packageId, or empty when it is null. genus joins taxonomyClass and taxonomyGenus
     * with an underscore only when taxonomyGenus is non-empty: x and y give x_y, x with null or
     * empty gives x, and null with y gives _y.
     */
    private void trackBox(String phylum, String clazz, String packageId, String taxonomyClass, String taxonomyGenus) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("flows")
                .kingdom(MYSTERY_BOX)
                .phylum(phylum)
                .clazz(clazz)
                .family(packageId == null ? "" : packageId)
                .genus((taxonomyClass == null ? "" : taxonomyClass) + (TextUtils.isEmpty(taxonomyGenus) ? "" : "_" + taxonomyGenus))
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * The phylum is always REWARDS_DRAWER. family joins the string forms of the package ids with
     * commas, so [p1, p2] gives p1,p2, and an empty list or null gives an empty string. boxCount
     * is sent as the value, so 4 becomes "4", and it is not checked against the list size.
     */
    private void trackBoxes(String clazz, int boxCount, List packageIds, String genus) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("flows")
                .kingdom(MYSTERY_BOX)
                .phylum(REWARDS_DRAWER)
                .clazz(clazz)
                .family(packageIds == null ? "" : TextUtils.join(",", packageIds))
                .genus(genus)
                .value(String.valueOf(boxCount))
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }
}
