/*
 * Converts fixed dp and sp sizes into whole device pixels once, as static fields, when the class
 * first loads. dp() and sp() convert through the system DisplayMetrics held in METRICS,
 * statusBarHeight() reads the platform's status bar dimension, and every public int size is one
 * call to these, while the float sizes are plain sp numbers. uxScale is the shorter screen side in
 * dp divided by 360 and clamped to 1–1.5; for example, a 1600-pixel side at density 2 gives 2.22,
 * which is stored as 1.5. Static fields initialize in textual order, so METRICS must stay above
 * every field that calls dp() or sp(). The stored values are fixed at load, so a later change of
 * density or font scale does not reach them.
 */
package com.meldelix.words2.common;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Pixel sizes of the current words2 screens, computed once when the class loads from the system
 * display metrics (so it needs no running application and works under Robolectric).
 *
 * The original class is not in the tree; its members are known only from the callers, several of
 * them by their shrunk one- or two-letter names. The dp values below are stand-ins chosen from how
 * each member is used (avatar sizes, margins, paddings, text sizes) and should be replaced by the
 * real ones when they are known. ui.common.Words2UXMetrics is the older, different class.
 */
public class Words2UXMetrics {

    /**
     * Resources.getSystem() needs no Context, which is what lets the sizes be built in static
     * initializers; dp() and sp() read this object on every call, including calls made after the
     * class has loaded.
     */
    private static final DisplayMetrics METRICS = Resources.getSystem().getDisplayMetrics();

    /** dp to whole pixels, rounded down like the older class, but never 0 for a positive size. */
    public static int dp(float value) {
        // applyDimension multiplies by the density and the int cast truncates toward zero. At
        // density 2.625, dp(10) is 26.25 and returns 26; at density 0.75, dp(1) is 0.75, which
        // truncates to 0, and the next line returns 1.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, METRICS);
        // Only positive sizes get the minimum of 1: dp(0) stays 0, and a negative size keeps its
        // truncated value, so dp(-1) at density 0.75 returns 0.
        return value > 0 && px == 0 ? 1 : px;
    }

    /** sp to whole pixels, using the system font scale. */
    public static int sp(float value) {
        // Multiplies by scaledDensity, which already includes the user's font scale, and truncates
        // with no minimum. At density 3 and font scale 1.15, sp(14) is 48.3 and returns 48, and a
        // small size on a low-density display can come out as 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, METRICS);
    }

    private static int statusBarHeight() {
        // Looks the dimen up in the platform's own resources, because the app's resources cannot
        // be reached here without a Context.
        Resources system = Resources.getSystem();
        // getIdentifier returns 0 when the platform has no such dimen, which sends the next line
        // to the dp(24) fallback instead of reading a missing resource.
        int id = system.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? system.getDimensionPixelSize(id) : dp(24);
    }

    /** Scale of the layout against a 360dp wide phone, at least 1 and at most 1.5. */
    public static final float uxScale = Math.max(1f, Math.min(1.5f,
            Math.min(METRICS.widthPixels, METRICS.heightPixels) / Math.max(1f, METRICS.density) / 360f));

    /** Height of the system bar above the app's header (status bar). */
    public static final int navigationBarHeight = statusBarHeight();
    /** Top inset added to views drawn under the status bar. */
    public static final int topInset = navigationBarHeight;

