package com.meldelix.words.ui.boardgame;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.utils.ViewUtils;
import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;
import com.meldelix.words.ui.settings.AdminPreferencesActivity;
import com.meldelix.words.ui.settings.AdminSettings;

public class WordsBoardGameFragment extends BaseFragment {

    private View rootView;
    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        public boolean onDown(MotionEvent e) {
            return true;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Raw Y grows down the screen, so this branch handles a fling that ended lower than it
            // started. Every other fling, including one with equal Y, takes the else branch, which
            // records 2, flashes green and never touches the admin button.
            if(e1.getRawY() < e2.getRawY()){
                AdminSettings.getInstance().recordSwipe(3);
                copyrightInfo.setTextColor(Color.RED);
                // The text turns red at once and back to white after 1000 ms. Admin state is read
                // only when that delay ends, not when the swipe is recorded.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        copyrightInfo.setTextColor(Color.WHITE);
                        if (AdminSettings.getInstance().isAdminEnabled()) {
                            adminButton.setVisibility(View.VISIBLE);
                        }
                    }
                }, 1000);
            }
            else{
                AdminSettings.getInstance().recordSwipe(2);
                copyrightInfo.setTextColor(Color.GREEN);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        copyrightInfo.setTextColor(Color.WHITE);
                    }
                }, 1000);
            }
            return true;
        }
    };

    TextView copyrightInfo;
    Button adminButton;
    GestureDetector gestureDetector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.wwf_board_games, container, false);
        ScrollView sv = (ScrollView) rootView.findViewById(R.id.main_scroller);
        // If decoding this background runs out of memory, the error is swallowed and the scroller
        // keeps its layout default. Each guarded load below works the same way, so one failed
        // image never stops the screen from building.
        try {
            sv.setBackgroundResource(R.drawable.default_app_bg_splash);
        } catch (OutOfMemoryError ex) {
        }

        ImageView scoreIcon = (ImageView) rootView.findViewById(R.id.board_game_image_1);
        try {
            scoreIcon.setImageResource(R.drawable.f2f_index_header);
        } catch (OutOfMemoryError ex) {
        }

        RelativeLayout scoreRow = (RelativeLayout) rootView.findViewById(R.id.id_board_game_word_check_container);
        try {
            scoreRow.setBackgroundResource(R.drawable.wwf_f2f_panel_bg_states);
        } catch (OutOfMemoryError ex) {
        }

        // The same variable is reused for the score-pad container, which gets the same panel
        // background as the word-check row.
        scoreRow = (RelativeLayout) rootView.findViewById(R.id.id_board_game_score_pad_container);
        try {
            scoreRow.setBackgroundResource(R.drawable.wwf_f2f_panel_bg_states);
        } catch (OutOfMemoryError ex) {
        }

        ImageView roundedCorner = (ImageView) rootView.findViewById(R.id.board_game_rounded_corner);
        try {
            roundedCorner.setImageResource(R.drawable.standard_header);
        } catch (OutOfMemoryError ex) {
        }

        RelativeLayout headerBg = (RelativeLayout) rootView.findViewById(R.id.id_board_game_header);
        try {
            headerBg.setBackgroundResource(R.drawable.standard_header);
        } catch (OutOfMemoryError ex) {
        }

        ImageView menuIcon = (ImageView) rootView.findViewById(R.id.board_game_image_3);
        try {
            menuIcon.setImageResource(R.drawable.header_button_icon_menu);
        } catch (OutOfMemoryError ex) {
        }

        // Unlike the decorative images, a failed background here hides both the menu button and
        // its icon, so no bare button is left on the header.
        Button menuButton = (Button) rootView.findViewById(R.id.id_side_menu_btn);
        try {
            menuButton.setBackgroundResource(R.drawable.button_header_yellow_states);
        } catch (OutOfMemoryError ex) {
            menuButton.setVisibility(View.GONE);
            menuIcon.setVisibility(View.GONE);
        }
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are dropped while no callbacks are attached. When callbacks are present
                // they are cast to BoardGameListener, so the host's callbacks must implement it.
                if(getCallbacks()!=null)
                    ((BoardGameListener) getCallbacks()).onSideMenuClicked(WordsBoardGameFragment.this);
            }
        });

        // Score Pad Button
        if (ToyboxServices.getConfigService().isFeatureEnabled("wwf_f2f_scorepad")) {
            // The score-pad row opens WordsScorePadActivity and records a tracking event. With the
            // feature off, the whole row is removed with GONE instead.
            rootView.findViewById(R.id.id_board_game_score_pad_container).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent i = new Intent(getHostActivity(), WordsScorePadActivity.class);
                    startActivity(i);

                    ToyboxServices.getTrackingService().track("flows", "f2f", "score_pad", "clicked",
                                                                        null, "1", null);
                }
            });
        } else {

            rootView.findViewById(R.id.id_board_game_score_pad_container).setVisibility(View.GONE);
        }

        // Word Checker Button
        if (ToyboxServices.getConfigService().isFeatureEnabled("wwf_f2f_wordchecker")) {
            // Follows the same pattern as the score pad, gated on its own feature flag and
            // launching WordsWordCheckActivity.
            rootView.findViewById(R.id.id_board_game_word_check_container).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent i = new Intent(getHostActivity(), WordsWordCheckActivity.class);
                    startActivity(i);

                    ToyboxServices.getTrackingService().track("flows", "f2f", "word_check", "clicked",
                                                                        null, "1", null);
                }
            });
        } else {
            rootView.findViewById(R.id.id_board_game_word_check_container).setVisibility(View.GONE);
        }

        AssetViewBinder.applyStyle(rootView, R.id.id_board_game_score_pad, ButtonStyle.DefaultBold);
        AssetViewBinder.applyStyle(rootView, R.id.id_board_game_score_pad_description, ButtonStyle.DefaultRegular);
        AssetViewBinder.applyStyle(rootView, R.id.id_board_game_word_check, ButtonStyle.DefaultBold);
        AssetViewBinder.applyStyle(rootView, R.id.id_board_game_word_check_description, ButtonStyle.DefaultRegular);

        AssetViewBinder.applyStyle(rootView, R.id.text_header_title, ButtonStyle.DefaultBold);

        // ADMIN options
        copyrightInfo = (TextView)rootView.findViewById(R.id.copyright_info);

        gestureDetector =  new GestureDetector(getHostActivity(), gestureListener);
        // The listener only feeds the detector and returns false, leaving the event unconsumed so
        // the ScrollView still scrolls while flings are detected.
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        };
        sv.setOnTouchListener(touchListener);

        adminButton = (Button)rootView.findViewById(R.id.btn_admin);
        adminButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent prefsActivity = new Intent(getActivity(), AdminPreferencesActivity.class);
                startActivity(prefsActivity);
            }
        });
        // The button starts hidden unless admin mode is already on; the fling callback is the only
        // other code here that makes it visible.
        if (!AdminSettings.getInstance().isAdminEnabled()) {
            adminButton.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onDestroy()
    {
        // super.onDestroy runs first, then ViewUtils releases the root view inflated in
        // onCreateView.
        super.onDestroy();
        ViewUtils.releaseView(rootView);
    }
}
