/*
 * TimerTask that, when a Timer runs it, passes the stored profile fields and values to
 * ProfilesController.setProfileInfo with ThreadMode.BackgroundThread. It keeps both arrays by
 * reference, so whatever the caller writes into them before the task fires is what gets sent.
 */
package com.meldelix.wwf2.free;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;

import java.util.TimerTask;

/**
 * Sends a profile change to the server a little after it was made locally, so that quick
 * successive changes go out once. The local profile already holds the values, so nothing waits
 * for the server's answer.
 */
public class ProfileUpdateTask extends TimerTask {
    private final SocialUtil.SNID snid;
    private final String zid;
    private final ProfilesDefs.ProfileField[] fields;
    private final Object[] values;

    public ProfileUpdateTask(InventoryManager manager, SocialUtil.SNID snid, String zid,
                             ProfilesDefs.ProfileField[] fields, Object[] values) {
        this.snid = snid;
        this.zid = zid;
        this.fields = fields;
        this.values = values;
    }

    @Override
    public void run() {
        // Runs on the Timer's own thread. This call is the task's only work, so a task cancelled
        // before it fires sends nothing.
        ProfilesController.getInstance().setProfileInfo(snid, zid, fields, values, false, null, ThreadMode.BackgroundThread);
    }
}
