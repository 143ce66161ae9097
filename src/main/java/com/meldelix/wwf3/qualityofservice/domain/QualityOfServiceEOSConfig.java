/*
 * Holds the settings for the TVT unavailable dialog: whether to show it, plus its title and body
 * text, all read from the EOSManager optimization named wwf3_quality_of_service. The constructor
 * reads them once and then registers for EOS_OPTIMIZATIONS_UPDATED, so each later update re-reads
 * all three values through loadOptimization. The title and body getters fall back to the app's
 * co-op error strings when the configured text is empty.
 */
package com.meldelix.wwf3.qualityofservice.domain;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class QualityOfServiceEOSConfig implements EventBus.IEventHandler {
    private final EOSManager eosManager;
    private final Context context;

    private String tvtUnavailableDialogTitle;
    private String tvtUnavailableDialogDescription;
    private boolean showTVTUnavailableDialog;

    @Inject
    public QualityOfServiceEOSConfig(EOSManager eosManager, Words2Application wordsApplication, EventBus eventBus) {
        this.eosManager = eosManager;
        this.context = wordsApplication;

        // Loaded before registering, so the fields hold values even if no update event ever
        // arrives.
        loadOptimization();

        eventBus.registerEvent(Event.Type.EOS_OPTIMIZATIONS_UPDATED, this);
    }

    void loadOptimization() {
        // The defaults passed here are false for the flag and empty strings for the texts; an
        // empty text makes the getters below substitute resource strings.
        final Optimization optimization = this.eosManager.getOptimization("wwf3_quality_of_service");
        this.showTVTUnavailableDialog = EOSManager.getOptimizationVariable(optimization, "tvt_show_unavailable_dialog", false);
        this.tvtUnavailableDialogTitle = EOSManager.getOptimizationVariable(optimization, "tvt_unavailable_dialog_title", "");
        this.tvtUnavailableDialogDescription = EOSManager.getOptimizationVariable(optimization, "tvt_unavailable_dialog_description", "");
    }

    public boolean shouldShowTVTUnavailableDialog() {
        return this.showTVTUnavailableDialog;
    }

    public String getTVTUnavailableDialogTitle() {
        // TextUtils.isEmpty is true for both null and "", so either case yields the
        // coop_dialog_error_header string instead of the configured title.
        return TextUtils.isEmpty(this.tvtUnavailableDialogTitle) ? this.context.getString(R.string.coop_dialog_error_header) :
                this.tvtUnavailableDialogTitle;
    }

    public String getTVTUnavailableDialogBody() {
        // Same fallback rule as the title, using coop_dialog_error_body for an empty or null
        // description.
        return TextUtils.isEmpty(this.tvtUnavailableDialogDescription) ? this.context.getString(R.string.coop_dialog_error_body) :
                this.tvtUnavailableDialogDescription;
    }

    @Override
    public void onEventDispatched(Event event) {
        // The lookup table gives 1 only for EOS_OPTIMIZATIONS_UPDATED; any other event type reads
        // 0 and falls to the default branch, leaving the settings untouched.
        switch (QualityOfServiceEOSConfig$1.eventTypeOrdinals[event.getEventType().ordinal()]) {
            case 1:
                loadOptimization();
                break;
            default:
                break;
        }
    }
}
