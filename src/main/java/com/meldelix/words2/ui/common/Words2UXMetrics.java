/*
 * Precomputes pixel sizes and shared LinearLayout parameters once, during static initialisation,
 * for layout code to reuse. Each dpN or spN field converts N density- or scale-independent units
 * with the system display metrics, cutting off the fraction. The static block reads default icons
 * from app resources to record their scaled sizes, fills in margins for the shared LayoutParams,
 * and works out friend spacing, header height and an offset from screen shape. The LayoutParams
 * are single shared mutable objects, so a margin change made through one user is seen by all. The
 * dp fields come before the block, and the fields after it read sizes the block sets.
 */
package com.meldelix.words2.ui.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.LinearLayout.LayoutParams;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.R;

public class Words2UXMetrics
{
    /**
     * Each instance holds only its width and height until the static block below sets its margins.
     */
    public final static LayoutParams fullSizeParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    public final static LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    public final static LayoutParams topMarginParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    public final static LayoutParams topPaddingParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    public final static LayoutParams bottomPaddingParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    public final static LayoutParams topSmallParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    public final static LayoutParams topMediumParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    public final static LayoutParams topLargeParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    public final static LayoutParams negativeBottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    public final static LayoutParams smallInsetParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    public final static LayoutParams insetParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    public final static LayoutParams mediumInsetParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    /**
     * These blank finals must each be assigned exactly once, which the static block does.
     */
    public final static int friendIconSpacing;
    public final static int icon30Width, icon30Height, icon40Width, icon40Height, icon45Width, icon45Height;
    public final static int icon50Width, icon50Height, icon70Width, icon70Height, icon90Width, icon90Height;
    public final static int icon40RowWidth, icon40RowHeight;
    public final static int fabFriendsIconWidth, fabFriendsIconHeight;

