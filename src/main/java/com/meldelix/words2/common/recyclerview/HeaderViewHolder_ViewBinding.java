/*
 * Attaches HeaderViewHolder's fields and click handlers to an inflated header view, and detaches
 * them again in unbind. The title view is required, so binding fails if it is absent. The
 * container and both buttons are looked up optionally, and a missing button gets no listener. The
 * button views are kept so unbind can clear their listeners. unbind works once; a second call
 * throws.
 */
package com.meldelix.words2.common.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderViewHolder target;

  private View buttonOneView;

  private View buttonTwoView;

  @UiThread
  public HeaderViewHolder_ViewBinding(final HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTitleTextView'", TextView.class);
    target.mRightButtonContainer = source.findViewById(R.id.section_header_right_button_container);
    view = source.findViewById(R.id.header_button_one);
    if (view != null) {
      buttonOneView = view;
      // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
      // double tap runs onButtonOneClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonOneClicked();
        }
      });
    }
    view = source.findViewById(R.id.header_button_two);
    if (view != null) {
      buttonTwoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonTwoClicked();
        }
      });
    }
    // Missing buttons are filtered out, so the list holds zero, one or two views in id order.
    target.mButtons = Utils.listFilteringNull(
      Utils.findOptionalViewAsType(source, R.id.header_button_one, "field 'mButtons'", TextView.class),
      Utils.findOptionalViewAsType(source, R.id.header_button_two, "field 'mButtons'", TextView.class)
      );
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.mTitleTextView = null;
    target.mRightButtonContainer = null;
    target.mButtons = null;

    if (buttonOneView != null) {
      buttonOneView.setOnClickListener(null);
      buttonOneView = null;
    }
    if (buttonTwoView != null) {
      buttonTwoView.setOnClickListener(null);
      buttonTwoView = null;
    }
  }
}
