/*
 * Attaches SmsInviteContactViewHolder's view fields and its checkbox click handler to views inside
 * an inflated row, and detaches them again in unbind. Each ButterKnife lookup goes through a
 * static wrapper that first asks DexBridge whether the "butterknife" SDK key is enabled. When it
 * is, the wrapper times the ButterKnife call with StartTimeStats. When it is not, the wrapper
 * returns a placeholder object and looks nothing up. The constructor runs once per holder, and
 * unbind may run once after it.
 */
package com.meldelix.words2.smsinvite;

import android.view.View;
import android.widget.CheckBox;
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
import com.meldelix.wwf2.free.R;

public class SmsInviteContactViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which checks it to detect a second call.
     */
    private SmsInviteContactViewHolder viewHolder;
    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View checkboxView;

    @UiThread
    public SmsInviteContactViewHolder_ViewBinding(final SmsInviteContactViewHolder viewHolder, View source) {
        this.viewHolder = viewHolder;
        viewHolder.mNameTextView = (TextView) findRequiredViewAsTypeIfSdkEnabled(source, R.id.sms_invite_listitem_name, "field 'mNameTextView'", TextView.class);
        viewHolder.mNumberTextView = (TextView) findRequiredViewAsTypeIfSdkEnabled(source, R.id.sms_invite_listitem_number, "field 'mNumberTextView'", TextView.class);
        // One lookup serves both the mCheckbox field and the click handler, so the view is found
        // once here and cast separately on the next line.
        View view = findRequiredViewIfSdkEnabled(source, R.id.sms_invite_listitem_check, "field 'mCheckbox' and method 'onCheckedChanged'");
        viewHolder.mCheckbox = (CheckBox) castViewIfSdkEnabled(view, R.id.sms_invite_listitem_check, "field 'mCheckbox'", CheckBox.class);
        this.checkboxView = view;
        // ButterKnife's debouncing listener ignores further clicks until its re-enable runnable
        // has run on the main thread, so a fast double tap reaches onCheckedChanged only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                viewHolder.onCheckedChanged();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SmsInviteContactViewHolder viewHolder = this.viewHolder;
        if (viewHolder == null) {
            // A second unbind throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The holder reference is cleared first, so the null check above catches any later
            // unbind.
            this.viewHolder = null;
            viewHolder.mNameTextView = null;
            viewHolder.mNumberTextView = null;
            viewHolder.mCheckbox = null;
            // Removing the listener drops the anonymous listener's reference to the holder.
            this.checkboxView.setOnClickListener(null);
            this.checkboxView = null;
        }
    }

    // Delegates to ButterKnife only while SafeDK has the SDK enabled, otherwise returns an empty CheckBox.
    public static Object castViewIfSdkEnabled(View view, int id, String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // With the key disabled no cast happens, and the caller gets a generated CheckBox whatever
        // class it asked for.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (CheckBox) DexBridge.generateEmptyObject("Landroid/widget/CheckBox;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        // Start and stop use the same method key, and the timing covers only the ButterKnife call.
        stats.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.castView(view, id, description, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    // Delegates to ButterKnife only while SafeDK has the SDK enabled, otherwise returns an empty TextView.
    public static Object findRequiredViewAsTypeIfSdkEnabled(View source, int id, String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The placeholder is always a TextView, even if another class was requested; both
            // callers in this class ask for TextView.
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(source, id, description, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    // Delegates to ButterKnife only while SafeDK has the SDK enabled, otherwise returns a new blank View.
    public static View findRequiredViewIfSdkEnabled(View source, int id, String description) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The constructor then casts this placeholder to a CheckBox and sets the click
            // listener on it.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View view = Utils.findRequiredView(source, id, description);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return view;
    }
}
