/*
 * Navigator that shows the rules dialog over its activity, while FlowContext gives the taxonomy
 * name of the place the dialog was opened from.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

/**
 * Opens the Words Live rules dialog (its first-time screen). The data names the flow it was opened
 * from, which the dialog reports and acts on when accepted.
 */
public class WordsLiveFTUENavigator extends BaseNavigator<WordsLiveFTUENavigatorData> {

    /**
     * Where the rules dialog was opened from, as its taxonomy names it.
     */
    public enum FlowContext {
        FTUE("ftue"),
        INTERSTITIAL("interstitial"),
        WORDS_LIVE_ENTRY("words_live_entry"),
        DEFERRED_NAVIGATION("deferred_navigation");

        /**
         * The value sent in taxonomy events; e.g. WORDS_LIVE_ENTRY sends "words_live_entry".
         */
        private final String taxonomyString;

        FlowContext(String taxonomyString) {
            this.taxonomyString = taxonomyString;
        }

        public String getTaxonomyString() {
            return taxonomyString;
        }
    }

    public WordsLiveFTUENavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(WordsLiveFTUENavigatorData data) {
        // getActivity() may return null, and a finishing activity is skipped as well; in either
        // case nothing is shown and no error is raised.
        Words2UXBaseActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            // Each call makes and shows a new dialog, and this navigator keeps no reference to it.
            new WordsLiveFTUEView(activity, data).show();
        }
    }
}
