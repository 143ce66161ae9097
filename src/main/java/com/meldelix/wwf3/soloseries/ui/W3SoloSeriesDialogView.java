/*
 * Sets up the dialog in init(). After the base setup it inflates dialog_solo_progression, binds
 * the views with ButterKnife, and then fills the texts from the presenter's current event
 * controller and the dialog type. Title and main text are written only for the four types that
 * setupTexts handles; any other type leaves them as the layout defines them. Pressing the single
 * button notifies the presenter first and then dismisses the dialog.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;

/**
 * The plain solo series progression dialog (event expired, level won or lost, tier complete):
 * texts chosen by the dialog type and one button that closes it.
 */
public class W3SoloSeriesDialogView extends DialogMvpView<W3SoloSeriesDialogPresenter, DialogMvpModel.DialogMvpData> {

    /**
     * Every dialog of the solo series progression. The track string names the dialog in taxonomy
     * events; NONE has none.
     */
    public enum SoloSeriesDialogType {
        NONE(""),
        EVENT_INTRO("event_intro"),
        EVENT_COMPLETE("event_complete"),
        EVENT_EXPIRED("event_expired"),
        LEVEL_WON("level_won"),
        LEVEL_LOST("level_lost"),
        TIER_COMPLETE("tier_complete"),
        GOAL_REWARD("goal_reward"),
        MASTERY_INTRO("mastery_intro"),
        MASTERY_REWARDS_INTRO("mastery_rewards_intro"),
        MASTERY_MILESTONE("mastery_milestone"),
        MASTERY_COMPLETE("mastery_complete"),
        MASTERY_REWARD("mastery_reward");

        private final String trackString;

        SoloSeriesDialogType(String trackString) {
            this.trackString = trackString;
        }

        public String getTrackString() {
            return trackString;
        }
    }

    /**
     * These view fields are filled by ButterKnife.bind in init() and are null before that call.
     */
    @BindView(R.id.solo_progression_banner_pre_text)
    TextView mTextPre;

    @BindView(R.id.solo_progression_banner_text)
    TextView mTextTitle;

    @BindView(R.id.solo_progression_main_text)
    TextView mTextMain;

    @BindView(R.id.solo_progression_main_text_two)
    TextView mTextSecondMain;

    @BindView(R.id.solo_progression_okay)
    Button mButtonOne;

    /**
     * Fixed at construction, it decides which title and main texts setupTexts writes.
     */
    private final SoloSeriesDialogType dialogType;

    public W3SoloSeriesDialogView(@NonNull W3SoloSeriesDialogPresenter presenter, Activity activity, SoloSeriesDialogType dialogType) {
        super(presenter, activity);
        this.dialogType = dialogType;
    }

    @Override
    public void init() {
        super.init();
        // setContentView has to come before ButterKnife.bind, because binding looks up these ids
        // in the inflated layout. setupTexts in turn needs the bound views.
        setContentView(R.layout.dialog_solo_progression);
        ButterKnife.bind(this);
        setupTexts();
    }

    private void setupTexts() {
        // The event controller may be null. In that case the pre-text is empty, EVENT_EXPIRED's
        // main text is formatted with an empty name, and the bots-beaten line is skipped.
        W3SoloSeriesEventController event = mPresenter.getCurrentEventController();
        String eventName = event != null ? event.getName() : "";
        mTextPre.setText(eventName);
        mButtonOne.setText(R.string.sp_dialog_button_okay);
        // Any type not listed below, such as EVENT_INTRO or MASTERY_REWARD, falls to default and
        // sets no title or main text.
        switch (dialogType) {
            case EVENT_EXPIRED:
                mTextTitle.setText(R.string.sp_dialog_event_expired_title);
                mTextMain.setText(getContext().getString(R.string.sp_dialog_event_expired_main, eventName));
                break;
            case LEVEL_WON:
                mTextTitle.setText(R.string.sp_dialog_level_won_title);
                mTextMain.setText(R.string.sp_dialog_level_won_main);
                break;
            case LEVEL_LOST:
                mTextTitle.setText(R.string.sp_dialog_level_lost_title);
                // The presenter's moves limit fills the format argument of the level-lost message.
                mTextMain.setText(getContext().getString(R.string.sp_dialog_level_lost_main, mPresenter.getMovesLimit()));
                break;
            case TIER_COMPLETE:
                mTextTitle.setText(R.string.sp_dialog_tier_complete_title);
                mTextMain.setText(R.string.sp_dialog_tier_complete_main);
                break;
            default:
                break;
        }
        // Shows bots beaten against the total number of levels; for example, an event with 3 bots
        // beaten and 10 levels passes 3 and 10. The line is skipped for EVENT_EXPIRED or when
        // there is no event, so the layout's own text remains.
        if (event != null && dialogType != SoloSeriesDialogType.EVENT_EXPIRED) {
            mTextSecondMain.setText(getContext().getString(R.string.sp_dialog_bots_beat, event.getNumBotsBeat(), event.getLevels().size()));
        }
    }

    /**
     * The single okay button is routed through the base view's negative-button callback. The
     * presenter is notified before dismiss() is called.
     */
    @OnClick(R.id.solo_progression_okay)
    @Override
    public void onNegativeButtonPressed() {
        mPresenter.onButtonPressed();
        dismiss();
    }
}
