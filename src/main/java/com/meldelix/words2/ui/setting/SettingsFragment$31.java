/*
 * Long-click listener on the build version text. When the easter_eggs feature is active, it starts
 * the admin preferences activity for a result with request code 1. It returns true in every case,
 * so Android treats the long click as consumed.
 */
package com.meldelix.words2.ui.setting;

import android.content.Intent;
import android.view.View;

import com.meldelix.toybox.Toybox;
import com.meldelix.words2.eastereggs.AdminPreferencesActivity;

final class SettingsFragment$31 implements View.OnLongClickListener {
	final SettingsFragment fragment;
	
	SettingsFragment$31(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onLongClick(View v) {
        if (Toybox.getFeatureManager().isActive("easter_eggs")) {
            fragment.getActivity().startActivityForResult(new Intent(fragment.getActivity(), AdminPreferencesActivity.class), 1);
        }

        return true;		
	}
}
