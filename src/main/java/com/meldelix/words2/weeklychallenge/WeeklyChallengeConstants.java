package com.meldelix.words2.weeklychallenge;

/**
 * Names shared by the weekly challenge classes.
 */
public interface WeeklyChallengeConstants {

    /**
     * Which weekly challenge dialog is shown, as tracked: a welcomes a new challenge, b shows its
     * progress and c its completion.
     */
    enum DIALOG_TAXONOMY {
        a("welcome"),
        b("progress"),
        c("completion");

        private final String zTrackString;

        DIALOG_TAXONOMY(String zTrackString) {
            this.zTrackString = zTrackString;
        }

        public String getZTrackString() {
            return zTrackString;
        }
    }
}
