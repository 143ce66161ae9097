/* Stand-in for the old Android Market in-app billing service interface (not served): no market service is bound, so nothing is bought. */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMarketBillingService extends IInterface {

    Bundle sendBillingRequest(Bundle bundle) throws RemoteException;

    abstract class Stub {

        /** No market billing service stands behind the binder: answers none. */
        public static IMarketBillingService asInterface(IBinder binder) {
            return null;
        }
    }
}
