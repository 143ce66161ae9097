/*
 * Hosts the React Native "Store" component inside a plain wrapper layout. newInstance stores the
 * component name and a launch-options bundle that holds the game id and taxonomy context.
 * onCreateView moves the React root view supplied by the superclass into the wrapper. It then
 * rewrites those launch options from the hosting activity's intent.
 */
package com.meldelix.wwf3.store.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meldelix.words.R;
import com.meldelix.words2.reactnative.RNFragment;

/**
 * Fragment for holding the React Native store view.
 */
public class RNW3StoreFragment extends RNFragment
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    public static RNW3StoreFragment newInstance(long gameId, String taxonomyContext)
    {
        RNW3StoreFragment fragment = new RNW3StoreFragment();
        Bundle args = new Bundle();
        args.putString("arg_component_name", "Store");
        Bundle launchOptions = new Bundle();
        launchOptions.putLong("gameId", gameId);
        launchOptions.putString("taxonomyContext", taxonomyContext);
        args.putBundle("arg_launch_options", launchOptions);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {

        View v = inflater.inflate(R.layout.fragment_react_native_no_header, container, false);

        LinearLayout ll = (LinearLayout)v.findViewById(R.id.fragment_react_native_root_layout);
        // The superclass supplies the React root view, which is placed inside the wrapper's linear
        // layout below.
        View reactRootView = super.onCreateView(inflater, container, savedInstanceState);

        // A view can have only one parent, so the root is detached from any earlier parent before
        // addView, which would otherwise throw.
        if((reactRootView != null) && (reactRootView.getParent() != null)) {
            ((ViewGroup)reactRootView.getParent()).removeView(reactRootView);
        }


        getResources();
        // The root fills the wrapper in both directions with no margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        ll.addView(reactRootView, params);


        if (getArguments() != null) {
            // These intent values replace the ones newInstance stored; a missing gameId extra
            // becomes -1, and a missing taxonomyContext extra becomes null.
            getArguments().getBundle("arg_launch_options").putLong("gameId", getActivity().getIntent().getLongExtra("gameId", -1));
            getArguments().getBundle("arg_launch_options").putString("taxonomyContext", getActivity().getIntent().getStringExtra("taxonomyContext"));
        }

        return v;
    }
}
