/*
 * Base fragment that the app's screens extend to share lifecycle bookkeeping, dialog display,
 * keyboard control, connectivity prompting and ad-suppression reasons. Dialogs go into the
 * fragment manager under the tag "dialog" plus their id. showDialog uses that tag to skip
 * duplicates, and removeDialog uses it to find them. Both commit while allowing state loss, then
 * flush pending transactions either at once or through a post to the main looper. The attaching
 * activity is kept as a listener only between onAttach and onDetach, and a flag shared by
 * checkConnectivity and showNoNetworkPromptDialog keeps more than one no-network prompt from
 * opening.
 */
package com.meldelix.words2.ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.toybox.utils.DLog;
import com.meldelix.toybox.utils.DLog.DLogCategory;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.widget.IFragmentListener;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.DialogClickListener;
import com.meldelix.words2.ui.dialogs.DialogIdDialogFragment;
import com.meldelix.words2.ui.dialogs.NewAlertDialogFragment;
import com.meldelix.words2.ui.dialogs.NewAlertDialogFragment.INewAlertDialogFragmentListener;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

public abstract class Words2UXBaseFragment extends Fragment implements INewAlertDialogFragmentListener
{
    private static final DLogCategory LOG_CATEGORY = DLog.newCategory("WORDS2_BASE_OBJECT");
    private static final String TAG = Words2UXBaseFragment.class.getSimpleName();

    /**
     * Set while the no-network prompt is up and cleared only by its retry button, so calls to
     * showNoNetworkPromptDialog in between do nothing.
     */
    boolean noNetworkPromptShown;

    /**
     * Bound to the main looper, so a posted flush always runs on the UI thread, whichever thread
     * called executePendingFragmentTransactions.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Becomes true in onCreate and is never reset here, so isCreated stays true after the fragment
     * is destroyed.
     */
    private boolean created = false;
    /**
     * Changed only by onEnterFragment and onLeaveFragment, not by lifecycle callbacks, and starts
     * as false.
     */
    private boolean inFragment = false;
    /**
     * Used by both the blocking and the posted flush paths. It checks the fragment manager again
     * when it runs, because the fragment may be detached by the time a posted run happens, and
     * getFragmentManager then returns null.
     */
    private final Runnable executePendingTransactionsTask = new Runnable()
    {
        @Override
        public final void run()
        {
            if (getFragmentManager() != null)
            {
                getFragmentManager().executePendingTransactions();
            }
        }
    };

    // Required Listener for the Fragment to communicate with its activity
    private IFragmentListener fragmentListener;

    /**
     * Net number of fragments of this type between onStart and onStop, shared by all subclasses.
     * It is changed only from lifecycle callbacks, which the framework delivers on the main
     * thread.
     */
    protected static int liveFragmentCount;

    /**
     * Empty hook that onResume and handleNoAdsPurchaseFinished call when ads should be removed;
     * subclasses that hold ad views override it to release them.
     */
    public void destroyAdViews()
    {
    }

    /**
     * Drops the request when the fragment is not added, otherwise adds the dialog with a posted
     * flush; the two-argument overload does the duplicate check.
     */
    public void showDialog(final DialogIdDialogFragment dialog)
    {
        // Only show the dialog while the fragment is added to an activity.
        if (isAdded())
        {
            showDialog(dialog, false);
        }
    }

    @Deprecated
    public DialogFragment createDialog(final int dialogId)
    {
        return null;
    }

    public boolean onBackPressed()
    {
        // Default of false; subclasses override it when they handle the back press themselves.
        return false;
    }

    @Override
    public Context getContext()
    {
        // Returns the attached activity's application context rather than the activity, and falls
        // back to the application singleton when detached, so the result is null only if that
        // singleton is unset.
        Activity activity = getActivity();
        return activity != null ? activity.getApplicationContext() : Words2Application.getInstance();
    }