    /**
     * Uses the system resources' metrics and cuts off the fraction: at density 2.0, dp3 = 6 and
     * dp20 = 40; at density 1.5, dp3 = 4.5, stored as 4, and dp5 = 7.5, stored as 7.
     */
    public final static int dp1 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().getDisplayMetrics());
    public final static int dp2 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().getDisplayMetrics());
    public final static int dp3 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, Resources.getSystem().getDisplayMetrics());
    public final static int dp4 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().getDisplayMetrics());
    public final static int dp5 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().getDisplayMetrics());
    public final static int dp6 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().getDisplayMetrics());
    public final static int dp7 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, Resources.getSystem().getDisplayMetrics());
    public final static int dp8 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().getDisplayMetrics());
    public final static int dp10 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().getDisplayMetrics());
    public final static int dp11 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11f, Resources.getSystem().getDisplayMetrics());
    public final static int dp12 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().getDisplayMetrics());
    public final static int dp15 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().getDisplayMetrics());
    public final static int dp17 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17f, Resources.getSystem().getDisplayMetrics());
    public final static int dp18 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, Resources.getSystem().getDisplayMetrics());
    public final static int dp20 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().getDisplayMetrics());
    public final static int dp25 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, Resources.getSystem().getDisplayMetrics());
    public final static int dp30 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().getDisplayMetrics());
    public final static int dp35 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, Resources.getSystem().getDisplayMetrics());
    public final static int dp40 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().getDisplayMetrics());
    public final static int dp50 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, Resources.getSystem().getDisplayMetrics());
    public final static int dp60 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, Resources.getSystem().getDisplayMetrics());
    public final static int dp65 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65f, Resources.getSystem().getDisplayMetrics());
    public final static int dp84 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84f, Resources.getSystem().getDisplayMetrics());
    public final static int dp90 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90f, Resources.getSystem().getDisplayMetrics());
    public final static int dp110 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110f, Resources.getSystem().getDisplayMetrics());
    public final static int dp130 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130f, Resources.getSystem().getDisplayMetrics());
    public final static int dp250 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250f, Resources.getSystem().getDisplayMetrics());
    public final static int dp280 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280f, Resources.getSystem().getDisplayMetrics());
    public final static int dp375 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 375f, Resources.getSystem().getDisplayMetrics());
    public final static int dp380 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 380f, Resources.getSystem().getDisplayMetrics());

    // Also record sp values if those make the most conceptual sense for fonts.
    public final static int sp10 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, Resources.getSystem().getDisplayMetrics());
    public final static int sp11 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, Resources.getSystem().getDisplayMetrics());
    public final static int sp15 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, Resources.getSystem().getDisplayMetrics());
    public final static int sp18 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, Resources.getSystem().getDisplayMetrics());
    public final static int sp22 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22f, Resources.getSystem().getDisplayMetrics());

    /**
     * Both are assigned in the static block from the header background drawable.
     */
    public final static int headerHeight;
    public final static int headerBgHeight;

    /**
     * Not final, so other code can overwrite the value the static block computes.
     */
    public static int narrowScreenOffset;

    /**initialize all the layout parameters here.**/
    static
    {
        // The application instance must already exist when this class is first loaded, since the
        // block reads resources through it.
        Resources resources = Words2Application.getInstance().getResources();

        Drawable mockFacebookIcon = resources.getDrawable(R.drawable.icon_default_50);
        int facebookIconWidth = mockFacebookIcon.getIntrinsicWidth();
        // Fits five icons, each the default-50 width plus dp3, into the screen width minus dp20,
        // and splits the rest over the four gaps. Example: width 1080, density 2 (dp20 = 40, dp3 =
        // 6), icon 100: (1080 − 40 − 106×5)/4 = 510/4 = 127 with integer division. On narrow
        // screens with wide icons the result can be negative.
        friendIconSpacing = (Resources.getSystem().getDisplayMetrics().widthPixels - dp20 - (facebookIconWidth + dp3) * 5) / 4;

        // Side margins are dp20 − dp3, each rounded down before subtracting: at density 1.5 that
        // is 30 − 4 = 26 px rather than 17dp worked out directly as 25 px.
        Words2UXMetrics.fullSizeParams.setMargins(Words2UXMetrics.dp20 - Words2UXMetrics.dp3, Words2UXMetrics.dp20, Words2UXMetrics.dp20 - Words2UXMetrics.dp3, 0);
        Words2UXMetrics.headerParams.setMargins(Words2UXMetrics.dp10, Words2UXMetrics.dp15, 0, Words2UXMetrics.dp5);
        Words2UXMetrics.topMarginParams.setMargins(0, Words2UXMetrics.dp5, 0, 0);
        Words2UXMetrics.topPaddingParams.setMargins(0, Words2UXMetrics.dp10, 0, 0);
        Words2UXMetrics.bottomPaddingParams.setMargins(0, 0, 0, Words2UXMetrics.dp10);
        Words2UXMetrics.topSmallParams.setMargins(0, Words2UXMetrics.dp15, 0, 0);
        Words2UXMetrics.topMediumParams.setMargins(0, Words2UXMetrics.dp20, 0, 0);
        Words2UXMetrics.topLargeParams.setMargins(0, Words2UXMetrics.dp30, 0, 0);
        // The negative bottom margin pulls the next sibling up by dp10.
        Words2UXMetrics.negativeBottomParams.setMargins(0, Words2UXMetrics.dp15, 0, -Words2UXMetrics.dp10);
        Words2UXMetrics.smallInsetParams.setMargins(Words2UXMetrics.dp5, Words2UXMetrics.dp5, 0, 0);
        Words2UXMetrics.insetParams.setMargins(Words2UXMetrics.dp5, Words2UXMetrics.dp15, 0, 0);
        Words2UXMetrics.mediumInsetParams.setMargins(Words2UXMetrics.dp5, Words2UXMetrics.dp20, 0, 0);

        // Each bitmap is decoded only to read its size scaled to the app's display density and is
        // not kept after the block.
        Bitmap icon30 = BitmapFactory.decodeResource(resources, R.drawable.icon_default_30);
        icon30Width = icon30.getScaledWidth(resources.getDisplayMetrics());
        icon30Height = icon30.getScaledHeight(resources.getDisplayMetrics());

        Bitmap icon40 = BitmapFactory.decodeResource(resources, R.drawable.icon_default_40);
        icon40Width = icon40.getScaledWidth(resources.getDisplayMetrics());
        icon40Height = icon40.getScaledHeight(resources.getDisplayMetrics());

        Bitmap icon45 = BitmapFactory.decodeResource(resources, R.drawable.icon_default_45);
        icon45Width = icon45.getScaledWidth(resources.getDisplayMetrics());
        icon45Height = icon45.getScaledHeight(resources.getDisplayMetrics());

        Bitmap icon50 = BitmapFactory.decodeResource(resources, R.drawable.icon_default_50);
        icon50Width = icon50.getScaledWidth(resources.getDisplayMetrics());
        icon50Height = icon50.getScaledHeight(resources.getDisplayMetrics());

        Bitmap icon70 = BitmapFactory.decodeResource(resources, R.drawable.icon_default_70);
        icon70Width = icon70.getScaledWidth(resources.getDisplayMetrics());
        icon70Height = icon70.getScaledHeight(resources.getDisplayMetrics());

        Bitmap icon90 = BitmapFactory.decodeResource(resources, R.drawable.icon_default_90);
        icon90Width = icon90.getScaledWidth(resources.getDisplayMetrics());
        icon90Height = icon90.getScaledHeight(resources.getDisplayMetrics());

        // Six icons across and six down: with icon40 at 80 px, both are 480.
        icon40RowWidth = icon40Width * 6;
        icon40RowHeight = icon40Height * 6;

        // headerHeight adds dp20 to the background's intrinsic height, for example 100 + 40 = 140
        // at density 2.
        headerBgHeight = resources.getDrawable(R.drawable.header_bg).getIntrinsicHeight();
        headerHeight = headerBgHeight + dp20;

        // Width over (height − dp20). At 1080×1920, density 3 (dp20 = 60): 1080/1860 ≈ 0.58 < 0.6,
        // so 101dp = 303 px. At 1200×1920, density 2 (dp20 = 40): 1200/1880 ≈ 0.64, so 79dp = 158
        // px.
        float screenRatio = (float)Resources.getSystem().getDisplayMetrics().widthPixels / (float)(Resources.getSystem().getDisplayMetrics().heightPixels - dp20);

        if (screenRatio < 0.6f)
        {
            narrowScreenOffset = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 101f, Resources.getSystem().getDisplayMetrics());
        }
        else
        {
            narrowScreenOffset = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 101f - 22f, Resources.getSystem().getDisplayMetrics());
        }

        Bitmap fabIcon = BitmapFactory.decodeResource(resources, R.drawable.icon_fab_friends);
        // Worked out the same way as the default icon sizes above.
        fabFriendsIconWidth = fabIcon.getScaledWidth(resources.getDisplayMetrics());
        fabFriendsIconHeight = fabIcon.getScaledHeight(resources.getDisplayMetrics());
    }

    // The avatar default and the small profile frame limits, as the current Words2UXMetrics sizes them.
    public final static int DEFAULT_AVATAR_WIDTH = icon40Width, DEFAULT_AVATAR_HEIGHT = icon40Height;
    /**
     * Declared after the static block, so the avatar defaults above read the icon40 sizes it has
     * already set; the frame limit is 100dp cut to whole pixels, and the height equals the width.
     */
    public final static int SMALL_PROFILE_FRAME_MAX_WIDTH = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, Resources.getSystem().getDisplayMetrics()),
            SMALL_PROFILE_FRAME_MAX_HEIGHT = SMALL_PROFILE_FRAME_MAX_WIDTH;
    /**
     * dp90 is set before the static block runs, so this copies its pixel value.
     */
    public final static int badgeBannerSize = dp90;
}
