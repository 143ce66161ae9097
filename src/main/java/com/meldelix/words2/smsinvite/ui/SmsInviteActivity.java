/*
 * Hosts the invite picker fragment and passes on two intent extras: the invite kind, stored as an
 * enum ordinal, and the tracking phylum. onCreate sets the layout and loads the fragment that
 * newFragment returns. The fragment then calls inject, which builds its presenter, lifecycle
 * relay, exception logger and list adapter from the app component. One relay is made for each
 * inject call and shared by the injected field and the adapter's lifecycle listener, so both see
 * the same view lifecycle events.
 */
package com.meldelix.words2.smsinvite.ui;

import android.os.Bundle;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;

/**
 * Screen that picks device contacts and sends them an SMS or email invite. The intent says which
 * kind of invite it sends and which screen opened it, for tracking.
 */
public class SmsInviteActivity extends Words2UXBaseActivity {

    /**
     * These keys are shared with SmsInviteNavigator, which writes the extras. They are
     * package-private, so only this package uses them.
     */
    static final String EXTRA_TRACKING_PHYLUM = "trackingPhylum";
    static final String EXTRA_INVITE_TYPE = "inviteTypeKey";

    /**
     * The kind of invite. It travels in the intent as its ordinal.
     */
    public enum SEND_TYPE {
        /**
         * The order matters because the kind crosses the intent as an int. Reordering or inserting
         * entries changes what a sent ordinal means.
         */
        SMS_INVITE,
        SMS_REFERRAL,
        EMAIL_REFERRAL
    }

    /**
     * The picker is the screen's one fragment, in the base activity's container.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the initial fragment is loaded.
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        return new SmsInviteFragment();
    }

    /**
     * Fills the picker's members. Its presenter shows the loading state as it is made, so the
     * picker asks for this once its views are bound, before its list takes the adapter.
     */
    void inject(SmsInviteFragment fragment) {
        Words2DxComponent component = W2ComponentProvider.get();
        ViewLifecycleRelay relay = new ViewLifecycleRelay();
        // Each lambda is a provider. Every get makes a new presenter or adapter, while the relay
        // lambda always returns the one relay made above. The presenter gets this fragment as its
        // view.
        SmsInviteFragment_MembersInjector.create(
                () -> new Words2SmsInvitePresenter(fragment, component.provideSmsInviteManager()),
                () -> relay,
                component::provideExceptionLogger,
                () -> new RecyclerViewAdapter(new ViewLifecycleListener(relay))).injectMembers(fragment);
    }

    /**
     * An absent or unknown type is read as a plain SMS invite.
     */
    public SEND_TYPE getSendType() {
        int ordinal = getIntent().getIntExtra(EXTRA_INVITE_TYPE, SEND_TYPE.SMS_INVITE.ordinal());
        SEND_TYPE[] types = SEND_TYPE.values();
        // An intent without the extra gives the default ordinal 0, which is SMS_INVITE. An ordinal
        // of 5, past the three types, also falls back to SMS_INVITE.
        return ordinal >= 0 && ordinal < types.length ? types[ordinal] : SEND_TYPE.SMS_INVITE;
    }

    public String getTrackingPhylum() {
        // This is null when the extra is absent.
        return getIntent().getStringExtra(EXTRA_TRACKING_PHYLUM);
    }
}
