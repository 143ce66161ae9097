/*
 * Implements push registration on Amazon Device Messaging. It replaces the base checks with ADM
 * ones: Android 4.0.3 or higher, an Amazon Appstore install, ADM receivers declared in the
 * manifest, and the ADM classes being present. It then starts registration through the ADM
 * library. The results arrive asynchronously in ADMService, which stores the id or a retry time in
 * the preferences this class reads.
 */
package com.meldelix.wfframework.pushnotif.adm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import com.amazon.device.messaging.ADM;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.pushnotif.PushNotifManager;

import java.util.List;

public class AdmManager extends PushNotifManager {

    public AdmManager(Context context) {
        super(context);
    }

    @Override
    public boolean shouldRegister() {
        String registrationId = getPushNotifRegistrationId();
        // Unlike the base OR, both parts must hold: no stored id and a retry time already passed.
        // An empty id with time 0 gives true, while a stored id always gives false.
        return TextUtils.isEmpty( registrationId ) && getPushNotifRegistrationNextAttemptTime() < System.currentTimeMillis();
    }

    @Override
    public void registerPushNotif( Context context, boolean clearTimeDelay ) {
        ADM admManager = new ADM( context );
        if( isPushNotifSupported( context ) ){
            // clearTimeDelay skips the id and back-off test, but the support check above still
            // applies.
            if( clearTimeDelay || shouldRegister() )
            {
                // Registration is asynchronous; its outcome is delivered to
                // ADMService.onRegistered or onRegistrationError.
                admManager.startRegister();
            }
        }
    }

    public void registerPushNotif( Context context ) {
        registerPushNotif( context, false );
    }

    @Override
    public boolean requiresRegistrationReceiver() {
	    return true;
    }

	@Override
    public boolean checkInstallationSource() {
        WFApplication application = WFApplication.getInstance();
        return application.getAppSku().getInstallationSource() == WFApplication.InstallationSource.AmazonAppstore;
    }

    @Override
    public boolean isPushNotifSupported(Context context) {
	    // Checks API level 15 or higher, install source, receivers and the ADM library, in that
	    // order, and does not call hasPushNotifPermissions.
	    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1
               && checkInstallationSource()
               && isReceiverRegistered( context )
               && isADMLibraryAvailable();
    }


    /**
     * Looks the class up by name, so a missing library gives false instead of failing.
     */
    private static boolean isADMLibraryAvailable()  {
	    boolean available = false;
	    try{
		    Class.forName("com.amazon.device.messaging.ADM");
		    available = true;
	    } catch( ClassNotFoundException e ){
	    }

	    return available;
    }


	@Override
	public boolean hasPushNotifPermissions(final Context context) {
		String packageName = context.getPackageName();
		PackageManager pm = context.getPackageManager();
		// Same rule as the base check, but with the ADM permission names; both must be granted.
		int receive = pm.checkPermission("com.amazon.device.messaging.permission.RECEIVE", packageName);
		int receiveMessage = pm.checkPermission( packageName + ".permission.RECEIVE_ADM_MESSAGE", packageName);
		return receive == PackageManager.PERMISSION_GRANTED
		       && receiveMessage == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public boolean isReceiverRegistered(final Context context) {

		String packageName = context.getPackageName();
		PackageManager pm = context.getPackageManager();

		// Check if the handle receiver is set
		Intent receive = new Intent("com.amazon.device.messaging.intent.RECEIVE");
		receive.addCategory(packageName);
		Intent register = new Intent("com.amazon.device.messaging.intent.REGISTRATION");
		register.addCategory(packageName);

		List<ResolveInfo> receivers = pm.queryBroadcastReceivers(receive, 0);
		List<ResolveInfo> registerReceivers = pm.queryBroadcastReceivers(register, 0);

		// Both RECEIVE and REGISTRATION receivers for this package must resolve, regardless of
		// requiresRegistrationReceiver.
		boolean success = !receivers.isEmpty() && !registerReceivers.isEmpty();
		return success;
	}


}
