/*
 * Binds a FacebookReconnectDialogView to its views in ButterKnife style. The constructor looks up
 * the recycler view and the two buttons under a source view and stores the recycler view on the
 * target. It then attaches debounced click listeners that call the target's connect-now and
 * no-thanks handlers. unbind reverses this: it clears the target field, detaches both listeners
 * and may succeed only once. Each lookup goes through a static wrapper that logs the call. When
 * SafeDK reports the butterknife SDK as enabled, the wrapper times the real ButterKnife lookup;
 * otherwise it returns a placeholder object instead of a view from the layout.
 */
package com.meldelix.wwf3.facebook.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class FacebookReconnectDialogView_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind call is detected.
     */
    private FacebookReconnectDialogView target;
    /**
     * Kept only so unbind can detach the click listener; the target never sees this reference.
     */
    private View connectNowButton;
    private View noThanksButton;

    @UiThread
    public FacebookReconnectDialogView_ViewBinding(FacebookReconnectDialogView target) {
        // Uses the dialog window's decor view as the root, so the ids are searched across the
        // whole dialog hierarchy; getWindow must already return a window here.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FacebookReconnectDialogView_ViewBinding(final FacebookReconnectDialogView target, View source) {
        this.target = target;
        target.mRecyclerView = (RecyclerView) safedk_Utils_findRequiredViewAsType_RecyclerView(source, R.id.facebook_reconnect_dialog_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view = safedk_Utils_findRequiredView(source, R.id.facebook_reconnect_dialog_connect_now_button, "method 'onConnectNowButtonClicked'");
        this.connectNowButton = view;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession,
        // so a fast double tap reaches onConnectNowButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConnectNowButtonClicked();
            }
        });
        // The local is reused; the first button is already saved in connectNowButton, so
        // overwriting it here loses nothing.
        view = safedk_Utils_findRequiredView(source, R.id.facebook_reconnect_dialog_no_thanks_button, "method 'onNoThanksButtonClicked'");
        this.noThanksButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNoThanksButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be nulled first while the old target's fields are
        // still reachable.
        FacebookReconnectDialogView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        // Listeners come off before the references are dropped, because the anonymous listeners
        // capture the target and would otherwise keep it reachable from the buttons.
        this.connectNowButton.setOnClickListener(null);
        this.connectNowButton = null;
        this.noThanksButton.setOnClickListener(null);
        this.noThanksButton = null;
    }

    /**
     * Returns Object, so the caller casts; on the disabled path the value is what
     * DexBridge.generateEmptyObject builds for the RecyclerView type, not a view from the layout.
     */
    public static Object safedk_Utils_findRequiredViewAsType_RecyclerView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (DexBridge.isSDKEnabled("butterknife")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            // ButterKnife's lookup throws if the id is absent or the view has the wrong type, and
            // uses who to name the field in that message.
            Object obj = Utils.findRequiredViewAsType(source, id, who, cls);
            instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            return obj;
        }
        return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
    }

    public static View safedk_Utils_findRequiredView(View source, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (DexBridge.isSDKEnabled("butterknife")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
            View view = Utils.findRequiredView(source, id, who);
            instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
            return view;
        }
        // On the disabled path this is a new detached View, so the click listener attached to it
        // is never triggered by the real dialog buttons.
        return new View(SafeDK.getInstance().getApplicationContext());
    }
}
