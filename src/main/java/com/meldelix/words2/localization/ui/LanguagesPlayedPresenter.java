/*
 * Supplies the languages-played cell with up to four languages: the user's default first when
 * supported, then the other supported enabled languages in order. The list is built at
 * construction and rebuilt whenever a LANGUAGES_ENABLED_UPDATED_DIALOG event arrives, and the cell
 * is then redrawn. A click on the add button opens the language selector. Event registration ends
 * when the presenter is detached from its adapter.
 */
package com.meldelix.words2.localization.ui;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LanguagesPlayedPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler,
        LanguagesPlayedViewHolder.Presenter{
    /**
     * Cleared and refilled but never replaced, so callers of getLanguages keep seeing the same
     * list object.
     */
    private List<GameLanguage> languages = new ArrayList<>();
    private LanguageSelectorActivityNavigator languageSelectorNavigator;
    private EventBus eventBus;

    @Inject
    public LanguagesPlayedPresenter(LanguageSelectorActivityNavigator languageSelectorNavigator, EventBus eventBus) {
        super(LanguagesPlayedViewHolder.class);
        this.languageSelectorNavigator = languageSelectorNavigator;
        this.eventBus = eventBus;
        this.eventBus.registerEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
        // Filled once at construction so the first bind already has data.
        notifyAdapterDataChanged();
    }

    @Override
    public List<GameLanguage> getLanguages() {
        return languages;
    }

    @Override
    public void onAddLanguageClicked() {
        languageSelectorNavigator.execute(null);
    }

    /**
     * Keeps a list of the current user language preferences, limited to the display 4.
     */
    private void notifyAdapterDataChanged() {
        // Cleared first, so if no user is found the row is left empty.
        languages.clear();

        User user;
        try {
            user = WFApplication.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            return;
        }

        // Only add the default language when it is supported.
        GameLanguage defaultLanguage = LocalizationManager.getDefaultLanguageForUser(user);
        if (defaultLanguage != GameLanguage.UNSUPPORTED) {
            languages.add(defaultLanguage);
        }

        // Try to populate the rest of languages, making sure it never breaks the 4 limit.
        List<GameLanguage> userLanguages = LocalizationManager.getSupportedEnabledLanguagesForUser(user);
        for (int i = 0, size = userLanguages.size(); i < size; i++) {
            GameLanguage userLocale = userLanguages.get(i);

            // The default is skipped here so it appears only once, at the front.
            if (userLocale != defaultLanguage && userLocale != GameLanguage.UNSUPPORTED) {
                languages.add(userLocale);
                // Size is checked after each add, so the list never passes four. Example:
                // supported default EN with enabled EN, FR, DE, ES, IT gives EN, FR, DE, ES.
                if (languages.size() == 4) {
                    break;
                }
            }
        }
    }

    @Override
    public void onEventDispatched(com.meldelix.words2.base.eventbus.Event event) {
        switch (event.getEventType()) {
            case LANGUAGES_ENABLED_UPDATED_DIALOG:
                notifyAdapterDataChanged();
                // The list is rebuilt before the cell is redrawn, so the redraw shows the new
                // languages.
                updateCellSafe();
                break;
        }
    }

    @Override
    public void onDetachedFromAdapter() {
        super.onDetachedFromAdapter();
        // Deregistering here stops event-driven rebuilds once the presenter leaves its adapter.
        eventBus.deregisterHandler(this);
    }
}
