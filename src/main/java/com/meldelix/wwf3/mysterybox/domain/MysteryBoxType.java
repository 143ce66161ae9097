/*
 * Catalogs each kind of mystery box with the assets it is drawn with: a lookup key, a Lottie file
 * prefix, name string ids, small, medium, large and dlb image ids, and animation names for the
 * idle, open, completed and daily claim states. Each constant fixes these values through the
 * constructor, and only the getters read them afterwards. fromIdentifier maps an incoming
 * identifier to a constant. It first swaps in a cached package's thumbnail id, then
 * substring-matches keys in declaration order, so the order of the constants decides which type
 * wins. Empty input and the level-up identifier give NONE, and an unmatched identifier gives
 * FALLBACK.
 */
package com.meldelix.wwf3.mysterybox.domain;

import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words.R;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.wwf3.W3ComponentProvider;

public enum MysteryBoxType {

  /**
   * Returned by fromIdentifier for a null or empty identifier and for "wwf3_level_up". Its empty
   * strings and zero ids give callers nothing to load.
   */
  NONE("", "", 0, 0, 0, 0, 0, 0, "", "", "", "", ""),
  /**
   * Returned when no key matches. It shares BRONZE_01's key and art, but fromIdentifier skips it,
   * so an identifier containing that key resolves to BRONZE_01 instead.
   */
  FALLBACK("mystery_box_bronze_01", "mystery_box_bronze_01", R.string.mystery_box_fallback, R.string.mystery_box_fallback,
          R.drawable.mystery_box_bronze_01_small, R.drawable.mystery_box_bronze_01_medium, R.drawable.mystery_box_bronze_01_large,
          R.drawable.mystery_box_bronze_01_dlb, "anim_sc_tier_idle_bronze_01", "anim_sc_tier_open_bronze_01", "anim_sc_tier_completed_bronze_01",
          "icon_unclaimed_daily_bronze_01", "icon_claimed_daily_bronze_01"),
  /**
   * The numbered tiers must stay above BRONZE, SILVER and GOLD because their keys extend the
   * generic keys. With contains matching, "mystery_box_bronze_01" would resolve to BRONZE if
   * BRONZE came first. These tiers pass -1 in place of a short name resource id.
   */
  BRONZE_01("mystery_box_bronze_01", "mystery_box_bronze_01", R.string.mystery_box_bronze_01, -1,
          R.drawable.mystery_box_bronze_01_small, R.drawable.mystery_box_bronze_01_medium, R.drawable.mystery_box_bronze_01_large,
          R.drawable.mystery_box_bronze_01_dlb, "anim_sc_tier_idle_bronze_01", "anim_sc_tier_open_bronze_01", "anim_sc_tier_completed_bronze_01",
          "icon_unclaimed_daily_bronze_01", "icon_claimed_daily_bronze_01"),
  BRONZE_02("mystery_box_bronze_02", "mystery_box_bronze_02", R.string.mystery_box_bronze_02, -1,
          R.drawable.mystery_box_bronze_02_small, R.drawable.mystery_box_bronze_02_medium, R.drawable.mystery_box_bronze_02_large,
          R.drawable.mystery_box_bronze_02_dlb, "anim_sc_tier_idle_bronze_02", "anim_sc_tier_open_bronze_02", "anim_sc_tier_completed_bronze_02",
          "icon_unclaimed_daily_bronze_02", "icon_claimed_daily_bronze_02"),
  BRONZE_03("mystery_box_bronze_03", "mystery_box_bronze_03", R.string.mystery_box_bronze_03, -1,
          R.drawable.mystery_box_bronze_03_small, R.drawable.mystery_box_bronze_03_medium, R.drawable.mystery_box_bronze_03_large,
          R.drawable.mystery_box_bronze_03_dlb, "anim_sc_tier_idle_bronze_03", "anim_sc_tier_open_bronze_03", "anim_sc_tier_completed_bronze_03",
          "icon_unclaimed_daily_bronze_03", "icon_claimed_daily_bronze_03"),
  /**
   * BRONZE_04, SILVER_05 and GOLD_06 leave the daily unclaimed and claimed animation names empty,
   * so getUnclaimedAnim and getClaimedAnim return "" for them.
   */
  BRONZE_04("mystery_box_bronze_04", "mystery_box_bronze_04", R.string.mystery_box_bronze_04, -1,
          R.drawable.mystery_box_bronze_04_small, R.drawable.mystery_box_bronze_04_medium, R.drawable.mystery_box_bronze_04_large,
          R.drawable.mystery_box_bronze_04_dlb, "anim_sc_tier_idle_bronze_04", "anim_sc_tier_open_bronze_04", "anim_sc_tier_completed_bronze_04",
          "", ""),
  SILVER_05("mystery_box_silver_05", "mystery_box_silver_05", R.string.mystery_box_silver_05, -1,
          R.drawable.mystery_box_silver_05_small, R.drawable.mystery_box_silver_05_medium, R.drawable.mystery_box_silver_05_large,
          R.drawable.mystery_box_silver_05_dlb, "anim_sc_tier_idle_silver_05", "anim_sc_tier_open_silver_05", "anim_sc_tier_completed_silver_05",
          "", ""),
  GOLD_06("mystery_box_gold_06", "mystery_box_gold_06", R.string.mystery_box_gold_06, -1,
          R.drawable.mystery_box_gold_06_small, R.drawable.mystery_box_gold_06_medium, R.drawable.mystery_box_gold_06_large,
          R.drawable.mystery_box_gold_06_dlb, "anim_sc_tier_idle_gold_06", "anim_sc_tier_open_gold_06", "anim_sc_tier_completed_gold_06",
          "", ""),
  /**
   * BRONZE_07 has all four images but all five animation names empty.
   */
  BRONZE_07("mystery_box_bronze_07", "mystery_box_bronze_07", R.string.mystery_box_bronze_07, -1,
          R.drawable.mystery_box_bronze_07_small, R.drawable.mystery_box_bronze_07_medium, R.drawable.mystery_box_bronze_07_large,
          R.drawable.mystery_box_bronze_07_dlb, "", "", "", "", ""),
  /**
   * Generic bronze tier, reached only when no numbered key matched first. For example,
   * "mystery_box_bronze_09" passes over BRONZE_01 to BRONZE_07 and resolves here.
   */
  BRONZE("mystery_box_bronze", "mystery_box_bronze", R.string.mystery_box_bronze, R.string.mystery_box_bronze_short,
          R.drawable.mystery_box_bronze_small, R.drawable.mystery_box_bronze_medium,
          R.drawable.mystery_box_bronze_large, R.drawable.mystery_box_bronze_dlb,
          "anim_sc_tier_idle_bronze", "anim_sc_tier_open_bronze", "anim_sc_tier_completed_bronze",
          "icon_unclaimed_daily_bronze", "icon_claimed_daily_bronze"),
  /**
   * SILVER and GOLD likewise catch identifiers whose numbered key did not match.
   * "mystery_box_gold_06" resolves to GOLD_06, but "mystery_box_gold_02" resolves to GOLD.
   */
  SILVER("mystery_box_silver", "mystery_box_silver", R.string.mystery_box_silver, R.string.mystery_box_silver_short,
          R.drawable.mystery_box_silver_small, R.drawable.mystery_box_silver_medium,
          R.drawable.mystery_box_silver_large, R.drawable.mystery_box_silver_dlb,
          "anim_sc_tier_idle_silver", "anim_sc_tier_open_silver", "anim_sc_tier_completed_silver",
          "", ""),
  GOLD("mystery_box_gold", "mystery_box_gold", R.string.mystery_box_gold, R.string.mystery_box_gold_short,
          R.drawable.mystery_box_gold_small, R.drawable.mystery_box_gold_medium,
          R.drawable.mystery_box_gold_large, R.drawable.mystery_box_gold_dlb,
          "anim_sc_tier_idle_gold", "anim_sc_tier_open_gold", "anim_sc_tier_completed_gold",
          "", ""),
  /**
   * The flow types below name how a box is shown rather than its tier. They keep the fallback
   * art, and their keys round-trip through intents via getKey and fromIdentifier.
   */
  DEFAULT("mystery_box_default", "mystery_box_bronze_01", R.string.mystery_box_fallback, R.string.mystery_box_fallback,
          R.drawable.mystery_box_bronze_01_small, R.drawable.mystery_box_bronze_01_medium, R.drawable.mystery_box_bronze_01_large,
          R.drawable.mystery_box_bronze_01_dlb, "anim_sc_tier_idle_bronze_01", "anim_sc_tier_open_bronze_01", "anim_sc_tier_completed_bronze_01",
          "icon_unclaimed_daily_bronze_01", "icon_claimed_daily_bronze_01"),
  GRANTABLE_DEFAULT("mystery_box_grantable_default", "mystery_box_bronze_01", R.string.mystery_box_fallback, R.string.mystery_box_fallback,
          R.drawable.mystery_box_bronze_01_small, R.drawable.mystery_box_bronze_01_medium, R.drawable.mystery_box_bronze_01_large,
          R.drawable.mystery_box_bronze_01_dlb, "anim_sc_tier_idle_bronze_01", "anim_sc_tier_open_bronze_01", "anim_sc_tier_completed_bronze_01",
          "icon_unclaimed_daily_bronze_01", "icon_claimed_daily_bronze_01"),
  DIRECT("mystery_box_direct", "mystery_box_bronze_01", R.string.mystery_box_fallback, R.string.mystery_box_fallback,
          R.drawable.mystery_box_bronze_01_small, R.drawable.mystery_box_bronze_01_medium, R.drawable.mystery_box_bronze_01_large,
          R.drawable.mystery_box_bronze_01_dlb, "anim_sc_tier_idle_bronze_01", "anim_sc_tier_open_bronze_01", "anim_sc_tier_completed_bronze_01",
          "icon_unclaimed_daily_bronze_01", "icon_claimed_daily_bronze_01"),
  SCREEN_ONLY("mystery_box_screen_only", "mystery_box_bronze_01", R.string.mystery_box_fallback, R.string.mystery_box_fallback,
          R.drawable.mystery_box_bronze_01_small, R.drawable.mystery_box_bronze_01_medium, R.drawable.mystery_box_bronze_01_large,
          R.drawable.mystery_box_bronze_01_dlb, "anim_sc_tier_idle_bronze_01", "anim_sc_tier_open_bronze_01", "anim_sc_tier_completed_bronze_01",
          "icon_unclaimed_daily_bronze_01", "icon_claimed_daily_bronze_01"),
  BUNDLE_CELEBRATION("mystery_box_bundle_celebration", "mystery_box_bronze_01", R.string.mystery_box_fallback, R.string.mystery_box_fallback,
          R.drawable.mystery_box_bronze_01_small, R.drawable.mystery_box_bronze_01_medium, R.drawable.mystery_box_bronze_01_large,
          R.drawable.mystery_box_bronze_01_dlb, "anim_sc_tier_idle_bronze_01", "anim_sc_tier_open_bronze_01", "anim_sc_tier_completed_bronze_01",
          "icon_unclaimed_daily_bronze_01", "icon_claimed_daily_bronze_01"),
  COINS("mystery_box_coins", "mystery_box_bronze_01", R.string.mystery_box_fallback, R.string.mystery_box_fallback,
          R.drawable.mystery_box_bronze_01_small, R.drawable.mystery_box_bronze_01_medium, R.drawable.mystery_box_bronze_01_large,
          R.drawable.mystery_box_bronze_01_dlb, "anim_sc_tier_idle_bronze_01", "anim_sc_tier_open_bronze_01", "anim_sc_tier_completed_bronze_01",
          "icon_unclaimed_daily_bronze_01", "icon_claimed_daily_bronze_01"),
  DEBUG("mystery_box_debug", "mystery_box_bronze_01", R.string.mystery_box_fallback, R.string.mystery_box_fallback,
          R.drawable.mystery_box_bronze_01_small, R.drawable.mystery_box_bronze_01_medium, R.drawable.mystery_box_bronze_01_large,
          R.drawable.mystery_box_bronze_01_dlb, "anim_sc_tier_idle_bronze_01", "anim_sc_tier_open_bronze_01", "anim_sc_tier_completed_bronze_01",
          "icon_unclaimed_daily_bronze_01", "icon_claimed_daily_bronze_01"),
  /**
   * INVALID stops a flow; UNRESOLVED means the identifier alone did not name a type. Their keys
   * are empty, so fromIdentifier never returns them.
   */
  INVALID("", "", 0, 0, 0, 0, 0, 0, "", "", "", "", ""),
  UNRESOLVED("", "", 0, 0, 0, 0, 0, 0, "", "", "", "", "");

