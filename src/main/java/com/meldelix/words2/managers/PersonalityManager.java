/*
 * Decides whether the personality picker popup is offered, shows it, and stores the chosen
 * personality in the user preferences. One shared instance registers itself with PopupManager
 * under "Personality" when it is constructed, so PopupManager drives it through onQuery, then
 * onShowPopup, then isShowingPopup. Both the on/off gate in isEnabled and the optional dialog
 * texts in getString come from the "wwf2_persona_picker" EOS optimization. The popupShowing flag
 * is set when the dialog is shown and is cleared only through setDialogClosed. The queried flag
 * limits the instance to a single positive answer.
 */
package com.meldelix.words2.managers;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.DLog;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.popups.PopupManager.QueryState;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.datamodel.Personality;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.personalitypicker.PersonalityPickerDialogPresenter;
import com.meldelix.words2.localization.domain.LocalizationManager;

public class PersonalityManager implements PopupManager.IPopupReceiver {
    public static final String TAG = PersonalityManager.class.getSimpleName();
    public static final DLog.DLogCategory LOG_CATEGORY = DLog.newCategory(TAG.toUpperCase());
    /**
     * Created eagerly when the class loads, so the constructor's popup registration happens at
     * that point and only once.
     */
    private static PersonalityManager instance = new PersonalityManager();

    /**
     * True from onShowPopup until setDialogClosed; both isShowingPopup and isDialogShowing report
     * it.
     */
    private boolean popupShowing = false;
    /**
     * Set after the first onQuery, after which every later query is declined for the life of the
     * instance.
     */
    private boolean queried = false;

    private PersonalityManager(){
        PopupManager.getInstance().registerPopupQuery("Personality",this);
    }

