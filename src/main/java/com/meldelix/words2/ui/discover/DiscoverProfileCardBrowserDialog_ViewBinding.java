/*
 * Wires DiscoverProfileCardBrowserDialog's views. The constructor finds the recycler view by id
 * and stores it in the dialog, then attaches debouncing click listeners to the close icon and the
 * card layout that forward to closeDialog() and tapOutsideProfileCard(). Because those calls are
 * virtual, a subclass such as MatchOfTheDayProfileCardDialog gets its overrides run. unbind()
 * undoes all of this and may be called only once.
 */
package com.meldelix.words2.ui.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class DiscoverProfileCardBrowserDialog_ViewBinding<T extends DiscoverProfileCardBrowserDialog> implements Unbinder
{

    protected T target;
    /**
     * Kept only so unbind() can remove their click listeners.
     */
    private View viewImageX;
    private View viewLayoutDiscoverProfileCard;

    @UiThread
    public DiscoverProfileCardBrowserDialog_ViewBinding(final T target, View source)
    {
        this.target = target;

        View view;
        // The required lookups fail when the id is absent from the layout. The string names the
        // field or method for that error.
        target.mRecyclerView = (SnappingRecyclerView)Utils.findRequiredViewAsType(source, R.id.profile_browser_recyclerview, "field \'mRecyclerView\'", SnappingRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.image_x, "method \'closeDialog\'");
        this.viewImageX = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public final void doClick(View view)
            {
                target.closeDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_discover_profile_card, "method \'tapOutsideProfileCard\'");
        this.viewLayoutDiscoverProfileCard = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public final void doClick(View view)
            {
                target.tapOutsideProfileCard();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind()
    {
        T target = this.target;
        // target is cleared at the end, so a second unbind() throws here.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;

        this.viewImageX.setOnClickListener(null);
        this.viewImageX = null;
        this.viewLayoutDiscoverProfileCard.setOnClickListener(null);
        this.viewLayoutDiscoverProfileCard = null;

        this.target = null;
    }
}
