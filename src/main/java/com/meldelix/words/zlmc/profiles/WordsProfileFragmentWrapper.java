package com.meldelix.words.zlmc.profiles;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.meldelix.sdk.zlmc.ui.profiles.CompletenessState;
import com.meldelix.sdk.zlmc.ui.profiles.StatsClickListener;
import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.ActivityRegistry;
import com.meldelix.wfframework.WFServices;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelError;
import com.meldelix.wfframework.appmodel.UICallback;
import com.meldelix.wfframework.model.ProfileCompleteness;
import com.meldelix.wfframework.requests.ErrorCode;
import com.meldelix.wfframework.requests.RequestCallback;
import com.meldelix.wfframework.requests.ThreadMode;
import com.meldelix.wfframework.zlmc.profiles.WFProfileFragment;
import com.meldelix.wfframework.zlmc.profiles.WFProfileFragmentWrapper;
import com.meldelix.words.R;
import com.meldelix.words.managers.WordsProfileManager;
import com.meldelix.words.managers.WordsStatsCenter;
import com.meldelix.words.profile.WordsProfile;
import com.meldelix.words.ui.launch.WordsMainMainActivity;

/**
 * The Wrapper fragment for the player profile screen.
 * 
 *
 */
public class WordsProfileFragmentWrapper extends WFProfileFragmentWrapper implements ProfileStats {
	/**
	 * Starts as an empty profile and is only ever replaced by a non-null result, so the stat
	 * getters never see null.
	 */
	WordsProfile profile = new WordsProfile();
	 
	/**
	 * Assigned in setupViews and used by the profile load callback in onResume.
	 */
	WordsStatsView statsView2;

    /**
     * Gets this wrapper's parent fragment if it is a WordsProfileFragment
     * @return WordsProfileFragment instance for the wrapper, or null
     */
    @Override
    protected final WFProfileFragment getProfileFragment()
    {
        if (this.getParentFragment() instanceof WordsProfileFragment) {
            return (WordsProfileFragment) this.getParentFragment();
        }
        return null;
    }

    /**
     * Gets the layout ID for Words's profile screen.
     * @return R.layout.wwf_profile
     */
    @Override
    protected final int getLayoutId() {
        return R.layout.wwf_profile;
    }

    /**
     * Loads the current user's profile and refreshes the stats view with it.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Requires a logged-in session user.
        long userId = WFServices.getSessionManager().getCurrentUser().getUserId();

        ((WordsStatsCenter) WFServices.getStatsCenter()).loadProfile(getActivity(), userId, new AppModelCallback() {
            @Override
            public void onSuccess(Object obj) {
                WordsProfile profile = (WordsProfile) obj;
                if (profile != null) {
                	WordsProfileFragmentWrapper.this.profile = profile;
                }
                
                // Stats are redrawn even on a null result, which keeps showing the previous
                // profile. A failed load leaves everything unchanged.
                statsView2.updateStats();
            }

            @Override
            public void onFailure(AppModelError code, String message) {
                
            }
        });
        
    }
    
    
    /**
     * Overridden to set up the stats view
     */
    @Override
    @SuppressLint("NewApi")
    protected final void setupViews(View rootView) {
    	super.setupViews(rootView);
    	statsView2 = (WordsStatsView)rootView.findViewById(R.id.zn_profile_stats_view);
    	// The stats view reads its numbers back from this wrapper's getters and reports clicks to
    	// it.
    	statsView2.setProfileStats((ProfileStats)this);
    	statsView2.setStatsClickListener((StatsClickListener)this);
    }
    
    /**
     * Overridden to hide the profile picture and progress bar if the game has disabled them via config
     * @param baseView
     */
    @Override
    protected final void updateViewVisibility(View baseView) {
    	super.updateViewVisibility(baseView);
    	if(this.profileView != null) {
    		if(!ToyboxServices.getConfig().getBoolean("zwf_profile_picture_enabled")) {
    			this.profileView.hidePicture(); 
    		}
    	}
    	if(this.completenessView != null) {
    		if(!ToyboxServices.getConfig().getBoolean("zwf_profile_progress_bar_enabled")) {
    			this.completenessView.setVisibility(View.GONE);
    		}
    	}
    }
    
