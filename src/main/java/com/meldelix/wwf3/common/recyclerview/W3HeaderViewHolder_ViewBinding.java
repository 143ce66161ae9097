/*
 * Connects a W3HeaderViewHolder to its inflated header layout. It looks up the holder's views and
 * routes clicks on the text and image form of each button to that slot's handler. Unbind undoes
 * all of it. The title, color identifier and container must exist, while the right button
 * container and all four buttons may be absent.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words.R;

public class W3HeaderViewHolder_ViewBinding implements Unbinder {
  private W3HeaderViewHolder target;

  /**
   * Each field is non-null only when the matching button was found and given a listener; unbind
   * uses them to remove those listeners.
   */
  private View textButtonOneView;
  private View imageButtonOneView;
  private View textButtonTwoView;
  private View imageButtonTwoView;


  public W3HeaderViewHolder_ViewBinding(W3HeaderViewHolder target, View source) {
    this.target = target;

    // Required lookups throw, with the field name in the message, when the id is missing.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTitleTextView'", TextView.class);
    // This is a plain lookup, so the field is null when the layout lacks this view.
    target.mRightButtonContainer = source.findViewById(R.id.section_header_right_button_container);
    target.mColorIdentifier = Utils.findRequiredView(source, R.id.header_cell_color_identifier, "field 'mColorIdentifier'");
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'mContainer'", ViewGroup.class);


    View button = source.findViewById(R.id.header_button_one);
    if (button != null) {
      textButtonOneView = button;
      // The listener is debounced, so a burst of taps is not handled as several clicks; the text
      // and image form of a slot call the same handler.
      button.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View p0) {
          target.onButtonOneClicked();
        }
      });
    }

    button = source.findViewById(R.id.header_image_button_one);
    if (button != null) {
      imageButtonOneView = button;
      button.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View p0) {
          target.onButtonOneClicked();
        }
      });
    }

    button = source.findViewById(R.id.header_button_two);
    if (button != null) {
      textButtonTwoView = button;
      button.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View p0) {
          target.onButtonTwoClicked();
        }
      });
    }

    button = source.findViewById(R.id.header_image_button_two);
    if (button != null) {
      imageButtonTwoView = button;
      button.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View p0) {
          target.onButtonTwoClicked();
        }
      });
    }

    // Missing buttons are dropped, so the list holds 0 to 2 entries. A layout with both text
    // buttons gives size 2 and one with neither gives size 0, which is why setupButton checks the
    // index against the size.
    target.mTextButtons = Utils.listFilteringNull(
        Utils.findOptionalViewAsType(source, R.id.header_button_one, "field 'mTextButtons'", Button.class),
        Utils.findOptionalViewAsType(source, R.id.header_button_two, "field 'mTextButtons'", Button.class));

    target.mImageButtons = Utils.listFilteringNull(
        Utils.findOptionalViewAsType(source, R.id.header_image_button_one, "field 'mImageButtons'", ImageView.class),
        Utils.findOptionalViewAsType(source, R.id.header_image_button_two, "field 'mImageButtons'", ImageView.class));
  }

  @Override
  public void unbind() {
    W3HeaderViewHolder target = this.target;
    // Calling unbind twice throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mRightButtonContainer = null;
    target.mColorIdentifier = null;
    target.mContainer = null;
    target.mTextButtons = null;
    target.mImageButtons = null;

    if (textButtonOneView != null) {
      textButtonOneView.setOnClickListener(null);
      textButtonOneView = null;
    }
    if (imageButtonOneView != null) {
      imageButtonOneView.setOnClickListener(null);
      imageButtonOneView = null;
    }
    if (textButtonTwoView != null) {
      textButtonTwoView.setOnClickListener(null);
      textButtonTwoView = null;
    }
    if (imageButtonTwoView != null) {
      imageButtonTwoView.setOnClickListener(null);
      imageButtonTwoView = null;
    }
  }
}
