/*
 * ButterKnife binding for the badge detail holder. After the parent binding runs, it looks up the
 * four detail views in the source view and assigns them to the holder's fields; unbind nulls them
 * again.
 */
package com.meldelix.words2.ui.badge.detailview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.viewpager.ViewPagerViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class W2BadgeDetailViewHolder_ViewBinding<T extends W2BadgeDetailViewHolder> extends ViewPagerViewHolder_ViewBinding<T> {
    @UiThread
    public W2BadgeDetailViewHolder_ViewBinding(T target, View source) {
        super(target, source);
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name goes into that error message.
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.badge_detail_icon, "field 'mIcon'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.badge_detail_title, "field 'mTitle'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.badge_detail_description, "field 'mDescription'", TextView.class);
        target.mDateAwarded = Utils.findRequiredViewAsType(source, R.id.badge_detail_date_awarded, "field 'mDateAwarded'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind(), which may clear its own reference, so the
        // fields below can still be nulled.
        W2BadgeDetailViewHolder target = (W2BadgeDetailViewHolder) this.target;
        super.unbind();
        target.mIcon = null;
        target.mTitle = null;
        target.mDescription = null;
        target.mDateAwarded = null;
    }
}
