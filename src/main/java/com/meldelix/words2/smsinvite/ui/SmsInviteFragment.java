/*
 * Shows contacts as a selectable list for SMS invites. The fragment acts as the SmsInviteView that
 * Words2SmsInvitePresenter drives, and as the Interactor that each contact row reports clicks to.
 * onCreateView inflates and binds the views, has the host SmsInviteActivity inject the adapter,
 * and wires the header, the send button and the list. After that the presenter pushes state
 * through the show, hide, enable and update methods. Row clicks, search edits and the send button
 * all go straight to the presenter, which decides the selection and what to list. The host
 * activity must be an SmsInviteActivity, since several methods cast to it.
 */
package com.meldelix.words2.smsinvite.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.header.HeaderWithBackSmall;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.widget.Button_Museo_700;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.smsinvite.SmsInviteContactPresenter;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;

public class SmsInviteFragment extends MvpFragment<Words2SmsInvitePresenter> implements SmsInviteContactPresenter.Interactor, SmsInviteView {
    /**
     * Injected in onCreateView once the views are bound, before it is attached to the list.
     */
    @Inject
    protected RecyclerViewAdapter adapter;

    // View References
    @BindView(2131428646)
    protected HeaderWithBackSmall mHeader;

    @BindView(2131428651)
    protected RecyclerView mRecyclerView;

    @BindView(2131428650)
    protected View mNoContactView;

    @BindView(2131428653)
    protected Words2ProgressView mLoadingSpinner;

    @BindView(2131428654)
    protected EditText mSearchText;

    @BindView(2131428655)
    protected android.widget.Button mSearchCancelButton;

    /**
     * Button here is the nested SmsInviteFragment.Button, not android.widget.Button, which is why
     * the cancel button above spells out its full class name.
     */
    @BindView(2131428652)
    protected Button mSendButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Views are bound before the injection and before anything below touches the view fields.
        bindIfSdkEnabled(this, view);
        ((SmsInviteActivity) getActivity()).inject(this);

