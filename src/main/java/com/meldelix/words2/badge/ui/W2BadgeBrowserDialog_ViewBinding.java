/*
 * Connects W2BadgeBrowserDialog's views and click handlers, searching from the dialog window's
 * decor view, and removes them again in unbind. The recycler view and the backdrop layout are
 * required, while the close image is optional and wired only when it is present. The two static
 * lookups wrap ButterKnife's Utils calls, timing them when the SDK is enabled and returning
 * placeholder views when it is not.
 */
package com.meldelix.words2.badge.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.recyclerview.SnappingRecyclerView;
import com.meldelix.wwf2.free.R;

public class W2BadgeBrowserDialog_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private W2BadgeBrowserDialog target;
    /**
     * Kept only so unbind can remove its click listener.
     */
    private View viewLayoutBadgeBrowser;
    /**
     * Stays null when the layout has no image_x.
     */
    private View viewImageX;

    @UiThread
    public W2BadgeBrowserDialog_ViewBinding(W2BadgeBrowserDialog w2BadgeBrowserDialog) {
        // Uses the decor view as the search root, so the dialog's content view must already be
        // set.
        this(w2BadgeBrowserDialog, w2BadgeBrowserDialog.getWindow().getDecorView());
    }

    @UiThread
    public W2BadgeBrowserDialog_ViewBinding(final W2BadgeBrowserDialog target, View view) {
        this.target = target;
        // With the SDK enabled, Utils throws if the id is missing or has the wrong type; the
        // description names the field in that error.
        target.mRecyclerView = (SnappingRecyclerView) findRequiredViewAsType(view, R.id.badge_browser_recyclerview, "field 'mRecyclerView'", SnappingRecyclerView.class);
        // A plain lookup rather than a required one, matching the @Optional on closeDialog.
        View findViewById = view.findViewById(R.id.image_x);
        if (findViewById != null) {
            this.viewImageX = findViewById;
            // DebouncingOnClickListener ignores clicks that come in before the previous click has
            // been handled, so a double tap calls closeDialog once.
            findViewById.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.closeDialog();
                }
            });
        }
        // Required, so with the SDK enabled a missing layout_badge_browser throws an error that
        // names the tapOutsideProfileCard method.
        View findRequiredView = findRequiredView(view, R.id.layout_badge_browser, "method 'tapOutsideProfileCard'");
        this.viewLayoutBadgeBrowser = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tapOutsideProfileCard();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        W2BadgeBrowserDialog w2BadgeBrowserDialog = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (w2BadgeBrowserDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so the method counts as used even if a later step throws.
        this.target = null;
        w2BadgeBrowserDialog.mRecyclerView = null;
        View view = this.viewImageX;
        if (view != null) {
            view.setOnClickListener(null);
            this.viewImageX = null;
        }
        // No null check: the constructor always assigns this view, since both findRequiredView
        // branches return a non-null view.
        this.viewLayoutBadgeBrowser.setOnClickListener(null);
        this.viewLayoutBadgeBrowser = null;
    }

    // Falls back to an empty recycler view when the SDK is disabled.
    public static Object findRequiredViewAsType(View view, int id, String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The placeholder is always a SnappingRecyclerView whatever cls is, which fits the one
            // caller here.
            return (SnappingRecyclerView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/recyclerview/SnappingRecyclerView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // Returned as Object; the caller casts it to the view type it asked for.
        Object result = Utils.findRequiredViewAsType(view, id, description, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    // Falls back to a detached view when the SDK is disabled.
    public static View findRequiredView(View view, int id, String description) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The fallback view is attached to no layout, so the listener set on it is never
            // reached by a user tap.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View result = Utils.findRequiredView(view, id, description);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return result;
    }
}
