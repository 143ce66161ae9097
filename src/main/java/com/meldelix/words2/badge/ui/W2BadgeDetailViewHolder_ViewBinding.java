/*
 * Binds the badge detail holder's four views and, if the layout has one, the dismiss view, whose
 * clicks call the holder's onDismiss. It implements Unbinder directly, so it handles everything
 * itself instead of deferring to a parent binding. The dismiss view is kept in a field so unbind
 * can detach its listener. The required fields are filled by the same placeholder-or-measured
 * lookup wrappers as the header binding uses.
 */
package com.meldelix.words2.badge.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class W2BadgeDetailViewHolder_ViewBinding implements Unbinder {
private W2BadgeDetailViewHolder target;

/**
 * Null when the layout has no dismiss view.
 */
private View dismissButton;

@UiThread
public W2BadgeDetailViewHolder_ViewBinding(final W2BadgeDetailViewHolder target, final View source) {
this.target = target;

target.mIcon = (ImageView) safedkFindRequiredImageViewAsType(source, R.id.badge_detail_icon, "field 'mIcon'", ImageView.class);
target.mTitle = (TextView) safedkFindRequiredTextViewAsType(source, R.id.badge_detail_title, "field 'mTitle'", TextView.class);
target.mDescription = (TextView) safedkFindRequiredTextViewAsType(source, R.id.badge_detail_description, "field 'mDescription'", TextView.class);
target.mDateAwarded = (TextView) safedkFindRequiredTextViewAsType(source, R.id.badge_detail_date_awarded, "field 'mDateAwarded'", TextView.class);

// A plain findViewById rather than a required lookup, so a missing dismiss view is allowed and
// simply gets no listener.
View view = source.findViewById(R.id.badge_detail_dismiss); if (view != null) { dismissButton = view;
// Butterknife's debouncing listener ignores clicks that arrive before it re-enables itself on the
// main thread, so a quick double tap dismisses only once.
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
target.onDismiss();
}
});
}
}

/**
 * CallSuper requires overriding subclasses to call this. A second call throws because target is
 * already null.
 */
@CallSuper @Override public void unbind() {
W2BadgeDetailViewHolder target = this.target;
if (target == null) throw new IllegalStateException("Bindings already cleared.");
this.target = null;

target.mIcon = null;
target.mTitle = null;
target.mDescription = null;
target.mDateAwarded = null;

// Detaching the listener drops the view's reference to the holder, which the click callback
// captures.
if (dismissButton != null) {
dismissButton.setOnClickListener(null); dismissButton = null;}
}
// SafeDK wrapper: returns an empty TextView when the butterknife SDK is disabled, otherwise measures the lookup.
public static Object safedkFindRequiredTextViewAsType(View view, int id, String who, Class cls) {
// Logs, then returns a generated empty TextView when the butterknife SDK is off. Otherwise it
// times Utils.findRequiredViewAsType, which throws if the view is absent.
Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");if(!DexBridge.isSDKEnabled("butterknife")) return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");Object result = Utils.findRequiredViewAsType(view, id, who, cls);StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");return result;}
// SafeDK wrapper: returns an empty ImageView when the butterknife SDK is disabled, otherwise measures the lookup.
public static Object safedkFindRequiredImageViewAsType(View view, int id, String who, Class cls) {
// ImageView counterpart of the wrapper above: the same order of log, switch check and measured
// lookup.
Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");if(!DexBridge.isSDKEnabled("butterknife")) return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");Object result = Utils.findRequiredViewAsType(view, id, who, cls);StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");return result;}
}