  /**
   * Substring that fromIdentifier searches for. It is empty for NONE, INVALID and UNRESOLVED,
   * which keeps those three out of matching.
   */
  private String mKey;
  /**
   * Equals the key for the tier types. The flow types point it at the bronze_01 files instead of
   * their own key.
   */
  private String mLottieFilePrefix;
  private int mNameResId;
  private int mShortNameResId;
  private int mSmallImageResId;
  private int mMediumImageResId;
  private int mLargeImageResId;
  private int mDlbImageResId;
  /**
   * Animation names are plain strings, and "" means the type has no such animation.
   */
  private String mIdleAnim;
  private String mOpenAnim;
  private String mCompletedAnim;
  private String mUnclaimedAnim;
  private String mClaimedAnim;


  /**
   * Arguments are positional, and most share a type, so swapping two ints or two strings in a
   * constant still compiles. Keep the order: key, prefix, name, short name, small, medium, large
   * and dlb images, then idle, open, completed, unclaimed and claimed animations.
   */
  MysteryBoxType(String key, String lottieFilePrefix, int nameResId, int shortNameResId,
                 int smallImageResId, int mediumImageResId, int largeImageResId,
                 int dlbImageResId, String idleAnim, String openAnim, String completedAnim,
                 String unclaimedAnim, String claimedAnim) {
    mKey = key;
    mLottieFilePrefix = lottieFilePrefix;
    mNameResId = nameResId;
    mShortNameResId = shortNameResId;
    mSmallImageResId = smallImageResId;
    mMediumImageResId = mediumImageResId;
    mLargeImageResId = largeImageResId;
    mDlbImageResId = dlbImageResId;
    mIdleAnim = idleAnim;
    mOpenAnim = openAnim;
    mCompletedAnim = completedAnim;
    mUnclaimedAnim = unclaimedAnim;
    mClaimedAnim = claimedAnim;
  }

