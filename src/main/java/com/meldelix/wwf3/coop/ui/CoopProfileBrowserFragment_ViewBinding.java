/*
 * Connects CoopProfileBrowserFragment's annotated fields and click handler to the inflated layout.
 * The constructor looks up the required views and puts debounced listeners on the close button and
 * the container, both calling finishActivity. unbind undoes all of this, and it may be called only
 * once.
 */
package com.meldelix.wwf3.coop.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.recyclerview.SnappingRecyclerView;
import com.meldelix.wwf3.R;

public class CoopProfileBrowserFragment_ViewBinding implements Unbinder {
  private CoopProfileBrowserFragment target;

  /**
   * The clicked views are kept so unbind can detach their listeners after the fragment fields are
   * cleared.
   */
  private View view2131296552;

  private View view2131296751;

  @UiThread
  public CoopProfileBrowserFragment_ViewBinding(final CoopProfileBrowserFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_coop_profile_browser, "field 'mRecyclerView'", SnappingRecyclerView.class);
    // The close button is looked up once and used both as the mCloseButton field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.btn_coop_close, "field 'mCloseButton' and method 'finishActivity'");
    target.mCloseButton = Utils.castView(view, R.id.btn_coop_close, "field 'mCloseButton'", ImageView.class);
    view2131296552 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which adds to finishActivity's own
    // guard against finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.finishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_coop_profile_browser, "method 'finishActivity'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoopProfileBrowserFragment target = this.target;
    // A second unbind fails fast because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCloseButton = null;

    // Removing the listeners stops the views from still referencing the fragment through the
    // anonymous listener classes.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
  }
}
