/*
 * Static helpers that look a resource up in AssetRegistry and put it on a view, apply ThemeManager
 * text styles, and build small UI pieces such as a tooltip and alert dialogs. Every lookup goes
 * through resourceFor, so a registered resource always wins over the caller's fallback. The many
 * bind and apply overloads are thin aliases that end in applyAsset, applyStyle or the style bind.
 */
package com.meldelix.wfframework.ui.general;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.meldelix.wfframework.AssetKey;
import com.meldelix.wfframework.AssetRegistry;
import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.ThemeManager;
import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;

/**
 * Puts the game's registered assets and text styles on views. An asset with no registered
 * resource falls back to the given resource; a fallback of -1 leaves the view as its layout has it.
 */
public final class AssetViewBinder {

    private AssetViewBinder() {
    }

    /**
     * A registry id of 0 means nothing is registered for the key; for example, an unregistered key
     * with fallback -1 returns -1.
     */
    private static int resourceFor(AssetKey key, int fallbackResId) {
        int resId = AssetRegistry.getInstance().getResourceId(key);
        return (resId != 0) ? resId : fallbackResId;
    }

    /**
     * The asset as the image of an image view, as the background of any other view.
     */
    public static void applyAsset(Context context, View view, AssetKey key, int fallbackResId) {
        int resId = resourceFor(key, fallbackResId);
        // Both a missing fallback (-1) and a zero id stop here, so the layout's own image or
        // background stays; a null view, such as a failed findViewById, is ignored too.
        if (view == null || resId <= 0) {
            return;
        }
        // An ImageView gets its image source and keeps its background; every other view gets the
        // drawable as its background.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        } else {
            view.setBackgroundResource(resId);
        }
    }

    /**
     * The asset on the view of the given id under root, as applyAsset does.
     */
    public static void applyAsset(Context context, View root, int viewId, AssetKey key) {
        if (root != null) {
            // Passes -1 as the fallback, so only a registered asset changes the view.
            applyAsset(context, root.findViewById(viewId), key, -1);
        }
    }

    /**
     * The asset as the background of the view.
     */
    public static void applyStyle(Context context, View view, AssetKey key, int fallbackResId) {
        // Unlike applyAsset, this always sets the background, even on an ImageView, so a button's
        // face is replaced while any image source stays.
        int resId = resourceFor(key, fallbackResId);
        if (view != null && resId > 0) {
            view.setBackgroundResource(resId);
        }
    }

    /**
     * bind and bindImage behave exactly like applyAsset.
     */
    public static void bind(Context context, View view, AssetKey key, int fallbackResId) {
        applyAsset(context, view, key, fallbackResId);
    }

    public static void bindImage(Context context, View view, AssetKey key, int fallbackResId) {
        applyAsset(context, view, key, fallbackResId);
    }

    /**
     * The asset as the face (background) of a button.
     */
    public static void bindButton(Context context, View button, AssetKey key, int fallbackResId) {
        applyStyle(context, button, key, fallbackResId);
    }

    /**
     * The theme's text style on the view, if the theme has it.
     */
    public static void bind(View view, ButtonStyle style) {
        // A style the theme lacks leaves the view unchanged, and so does a null view.
        if (view != null && ThemeManager.getInstance().hasStyle(style)) {
            ThemeManager.getInstance().applyStyle(view, style);
        }
    }

    /**
     * The theme's text style on the view of the given id under root.
     */
    public static void applyStyle(View root, int viewId, ButtonStyle style) {
        applyTextStyle(root, viewId, style);
    }

    public static void applyTextStyle(View root, int viewId, ButtonStyle style) {
        if (root != null) {
            bind(root.findViewById(viewId), style);
        }
    }

    public static void applyStyle(View view, ButtonStyle style) {
        bind(view, style);
    }

    public static void applyFont(View view, ButtonStyle style) {
        bind(view, style);
    }

    /**
     * Density-independent pixels in pixels on the context's screen, rounded.
     */
    /**
     * The text for a count: the one-item string when count is 1, else the many-items string
     * formatted with the count.
     */
    public static String formatQuantity(Context context, int count, int oneResId, int manyResId) {
        // Only exactly 1 takes the one-item string; 0 and negatives use the many-items string,
        // e.g. count 3 with a many string like "%d games" gives "3 games".
        return count == 1 ? context.getString(oneResId) : context.getString(manyResId, count);
    }

    public static int dipToPixels(Context context, int dip) {
        // Math.round of dip times density: 8 dip at density 1.5 gives 12 px, and at 2.625 gives 21
        // px.
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A tooltip under the anchor view: the title over the description, closed by a touch outside
     * it. The type (which screen's tooltip) draws the same popup.
     */
    public static void showTooltip(android.app.Activity activity, View anchor, String title, String description, int tooltipType) {
        android.widget.TextView text = new android.widget.TextView(activity);
        // 8 dip of padding on every side keeps the text inside its coloured box.
        int padding = dipToPixels(activity, 8);
        text.setPadding(padding, padding, padding, padding);
        text.setBackgroundColor(0xEE333333);
        text.setTextColor(0xFFFFFFFF);
        text.setText(title + "\n" + description);
        // The last argument makes the popup focusable, so it takes touches and keys while it is
        // shown.
        android.widget.PopupWindow popup = new android.widget.PopupWindow(text, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        // PopupWindow needs a background drawable for outside touches to dismiss it; the
        // transparent colour 0 leaves the text's own box as the only visible background.
        popup.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        popup.showAsDropDown(anchor);
    }

    /**
     * An alert with the title (none if null), the message and an OK button, and a cancel button
     * if asked; the attached activity hears the choice.
     */
    public static WFAlertDialogFragment createAlertDialog(int dialogId, String title, String message, boolean showCancel) {
        // Null button texts leave the labels to WFAlertDialogFragment; the final false is the same
        // flag that createConfirmDialog passes.
        return WFAlertDialogFragment.newInstance(dialogId, title, message, showCancel, null, null, false);
    }

    /**
     * An alert whose buttons say cancelText and okText.
     */
    public static WFAlertDialogFragment createConfirmDialog(int dialogId, String title, String message, boolean showCancel,
                                                            String cancelText, String okText) {
        // Same as createAlertDialog except for the two labels; cancelText matters only when
        // showCancel is true.
        return WFAlertDialogFragment.newInstance(dialogId, title, message, showCancel, cancelText, okText, false);
    }
}
