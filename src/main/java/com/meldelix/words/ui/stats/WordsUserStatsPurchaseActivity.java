/*
 * Hosts the user-stats purchase screen, building its fragment with the package price and the
 * direct-purchase flag as arguments.
 */
package com.meldelix.words.ui.stats;

import android.os.Bundle;

import com.meldelix.wfframework.data.ConnectionState;
import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.config.WordsConfig;

public class WordsUserStatsPurchaseActivity extends BaseActivity {
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initFragment();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected final BaseFragment createFragment() {
		WordsUserStatsPurchaseFragment fragment = new WordsUserStatsPurchaseFragment();
		Bundle args = new Bundle();
		// These keys must match the ones WordsUserStatsPurchaseFragment reads in onCreateView.
		args.putCharSequence("user_stats_package_price", ConnectionState.getUserStatsPackagePrice());
		args.putBoolean("user_stats_iap_purchase_directly", WordsConfig.isUserStatsIapPurchaseDirectly());
		
		fragment.setArguments(args);
		
		return fragment;
	}
}