    public static PersonalityManager getInstance() {

        if(null == instance){
            synchronized (PersonalityManager.class){
                if(null == instance){
                    instance = new PersonalityManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the text for a picker part: the local fallback string, or the optimization variable
     * named after the enum constant (for example "DIALOG_TITLE") when that variable is non-empty.
     * A fallback resource whose text is exactly "-" is never replaced.
     */
    @Nullable
    public String getString(@NonNull EOS_VARIABLE enumPart) {
        String strPart;
        String result = Words2Application.getInstance().getString(enumPart.getFallbackResId());
        Optimization optimization = EOSManager.getInstance().getOptimization("wwf2_persona_picker");
        if(null != optimization){
            strPart = optimization.getVariable(enumPart.toString());
            if(!TextUtils.isEmpty(strPart) && !(TextUtils.equals(result,"-"))){
                result = strPart;
            }
        }

        return result;
    }

    /**
     * UNDEFINED is ignored. A real choice also clears the first-time opt-out flag before the value
     * is saved, so a chosen personality and an opt-out are not kept together.
     */
    public void setPersonality(@NonNull Personality newPersonality) {

        if (newPersonality != Personality.UNDEFINED) {
            Words2Application.getInstance().getUserCenter().getUserPreferences().setPersonalityFTUEOptOut(false);
            Words2Application.getInstance().getUserCenter().getUserPreferences().setPersonality(newPersonality.value);
        }
    }

    /**
     * Gives UNDEFINED when the feature is disabled, nothing is stored, or no constant matches.
     * Otherwise it returns the first constant whose value has the same hashCode as the stored
     * string.
     */
    public Personality getPersonality() {

        if (isEnabled()) {
            String personalityString =
                    Words2Application.getInstance().getUserCenter().getUserPreferences().getPersonality();
            if (personalityString != null) {
                int stringHash = personalityString.hashCode();
                for (Personality personality : Personality.values()) {
                    if (personality.value.hashCode() == stringHash) {
                        return personality;
                    }
                }
            }
        }

        return Personality.UNDEFINED;
    }

    public void optOutOfFTUE() {
        Words2Application.getInstance().getUserCenter().getUserPreferences().setPersonalityFTUEOptOut(true);
    }

    public boolean getOptedOutOfFTUE() {
        return Words2Application.getInstance().getUserCenter().getUserPreferences().getPersonalityFTUEOptedOut();
    }

    /**
     * All three device and language checks must pass: a phone rather than a tablet, English among
     * the local user's enabled languages, and English as the device UI game language. After that,
     * demo mode turns the feature on by itself; otherwise the optimization must exist, must not be
     * holdout or control, and its variant must be "Picker_on".
     */
    public boolean isEnabled() {
        boolean result = false;

        if (!Words2Application.getInstance().isTablet() &&
                LocalizationManager.getEnabledLanguagesForLocalUser().contains(GameLanguage.ENGLISH) &&
                LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH) {

            if(isDemo()){
                result = true;
            }
            else{

                Optimization personalityOptimization =
                        EOSManager.getInstance().getOptimization("wwf2_persona_picker");

                if (personalityOptimization != null) {
                    if (!personalityOptimization.isHoldoutOrControl()
                            && !TextUtils.isEmpty(personalityOptimization.getVariant())
                            && TextUtils.equals(personalityOptimization.getVariant(), "Picker_on")) {
                        result = true;
                    }
                }
            }

        }

        return result;
    }

    /**
     * Always false here, so every isDemo branch in this class is inactive and the optimization
     * alone decides.
     */
    public boolean isDemo() {
        return false;
    }

    /**
     * Answers WANT_TO_SHOW only on the first query, and only when the feature is enabled, no
     * personality is set, the user has not opted out, and the device is connected. For example, an
     * enabled user with no personality who is offline is declined, and because queried is then
     * set, that user is not asked again even after reconnecting.
     */
    @Override
    public void onQuery(final PopupManager.PopupCallback<QueryState> queryStateCallback) {

        if (!isEnabled() || queried) {
            queryStateCallback.onQueryComplete("Personality",QueryState.DOESNT_WANT_TO_SHOW);
        }
        //If in demo/personality picker released, and you haven't opted out yet, or set a personality type yet
        else if ((isDemo() || getPersonality() == Personality.UNDEFINED)
                && (isDemo() || !this.getOptedOutOfFTUE())
                && Words2Application.getInstance().getConnectivityManager().isConnected()) {
            queryStateCallback.onQueryComplete("Personality", QueryState.WANT_TO_SHOW);
        } else {
            queryStateCallback.onQueryComplete("Personality", QueryState.DOESNT_WANT_TO_SHOW);
        }
        // Runs after either answer, so a declined first query also blocks every later one.
        queried = true;

    }

    @Override
    public void onShowPopup(Context context) {

        // A null or non-Activity context is replaced with the current activity; without one nothing is shown.
        if (!(context instanceof Activity)) {
            context = Words2Application.getInstance().getCurrentActivity();
        }
        if (null == context) {
            return;
        }


        // The result callback only reports the choice: it fires the PERSONA_SET_FROM_PRESTITIAL
        // event and logs a click. Any result not listed in the switch, such as UNDEFINED, is
        // logged as "unselected".
        PersonalityPickerDialogPresenter personalityPickerDialogPresenter =
                new PersonalityPickerDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Personality>() {

                    @Override
                    public final void onComplete(Personality result) {
                        String personaKey = "unselected";
                        EventBus.getInstance().dispatchEvent(new Event(Event.Type.PERSONA_SET_FROM_PRESTITIAL));

                        //ZTrack - User seen the Personality interstitial and selected a Personality type
                        switch (result) {
                            case SOCIAL:
                                personaKey = "social";
                                break;
                            case MENTAL_CHALLENGE:
                                personaKey = "mental_challenge";
                                break;
                            case COMPETITIVE:
                                personaKey = "competitve";
                                break;
                        }
                        Words2ZTrackHelper.getInstance().countFlowsPersonaPicker("gameslist",
                                "personality_dialog",
                                "click", personaKey,null);
                    }

                });

        // The view is logged and the flag is set only after show is called, so a return at the
        // null check above leaves popupShowing false.
        personalityPickerDialogPresenter.show((Activity) context);
        Words2ZTrackHelper.getInstance().countFlowsPersonaPicker("gameslist",
                "personality_dialog","view",
                null,null);
        popupShowing = true;

    }

    @Override
    public boolean isShowingPopup() {
        return popupShowing;
    }

    /**
     * The only place popupShowing is cleared, so whoever closes the dialog must call it or
     * PopupManager will keep seeing a popup as showing.
     */
    public void setDialogClosed() {
        popupShowing = false;
    }

    public boolean isDialogShowing() {
        return popupShowing;
    }

    /**
     * The picker texts that the "wwf2_persona_picker" optimization can replace, by variable name,
     * with the string resource used when it does not.
     */
    public enum EOS_VARIABLE {
        DIALOG_TITLE(com.meldelix.wwf2.free.R.string.dialog_personality_picker_title),
        DIALOG_SUBTITLE(com.meldelix.wwf2.free.R.string.dialog_personality_picker_subtitle);

        private final int fallbackResId;

        /**
         * The resource id is read by getString and used whenever the optimization supplies no
         * text.
         */
        EOS_VARIABLE(int fallbackResId) {
            this.fallbackResId = fallbackResId;
        }

        public int getFallbackResId() {
            return fallbackResId;
        }
    }
}
