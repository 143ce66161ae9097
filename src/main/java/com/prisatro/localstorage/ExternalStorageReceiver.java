/*
 * Ends the app's process when a storage broadcast names a volume whose path is a prefix of
 * storageDir and the external storage mount state now differs from the one seen at startup.
 */
package com.prisatro.localstorage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.prisatro.util.Log;

final class ExternalStorageReceiver extends BroadcastReceiver {
    /**
     * Mount state captured at construction; every broadcast is compared against it, not against
     * the previous broadcast.
     */
    final boolean mountedOnStartup;
    final String storageDir;

    ExternalStorageReceiver(String storageDir, boolean mountedOnStartup) {
    	this.storageDir = storageDir;
        this.mountedOnStartup = mountedOnStartup;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Reads the state of primary external storage, whatever volume the broadcast names.
        boolean mountedNow = android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
        
        String path = null;
        // A broadcast without a data Uri leaves path null and never kills the process.
        Uri data = intent.getData();
        if (data != null) {
            path = data.getPath();
        }
        
        // the volume holding our storage dir changed its mount state since startup,
        // so kill the process
        if (path != null &&
        	storageDir.startsWith(path) &&
        	mountedNow != mountedOnStartup) {
            Log.d("Tango", "External storage status changed, killing ourselfs.");
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
