/*
 * Binds and releases the view fields of BaseSimpleStatViewHolder in the ButterKnife style. The
 * constructor fills the title and value views through safedkFindRequiredViewAsType and the divider
 * through a plain lookup. unbind clears all three fields so the holder no longer refers to the
 * views.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class BaseSimpleStatViewHolder_ViewBinding implements Unbinder {
    private BaseSimpleStatViewHolder target;

    @UiThread
    public BaseSimpleStatViewHolder_ViewBinding(BaseSimpleStatViewHolder target, View source) {
        this.target = target;

        target.mTitleTextView = (TextView) safedkFindRequiredViewAsType(source, R.id.simple_stat_title, "field 'mTitleTextView'", TextView.class);
        target.mValueTextView = (TextView) safedkFindRequiredViewAsType(source, R.id.simple_stat_value, "field 'mValueTextView'", TextView.class);
        // A plain lookup, so a layout without the divider leaves the field null, which matches its
        // @Nullable declaration.
        target.mVerticalDivider = source.findViewById(R.id.stat_divider_vertical);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSimpleStatViewHolder target = this.target;
        // After the first unbind the target is cleared, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTextView = null;
        target.mValueTextView = null;
        target.mVerticalDivider = null;
    }

    // Looks up the view through SafeDK, which measures the call and returns an empty TextView when ButterKnife is disabled.
    public static Object safedkFindRequiredViewAsType(View source, int id, String description, Class type) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When the butterknife SDK is disabled, no view is looked up and a generated empty object
        // is returned instead.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        // Otherwise the real ButterKnife lookup is timed between start and stop; that lookup
        // throws if the view is missing or has the wrong type.
        instance.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object view = Utils.findRequiredViewAsType(source, id, description, type);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return view;
    }
}
