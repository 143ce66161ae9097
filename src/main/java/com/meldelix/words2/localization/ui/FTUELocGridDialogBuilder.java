/*
 * Builds a full-screen, transparent-backed dialog with an optional title, an optional multi-choice
 * grid of gameplay languages, a message, and up to three buttons. The grid lists the available
 * languages minus the user's default. After the grid's first layout, it pre-checks the languages
 * the user already has enabled. Static fields keep the grid, those initial languages and the
 * default after building, so the static getters can read the choice later; getSelectedItems maps
 * checked grid positions back to language ordinals and adds the default. A back-press event saves
 * the initial languages when the user has none enabled, using the context that getResult stores,
 * so getResult must run first.
 */
package com.meldelix.words2.localization.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.dialogs.BaseLocalizationGridDialog;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class FTUELocGridDialogBuilder extends ConfirmationDialogBuilder implements EventBus.IEventHandler {
    private Context context;
    /**
     * Static, so the grid of the most recently built dialog stays reachable from getSelectedItems
     * without a builder instance; each build that shows the grid replaces it.
     */
    static GridView localeGridView;
    /**
     * Languages the user had enabled when the grid first laid out. The layout listener fills it,
     * and getInitialLanguages and the back-press handler read it, so it stays null until that
     * listener has run.
     */
    static List<GameLanguage> initialLanguages;
    /**
     * Default language left out of the grid; its ordinal is the pivot getSelectedItems uses to
     * turn grid positions back into language ordinals.
     */
    static GameLanguage ftueDefaultLanguage;

    /**
     * Registration happens at construction, before getResult, so the handler can fire while the
     * later dialog is showing; the handler uses the context that getResult sets.
     */
    public FTUELocGridDialogBuilder() {
        // Register for back button pressed event
        EventBus.getInstance().registerEvent(Event.Type.APP_BACK_PRESSED_ON_FTUE_LOC_DIALOG, this);
    }

    public Dialog build() {
        return getResult();
    }

    @Override
    public Dialog getResult() {

        this.context = basicData.getContext();
        Dialog dialog = new BaseLocalizationGridDialog(this.context);
        // The title feature is requested before setContentView, because Android refuses window
        // features once content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        int layout = R.layout.dialog_themed_ftue;
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        // Back can cancel the dialog, but a touch outside it cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        int realVisibility;
        // Title section
        TextView titleTxtView = (TextView) dialog.findViewById(R.id.textview_confirmation_dialog_title);
        final String titleTxt = basicData.getTitleTxt();
        if(titleTxt != null) {
            titleTxtView.setText(titleTxt);
            realVisibility = View.VISIBLE;
        } else {
            realVisibility = View.GONE;
        }
        titleTxtView.setVisibility(realVisibility);

        // Language selection grid
        if(this.basicData.getImage() != 0) {
            ViewStub localeGridViewStub = (ViewStub) dialog.findViewById(R.id.locale_gridview_stub);
            localeGridViewStub.inflate();

            localeGridView = (GridView) dialog.findViewById(R.id.dialog_locale_container);
            localeGridView.setVisibility(View.VISIBLE);
            // Multiple choice lets several positions be checked at once; getSelectedItems reads
            // these checked positions.
            localeGridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);

            // populate the view
            List<GameLanguage> enabledLanguages = LocalizationManager.getAvailableGameplayLanguageList();
            ftueDefaultLanguage = LocalizationManager.getFTUEDefaultLanguageForLocalUser();
            // The default is removed from the grid list so it cannot be unchecked; every later
            // language moves down one position, which getSelectedItems undoes when it adds the
            // default back.
            enabledLanguages.remove(ftueDefaultLanguage);

            final LocalizationGridAdapter mSampleAdapter = new LocalizationGridAdapter(context, enabledLanguages);
            mSampleAdapter.setShowDefaultCheckbox(false);
            localeGridView.setAdapter(mSampleAdapter);

            localeGridView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true for move events consumes them before the grid's own touch
                    // handling sees them, so dragging does not scroll the grid; taps still reach
                    // the item click listener.
                    return (event.getAction() == MotionEvent.ACTION_MOVE);
                }
            });

            // Checking items waits for the first global layout so the grid positions exist. The
            // listener removes itself only after a run that finds the user, so a missing user
            // means another attempt on the next layout.
            localeGridView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            try {
                                if (!LocalizationManager.isGlobalEnglishDevice())
                                Words2ZTrackHelper.getInstance().countMLGP_295_State("out");

                                // Fetch the supported languages enabled for the user
                                initialLanguages = LocalizationManager.getSupportedEnabledLanguagesForUser(Words2Application.getInstance().getUserCenter().getUser());

                                LocalizationGridAdapter adapter = (LocalizationGridAdapter) localeGridView.getAdapter();
                                for (GameLanguage language : initialLanguages) {
                                    // The default has no grid position, so it is skipped rather
                                    // than looked up.
                                    if (language != ftueDefaultLanguage) {
                                        int gridViewPos = adapter.getPositionOfLanguage(language);
                                        // Only positions inside the adapter's range are checked,
                                        // so languages the grid does not show are dropped.
                                        if (gridViewPos >= 0 && gridViewPos < adapter.getCount()) {
                                            // Both the grid's checked state, read by
                                            // getSelectedItems, and the adapter's selection are
                                            // set so they start in step; on a tap the grid flips
                                            // its own checked state and the click listener flips
                                            // the adapter's.
                                            localeGridView.setItemChecked(gridViewPos, true);
                                            adapter.toggleSelection(gridViewPos);
                                        }
                                    }
                                }
                                UIUtils.removeOnGlobalLayoutListener(localeGridView.getViewTreeObserver(), this);
                            } catch (UserNotFoundException e) {
                                Words2Application.getInstance().caughtException(e);
                            }
                        }
                    }
            );

            localeGridView.setOnItemClickListener(new GridView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LocalizationGridAdapter adapter = (LocalizationGridAdapter) parent.getAdapter();
                    if (adapter != null) {
                        adapter.toggleSelection(position);
                    }
                }
            });
        } // End of language selection item

        // Message Section
        String messageTxt = this.basicData.getMessagetxt();
        String negativetxt = this.basicData.getNegativetxt();
        String neutraltxt = this.basicData.getNeutraltxt();
        String positivetxt = this.basicData.getPositivetxt();

        ((TextView) dialog.findViewById(R.id.textview_confirmation_dialog_message)).setText(messageTxt);

        // Each button shows only when its text is non-null; its listener then gets this dialog so
        // a click can act on it.
        Button negativeButton = (Button) dialog.findViewById(R.id.button_confirmation_dialog_negative);

        if(negativetxt != null) {
            realVisibility = View.VISIBLE;
            negativeButton.setText(negativetxt);
            negativeButton.setVisibility(View.VISIBLE);
            negativeListener.setDialog(dialog);
            negativeButton.setOnClickListener(negativeListener);
        } else {
            realVisibility = View.GONE;
            negativeButton.setVisibility(realVisibility);
        }

        View negativeButtonBottomDivider = dialog.findViewById(R.id.button_confirmation_dialog_negative_divider);
        if(negativeButtonBottomDivider != null) {
            // Example: negative and positive texts set with neutral null shows the divider under
            // the negative button, while negative text alone hides it.
            int bottomDividerVisibility = negativetxt != null && (neutraltxt != null || positivetxt != null) ? View.VISIBLE : View.GONE;
            negativeButtonBottomDivider.setVisibility(bottomDividerVisibility);
        }

        Button neutralButton = (Button) dialog.findViewById(R.id.button_confirmation_dialog_neutral);

        if(neutraltxt != null) {
            realVisibility = View.VISIBLE;
            neutralButton.setText(neutraltxt);
            neutralButton.setVisibility(View.VISIBLE);
            neutralListener.setDialog(dialog);
            neutralButton.setOnClickListener(neutralListener);
        } else {
            realVisibility = View.GONE;
            neutralButton.setVisibility(realVisibility);
        }

        View neutralButtonBottomDivider = dialog.findViewById(R.id.button_confirmation_dialog_neutral_divider);
        if(neutralButtonBottomDivider != null) {
            // The neutral divider needs both neutral and positive texts.
            int bottomDividerVisibility = neutraltxt != null && positivetxt != null ? View.VISIBLE : View.GONE;
            neutralButtonBottomDivider.setVisibility(bottomDividerVisibility);
        }

        Button positiveButton = (Button) dialog.findViewById(R.id.button_confirmation_dialog_positive);

        if(positivetxt != null) {
            realVisibility = View.VISIBLE;
            positiveButton.setText(positivetxt);
            positiveButton.setVisibility(View.VISIBLE);
            positiveListener.setDialog(dialog);
            positiveButton.setOnClickListener(positiveListener);
        } else {
            realVisibility = View.GONE;
            positiveButton.setVisibility(realVisibility);
            // The positive listener gets the dialog even when its button is hidden.
            positiveListener.setDialog(dialog);
        }

        // Stored in the inherited dialog field before returning.
        this.dialog = dialog;

        // Every build records the viewed time, using the server-adjusted clock.
        Words2Application.getInstance().getUserCenter().getUserPreferences().logMultiLanguageFTUEViewedTimeStamp(
                Words2Application.getInstance().getClientServerAdjustedTime());
        return dialog;
    }

    /**
     * Returns null until a dialog with the grid has been built. Each checked position at or above
     * the default's ordinal is shifted up by one to become a language ordinal, then the default is
     * added as true. Example: with default ordinal 2, positions 1 and 2 become keys 1 and 3, plus
     * key 2 set to true. Entries the grid reports as false keep that value.
     */
    public static SparseBooleanArray getSelectedItems(){
        if (localeGridView != null) {
            SparseBooleanArray selectedPositions = localeGridView.getCheckedItemPositions();
            // Add "+1" to the language ID to account for absence/presence of default language
            SparseBooleanArray filteredSelection = new SparseBooleanArray();

            for (int i = 0; i < selectedPositions.size(); i++) {
                int key = selectedPositions.keyAt(i);
                boolean value = selectedPositions.get(key);
                if (key >= ftueDefaultLanguage.ordinal()) key += 1;
                filteredSelection.put(key, value);
            }

            // The default language is always selected
            filteredSelection.put(ftueDefaultLanguage.ordinal(), true);

            return filteredSelection;
        }
        return null;
    }

    /**
     * Null until the first layout of a dialog with the grid has run.
     */
    public static List<GameLanguage> getInitialLanguages() {
        return initialLanguages;
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_BACK_PRESSED_ON_FTUE_LOC_DIALOG:
                List<String> enabledLanguages = new ArrayList<String>();
                // Acts only when the local user has no enabled languages yet, so backing out never
                // overwrites an existing choice.
                if (LocalizationManager.getEnabledLanguagesForLocalUser().size() == 0) {
                    GameLanguage ftueDefault = LocalizationManager.getFTUEDefaultLanguageForLocalUser();
                    int initialLanguagesCount = initialLanguages.size();
                    // With no initial languages only the FTUE default is enabled. Otherwise every
                    // initial language is enabled, and the default is the FTUE default unless that
                    // is null or UNSUPPORTED, in which case it is the first initial language.
                    if (initialLanguagesCount == 0) {
                        enabledLanguages.add(ftueDefault.toLanguageCode());
                    } else {
                        for (int i = 0; i < initialLanguagesCount; i++) { // Take all the initial languages
                            enabledLanguages.add(initialLanguages.get(i).toLanguageCode());
                        }
                        ftueDefault = LocalizationManager.getFTUEDefaultLanguageForLocalUser();
                        if (ftueDefault == null || ftueDefault == GameLanguage.UNSUPPORTED) {
                            ftueDefault = initialLanguages.get(0);
                        }
                    }
                    // The default is set before the enabled list, and both use the context
                    // captured by getResult.
                    LocalizationManager.setDefaultLanguage(context, ftueDefault);
                    LocalizationManager.setEnabledLanguages(context, enabledLanguages);
                }
                break;
        }
    }
}
