/*
 * Connects the header view holder's four fields to views in the inflated row, on top of the parent
 * ClickableViewHolder binding. Each lookup goes through a static wrapper. When the butterknife SDK
 * is switched off, the wrapper returns an empty placeholder view; otherwise it times the real
 * lookup. unbind reverses the assignments, and a second unbind fails.
 */
package com.meldelix.words2.badge.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class W2BadgeCaseWeeklyChallengeHeaderViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
private W2BadgeCaseWeeklyChallengeHeaderViewHolder target;

@UiThread
public W2BadgeCaseWeeklyChallengeHeaderViewHolder_ViewBinding(W2BadgeCaseWeeklyChallengeHeaderViewHolder target, View source) {
// Runs the parent binding first, then fills this subclass's fields.
super(target, source);

this.target = target;

// The quoted string names the field in butterknife's error message when the required view is
// missing or of the wrong type.
target.mIcon = (ImageView) safedkFindRequiredImageViewAsType(source, R.id.badge_case_challenge_section_icon, "field 'mIcon'", ImageView.class);
target.mTitle = (TextView) safedkFindRequiredTextViewAsType(source, R.id.badge_case_challenge_section_title, "field 'mTitle'", TextView.class);
target.mTimeLeft = (TextView) safedkFindRequiredTextViewAsType(source, R.id.badge_case_challenge_section_time_left, "field 'mTimeLeft'", TextView.class);
target.mGoalsCompleted = (TextView) safedkFindRequiredTextViewAsType(source, R.id.badge_case_challenge_section_goals_completed, "field 'mGoalsCompleted'", TextView.class);
}

@Override
public void unbind() {
W2BadgeCaseWeeklyChallengeHeaderViewHolder target = this.target;
// Clearing target marks the binding as spent, so a repeated call throws instead of clearing again.
if (target == null) throw new IllegalStateException("Bindings already cleared.");
this.target = null;

target.mIcon = null;
target.mTitle = null;
target.mTimeLeft = null;
target.mGoalsCompleted = null;

// The parent bindings are released only after this class's own fields are nulled.
super.unbind();
}
// SafeDK wrapper: returns an empty TextView when the butterknife SDK is disabled, otherwise measures the lookup.
public static Object safedkFindRequiredTextViewAsType(View view, int id, String who, Class cls) {
// Logs the call, then checks the switch. When the SDK is disabled it returns a generated empty
// TextView without touching the layout. Otherwise it brackets Utils.findRequiredViewAsType with
// start and stop measurements under the butterknife key.
Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");if(!DexBridge.isSDKEnabled("butterknife")) return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");Object result = Utils.findRequiredViewAsType(view, id, who, cls);StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");return result;}
// SafeDK wrapper: returns an empty ImageView when the butterknife SDK is disabled, otherwise measures the lookup.
public static Object safedkFindRequiredImageViewAsType(View view, int id, String who, Class cls) {
// Same sequence as the TextView wrapper, with an empty ImageView as the placeholder.
Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");if(!DexBridge.isSDKEnabled("butterknife")) return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");Object result = Utils.findRequiredViewAsType(view, id, who, cls);StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");return result;}
}
