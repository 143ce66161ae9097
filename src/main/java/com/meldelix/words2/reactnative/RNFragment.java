/*
 * Builds React Native fragments. create stores the component name and launch options in the
 * fragment's arguments and sets its props-update flag. buildObjectGraph injects the fragment's
 * dependencies from a component built around an RNDxModule that wraps the fragment itself.
 */
package com.meldelix.words2.reactnative;

import android.os.Bundle;

import com.meldelix.words2.W2ComponentProvider;

public class RNFragment extends RNBaseFragment<RNFragmentPresenter> {
    @Override
    protected void buildObjectGraph() {
        W2ComponentProvider.get().newReactNativeDxComponent(new RNDxModule(this)).inject(this);
    }

    public static RNFragment create(String componentName, Bundle launchOptions, boolean updateProps) {
        RNFragment fragment = new RNFragment();
        Bundle b = new Bundle();
        b.putString("arg_component_name", componentName);
        b.putBundle("arg_launch_options", launchOptions);
        fragment.setArguments(b);
        fragment.setShouldUpdateProps(updateProps);
        return fragment;
    }

    public static RNFragment create(String componentName, Bundle launchOptions) {
        return create(componentName, launchOptions, false);
    }
}
