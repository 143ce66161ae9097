/*
 * Wires the fragment's views. The constructor looks up the header and the recycler view by id,
 * fails if either is missing or of the wrong type, and attaches a click listener to the back
 * button; unbind reverses all of this once.
 */
package com.meldelix.words2.gdpr.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.wwf2.free.R;

public class GdprRequestDataFragment_ViewBinding implements Unbinder {
  private GdprRequestDataFragment fragment;

  /**
   * Kept so unbind can clear the listener set in the constructor.
   */
  private View backButtonView;

  public GdprRequestDataFragment_ViewBinding(final GdprRequestDataFragment fragment, View view) {  
    this.fragment = fragment;

    fragment.mHeaderWithBack = Utils.findRequiredViewAsType(view, R.id.gdpr_header, "field 'mHeaderWithBack'", HeaderWithBack.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.gdpr_recycler_view, "field 'mRecyclerView'", RecyclerView.class);

    View backButton = Utils.findRequiredView(view, R.id.button_headerwithback_back, "method 'onHeaderBackClicked'");
    backButtonView = backButton;
    backButton.setOnClickListener(new GdprRequestDataFragment_ViewBinding$1(this, fragment));
  }

  @Override
  public void unbind() {
    GdprRequestDataFragment fragment = this.fragment;
    // A second unbind throws, because the first one sets fragment to null just below.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

    this.fragment = null;

    fragment.mHeaderWithBack = null;
    fragment.mRecyclerView = null;

    // Clearing the listener drops its reference to the fragment, so the button no longer holds it.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
