/*
 * Click listener for the header back button: ButterKnife's debouncing base class calls doClick,
 * which forwards to the fragment's onHeaderBackClicked, so rapid repeat taps are filtered first.
 */
package com.meldelix.words2.gdpr.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GdprRequestDataFragment_ViewBinding$1 extends DebouncingOnClickListener {
	final GdprRequestDataFragment_ViewBinding binding;
	final GdprRequestDataFragment fragment;

	GdprRequestDataFragment_ViewBinding$1(GdprRequestDataFragment_ViewBinding binding, GdprRequestDataFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public final void doClick(View view) {
		this.fragment.onHeaderBackClicked();
	}
}
