/*
 * Hosts the React Native "BadgeCase" screen under a back-button header. newInstance sets the
 * component name and an empty launch-options bundle. onCreateView adds the user id from the
 * activity's intent to those options, then inflates the header layout. It moves the view returned
 * by RNFragment.onCreateView into that layout's root below the header and makes the header act as
 * back.
 */
package com.meldelix.wwf3.badge.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.reactnative.RNFragment;
import com.meldelix.wwf3.R;

public class RNW3BadgeCaseFragment extends RNFragment {

    /**
     * The empty launch-options bundle is needed because onCreateView fetches it by key and writes
     * into it.
     */
    public static RNW3BadgeCaseFragment newInstance() {

        RNW3BadgeCaseFragment mFragment = new RNW3BadgeCaseFragment();
        Bundle args = new Bundle();
        args.putString("arg_component_name", "BadgeCase");
        args.putBundle("arg_launch_options", new Bundle());

        mFragment.setArguments(args);

        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View result;

        // Inflate our own layout
        View layout = inflater.inflate(R.layout.fragment_react_native_with_header, container, false);

        if (getArguments() != null) {
            // Copies the intent's "user_id" extra into the launch options as "gwfId" before
            // super.onCreateView runs; a missing extra yields -1.
            getArguments().getBundle("arg_launch_options").putLong("gwfId", safedk_Intent_getLongExtra(getActivity().getIntent(), "user_id", -1));
        }

        // Get a reference to our RN content root
        LinearLayout rootLayout = layout.findViewById(R.id.fragment_react_native_root_layout);

        // Call the super method and then grab its view
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ViewGroup.addView throws if the child already has a parent, so the view is detached
        // first.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        // Add the View that displays the React Native app below the header
        LinearLayout.LayoutParams contentParams = createLayoutParams(getResources());

        if (view != null) {
            rootLayout.addView(view, contentParams);
        }

        HeaderWithBack header = (HeaderWithBack) layout.findViewById(R.id.fragment_react_native_header);
        header.setTitle(getString(R.string.badge_case_header_text));
        // The whole header is clickable and forwards to the activity's back handling.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                // Skip when the activity is gone or finishing
                if (activity != null && !activity.isFinishing()) {
                    activity.onBackPressed();
                }
            }
        });

        result = layout;

        return result;
    }

    /**
     * getDimensionPixelOffset truncates the margin dimension to a whole pixel count.
     */
    private static LinearLayout.LayoutParams createLayoutParams(Resources resources) {
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Top margin makes room for the header
        contentParams.setMargins(0, resources.getDimensionPixelOffset(R.dimen.header_dropshadow_margin), 0, 0);
        return contentParams;
    }

    /**
     * Logs each call and wraps Intent.getLongExtra. With a null intent it returns 0, not
     * defaultValue, so the "user_id" lookup above gives 0 rather than -1 when the activity has no
     * intent.
     */
    public static long safedk_Intent_getLongExtra(Intent intent, String name, long defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getLongExtra(Ljava/lang/String;J)J");
        if (intent != null) {
            return intent.getLongExtra(name, defaultValue);
        }
        return 0;
    }
}
