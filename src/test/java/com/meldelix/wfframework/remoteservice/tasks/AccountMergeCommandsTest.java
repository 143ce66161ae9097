/*
 * Checks that both account-merge requests send the password in the request body and never in the
 * URL. Before each test, the settings store is opened on the plain application, because the
 * commands read from it while building their request. Each test builds a command and asks for its
 * request parameters. The shared check then looks at the URL and the body separately.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.RemoteServiceCommand.TaskParameters;
import com.meldelix.wfframework.datamodel.WFUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The account merge's requests: the commands need only the settings store, so a plain application hosts them here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountMergeCommandsTest {

    @Before
    public void openSettings() {
        // The settings store must be open before any command is constructed.
        Toybox.getConfigManager().init(RuntimeEnvironment.getApplication(), "prefs", "Words");
    }

    @Test
    public void previewSendsThePasswordInTheBody() {
        assertPasswordInBody(new WFPreviewMergeAccountRemoteServiceCommand(RuntimeEnvironment.getApplication(),
                "old@example.com", "secret1", null, null).getParameters());
    }

    @Test
    public void mergeSendsThePasswordInTheBody() {
        WFMergeAccountRemoteServiceCommand command = new WFMergeAccountRemoteServiceCommand(RuntimeEnvironment.getApplication(),
                "old@example.com", "secret1", null, null);
        // The merge acts for a signed-in user, so a user with id 7 is set before the request is
        // built.
        command.setAuthenticatedUser(new WFUser(7, "Me"));
        assertPasswordInBody(command.getParameters());
    }

    private static void assertPasswordInBody(TaskParameters request) {
        // The password must be absent from the URL and present as the form field merge_password in
        // the body.
        assertFalse(request.getUrl().contains("secret1"));
        assertTrue(request.getRequestBody().contains("merge_password=secret1"));
    }
}
