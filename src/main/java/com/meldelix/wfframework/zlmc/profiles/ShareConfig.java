/*
 * Creates a bare FrameLayout container and, once the activity exists, makes sure one
 * BaseProfileFragment child fills it. After recreation the child fragment manager has already
 * restored the old child, so it is found by container id and reused. Only when none is found is
 * createContentFragment called and the new child committed. getContentFragment returns null until
 * onActivityCreated has run.
 */
package com.meldelix.wfframework.zlmc.profiles;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.ui.profiles.BaseProfileFragment;
import com.meldelix.sdk.zlmc.ui.profiles.IProfileFragmentListener;

/**
 * A profile screen as a fragment: it shows one BaseProfileFragment, made by
 * createContentFragment, as its child filling its view, and names its host activity's profile
 * listener as its callback.
 */
public abstract class ShareConfig extends Fragment {
    /**
     * Set in onActivityCreated, either to the restored child or to a newly created one.
     */
    private BaseProfileFragment contentFragment;

    protected abstract BaseProfileFragment createContentFragment();

    protected BaseProfileFragment getContentFragment() {
        return contentFragment;
    }

    /** The host activity's profile listener, or null when it has none. */
    public IProfileFragmentListener getCallback() {
        // Re-evaluated on each call, so it returns null while the fragment has no activity.
        return getActivity() instanceof IProfileFragmentListener ? (IProfileFragmentListener) getActivity() : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(getActivity());
        // The fixed id lets the child manager place the content fragment in this container and
        // find it again later.
        view.setId(R.id.zlmc_profile_fragment_container);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looking up first keeps a restored child from being duplicated when the fragment is
        // rebuilt.
        contentFragment = (BaseProfileFragment) getChildFragmentManager().findFragmentById(R.id.zlmc_profile_fragment_container);
        if (contentFragment == null) {
            contentFragment = createContentFragment();
            // commit is asynchronous, so the new child attaches later, although the field already
            // refers to it.
            getChildFragmentManager().beginTransaction().replace(R.id.zlmc_profile_fragment_container, contentFragment).commit();
        }
    }
}
