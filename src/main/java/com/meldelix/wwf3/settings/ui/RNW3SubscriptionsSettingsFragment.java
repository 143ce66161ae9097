package com.meldelix.wwf3.settings.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.reactnative.RNFragment;
import com.meldelix.wwf3.R;

public class RNW3SubscriptionsSettingsFragment extends RNFragment
{
    public RNW3SubscriptionsSettingsFragment() {}

    public static RNW3SubscriptionsSettingsFragment newInstance()
    {
        RNW3SubscriptionsSettingsFragment fragment = new RNW3SubscriptionsSettingsFragment();

        Bundle args = new Bundle();
        args.putString("arg_component_name", "SubscriptionsSettings");
        args.putBundle("arg_launch_options", new Bundle());
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Creates a view that contains a header controlled by the native side and a view controlled by RN
     * @param inflater The LayoutInflater to inflate the view
     * @param container The parent ViewGroup
     * @param savedInstanceState A Bundle containing the saved instance state
     * @return The inflated View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout holds both the native header and the root that receives the React Native
        // view.
        View view = inflater.inflate(R.layout.fragment_react_native_with_header, container, false);

        LinearLayout rootLayout = view.findViewById(R.id.fragment_react_native_root_layout);

        // The React Native view comes from RNFragment and may be null. When it is null, only the
        // native layout is returned.
        View reactNativeView = super.onCreateView(inflater, container, savedInstanceState);

        // Android will not add a view that already has a parent, so it is detached first.
        // Otherwise addView below would throw IllegalStateException.
        if (reactNativeView != null && reactNativeView.getParent() != null)
        {
            ((ViewGroup)reactNativeView.getParent()).removeView(reactNativeView);
        }

        // Create the layout params that will be used to set the size and margins of the reactNativeView
        LinearLayout.LayoutParams layoutParams = createLayoutParams(getResources());

        if (reactNativeView != null)
        {
            rootLayout.addView(reactNativeView, layoutParams);
        }

        HeaderWithBack header = view.findViewById(R.id.fragment_react_native_header);
        // The native header is hidden, but the top margin from createLayoutParams is still applied
        // to the React Native view.
        header.setVisibility(View.GONE);

        return view;
    }

    /**
     * The view fills the root layout. Its only offset is a top margin of header_dropshadow_margin
     * pixels.
     */
    private static LinearLayout.LayoutParams createLayoutParams(Resources resources)
    {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, resources.getDimensionPixelOffset(R.dimen.header_dropshadow_margin), 0, 0);

        return layoutParams;
    }
}
