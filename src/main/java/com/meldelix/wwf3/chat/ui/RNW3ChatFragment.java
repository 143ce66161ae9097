/*
 * Hosts the React Native "Conversation" chat screen with no header. newInstance puts userId and
 * gameId into the launch options and records them in static fields. onCreateView places the
 * RNFragment view in its own full-size layout. When both arguments and an activity intent exist,
 * it afterwards overwrites both ids with the intent's chat extras.
 */
package com.meldelix.wwf3.chat.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.safedk.android.utils.Logger;
import com.meldelix.words2.reactnative.RNFragment;
import com.meldelix.wwf3.R;

public class RNW3ChatFragment extends RNFragment {

    /**
     * Shared by all instances of the class; each newInstance call overwrites both with its
     * arguments.
     */
    static long lastUserId, lastGameId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static RNW3ChatFragment newInstance(long userId, long gameId) {
        RNW3ChatFragment mFragment = new RNW3ChatFragment();

        Bundle args = new Bundle();
        args.putString("arg_component_name", "Conversation");
        args.putBundle("arg_launch_options", createArguments(userId, gameId));

        mFragment.setArguments(args);

        return mFragment;
    }

    /**
     * Example: newInstance(42, 7) stores 42 and 7 both in the bundle and in lastUserId and
     * lastGameId.
     */
    private static Bundle createArguments(long userId, long gameId) {
        Bundle bundle = new Bundle();
        lastUserId = userId;
        lastGameId = gameId;
        bundle.putLong("userId", userId);
        bundle.putLong("gameId", gameId);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View result;

        // Inflate our own layout
        View layout = inflater.inflate(R.layout.fragment_react_native_no_header, container, false);

        // Get a reference to our RN content root
        LinearLayout rootLayout = layout.findViewById(R.id.fragment_react_native_root_layout);

        // Call the super method and then grab its view
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Detached first because addView throws for a child that still has a parent.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        // Add the View that displays the React Native app
        LinearLayout.LayoutParams contentParams = createLayoutParams(getResources());

        if (view != null) {
            rootLayout.addView(view, contentParams);
        }

        Bundle launchOptions = getArguments() != null ? getArguments().getBundle("arg_launch_options") :
                null;

        // Copy the chat ids from the activity's intent extras into the launch options
        Intent intent = getActivity() != null ? getActivity().getIntent() : null;
        // The intent values replace those from newInstance, and a missing extra becomes -1. For
        // example, newInstance(42, 7) opened from an intent without CHAT_GAME_ID ends with gameId
        // -1. These writes happen after super.onCreateView has already run.
        if (launchOptions != null && intent != null) {
            launchOptions.putLong("userId", safedk_Intent_getLongExtra(intent, "CHAT_OPPONENT_ID", -1));
            launchOptions.putLong("gameId", safedk_Intent_getLongExtra(intent, "CHAT_GAME_ID", -1));
        }

        result = layout;

        return result;
    }

    private static LinearLayout.LayoutParams createLayoutParams(Resources resources) {
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // No header in this layout, so no margins
        contentParams.setMargins(0, 0, 0, 0);
        return contentParams;
    }

    /**
     * Logs the call, then delegates to Intent.getLongExtra; a null intent gives 0 rather than j,
     * though onCreateView only calls it with a non-null intent.
     */
    public static long safedk_Intent_getLongExtra(Intent intent, String str, long j) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getLongExtra(Ljava/lang/String;J)J");
        if (intent != null) {
            return intent.getLongExtra(str, j);
        }
        return 0;
    }
}