        // A click anywhere on the header finishes the host activity.
        mHeader.setTitle(getSafeString(R.string.sms_invite_contacts));
        mHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Send only signals the presenter, which decides what is sent and to whom.
        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onSendClicked();
            }
        });

        // Set up recycler view
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Disable change animations on item updates
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // Only a SimpleItemAnimator can turn off change animations, so any other animator is left
        // as is. Without this, each row updated through handleDataChange would play a change
        // animation.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // Search stays off until showContactListView has a list to filter.
        mSearchText.setEnabled(false); // Disable by default
        return view;
    }

    /**
     * A subclass can override this to inflate another layout that uses the same view ids.
     */
    protected int getLayoutId() {
        return R.layout.sms_invite_fragment;
    }

    // SmsInviteContactPresenter.Interactor
    @Override
    public void onSmsInviteContactClicked(SmsInviteContactPresenter presenter) {
        // Row clicks are only forwarded; the fragment keeps no selection of its own.
        mPresenter.onSmsInviteCellSelected(presenter);
    }

    // SmsInviteView
    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void showLoadingSpinner() {
        // The spinner takes the list's place. dismissLoadingSpinner hides only the spinner, so the
        // list comes back through showContactListView or stays hidden through showNoContactsView.
        mRecyclerView.setVisibility(View.GONE);
        mLoadingSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoadingSpinner() {
        mLoadingSpinner.setVisibility(View.GONE);
    }

    @Override
    public void showContactListView(@NonNull List<RecyclerViewPresenter> contactDataList) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mNoContactView.setVisibility(View.GONE);

        // Every presenter gets this fragment as its Interactor before the adapter sees it, so each
        // row click reaches onSmsInviteContactClicked.
        for (RecyclerViewPresenter presenter : contactDataList) {
            presenter.setInteractor(this);
        }

        adapter.setPresenters(contactDataList);
        // A full refresh is used because the adapter's whole list is replaced.
        adapter.notifyDataSetChanged();

        // Search is turned on only once a list is on screen.
        mSearchText.setEnabled(true);
    }

    @Override
    public void showNoContactsView() {
        mRecyclerView.setVisibility(View.GONE);
        mNoContactView.setVisibility(View.VISIBLE);

        // With nothing to search, the search box is turned off again.
        mSearchText.setEnabled(false);
    }

    @Override
    public void showSearchCancelButton() {
        mSearchCancelButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSearchCancelButton() {
        mSearchCancelButton.setVisibility(View.GONE);
    }

    @Override
    public void enableSendButton(int count) {
        mSendButton.setEnabled(true);
        // The label carries the count: for example, a count of 3 fills 3 into the sms_send_count
        // string.
        mSendButton.setText(getSafeString(R.string.sms_send_count, count));
    }

    @Override
    public void disableSendButton() {
        mSendButton.setEnabled(false);
        // Goes back to the plain label with no count.
        mSendButton.setText(getSafeString(R.string.sms_send));
    }

    @Override
    public void updateSmsInviteContactCell(SmsInviteContactPresenter presenter) {
        // Only this one row is rebound, so its checkbox picks up the presenter's current
        // selection.
        this.adapter.handleDataChange(presenter);
    }

    @Override
    public void clearSearchText() {
        // Clearing the text also fires onSearchTextChanged with an empty string, which resets the
        // presenter's search.
        mSearchText.setText(null);
    }

    @Override
    public String getTrackingPhylum() {
        // This and getSendType read from the host activity, so they work only while the fragment
        // is attached to it.
        return ((SmsInviteActivity) getActivity()).getTrackingPhylum();
    }

    @Override
    public SmsInviteActivity.SEND_TYPE getSendType() {
        return ((SmsInviteActivity) getActivity()).getSendType();
    }

    @OnTextChanged(2131428654)
    protected void onSearchTextChanged(CharSequence text) {
        // Runs on every edit, including the empty text set by clearSearchText and by the cancel
        // button.
        mPresenter.onSearchTextChanged(text.toString());
    }

    @OnClick(2131428655)
    protected void onSearchCancelClicked() {
        mSearchText.setText(null);
    }

    // Binds views through ButterKnife only while SafeDK has the SDK enabled.
    public static Unbinder bindIfSdkEnabled(Object target, View source) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        // When the key is disabled, nothing is bound and null is returned in place of an Unbinder.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        // The timing covers only the ButterKnife.bind call.
        stats.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    /**
     * Button type used for mSendButton. Each constructor is timed from before the superclass
     * constructor starts until after it returns. Its measuring and enabling behave differently
     * depending on whether the "com.adjust" key is enabled.
     */
    public static class Button extends Button_Museo_700 {
           /**
            * The stats argument only selects this overload; the measure starts inside the super
            * call.
            */
           private Button(Context context, StartTimeStats stats) {
               super(startConstructionMeasure(context,
                       "Adjust|SafeDK: Execution> Lcom/meldelix/words2/smsinvite/ui/SmsInviteFragment$Button;-><init>(Landroid/content/Context;)V",
                       "com.adjust|Lcom/meldelix/words2/smsinvite/ui/SmsInviteFragment$Button;-><init>(Landroid/content/Context;)V"));
           }

           private Button(Context context, AttributeSet attrs, StartTimeStats stats) {
               super(startConstructionMeasure(context,
                       "Adjust|SafeDK: Execution> Lcom/meldelix/words2/smsinvite/ui/SmsInviteFragment$Button;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                       "com.adjust|Lcom/meldelix/words2/smsinvite/ui/SmsInviteFragment$Button;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"), attrs);
           }

           /**
            * Order of steps: logAndGetStats logs, then the private constructor logs again and
            * starts the measure before super runs, and stopMeasure here closes the measure once
            * construction is done.
            */
           public Button(Context context) {
               this(context, logAndGetStats("Adjust|SafeDK: Execution> Lcom/meldelix/words2/smsinvite/ui/SmsInviteFragment$Button;-><init>(Landroid/content/Context;)V"));
               StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/smsinvite/ui/SmsInviteFragment$Button;-><init>(Landroid/content/Context;)V");
           }

           /**
            * Same sequence as the one-argument constructor, with attrs passed through to the
            * superclass.
            */
           public Button(Context context, AttributeSet attrs) {
               this(context, attrs, logAndGetStats("Adjust|SafeDK: Execution> Lcom/meldelix/words2/smsinvite/ui/SmsInviteFragment$Button;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
               StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/smsinvite/ui/SmsInviteFragment$Button;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
           }

           // Runs before the superclass constructor: logs the call and returns the stats instance.
           private static StartTimeStats logAndGetStats(String message) {
               Logger.d(message);
               return StartTimeStats.getInstance();
           }

           // Runs before the superclass constructor: logs the call and starts measuring it if the SDK is enabled.
           private static Context startConstructionMeasure(Context context, String message, String measureKey) {
               Logger.d(message);
               DexBridge.startMeasureIfSDKEnabled(measureKey);
               return context;
           }

           // Greys the button out while it is disabled.
           public void applyEnabled(boolean enabled) {
               // Calls super.setEnabled directly, because this class's own setEnabled calls back
               // into this method.
               super.setEnabled(enabled);
               setAlpha(enabled ? 1.0f : 0.4f);
           }

           @Override
           protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
               // With the key disabled, the button measures as 0 by 0 and takes no space in the
               // layout.
               if (!DexBridge.isSDKEnabled("com.adjust")) {
                   setMeasuredDimension(0, 0);
               } else {
                   super.onMeasure(widthMeasureSpec, heightMeasureSpec);
               }
           }

           @Override
           public void setEnabled(boolean enabled) {
               Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/smsinvite/ui/SmsInviteFragment$Button;->setEnabled(Z)V");
               // With the key disabled, the button is enabled or disabled with no alpha change.
               // With the key enabled, a timed applyEnabled also sets the alpha.
               if (!DexBridge.isSDKEnabled("com.adjust")) {
                   super.setEnabled(enabled);
               } else {
                   StartTimeStats stats = StartTimeStats.getInstance();
                   stats.startMeasure("com.adjust", "Lcom/meldelix/words2/smsinvite/ui/SmsInviteFragment$Button;->setEnabled(Z)V");
                   // For example, disableSendButton then leaves the send button at 0.4 alpha, and
                   // enableSendButton brings it back to 1.0.
                   applyEnabled(enabled);
                   stats.stopMeasure("Lcom/meldelix/words2/smsinvite/ui/SmsInviteFragment$Button;->setEnabled(Z)V");
               }
           }

       }
}
