/*
 * Hosts a single FrameworkFragment in a container view and routes back presses to it first. A
 * subclass supplies createFragment, must have set a content view holding the container before
 * calling attachFragment or an alias of it, and can override getLayoutId and getContainerId
 * together to use another layout.
 */
package com.meldelix.wfframework.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.meldelix.wfframework.R;

/**
 * An activity that hosts one framework fragment, made by createFragment, in the container view
 * of its layout. The layout and attach methods come under the several names its screens call.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * The fragment this screen shows.
     */
    protected abstract FrameworkFragment createFragment();

    /**
     * The layout set as content view; it must hold the view of getContainerId.
     */
    protected int getLayoutId() {
        return R.layout.wffwk_fragment_host;
    }

    /**
     * getContentLayout, getContentLayoutId and createContentView all return getLayoutId, so
     * overriding getLayoutId changes all three, while overriding one alias leaves the others on
     * the default.
     */
    protected int getContentLayout() {
        return getLayoutId();
    }

    protected int getContentLayoutId() {
        return getLayoutId();
    }

    protected int createContentView() {
        return getLayoutId();
    }

    /**
     * The id of the view the fragment is put in.
     */
    protected int getContainerId() {
        return R.id.fragment_container;
    }

    /**
     * Asks for the progress indicator in the title bar; call before setContentView.
     */
    protected void initWindow() {
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    /**
     * Puts the fragment of createFragment in the container, unless one is there already (the
     * system restores it after a configuration change).
     */
    protected void attachFragment() {
        // A null from createFragment adds nothing, and a later call tries createFragment again;
        // commit only schedules the add, so getCurrentFragment may stay null until it runs.
        if (getCurrentFragment() == null) {
            FrameworkFragment fragment = createFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().add(getContainerId(), fragment).commit();
            }
        }
    }

    /**
     * All six aliases, showFragment through setUpViews, call attachFragment, so overriding it
     * changes each of them; FragmentHostActivity overrides showFragment to set the content view as
     * well.
     */
    protected void showFragment() {
        attachFragment();
    }

    protected void initFragment() {
        attachFragment();
    }

    protected void setUpFragment() {
        attachFragment();
    }

    protected void setupFragment() {
        attachFragment();
    }

    protected void initViews() {
        attachFragment();
    }

    protected void setUpViews() {
        attachFragment();
    }

    /**
     * The fragment in the container, null before attachFragment.
     */
    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(getContainerId());
    }

    protected Fragment getFragment() {
        return getCurrentFragment();
    }

    /**
     * The hosted fragment gets the first chance at the back press.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        // A fragment that is not a FrameworkFragment, or no fragment at all, never blocks the
        // press; only a true from handleBackPressed skips the activity's default back handling.
        if (!(fragment instanceof FrameworkFragment) || !((FrameworkFragment) fragment).handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
