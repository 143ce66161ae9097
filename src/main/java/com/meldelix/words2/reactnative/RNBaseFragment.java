/*
 * Base for fragments that show a React Native screen. onCreate runs the superclass first and then
 * the subclass's buildObjectGraph. onCreateView later asks RNHelper for a root view tagged as a
 * fragment container, so the component name, launch options and update flag all act through that
 * helper. setShouldUpdateProps is read only in onCreateView, so it must be set before the view is
 * created to take effect.
 */
package com.meldelix.words2.reactnative;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.FragmentPresenter;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;

import javax.inject.Inject;

/**
 * Fragment whose view is the React root view of the component named in its arguments
 * ("arg_component_name"), started with the launch options bundle ("arg_launch_options"). The
 * graph is built in onCreate, so injected members are set before the view is created.
 */
public abstract class RNBaseFragment<Presenter extends FragmentPresenter> extends MvpFragment<Presenter> {
    public static final String ARG_COMPONENT_NAME = "arg_component_name";
    public static final String ARG_LAUNCH_OPTIONS = "arg_launch_options";

    @Inject
    RNHelper mRNHelper;

    @Inject
    Words2Application mApplication;

    /**
     * When true, a root view that is already started gets the launch options as new props.
     */
    private boolean shouldUpdateProps;

    /**
     * Must fill the injected fields, mRNHelper at least, because onCreateView calls it with no
     * null check.
     */
    protected abstract void buildObjectGraph();

    public void setShouldUpdateProps(boolean shouldUpdateProps) {
        this.shouldUpdateProps = shouldUpdateProps;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildObjectGraph();
    }

    /**
     * Returns the cached root view of the component, taken out of any earlier parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        // getArguments is used without a null check, so the fragment must be created with an
        // arguments bundle that holds the component name.
        final String componentName = arguments.getString(ARG_COMPONENT_NAME);
        // A null bundle gets the helper's default launch options.
        final Bundle launchOptions = arguments.getBundle(ARG_LAUNCH_OPTIONS);
        // The container type, name, options and flag together decide whether the helper reuses a
        // cached view or builds a new one.
        final ReactRootView rootView = mRNHelper.getOrCreateReactRootView(
                RNHelper.ReactRootViewContainerType.FRAGMENT, componentName, launchOptions, shouldUpdateProps);
        return rootView;
    }
}