    /**
     * Overridden to provide proper transition animations for opening the account screen
     */
    @Override
    protected final void openAccountScreen() {
    	navigateTo(WordsMeldelixAccountFragmentActivity.class, true);
    	this.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
    
    @Override
    protected final void openUpgradeScreen() {
        Bundle extras = new Bundle();
        // Tags the upgrade screen with where it was opened from.
        extras.putString("interstitial_source", "profile_completeness_bar");
        navigateTo(WordsProfileUpgradeActivity.class, extras, true);
        this.getActivity().overridePendingTransition(R.anim.slide_in_right, 0);
    }
    
    @Override
    public final void onSettingsClicked() {
        startActivity(new Intent(getActivity(), ActivityRegistry.getInstance().getSettingsActivity()));
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
    
    /**
     * Retrieves the player name from the profile
     * @return player name
     */
    @Override
    public final String getPlayerName() {
    	return profile.getName();
    }
    
    /**
     * Retrieves the points from the profile
     * @return number of points
     */
    @Override
    public final int getPoints() {
    	return profile.getPoints();
    }
    
    /**
     * Retrieves the total number of games won from the profile
     * @return number of games won
     */
    @Override
    public final int getGamesWon() {
    	return profile.getGamesWon();
    }
    
    /**
     * Retrieves the total number of games played from the profile
     * @return number of games played
     */
    @Override
    public final int getGamesPlayed() {
    	return profile.getGamesPlayed();
    }
    
    /**
     * Event handler for when stats view is clicked
     */
    @Override
    public final void onStatsClicked() {
    	// Inside the main activity this opens profiles; anywhere else it finishes the hosting
    	// activity.
    	if(this.getActivity() instanceof	WordsMainMainActivity) {
			((WordsMainMainActivity)this.getActivity()).openProfiles();
		} else {
			this.getActivity().finish();
		}
    }
    
    /**
     * Shows a completion success Toast and marks the completeness view as finished
     */
    protected final void showRewardRedeemed() {
    	Toast.makeText(this.getActivity(), R.string.zn_profile_redeem_congrats, Toast.LENGTH_LONG).show();
    	this.completenessView.setState(CompletenessState.Finished);
    }
    
    /**
     * Shows an already redeemed Toast and marks the completeness view as finished
     */
    protected final void showAlreadyRedeemed() {
    	Toast.makeText(this.getActivity(), R.string.zn_profile_reward_already_redeemed, Toast.LENGTH_SHORT).show();
    	this.completenessView.setState(CompletenessState.Finished);
    }
    
    /**
     * Shared by both reward paths. A PreconditionFailed error is taken to mean the reward was
     * already redeemed.
     */
    private final RequestCallback<Void> reloadCallback = new RequestCallback() {
		@Override
		public void onStatusUpdate(int requestId, boolean isSilent, boolean isUINavigationEvent, Object transferData) {
		}
		
		@Override
		public void onSuccess(Object transferData) {
			// On success the completeness data is fetched again so the tracker reflects the
			// redeemed reward.
			hideLoading();
			refreshCompleteness();
			showRewardRedeemed();
		}
		
		@Override
		public void onError(int requestId, ErrorCode error, String errorMessage) {
			if (error.equals(ErrorCode.PreconditionFailed)) {
				hideLoading();
				showAlreadyRedeemed();  
			} else {
				hideLoading();
			}
		}
	};

	/**
	 * Fetches the profile completeness and passes it to the completeness tracker.
	 */
	private void refreshCompleteness() {
		UICallback callback = new UICallback(getActivity(), null) {
			@Override
			public void onBackgroundResult(Object result) {
			}

			@Override
			public void onResult(Object result) {
				// Runs on the UI thread. It pushes all five step flags and the reward status to
				// the shared tracker.
				ProfileCompleteness completeness = (ProfileCompleteness) result;
				WFServices.getCompletenessTracker().setCompletedSteps(completeness.getFirstStep(), completeness.getSecondStep(),
						completeness.getThirdStep(), completeness.getFourthStep(), completeness.getFifthStep());
				WFServices.getCompletenessTracker().setRewardStatus(completeness.getRewardStatus());
			}
		};
		WFServices.getUserCenter().fetchProfileCompleteness(getActivity(), callback, ThreadMode.BackgroundThreadCallbackToUI);
	}
    
    /**
     * Redeems the profile reward, or reports that it was already redeemed
     */
	@Override
    public final void onRewardClicked() { 
		// A local check first, so no request is sent when the reward is already known to be
		// redeemed.
		if (((WordsProfileManager) WFServices.getProfileManager()).isRewardRedeemed()) { 
        	showAlreadyRedeemed();
        	return;
        }
        
        // Loading is hidden by reloadCallback on success or on any error.
        showLoading();
		if (((WordsProfileManager) WFServices.getProfileManager()).isWordOMeterEnabled()) {
			 // With word-o-meter, two rewards are redeemed. Only this one reports back; the
			 // basic_stats request below runs with no callback, so its outcome is never shown.
			 WFServices.getUserCenter().redeemReward(
					this.getActivity(),
					"profile_completion_wordometers",
					reloadCallback,
					ThreadMode.BackgroundThreadCallbackToUI);

			 WFServices.getUserCenter().redeemReward(this.getActivity(), "basic_stats", null, ThreadMode.BackgroundThread);
		} else {
			 WFServices.getUserCenter().redeemReward(
					this.getActivity(),
					"basic_stats",
					reloadCallback,
					ThreadMode.BackgroundThreadCallbackToUI);
		}
    }

	@Override
	protected final void updateViews() {
		super.updateViews();
	}
}
