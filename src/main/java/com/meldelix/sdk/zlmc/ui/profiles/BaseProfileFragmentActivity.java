/*
 * Hosts one profile fragment in a frame built in code, tells it which profile to show from the
 * launching intent, and routes image picker results back to it. On a fresh start the subclass's
 * createFragment supplies the fragment. After recreation the fragment manager restores the old
 * one, and the field is read again from the container so results still reach it. The request codes
 * this activity hands out through the listener are the ones onActivityResult matches to the
 * gallery or camera handler.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;

/**
 * A profile screen: hosts one BaseProfileFragment, made by createFragment, for the profile that
 * ZLMC.startProfilesFragmentActivity names in its intent (extras "ZID" and "SNID"), and hands it the
 * results of the image pickers it starts.
 */
public abstract class BaseProfileFragmentActivity extends FragmentActivity implements IProfileFragmentListener {
    /**
     * The fragment learns these codes through the listener, and onActivityResult tells a gallery
     * pick from a photo by them, so they must stay distinct.
     */
    private static final int REQ_CODE_PICK_IMAGE = 7301;
    private static final int REQ_CODE_TAKE_IMAGE = 7302;

    /**
     * The fragment on screen, or null when none was found after a restore; picker results are
     * dropped while it is null.
     */
    private BaseProfileFragment fragment;

    protected abstract BaseProfileFragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id lets the fragment manager place the fragment in this container and find it again
        // after recreation.
        container.setId(R.id.zlmc_profile_fragment_container);
        setContentView(container);
        // A new fragment is made only on a fresh start; after recreation the manager has already
        // re-added the old one, and adding another would stack two.
        if (savedInstanceState == null) {
            showFragment(createFragment());
        } else {
            // The field was lost with the old activity instance, so it is pointed at the restored
            // fragment again.
            fragment = (BaseProfileFragment) getSupportFragmentManager().findFragmentById(R.id.zlmc_profile_fragment_container);
        }
    }

    public void showFragment(BaseProfileFragment fragment) {
        this.fragment = fragment;
        // replace swaps out any fragment already shown, and commit runs the transaction later
        // rather than at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.zlmc_profile_fragment_container, fragment).commit();
    }

    protected BaseProfileFragment getFragment() {
        return fragment;
    }

    @Override
    public String getZID() {
        // Null when the intent carries no ZID extra.
        return getIntent().getStringExtra("ZID");
    }

    @Override
    public SocialUtil.SNID getSNID() {
        return SocialUtil.SNID.getSNID(getIntent().getStringExtra("SNID"));
    }

    @Override
    public int getReqCodePickImage() {
        return REQ_CODE_PICK_IMAGE;
    }

    @Override
    public int getReqCodeTakeImage() {
        return REQ_CODE_TAKE_IMAGE;
    }

    @Override
    public void onClose(BaseProfileFragment fragment) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result can arrive when no fragment was restored; there is then nothing to hand it to.
        if (fragment == null) {
            return;
        }
        if (requestCode == REQ_CODE_PICK_IMAGE) {
            fragment.handleOpenGalleryResult(resultCode, data);
        } else if (requestCode == REQ_CODE_TAKE_IMAGE) {
            fragment.handleTakePhotoResult(resultCode, data);
        }
    }
}