    /**
     * Each size below is its own field, converted on its own; several share a dp value, so
     * changing one leaves the others as they are.
     */
    public static final int t = dp(8);
    public static final int e = dp(10);
    public static final int C = dp(40);
    public static final int j = dp(16);
    public static final int o = dp(8);
    public static final int smallAvatarSize = dp(40);
    public static final int I = dp(8);
    public static final int l = dp(6);
    public static final int defaultPadding = dp(10);
    public static final int avatarSize = dp(90);
    public static final int aQ = dp(64);
    public static final int HEADER_MARGIN = dp(10);
    public static final int EDIT_PROFILE_AVATAR_SIZE = dp(90);
    public static final int CELL_MARGIN = dp(8);
    public static final int k = dp(10);
    /** In sp: callers pass it to TextView.setTextSize(float), whose default unit is sp. */
    public static final float aw = 14f;
    public static final int ap = dp(90);
    public static final int ah = dp(60);
    public static final int ac = dp(80);
    public static final int z = dp(50);
    public static final int textOffset = dp(2);
    public static final int searchVerticalMargin = dp(8);
    public static final int searchSideMargin = dp(16);
    public static final int largeAvatarSize = dp(120);
    public static final int horizontalCardMargin = dp(8);
    public static final int headerIconPadding = dp(4);
    public static final int headerAvatarSizeWords3 = dp(36);
    public static final int contentSidePadding = dp(16);
    public static final int closeButtonHorizontalPadding = dp(12);
    public static final int avatarWidthXLarge = dp(120);
    public static final int avatarWidthSmall = dp(40);
    /** Size of the 45dp default icon that small cell images load at. */
    public static final int icon45Width = dp(45);
    /**
     * Converted separately from icon45Width with the same dp value, so the two are the same pixel
     * count on every device.
     */
    public static final int icon45Height = dp(45);
    public static final int aa = dp(60);
    public static final int aT = dp(70);
    public static final int aR = dp(64);
    public static final int V = dp(20);
    public static final int TOP_STREAKS_AVATAR_SIZE = dp(50);
    public static final int STORE_ITEM_AVATAR_SIZE = dp(60);
    public static final int SECTION_SIDE_MARGIN = dp(16);
    public static final int P = dp(16);
    public static final int HUD_FALLBACK_AVATAR_SIZE = dp(40);
    public static final int HUD_AVATAR_SIZE = dp(50);
    public static final int DIALOG_AVATAR_SIZE = dp(70);
    public static final int AVATAR_SIZE = dp(50);
    public static final int watchToEarnIconSize = dp(18);
    public static final int w3RematchButtonHeight = dp(60);
    public static final int toolbarHeight = dp(56);
    public static final int smallProfileFrameMaxWidth = dp(100);
    public static final int smallProfileFrameMaxHeight = dp(100);
    public static final int sideMargin = dp(16);
    /**
     * Stored as whole pixels from sp(), so it already includes the font scale from load time,
     * unlike the float sizes in this class, which stay as sp numbers.
     */
    public static final int progressBarTextSize = sp(14);
    public static final int pageIndicatorWidth = dp(8);
    public static final int pageIndicatorSpacing = dp(6);
    public static final int locDialogExtraViewWidth = dp(60);
    public static final int locDialogExtraViewHeight = dp(40);
    public static final int levelUpBannerTopMargin = dp(40);
    public static final int levelUpAnimationTopMargin = dp(20);
    public static final int i = dp(8);
    public static final int headerTitleMaxWidthLandscape = dp(300);
    public static final int headerOffsetHeight = dp(56);
    public static final int headerHeight = dp(56);
    public static final int headerExtraHeight = dp(24);
    public static final int headerAvatarWidthTablet = dp(60);
    public static final int headerAvatarWidthPhone = dp(44);
    public static final int headerAvatarHeightTablet = dp(60);
    public static final int headerAvatarHeightPhone = dp(44);
    public static final int h = dp(10);
    public static final int g = dp(4);
    public static final int friendsListAvatarWidth = dp(50);
    public static final int friendsListAvatarHeight = dp(50);
    public static final int dialogVerticalInset = dp(40);
    public static final int defaultTopPadding = dp(10);
    public static final int d_3 = dp(3);
    public static final int contentTopPadding = dp(10);
    public static final int connectionHeaderTopMargin = dp(8);
    public static final int closeButtonBottomPadding = dp(4);
    public static final int chatMessagePadding = dp(8);
    public static final int chatEditBoxHeight = dp(56);
    public static final int chatContinuedMessagePadding = dp(2);
    public static final int c = dp(8);
    /**
     * Uses the same conversion as progressBarTextSize: at density 2 and font scale 1, sp(14) gives
     * 28 pixels.
     */
    public static final int bookTitleWrappedTextSize = sp(14);
    /** In sp: callers pass it to TextView.setTextSize(float), whose default unit is sp. */
    public static final float ay = 18f;
    public static final int avatarWidthTiny = dp(24);
    public static final int avatarWidthMini = dp(32);
    public static final int avatarWidthMedium = dp(60);
    public static final int avatarWidthLarge = dp(90);
    public static final int avatarWidth = dp(50);
    public static final int avatarPadding = dp(2);
    public static final int avatarHeightSmall = dp(40);
    public static final int avatarHeight = dp(50);
    /** In sp: callers pass it to TextView.setTextSize(float), whose default unit is sp. */
    public static final float au = 14f;
    public static final int aj = dp(60);
    public static final int af = dp(80);
    public static final int adjustedTopPadding = dp(30);
    public static final int ad = dp(280);
    public static final int aS = dp(70);
    public static final int aL = dp(40);
    public static final int aK = dp(40);
    /**
     * Holds a pixel count from sp(16), not a raw sp number like the float fields.
     */
    public static final int aA = sp(16);
    public static final int W = dp(56);
    public static final int TABLET_HEADER_HEIGHT = dp(64);
    public static final int T = dp(20);
    /**
     * At density 0.75, dp(2) is 1.5, which truncates to 1 pixel.
     */
    public static final int STROKE_WIDTH = dp(2);
    /**
     * Because of the minimum in dp(), this is at least one pixel even on a display with density
     * below 1, where 1dp would otherwise truncate to 0.
     */
    public static final int SEPARATOR_HEIGHT = dp(1);
    public static final int REMATCH_BUTTON_HEIGHT = dp(60);
    public static final int PAGINATION_INDICATOR_HEIGHT = dp(16);
    public static final int PAGINATION_DOT_SPACING = dp(8);
    public static final int PAGINATION_DOT_SIZE = dp(6);
    public static final int PADDING = dp(8);
    public static final int MIN_BAR_WIDTH = dp(4);
    public static final int MINI_STORE_SPACER_WIDTH = dp(8);
    public static final int MEDIUM_PADDING = dp(12);
    public static final int LARGE_PADDING = dp(16);
    public static final int LARGER_MARGIN = dp(24);
    public static final int K = dp(48);
    public static final int ITEM_SPACING = dp(8);
    public static final int HEADER_PADDING = dp(8);
    public static final int FLAG_PADDING = dp(4);
    public static final int CORNER_RADIUS = dp(4);
    public static final int CHAT_LIST_BOTTOM_PADDING = dp(60);
    public static final int CHAT_HEADER_MAX_TITLE_WIDTH = dp(200);

    /** Words3UXMetrics extends this class to add its own sizes. */
    protected Words2UXMetrics() {
    }
}
