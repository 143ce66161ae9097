/*
 * Hosts the React Native "OpponentProfile" screen for one opponent beneath a native header with
 * back and close buttons. newInstance packs the component name and an opponentId launch option
 * into the arguments. buildObjectGraph reads the id back and builds the injection module from it.
 * It must therefore run after the arguments are set and before onCreateView, which reads the
 * injected chat-mute config. onCreateView inflates the header layout, takes the React Native view
 * from the base class, detaches it from any current parent and adds it below the header.
 */
package com.meldelix.wwf3.theirprofile.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.reactnative.RNBaseFragment;
import com.meldelix.words2.theirprofile.ui.TheirProfileView;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.List;

import javax.inject.Inject;

public class RNW3TheirProfileFragment extends RNBaseFragment<TheirProfileViewPresenter> implements TheirProfileView
{
    @Inject ChatMuteEOSConfig chatMuteEOSConfig;
    /**
     * Stays zero until setFromProps reads it, and remains zero if the launch options bundle is
     * null.
     */
    long opponentId;

    public static RNW3TheirProfileFragment newInstance(long opponentId)
    {
        RNW3TheirProfileFragment rnTheirProfileFragment = new RNW3TheirProfileFragment();

        Bundle arguments = new Bundle();
        arguments.putString("arg_component_name", "OpponentProfile");
        // setFromProps later reads the launch options under this same "arg_launch_options" key and
        // the "opponentId" key set below, so the keys must stay in step.
        arguments.putBundle("arg_launch_options", buildLaunchOptions(opponentId));

        rnTheirProfileFragment.setArguments(arguments);
        return rnTheirProfileFragment;
    }

    private static Bundle buildLaunchOptions(long opponentId)
    {
        Bundle opts = new Bundle();
        opts.putLong("opponentId", opponentId);
        return opts;
    }

    @VisibleForTesting
    public void setFromProps(@Nullable Bundle props)
    {
        if (props != null) {
            // Bundle.getLong returns 0 when the key is missing, so a bundle without "opponentId"
            // yields opponent 0.
            this.opponentId = props.getLong("opponentId");
        }
    }

    @Override
    public void buildObjectGraph()
    {
        // getArguments() is dereferenced without a check, so the fragment must have been created
        // with arguments, as newInstance does.
        this.setFromProps(this.getArguments().getBundle("arg_launch_options"));
        W3ComponentProvider.get().newW3TheirProfileViewDxComponent(new TheirProfileViewDxModule(this, opponentId))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_react_native_with_header, container, false);
        HeaderWithBack fragmentHeader = ((HeaderWithBack)rootView.findViewById(R.id.fragment_react_native_header));
        String headerTitle = this.getString(R.string.profile_title);
        fragmentHeader.setTitle(headerTitle);
        fragmentHeader.setHeaderBackgroundDrawable(R.drawable.their_profile_fragment_header_background);

        fragmentHeader.setBackButtonVisible(View.VISIBLE);
        // The close slot shows a settings icon when chat mute is enabled and a more icon
        // otherwise. Tapping it calls onHeaderMoreClicked in both cases.
        fragmentHeader.setCloseButtonResource(chatMuteEOSConfig.isChatMuteEnabled() ? R.drawable.icon_settings_chat_states : R.drawable.icon_more_states);
        fragmentHeader.setCloseButtonVisible(View.VISIBLE);

        fragmentHeader.findViewById(R.id.button_headerwithback_back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Activity activity = getActivity();
                // Skips the back press when the fragment is detached or the activity is already
                // finishing.
                if (activity != null && !activity.isFinishing())
                {
                    activity.onBackPressed();
                }
            }
        });

        fragmentHeader.findViewById(R.id.button_headerwithback_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Taps that arrive before a presenter has been injected are ignored.
                if (mPresenter != null)
                {
                    mPresenter.onHeaderMoreClicked();
                }
            }
        });

        LinearLayout containerView = (LinearLayout)rootView.findViewById(R.id.fragment_react_native_root_layout);
        View contained = super.onCreateView(inflater, container, savedInstanceState);

        //The react native view is already attached to a parent instance so we need to remove it before re-attaching it.
        final ViewParent parent = contained.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(contained);
        }
        // Margins come from buildLayoutParams, so the React Native view fills the container below
        // a top offset.
        LinearLayout.LayoutParams layoutParams = buildLayoutParams(getResources());
        if (contained != null) {
            containerView.addView(contained, layoutParams);
        }
        return rootView;
    }

    private static LinearLayout.LayoutParams buildLayoutParams(final Resources resources) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The top margin is the header_dropshadow_margin dimension in pixels. The other three
        // margins are zero, and both dimensions match the parent.
        int dropShadowMargin = resources.getDimensionPixelOffset(R.dimen.header_dropshadow_margin);
        layoutParams.setMargins(0, dropShadowMargin, 0, 0);
        return layoutParams;
    }

    /**
     * Left empty, so presenter calls to set list cells have no effect on this screen.
     */
    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters)
    {

    }

    /**
     * Left empty, so the close button stays visible whatever the presenter asks.
     */
    @Override
    public void setMoreButtonVisible(boolean isVisible)
    {

    }

}