  /**
   * Empty for NONE, INVALID and UNRESOLVED. FALLBACK returns the same key as BRONZE_01.
   */
  public final String getKey() {
    return mKey;
  }

  public final String getLottieFilePrefix() {
    return mLottieFilePrefix;
  };

  public final int getNameResId() {
    return mNameResId;
  }

  /**
   * Returns -1 for the numbered tiers BRONZE_01 to BRONZE_07, SILVER_05 and GOLD_06, and 0 for
   * NONE, INVALID and UNRESOLVED.
   */
  public final int getShortNameResId() {
    return mShortNameResId;
  }

  public final int getSmallImageResId() {
    return mSmallImageResId;
  }

  public final int getMediumImageResId() {
    return mMediumImageResId;
  }

  public final int getLargeImageResId() {
    return mLargeImageResId;
  }

  public final int getDlbImageResId() {
    return mDlbImageResId;
  }

  public final String getIdleAnim() {
    return mIdleAnim;
  }

  public final String getOpenAnim() {
    return mOpenAnim;
  }

  public final String getCompletedAnim() {
    return mCompletedAnim;
  }

  public final String getUnclaimedAnim() {
    return mUnclaimedAnim;
  }

  public final String getClaimedAnim() {
    return mClaimedAnim;
  }

  /**
   * Matching works on a cached package's thumbnail id rather than the identifier itself when such
   * a package is found. Two identifiers whose packages share a thumbnail therefore resolve to the
   * same type.
   */
  public static MysteryBoxType fromIdentifier(String identifier) {
    // TextUtils.isEmpty also covers null, so equals never runs on null. Null, empty and the
    // level-up identifier skip the repository lookup entirely and fall through to NONE.
    if (!TextUtils.isEmpty(identifier) && !identifier.equals("wwf3_level_up")) {
      // Use the package thumbnail identifier, if loaded, otherwise fall back to the primary identifier.
      final Package pack = W3ComponentProvider.get().provideMysteryBoxManager().mPackageRepository.getPackageFromCache(identifier);
      // With no cached package, the raw identifier is matched. For example,
      // "mystery_box_silver_05_promo" resolves to SILVER_05.
      String packageIdentifier = pack != null ? pack.thumbnailImageId() : identifier;

      // Choose MysteryBoxType based on the package identifier for the mystery box. Note that the matching is
      // "contains" and not "equal", so the first matching type in declaration order wins.
      // Example: "mystery_box_gold" matches "mystery_box_gold_bonus".
      for (MysteryBoxType boxType : MysteryBoxType.values()) {
        // NONE and FALLBACK are skipped explicitly, and so is any empty key. With contains, an
        // empty key would match every identifier.
        if (boxType != MysteryBoxType.FALLBACK && boxType != MysteryBoxType.NONE &&
                !TextUtils.isEmpty(boxType.getKey()) && packageIdentifier.contains(boxType.getKey())) {
          return boxType;
        }
      }
      // The warning names the caller's identifier, not the thumbnail id that was actually matched.
      Log.w("MysteryBoxType", "Unable to find matching MysteryBoxType for identifier: "
              + identifier + ". Falling back.");
      // FALLBACK carries bronze_01 art and names, so an unknown identifier still has assets to
      // show.
      return MysteryBoxType.FALLBACK;
    }

    // Reached only when the guard above rejects the identifier.
    return MysteryBoxType.NONE;
  }
}
