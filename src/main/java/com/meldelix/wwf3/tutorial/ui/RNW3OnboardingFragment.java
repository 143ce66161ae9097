/*
 * Builds a fragment that shows the React Native component named "WelcomeDialog" inside a layout
 * whose header is hidden. newInstance puts the component name and a null launch-options bundle
 * into the fragment arguments for the RNFragment base. onCreateView inflates the wrapper layout,
 * gets the React view from super.onCreateView and moves it into the wrapper's root LinearLayout,
 * below a top margin taken from the drop-shadow dimension.
 */
package com.meldelix.wwf3.tutorial.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.reactnative.RNFragment;
import com.meldelix.wwf3.R;

public class RNW3OnboardingFragment extends RNFragment {

    public static RNW3OnboardingFragment newInstance() {
        RNW3OnboardingFragment rnDailyFragment = new RNW3OnboardingFragment();
        Bundle args = new Bundle();
        args.putString("arg_component_name", "WelcomeDialog");
        args.putBundle("arg_launch_options", null);
        rnDailyFragment.setArguments(args);
        return rnDailyFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_react_native_with_header, container, false);
        HeaderWithBack headerView = (HeaderWithBack) parentView.findViewById(R.id.fragment_react_native_header);
        // GONE, not INVISIBLE, so the header takes no space and the React view starts at the top
        // of the layout, apart from its margin.
        headerView.setVisibility(View.GONE);

        LinearLayout contentView = (LinearLayout) parentView.findViewById(R.id.fragment_react_native_root_layout);

        View actualRNView = super.onCreateView(inflater, container, savedInstanceState);
        // Detach the react native view from any parent it may already have.
        ViewParent parent = actualRNView.getParent();
        // getParent returns a ViewParent, and only a ViewGroup has removeView; addView below
        // throws IllegalStateException if the child still has a parent.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(actualRNView);
        }

        LinearLayout.LayoutParams layoutParams = createContentLayoutParams(getResources());
        if (actualRNView != null) {
            contentView.addView(actualRNView, layoutParams);
        }
        return parentView;
    }

    private static LinearLayout.LayoutParams createContentLayoutParams(Resources resources) {
        // Fills the parent in both directions, and only the top margin is set;
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, resources.getDimensionPixelOffset(R.dimen.header_dropshadow_margin), 0, 0);
        return layoutParams;
    }
}
