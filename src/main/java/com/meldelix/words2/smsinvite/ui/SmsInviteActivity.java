package com.meldelix.words2.smsinvite.ui;

import android.os.Bundle;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;

/**
 * Screen that picks device contacts and sends them an SMS or email invite. The intent says which
 * kind of invite it sends and which screen opened it, for tracking.
 */
public class SmsInviteActivity extends Words2UXBaseActivity {

    static final String EXTRA_TRACKING_PHYLUM = "trackingPhylum";
    static final String EXTRA_INVITE_TYPE = "inviteTypeKey";

    /**
     * The kind of invite. It travels in the intent as its ordinal.
     */
    public enum SEND_TYPE {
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
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        return new SmsInviteFragment();
    }

    /**
     * An absent or unknown type is read as a plain SMS invite.
     */
    public SEND_TYPE getSendType() {
        int ordinal = getIntent().getIntExtra(EXTRA_INVITE_TYPE, SEND_TYPE.SMS_INVITE.ordinal());
        SEND_TYPE[] types = SEND_TYPE.values();
        return ordinal >= 0 && ordinal < types.length ? types[ordinal] : SEND_TYPE.SMS_INVITE;
    }

    public String getTrackingPhylum() {
        return getIntent().getStringExtra(EXTRA_TRACKING_PHYLUM);
    }
}
