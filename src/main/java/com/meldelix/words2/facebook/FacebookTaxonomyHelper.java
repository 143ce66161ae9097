/*
 * Turns Facebook invite and reconnect dialog outcomes into taxonomy events and hands each one to
 * the injected TaxonomyUseCase. Every event uses counter "flows" and phylum "dialog". Invite
 * events use kingdom "fb_invite" and are told apart by class. Reconnect events use kingdom
 * "fb_connect" with class "reconnect", are told apart by family, and carry the dialog page as
 * genus. The helper holds no state beyond the use case, so the methods can be called in any order.
 */
package com.meldelix.words2.facebook;

import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

public class FacebookTaxonomyHelper implements Words2AnalyticsConstants {

    /**
     * Receives every built event. It is set once through injection.
     */
    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public FacebookTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackFbInviteDialogCancelled() {

        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("fb_invite")
                .phylum("dialog")
                .clazz("cancel")
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * The number of requests sent goes into the value field as a decimal string, for example 3
     * becomes "3".
     */
    public void trackFbInviteDialogSent(int inviteCount) {

        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("fb_invite")
                .phylum("dialog")
                .clazz("request_sent")
                .value(String.valueOf(inviteCount))
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * The error text goes into the family field as given.
     */
    public void trackFbInviteDialogError(String error) {

        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("fb_invite")
                .phylum("dialog")
                .clazz("error")
                .family(error)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * Viewed, positive and negative differ only in family, so the three events can be compared per
     * page.
     */
    public void trackFbReconnectDialogViewed(Integer page) {

        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("fb_connect")
                .phylum("dialog")
                .clazz("reconnect")
                .family("viewed")
                .genus(pageOf(page))
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackFbReconnectPositive(Integer page) {

        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("fb_connect")
                .phylum("dialog")
                .clazz("reconnect")
                .family("click_yes")
                .genus(pageOf(page))
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackFbReconnectNegative(Integer page) {

        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("fb_connect")
                .phylum("dialog")
                .clazz("reconnect")
                .family("click_cancel")
                .genus(pageOf(page))
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * Converts a nullable zero-based page into the genus label. For example, 2 becomes "page_3",
     * and a null page becomes an empty genus.
     */
    private static String pageOf(Integer page) {
        if (page == null) {
            return "";
        }

        // Page is indexed from 0 but we log [page_1, page_2, ... page_N].
        return "page_" + (page + 1);
    }

}
