/*
 * Wires W3InventoryItemViewHolder's view fields and its icon click to views found in the inflated
 * row, and clears them again in unbind. The constructor looks up each view by id through the
 * safedk* wrappers. Each wrapper logs the call and checks whether the "butterknife" SDK key is
 * enabled in SafeDK. If it is, the wrapper times the ButterKnife Utils call; if not, it returns a
 * placeholder object without searching the view tree. The binding keeps the target and the icon
 * view so unbind can detach the click listener, and unbind may run only once per binding.
 */
package com.meldelix.wwf3.store.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class W3InventoryItemViewHolder_ViewBinding implements Unbinder {
    private W3InventoryItemViewHolder target;

    private View iconView;

    @UiThread
    public W3InventoryItemViewHolder_ViewBinding(W3InventoryItemViewHolder target, View source) {
        // The target is kept so unbind can null its fields later; a null target is how unbind
        // tells that the binding was already cleared.
        this.target = target;

        target.mContainer = (LinearLayout) safedkFindRequiredLinearLayout(source, R.id.inventory_item_viewholder_container, "field 'mContainer'", LinearLayout.class);
        target.mQuantity = (TextView) safedkFindRequiredTextView(source, R.id.inventory_item_quantity_textview, "field 'mQuantity'", TextView.class);
        View view;
        // The icon is fetched untyped first because the same view both fills mIcon and receives
        // the click listener, which is why the description names both uses.
        view = safedkFindRequiredView(source, R.id.inventory_item_icon_imageview, "field 'mIcon' and method 'onClick'");
        target.mIcon = (ImageView) safedkCastView(view, R.id.inventory_item_icon_imageview, "field 'mIcon'", ImageView.class);
        // Kept so unbind can remove the listener from exactly this view.
        iconView = view;
        // DebouncingOnClickListener calls doClick, which forwards each click it accepts to the
        // holder's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        W3InventoryItemViewHolder target = this.target;
        // A second unbind throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mQuantity = null;
        target.mIcon = null;

        // Detaching the listener drops the anonymous listener's captured reference to target, so
        // the view no longer reaches the holder after unbind.
        iconView.setOnClickListener(null);
        iconView = null;
    }

    // The following wrap ButterKnife calls with SafeDK logging, enablement checks and timing.
    public static Object safedkCastView(View view, int id, String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // With the SDK key disabled, an empty ImageView placeholder is returned without touching
        // view.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        // Timing happens only on the enabled path, and stopMeasure is passed the same signature
        // string that startMeasure was given.
        stats.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.castView(view, id, description, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static Object safedkFindRequiredTextView(View source, int id, String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // With the key disabled, an empty TextView placeholder is returned without looking up id
        // in source.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // Utils.findRequiredViewAsType finds id under source and casts it to cls, failing when the
        // view is absent.
        Object result = Utils.findRequiredViewAsType(source, id, description, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static Object safedkFindRequiredLinearLayout(View source, int id, String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // Follows the same pattern as the TextView wrapper, with an empty LinearLayout as the
        // placeholder when the key is disabled.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(source, id, description, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static View safedkFindRequiredView(View source, int id, String description) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // With the key disabled, this returns a new bare View on the application context, and
            // the caller still attaches its click listener to it.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View result = Utils.findRequiredView(source, id, description);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return result;
    }
}
