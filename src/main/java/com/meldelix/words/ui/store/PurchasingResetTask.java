/*
 * Runs on the UI thread to close the fragment's Purchasing dialog, then clears its purchasing
 * flag.
 */
package com.meldelix.words.ui.store;

final class PurchasingResetTask implements Runnable
{
	final WordsStoreFragment fragment;
	PurchasingResetTask(WordsStoreFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
    public final void run() // ON-UI
    {
	    fragment.dismissDialogFragment(StoreDialogType.Purchasing.ordinal());
	    fragment.purchasing = false;
    }
}
