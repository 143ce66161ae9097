/*
 * Forwards an SMS send result to native code with the serial it was built with and a flag true
 * only for Activity.RESULT_OK.
 */
package com.prisatro.telephony;

import android.app.Activity;

final class NativeSmsCallback implements Telephony.SmsCallback {
	NativeSmsCallback(int nativeSerial) {this.nativeSerial = nativeSerial;}
	
    @Override
    public final void onSmsSent(int code, String number) {
        boolean success = code == Activity.RESULT_OK;
        Telephony.s_self.onSmsSentNative(nativeSerial, success, code, number);
    }
    
    final int nativeSerial;
}
