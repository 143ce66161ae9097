/*
 * Holds the string keys and defaults that the solo series code uses to read and write challenge
 * data. These cover game config keys that level controllers add to a goal's config custom data,
 * custom data keys for bot display fields and sponsored overrides, and reward keys for badges and
 * claimables. They also cover the analytics names for new game counts and the click flow values.
 * Only constants are declared here; nothing runs.
 */
package com.meldelix.wwf3.soloseries;

public class W3SoloSeriesConstants {

    public static final class GameConfig {
        public static class Keys {
            /**
             * W3SoloSeriesLevelController writes these keys into a goal's config custom data, but
             * only when a key is absent. W3SoloSeriesEventController also reads BOT_ID from the
             * event's config map.
             */
            public static final String BOT_ID = "bot_id";
            public static final String SERVER_BOT = "server_bot";
            public static final String CLIENT_AUTHORITATIVE = "client_authoritative";
            public static final String BOT_NAME = "bot_name";
        }
    }

    public static final class GoalCustomData {
        public static class Keys {
            public static final String BOT_NAME = "bot_name";
            public static final String BOT_PICTURE_URL = "bot_picture_url";
            public static final String CONFIG = "config";
            /**
             * Override key. When the app shows ads, the data found under this key replaces the
             * regular custom view data for the event and its levels.
             */
            public static final String SPONSORED_CONTENT = "sc_sponsored";
            /**
             * Read only when its value is a Boolean; any other value leaves mastery at
             * DEFAULT_MASTERY_ON.
             */
            public static final String MASTERY_ON = "mastery_on";
            public static final String TAG_LINE = "tag_line";
            public static final String DIFFICULTY = "difficulty";
            public static final String PROFILE_FRAME_ID = "profile_frame_id";
        }
    }

    public static final class GoalRewardsData {
        public static class Keys {
            public static final String BADGES = "badges";
            public static final String CLAIMABLES = "claimables";
        }

        public static class BadgesObject {
            public static class Keys {
                public static final String BADGE_ID = "badge_id";
                public static final String TYPE = "type";
                public static final String TITLE = "title";
                public static final String IMAGE_NAME = "image_name";
            }
        }
    }

    /**
     * Used when an event's config map exists but its bot_id cannot be read as a Double.
     */
    public static final long DEFAULT_BOT_ID = 6L;
    public static final boolean DEFAULT_MASTERY_ON = false;
    /**
     * Bot name used when the localized level data has no bot_name.
     */
    public static final String DEFAULT_BOT_NAME = "unnamed bot";

    public static final class NewGameCreationCounts {
        /**
         * Used by trackNewGameCreation, the first as the event counter and the second as its
         * kingdom.
         */
        public static final String HOTNESS_VALUE = "new_game_creations_client";
        public static final String KINGDOM_SOLO_SERIES = "fast_solo_series";
    }

    public enum ClickFlow {
        FEATURE_CAROUSEL,
        FAB,
        CREATE_GAME,
        FTUE_FEATURE_CAROUSEL,
        FTUE_CREATE_GAME;
    }

}
