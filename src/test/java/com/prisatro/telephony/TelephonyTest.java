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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;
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
}
