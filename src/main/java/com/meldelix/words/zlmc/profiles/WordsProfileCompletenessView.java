package com.meldelix.words.zlmc.profiles;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.sdk.zlmc.ui.profiles.CompletenessState;
import com.meldelix.sdk.zlmc.ui.profiles.ProfileCompletenessView;
import com.meldelix.wfframework.WFServices;
import com.meldelix.words.R;
import com.meldelix.words.managers.WordsProfileManager;

/**
 * This view is used to show the progress a player has made towards completing their profile to earn their
 * reward.
 *
 */
public class WordsProfileCompletenessView extends ProfileCompletenessView {
	/**
	 * Required View constructor.
	 * @param context the context the view operates in.
	 */
	public WordsProfileCompletenessView(Context context) {
		super(context);
	}

	/**
	 * Required View constructor.
	 * @param context the context the view operates in.
	 * @param attrs the XML attrs the view was configured with.
	 */
	public WordsProfileCompletenessView(Context context, AttributeSet attrs) {
		super( context, attrs );
	}

	/**
	 * Required View constructor.
	 * @param context the context the view operates in.
	 * @param attrs the XML attrs the view was configured with.
	 * @param defStyle any style override that was applied.
	 */
	public WordsProfileCompletenessView(Context context, AttributeSet attrs, int defStyle) {
		super( context, attrs, defStyle );
	}

	/**
	 * Method to set the current state of the completeness widget.
	 * @param state an enum as part of the CompletenessState that defines
	 * the state to set the view to.
	 */
	@Override
	public final void setState(CompletenessState state) {
		// The base class applies the state first; only Incomplete and RewardPending text is
		// overridden, and other states keep the base text.
		super.setState( state );
		// The word-o-meter flag selects which string variant is shown.
		boolean isWom = ((WordsProfileManager)WFServices.getProfileManager()).isWordOMeterEnabled();
		if (state == CompletenessState.Incomplete) {
			if (isWom) {
				this.statusText.setText( R.string.zn_profile_completeness_desc_text_wom );
			} else {
				this.statusText.setText( R.string.zn_profile_completeness_desc_text );
			}
		} else if(state == CompletenessState.RewardPending) {
			if (isWom) {
				this.rewardButton.setText( R.string.zn_profile_completeness_reward_button_wom );
			} else {
				this.rewardButton.setText( R.string.zn_profile_completeness_reward_button_personal_stats );
			}
		}
	}
	
	/**
	 * Complete means the reward has been redeemed, as reported by the profile manager, not merely
	 * that every step is done.
	 */
	@Override
	protected final boolean isComplete() {
		return ((WordsProfileManager)WFServices.getProfileManager()).isRewardRedeemed();
	}
}