    /** Called when the fragment is created. */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        this.created = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Registers this instance with the application's leak monitoring after the superclass
        // teardown has finished.
        Words2Application.getInstance().monitorForLeak(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Checked again on every resume, so if ads stopped being allowed while the fragment was
        // away, they are torn down when it comes back.
        if (!Words2Application.getInstance().shouldShowAds())
        {
            this.destroyAdViews();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Counts the fragment as live from start to stop: two started fragments give 2, and
        // stopping one brings the count back to 1.
        ++Words2UXBaseFragment.liveFragmentCount;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        --Words2UXBaseFragment.liveFragmentCount;
    }

    @Override
    public void onAttach(final Activity activity)
    {
        super.onAttach(activity);

        // An activity that does not implement the listener interface is accepted without error,
        // and the listener stays null.
        if (activity instanceof IFragmentListener)
        {
            this.fragmentListener = (IFragmentListener)activity;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();

        // Cleared so the fragment keeps no reference to an activity it has left.
        this.fragmentListener = null;
    }

    /**
     * Returns the activity listener required to communicate with the activity which attaches this fragment.
     *
     * @return the activity listener, or null if no activity is attached or it does not implement IFragmentListener.
     */
    public IFragmentListener getFragmentListener()
    {
        return this.fragmentListener;
    }

    public String getSafeString(final int id)
    {
        // Returns an empty string instead of throwing when no context is available.
        return this.getContext() == null ? "" : this.getContext().getString(id);
    }

    public String getSafeString(final int id, final Object... args)
    {
        // Same as the one-argument form, but formats args into the resource's placeholders.
        return this.getContext() == null ? "" : this.getContext().getString(id, args);
    }

    public void removeDialog(final int dialogID)
    {
        final FragmentManager fragmentManager = this.getFragmentManager();

        if (fragmentManager != null)
        {
            // Uses the same "dialog" + id tag as showDialog; does nothing if there is no manager
            // or no fragment with that tag.
            final Fragment fragment = fragmentManager.findFragmentByTag("dialog" + dialogID);

            if (fragment != null)
            {
                final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                // A fragment that is found but not added is not removed, yet the empty transaction
                // is still committed and flushed.
                if (fragment.isAdded())
                {
                    fragmentTransaction.remove(fragment);
                }

                // Allowing state loss lets this run after the activity has saved its state, but
                // then the removal may not survive a restore.
                fragmentTransaction.commitAllowingStateLoss();
                this.executePendingFragmentTransactions(false);
            }
        }
    }

    /**
     * Make sure all pending fragment transactions have been applied.
     *
     * @param blocking run the pending transactions right away instead of posting them to the main thread.
     */
    protected void executePendingFragmentTransactions(boolean blocking)
    {
        // The blocking path runs on the caller's thread, which must be the main thread, because
        // executePendingTransactions requires it.
        if (blocking)
        {
            this.executePendingTransactionsTask.run();
        }
        else
        {
            this.mainHandler.post(this.executePendingTransactionsTask);
        }
    }

    protected boolean isCreated()
    {
        return this.created;
    }

    // INewAlertDialogFragmentListener impl
    @Override
    public void onPositiveButtonClicked(int id, String s)
    {
    }

    @Override
    public void onNeutralButtonClicked(int id, String s)
    {
    }

    @Override
    public void onNegativeButtonClicked(int id, String s)
    {
    }

    @Override
    public void onDialogCanceled(int i)
    {
    }

    public void onLeaveFragment()
    {
        // The enter and leave markers come from whoever navigates between fragments; inFragment
        // reports whichever was called last.
        this.inFragment = false;
    }

    public void onEnterFragment()
    {
        this.inFragment = true;
    }

    public boolean inFragment()
    {
        return this.inFragment;
    }

    /**
     * Shows the keyboard for the focusable child of the given view that currently has focus.
     *
     * @param view
     */
    public void showSoftKeyboard(View view)
    {
        // getFocusables can include the view itself when it is focusable. hasFocus is also true
        // for an ancestor of the focused view, so the first match may be a focusable container
        // rather than the focused leaf. If nothing has focus, no keyboard is shown.
        ArrayList<View> views = view.getFocusables(View.FOCUS_DOWN);

        for (int i = 0, size = views.size(); i < size; i++)
        {
            if (views.get(i).hasFocus())
            {
                // Reaches the input method service through getContext, which here is the
                // application context.
                InputMethodManager keyboard = (InputMethodManager)this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(views.get(i), 0);
                break;
            }
        }
    }

    public void hideSoftKeyboard()
    {
        // Hiding needs the view's window token, so with no view the method returns silently.
        if (this.getView() != null)
        {
            final InputMethodManager inputMethodManager = (InputMethodManager)this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
        }
    }

    /**
     * Adds the dialog under the tag "dialog" + its id, unless a dialog with that tag is already present.
     */
    public void showDialog(DialogIdDialogFragment dialog, boolean blocking)
    {
        if (this.getFragmentManager() != null)
        {
            FragmentManager fragmentManager = this.getFragmentManager();
            // With a dialog of the same id already in the manager, the new instance is not shown:
            // two calls for id 7 both look up "dialog7", and only the first one adds.
            Fragment fragment = fragmentManager.findFragmentByTag("dialog" + dialog.getDialogId());

            if (fragment == null)
            {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(dialog, "dialog" + dialog.getDialogId());
                fragmentTransaction.commitAllowingStateLoss();
                // With blocking true the transaction is flushed now; otherwise the flush is posted
                // to the main thread.
                this.executePendingFragmentTransactions(blocking);
            }
        }
    }

    public void showAlertDialog(int requestCode, String title, String message, String positiveText, String neutralText, String negativeText)
    {
        // Only non-null arguments reach the builder, so null for a button's text leaves that
        // button unset.
        final NewAlertDialogFragment.Builder builder = new NewAlertDialogFragment.Builder(this.getActivity(), requestCode);

        if (title != null)
        {
            builder.setTitle(title);
        }

        if (message != null)
        {
            builder.setMessage(message);
        }

        if (positiveText != null)
        {
            builder.setPositiveButton(positiveText);
        }

        if (neutralText != null)
        {
            builder.setNeutralButton(neutralText);
        }

        if (negativeText != null)
        {
            builder.setNegativeButton(negativeText);
        }

        final NewAlertDialogFragment dialog = builder.create();
        // Display is put off through the root view's message queue and then goes through
        // showDialog, which drops it if the fragment is no longer added. getView() must be
        // non-null when this method is called.
        this.getView().post(new Runnable()
        {
            @Override
            public final void run()
            {
                showDialog(dialog);
            }
        });
    }

    public void showNoNetworkPromptDialog()
    {
        // The flag makes repeated calls do nothing until retry is pressed.
        if (!this.noNetworkPromptShown)
        {
            this.noNetworkPromptShown = true;

            // The message is built by putting the application-name string into the no-network
            // message format.
            BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(this.getActivity(),
                this.getSafeString(R.string.error_message_internet_connection_required_title),
                null,
                0,
                this.getSafeString(R.string.no_network_dialog_message, this.getSafeString(R.string.application_name)),
                this.getSafeString(R.string.auth_retry), null);

            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
            builder.setBasicData(dialogData);
            // Retry dismisses the dialog, clears the flag, then runs checkConnectivity again,
            // which reopens the prompt if still offline; the loop ends only once a network is
            // found or the fragment is no longer added.
            builder.setPositiveListener(new DialogClickListener()
            {
                @Override
                public final void onClick(View view)
                {
                    getDialog().dismiss();

                    Words2UXBaseFragment.this.noNetworkPromptShown = false;

                    Words2UXBaseFragment.this.checkConnectivity();
                }
            });

            final Dialog customDialog = builder.getResult();
            // Back and outside touches cannot close the dialog, so retry is the only way out
            // offered here.
            customDialog.setCancelable(false);
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.show();
        }
    }

    public boolean checkConnectivity()
    {
        final boolean connected = CurrentDevice.hasActiveNetwork(this.getContext());

        if (!connected)
        {
            // Track the failed load and prompt the user for a network connection.
            final String versionName = ApplicationUtils.getVersionName(this.getContext());
            // Every offline check records a failed cold-start load together with the app version,
            // even when no prompt is shown.
            WFApplication.getZTrackManager().ztCount("server_performance_tracking", "game_load", "cold_start", "failed", versionName, null, null);

            // The prompt is skipped when offline solo mode is on or the fragment is not added; the
            // result is returned either way.
            if (!Words2Config.isOfflineSoloModeEnabled() && this.isAdded())
            {
                this.showNoNetworkPromptDialog();
            }
        }

        return connected;
    }

    @SuppressWarnings("unused")
    public void handleNoAdsPurchaseFinished()
    {
        if (isAdded())
        {
            // runOnUiThread runs at once on the UI thread and posts otherwise, so this method can
            // be called from any thread.
            getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    destroyAdViews();
                }
            });
        }
    }

    public String getNoAdShowReason(final boolean adsComponent, final boolean inFTUFriendgame, final boolean isAfterMove)
    {
        // Checks run in priority order and the first match wins; "UNKNOWN" comes back when none
        // applies. With adsComponent true the added/view check is skipped. Example: an added
        // fragment, not in the FTU game and not after a move, with the economy started and no-ads
        // enabled, gives "no_ads_purchased" without the inventory being checked.
        String noAdShowReason = "UNKNOWN";

        if ((!this.isAdded() || this.getView() == null) && !adsComponent)
        {
            noAdShowReason = "not_added";
        }
        else if (inFTUFriendgame)
        {
            noAdShowReason = "ftue_game_no_show_ads";
        }
        else if (isAfterMove)
        {
            noAdShowReason = "close_after_move";
        }
        else
        {
            final Words2Application application = Words2Application.getInstance();

            // The economy must have started before its no-ads flag is read, and both economy
            // checks come before the inventory and ads-manager checks.
            if (!application.getEconomyManager().hasEconomyManagerStarted())
            {
                noAdShowReason = "meco_not_started";
            }
            else if (application.getEconomyManager().isNoAdsEnabled())
            {
                noAdShowReason = "no_ads_purchased";
            }
            else if (application.getWords2DxComponent().provideInventoryManager().hasUPP())
            {
                noAdShowReason = "grandfather_upp";
            }
            else if (application.getWords2DxComponent().provideInventoryManager().hasPaidSKU())
            {
                noAdShowReason = "grandfather_paid";
            }
            else if (!MeldelixAdsManager.wasStarted())
            {
                noAdShowReason = "zade_not_started";
            }
        }

        return noAdShowReason;
    }
}
