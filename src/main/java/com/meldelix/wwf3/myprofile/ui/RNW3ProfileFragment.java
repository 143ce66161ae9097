/*
 * newInstance stores the component name and an empty launch options bundle in the fragment's
 * arguments, under arg_component_name and arg_launch_options.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.os.Bundle;

import com.meldelix.words2.reactnative.RNFragment;

/**
 * The player's own profile screen, drawn by the React Native "Profile" component.
 */
public class RNW3ProfileFragment extends RNFragment
{
    /**
     * Android recreates fragments through a public no-argument constructor, so the arguments carry
     * the setup, not constructor parameters.
     */
    public RNW3ProfileFragment() {}

    public static RNW3ProfileFragment newInstance()
    {
        RNW3ProfileFragment fragment = new RNW3ProfileFragment();

        Bundle args = new Bundle();
        args.putString("arg_component_name", "Profile");
        args.putBundle("arg_launch_options", new Bundle());
        fragment.setArguments(args);

        return fragment;
    }
}
