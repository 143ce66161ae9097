/*
 * Collects the app's fixed settings: build number, web addresses, names, sound IDs, ZTRACK IDs,
 * input length limits and ad keys. Every field except DEBUG_MODE is final, and the private
 * constructor prevents instances.
 */
package com.meldelix.words;

public class WordsConstants {
  public static final int BUILD_VERSION = 1;

  /**
   * Store address for the forced upgrade; its referrer query is percent-encoded, so %3D and %26
   * stand for = and & inside that one parameter value.
   */
  public static final String MARKET_UPGRADE_URL =
      "market://details?id=com.meldelix.words&referrer=utm_source%3Dforcedupgrade%26utm_medium%3Dinapp%26utm_campaign%3D00316";
  public static final String FORCE_UPGRADE_URL =
      "http://games.example/words/android/upgradefree.html";

  public static final String ACCOUNT_SUPPORT_URL =
      "http://games.example/words/support/Account_Support.html";
  public static final String SUPPORT_URL =
      "http://games.example/words/support/Words_Support.html";
  public static final String TOS_URL = "http://play.games.example/jumps/terms_of_service";
  public static final String NEWS_FEED_URL = "http://games.example/words/news_dropdown/newsfreeandroid";
  public static final String NEWS_TICKER_URL = "http://games.example/words/ticker_android_free/news.jw";
  public static final String WEBSITE_URL = "http://games.example/";
  public static final String SPARQ_NOTIF_VISIT_URL = "http://short.example/r/JFW8";

  public static final String SOFTWARE_NAME = "WordsWithFriends";
  public static final String GAME_TYPE = "WordGame";
  public static final String DATABASE_NAME = "WordsFramework";

  public static final String FLURRY_ID = "YOUR_FLURRY_ID";

  public static final String WWF_SERVICE_URL = "https://play.games.example";

  /**
   * Consecutive distinct sound IDs, 1000 through 1010; a new sound needs a value not already
   * taken.
   */
  public static final int SOUND_BLOOP_0 = 1000;
  public static final int SOUND_BLOOP_1 = 1001;
  public static final int SOUND_BLOOP_2 = 1002;
  public static final int SOUND_BLOOP_3 = 1003;
  public static final int SOUND_BLOOP_4 = 1004;
  public static final int SOUND_BLOOP_5 = 1005;
  public static final int SOUND_BLOOP_6 = 1006;
  public static final int SOUND_SHUFFLE = 1007;
  public static final int SOUND_PIECE_PICKUP = 1008;
  public static final int SOUND_PIECE_PLACED = 1009;
  public static final int SOUND_POINTS_SCORED = 1010;

  public static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";

  public static final String CONFIG_KEY_TAPJOY_APP_ID = "YOUR_TAPJOY_APP_ID";
  public static final String CONFIG_KEY_G6_APP_ID = "YOUR_G6_APP_ID";
  public static final String CONFIG_KEY_G6_SECRET_KEY = "YOUR_G6_SECRET_KEY";
  public static final String CONFIG_KEY_MILLENIAL_APP_ID = "-1";
  public static final String CONFIG_KEY_MILLENIAL_GOAL_ID = "YOUR_MILLENIAL_GOAL_ID";
  public static final String CONFIG_KEY_UPGRADE_COMPLETE = "v450UpgradeWasCompleted";

  /**
   * Not final, unlike the rest, so any code can change it at run time and later readers see the
   * new value.
   */
  public static boolean DEBUG_MODE = false;

  /**
   * ZTRACK client IDs, one each for Android and Android HD, followed by free and paid game IDs for
   * each.
   */
  public static final int ZTRACK_CLIENTID_ANDROID = 3;
  public static final int ZTRACK_CLIENTID_ANDROIDHD = 13;
  public static final int ZTRACK_GAMEID_WWF_FREE = 91;
  public static final int ZTRACK_GAMEID_WWF_PAID = 95;
  public static final int ZTRACK_GAMEID_WWF_HD_FREE = 107; // Game ID for HD tablet
  public static final int ZTRACK_GAMEID_WWF_HD_PAID = 108; // Game ID for HD tablet


  /**
   * Input length bounds in min/max pairs; the phone minimum is 0, while username, password and
   * email have positive minimums.
   */
  public static final int USERNAME_MIN_LENGTH = 1;
  public static final int USERNAME_MAX_LENGTH = 40;
  public static final int PASSWORD_MIN_LENGTH = 3;
  public static final int PASSWORD_MAX_LENGTH = 40;
  public static final int PHONE_MIN_LENGTH = 0;
  public static final int PHONE_MAX_LENGTH = 40;
  public static final int EMAIL_MIN_LENGTH = 6;
  public static final int EMAIL_MAX_LENGTH = 100;

  /**
   * Each entry pairs a publisher ID with a zone ID; the game screen has separate test and
   * production entries, and the list screen has one.
   */
  public enum RentavikKeys {

    GameListActivity("YOUR_RENTAVIK_PUBLISHER_ID", "YOUR_GAME_LIST_ZONE_ID"),

    // Test IDs
    GameActivityTest("YOUR_RENTAVIK_TEST_PUBLISHER_ID", "YOUR_GAME_TEST_ZONE_ID"),

    // Production IDs
    GameActivityProduction("YOUR_RENTAVIK_PUBLISHER_ID", "YOUR_GAME_PRODUCTION_ZONE_ID");

    /**
     * Static, so it is one value shared by all entries, not stored per entry.
     */
    public final static String GAME_LIST_PUB_TARGETING_PARAMS = "Millennial=1";
    private final String mPublisherId;
    private final String mZoneId;

    RentavikKeys(String pubId, String zoneId) {
      mPublisherId = pubId;
      mZoneId = zoneId;
    }

    public String getPublisherId() {
      return mPublisherId;
    }

    public String getZoneId() {
      return mZoneId;
    }
  }

  private WordsConstants() {
  }
}
