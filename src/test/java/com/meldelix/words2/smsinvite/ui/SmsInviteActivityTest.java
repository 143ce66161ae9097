package com.meldelix.words2.smsinvite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.ui.smsinvite.SmsInviteManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The SMS invite picker, opened from the referrals' SMS invite, opens on its contact picker. */
@RunWith(RobolectricTestRunner.class)
public class SmsInviteActivityTest {

    /** The program keeps its first component in a static; each test has its own application, so it joins that one. */
    @Before
    public void joinThisTestsProgram() throws Exception {
        Words3DxComponent program = ((Words3Application) RuntimeEnvironment.getApplication()).getWords3DxComponent();
        for (Class<?> provider : new Class<?>[] {W2ComponentProvider.class, W3ComponentProvider.class}) {
            Field component = provider.getDeclaredField("component");
            component.setAccessible(true);
            component.set(null, program);
        }
    }

    @Test
    public void thePickerOpensOnItsFragment() throws Exception {
        User player = new User(2468L, "Player", 13579L);
        player.setEncodedAuthentication("player@example.com", "secret");
        W2ComponentProvider.get().provideUserCenter().finalizeLogin(player, null, false);

        Activity referrals = Robolectric.setupActivity(Activity.class);
        SmsInviteManager.getInstance().startSmsInviteActivity(referrals, SmsInviteManager.ActivityReferrer.ReferralsSMS,
                SmsInviteActivity.SEND_TYPE.SMS_REFERRAL);
        Intent next = shadowOf(referrals).getNextStartedActivity();
        assertNotNull("no SMS invite screen was opened", next);
        // created: the picker's screen holds its fragment (its list's own layout is issue 26's)
        SmsInviteActivity picker = Robolectric.buildActivity(SmsInviteActivity.class, next).create().get();

        assertTrue("the picker holds no fragment", picker.getSupportFragmentManager()
                .findFragmentByTag(SmsInviteActivity.class.getSimpleName() + "-RootFragment") instanceof SmsInviteFragment);
        assertEquals(SmsInviteActivity.SEND_TYPE.SMS_REFERRAL, picker.getSendType());
    }

}
