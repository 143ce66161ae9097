/*
 * Shows the stats purchase pop-up and logs its ignore, click and confirmation events. In direct
 * mode the purchase button opens the store activity. When the store returns, purchase info is
 * fetched, the package and membership are stored, and a thank-you dialog is shown whose confirm or
 * dismiss closes the activity. Otherwise, the button closes the activity with result code 2. The
 * activity result is 1 after a receipt and 2 on cancel.
 */
package com.meldelix.words.ui.stats;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.meldelix.toybox.Analytics;
import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.appmodel.ResultCallback;
import com.meldelix.wfframework.data.PurchaseResponse;
import com.meldelix.wfframework.tasks.CallbackMode;
import com.meldelix.wfframework.ui.base.AlertListener;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.dialog.WFProgressDialogFragment;
import com.meldelix.wfframework.ui.general.MessageDialogFragment;
import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;
import com.meldelix.words.ui.store.StoreProductKey;

public class WordsUserStatsPurchaseFragment extends BaseFragment implements AlertListener {
	
	/**
	 * Set from the arguments in onCreateView and read again inside the purchase click listener.
	 */
	boolean isDirectPurchase;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.wwf_user_stats_purchase, container, false);

		View v = view.findViewById(R.id.btn_close);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				// Closing logs "ignored" and finishes without setting any result code here.
				Analytics.getTracker().logEvent("flows","stats_iap","pop_up","ignored",WordsConfig.getUserStatsIapTrackingType(),"1",null,true);
				
				getActivity().finish();
			}
		});
		
		String price = getArguments().getString("user_stats_package_price"); 
		isDirectPurchase = getArguments().getBoolean("user_stats_iap_purchase_directly"); 
		
		Button purchaseBtn = (Button)view.findViewById(R.id.btn_purchase);
		if (isDirectPurchase) {
			// In direct mode the price is put into the button label. If the format string is
			// missing, the button is hidden so it can't be pressed.
			String format = getStringOrNull(R.string.user_stats_purchase_button_format);
			if (format != null) {
				purchaseBtn.setText(String.format(format, price));
			}else{
				purchaseBtn.setVisibility(View.GONE);
			}
		}
		else {
			purchaseBtn.setText(getStringOrNull(R.string.user_stats_purchase_button_find_out_more));
		}
		
		purchaseBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				Analytics.getTracker().logEvent("flows","stats_iap","pop_up","clicked",WordsConfig.getUserStatsIapTrackingType(),"1",null,true);
				if (isDirectPurchase) {
					// Request code 0. The store's answer comes back through onActivityResult.
					Intent intent = new Intent(getActivity(), ActivityRouter.getInstance().getStoreActivityClass());
					intent.putExtra(StoreProductKey.ProductStoreId.name(), "wwf_user_stats_1");

					startActivityForResult(intent, 0);    
				}
				else {
					// The non-direct button only closes the screen, with result 2.
					finishWithCancel();
				}
			}
		});
		
		
		return view;
	}
	
	@Override
	public final DialogFragment createDialog(int dialogState) {
		DialogFragment dialog = null;

		// Dialog states are matched by their ordinal. Any state not handled here falls back to the
		// base class.
		if (dialogState == DialogState.Loading.ordinal()) {
			dialog = WFProgressDialogFragment.newInstance(dialogState, getStringOrNull(R.string.txt_loading));
		} else if (dialogState == DialogState.ThankYou.ordinal()) {
			dialog = MessageDialogFragment.newInstance(dialogState, getStringOrNull(R.string.user_stats_thank_you), String.format(getStringOrNull(R.string.user_stats_purchase_thank_you_message), AppConfig.getAppName(getAppContext())), false);
		} else {
			dialog = super.createDialog(dialogState);
		}

		return dialog;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent extras) {
        super.onActivityResult(requestCode, resultCode, extras);
        // Only RESULT_OK is handled; any other result code leaves the pop-up open.
        if(resultCode == Activity.RESULT_OK) {
            Bundle data = extras.getExtras();
            // The store reports a user cancel through this extra, and it ends the flow the same
            // way as the close-with-cancel path.
            if(data.getBoolean(StoreProductKey.UserCancelled.name(), false)) {
            	finishWithCancel();
            } else {
            	// onReceiptReceived stores the package and membership and sets result 1. onSuccess
            	// swaps the loading dialog for the thank-you dialog.
            	ResultCallback listener = new ResultCallback(getAppContext(), null) {
            		@Override
            		public final void onSuccess(Object result) {
            			dismissDialogState(DialogState.Loading.ordinal());
            			
            			Analytics.getTracker().logEvent("flows","stats_iap","purchase_confirmation","displayed","direct","1",null,true);
            			
            			showDialogState(DialogState.ThankYou.ordinal());
            		}

					@Override
					public final void onReceiptReceived(Object receiptResponse) {
						// get appid/package info
						PurchaseResponse birResponse = (PurchaseResponse)receiptResponse;
						AppServices.getUserManager().setPackageInfo(birResponse.getAppId(), birResponse.getPackageId(), birResponse.getPackageName(), birResponse.getPackageStart(), birResponse.getPackageEnd());							
						// need to send membership data here
						AppServices.getUserManager().setMembership(birResponse.getMembership());
						
						getActivity().setResult(1);
					}
            	};
            	
            	AppServices.getPurchaseManager().fetchPurchaseInfo(getAppContext(), listener, CallbackMode.BackgroundThreadCallbackToUI);
            	
            	// The loading dialog stays up until onSuccess dismisses it.
            	showDialogState(DialogState.Loading.ordinal());
            }
        }                
    }

	@Override
	public final void onDialogPositive(int dialogState) {
		// The activity closes as soon as the thank-you dialog's button is pressed, as well as when
		// it is dismissed.
		if (dialogState == DialogState.ThankYou.ordinal()) {
			Analytics.getTracker().logEvent("flows","stats_iap","purchase_confirmation","clicked","direct","1",null,true);
			
			getActivity().finish();
		}
	}

	@Override
	public final void onDialogDismissed(int dialogState) {
		// Dismissing the thank-you dialog also closes the activity, so no path leaves it open
		// after a purchase.
		if (dialogState == DialogState.ThankYou.ordinal()) {
			getActivity().finish();
		}
	}
	
	/**
	 * Result 2 marks a cancel, while 1 is set only after a receipt arrives.
	 */
	private void finishWithCancel() {
		getActivity().setResult(2);
		getActivity().finish();
	}
}
