package com.prisatro.telephony;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A vendor telephony module: a plain application hosts it here, and its native calls do nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.prisatro.telephony",
        shadows = TelephonyTest.ShadowSubscribedSmsManager.class)
public class TelephonyTest {

    /** The default SMS manager on one subscription, so it can split a message. */
    @Implements(SmsManager.class)
    public static class ShadowSubscribedSmsManager extends ShadowSmsManager {
        @Implementation
        protected int getSubscriptionId() {
            return 1;
        }
    }

    /** Each test has an application of its own, so the module starts afresh on it. */
    @Before
    public void forgetTheLastApplication() {
        Telephony.s_self = null;
    }

    @Test
    public void aSendThatThrowsAfterTheSmsLeftCallsBackOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Telephony.updateContext(context);
        // Reading the call state for the send's log now fails, after the SMS has been handed over.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        List<Integer> codes = new ArrayList<>();

        Telephony.sendSms("5551234", "hello", (code, number) -> codes.add(code));
        PendingIntent sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getSentIntents().get(0);
        sent.send(context, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, codes.size());
    }

    @Test
    public void aLongSmsWhoseSecondPartFailsReportsTheFailure() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Telephony.updateContext(context);
        List<Integer> codes = new ArrayList<>();

        Telephony.sendSms("5551234", new String(new char[200]).replace('\0', 'a'), (code, number) -> codes.add(code));
        List<PendingIntent> sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getSentIntents();
        sent.get(0).send(context, Activity.RESULT_OK, null);
        sent.get(1).send(context, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(SmsManager.RESULT_ERROR_GENERIC_FAILURE), codes);
    }
}
