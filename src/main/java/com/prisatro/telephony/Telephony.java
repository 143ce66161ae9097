/*
 * Bridges Android telephony to native code: call state changes and SMS send results are passed to
 * native methods. updateContext creates the single instance s_self, registers an SmsSentReceiver
 * for the sent action on the given context and listens for call and service state. sendSms goes
 * through sendSms_, which records an SmsEntry under a serial and a random code, splits the message
 * and sends every part with a broadcast carrying both values. Those broadcasts come back through
 * SmsSentReceiver to onReceiveSmsSend, which finds the entry, counts down its parts and calls the
 * callback once. The shared entry map and serial counter are guarded by locking s_self.
 */
package com.prisatro.telephony;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.prisatro.corefacade.coremanagement.CoreManager;
import com.prisatro.corefacade.logger.KeyValueCollection;
import com.prisatro.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Telephony extends PhoneStateListener {
    private static final String TAG = Telephony.class.getName();

    /**
     * The action is both what the sent PendingIntents broadcast and what the receiver filter
     * matches; the two extras carry the serial and security code back.
     */
    private static final String ACTION_SMS_SENT = "com.prisatro.app.SMS_SENT_ACTION";
    private static final String EXTRA_SERIAL = "com.prisatro.app.SMS_SERIAL";
    private static final String EXTRA_CODE = "com.prisatro.app.SMS_CODE";

    /**
     * Context the SMS receiver is registered on; updateContext unregisters from it before
     * switching to a new one.
     */
    private Context m_context;

    private static TelephonyManager s_telephonyManager;
    private static BroadcastReceiver s_smsReceiver;
    private static int s_callState = TelephonyManager.CALL_STATE_IDLE;
    /**
     * Starts as power off, so isServiceAvailable returns false until the first service state
     * callback.
     */
    private static int s_serviceState = ServiceState.STATE_POWER_OFF;

    /**
     * Null until updateContext succeeds; sendSms, SmsSentReceiver and NativeSmsCallback all reach
     * the instance through it.
     */
    static Telephony s_self;

    /**
     * A null context or missing telephony service returns early and keeps any earlier
     * registration.
     */
    public static synchronized void updateContext(Context context) {

        if (context == null) {
            Log.e(TAG, "FATAL: updateContext(context = null)");
            return;
        }

        s_telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        
        if (s_telephonyManager == null) {
            Log.e(TAG, "FATAL: getSystemService() = null");
            return;
        }

        // Instance and receiver are created once and reused by later calls.
        if (s_self == null) {
            s_self = new Telephony();
            s_smsReceiver = new SmsSentReceiver();
        }

        // Unregistering first keeps the one receiver registered on one context at a time.
        if (s_self.m_context != null) {
            s_self.m_context.unregisterReceiver(s_smsReceiver);
        }

        s_self.m_context = context;
        context.registerReceiver(s_smsReceiver, new IntentFilter(Telephony.ACTION_SMS_SENT));

        // Seeds the cached call state so getTangoState has a value before the first callback.
        s_callState = s_telephonyManager.getCallState();
        s_telephonyManager.listen(s_self, PhoneStateListener.LISTEN_CALL_STATE | PhoneStateListener.LISTEN_SERVICE_STATE);
        
        Log.v(TAG, "in updateContext(), phone listener is registered");
    }

    /**
     * Caches the state, then reports it to native code mapped, e.g. CALL_STATE_OFFHOOK becomes 3.
     */
    @Override
    public synchronized void onCallStateChanged(int state, String incomingNumber)  {
        s_callState = state;
        onStateChanged();
        super.onCallStateChanged(state, incomingNumber);
    }

    /**
     * Only caches the state for isServiceAvailable; native code is not told.
     */
    @Override
    public synchronized void onServiceStateChanged(ServiceState serviceState) {
    	s_serviceState = serviceState.getState();
    	super.onServiceStateChanged(serviceState);
    }
    
    // maps the Android call state to the Tango state: 0 idle, 2 ringing, 3 off hook
    private static int callState2TangoState(int callState) {
        // Idle and any unlisted value map to 0.
        int state = 0;

        switch (callState) {
        case TelephonyManager.CALL_STATE_RINGING:
            state = 2;
            break;

        case TelephonyManager.CALL_STATE_OFFHOOK:
            state = 3;
            break;
        }

        return state;
    }

    private void onStateChanged() {
        Log.v(TAG, "in onStateChanged(), call state is " + s_callState);
        onStateChangedNative(callState2TangoState(s_callState));
    }

    /**
     * Maps the cached call state, e.g. CALL_STATE_RINGING gives 2.
     */
    public static synchronized int getTangoState() {
        int callState = s_callState;

        if (s_telephonyManager != null) {
            s_telephonyManager.getCallState();
        }

        Log.v(TAG, "in getTangoState(), call state is " + callState);
        return callState2TangoState(callState);
    }

    /**
     * Every path calls callback exactly once: 714 when sending throws before the sent broadcast
     * has called back, 622 when updateContext has not run. On both failure paths callback must not
     * be null.
     */
    public static void sendSms(String number, String message, SmsCallback callback) {
        // A null s_self means updateContext has not run, so there is no context to send with.
        if (s_self != null) {
        	try {
        		s_self.sendSms_(number, message, callback);
        	} catch (Exception e) {
        		// create may return null, in which case the failure is not logged but the callback
        		// below still runs.
        		KeyValueCollection kv = KeyValueCollection.create();
                if(kv != null) {
        		    kv.add("atm_event_type", "send_sms_exception");
                    kv.add("receiver_number", number);
        		    kv.add("exception", e.toString());
        		    CoreManager.getService().getCoreLogger().logUIEvent(kv);
        		    KeyValueCollection.destroy(kv);
                }
        		
        		// The send's entry is dropped, so its sent broadcast cannot call back again; if that
        		// broadcast has already called back, the entry is gone and 714 is not reported.
        		boolean pending = false;
        		// Locks s_self like sendSms_ and onReceiveSmsSend, so the search cannot race a
        		// broadcast removing the same entry.
        		synchronized (s_self) {
        			Iterator<SmsEntry> entries = s_self.m_smsEntries.values().iterator();
        			while (!pending && entries.hasNext()) {
        				// Matches by callback identity and removes only the first entry found.
        				if (entries.next().callback == callback) {
        					entries.remove();
        					pending = true;
        				}
        			}
        		}
        		if (pending) {
        			callback.onSmsSent(714, number);
        		}
        	}
        } else {
            KeyValueCollection kv = KeyValueCollection.create();
            if(kv != null) {
                kv.add("atm_event_type", "null_s_self");
                kv.add("receiver_number", number);
                CoreManager.getService().getCoreLogger().logUIEvent(kv);
                KeyValueCollection.destroy(kv);
            }
            
            callback.onSmsSent(622, number);
        }
    }


    /**
     * Splits the text the same way sendSms_ does, so true means it would be sent as more than one
     * part.
     */
    public static boolean willMessageSpanMultipleSMS(String message) {
        SmsManager smsManager = SmsManager.getDefault();
        ArrayList<String> messages = smsManager.divideMessage(message);
        return messages.size() > 1;
    }

    /**
     * Private: only updateContext creates the instance.
     */
    private Telephony() {
        m_smsEntries = new HashMap<Integer, SmsEntry>();
    };


    ////////////////////////////////////////////////////////////////////////
    // SMS

    private int m_smsSerial = 0;
    /**
     * Keyed by serial; an entry lives from sendSms_ until its final sent report or the exception
     * cleanup in sendSms.
     */
    private Map<Integer, SmsEntry> m_smsEntries;

    /**
     * The native serial travels inside NativeSmsCallback and is separate from the internal serial
     * used as the map key.
     */
    public static void sendSmsFromNative(String number, String message, final int nativeSerial) {
        Log.v(TAG, "in sendSMSFromNative(), number is:" + number + " message: "+  message + ", serial is " + nativeSerial);

        sendSms(number, message, new NativeSmsCallback(nativeSerial));
    }


    /**
     * True only after a callback reported STATE_IN_SERVICE.
     */
    public static boolean isServiceAvailable() {
		return s_serviceState == ServiceState.STATE_IN_SERVICE;
	}
    
    /**
     * On API 17 and up adds network kind, dBm and ASU of the first reported cell; a null or empty
     * list, or another cell type, adds nothing.
     */
    @TargetApi(17)
    private void getSignalStrength(KeyValueCollection kv) {
    	final int jbmr1 = 17; // Build.VERSION_CODES::JELLY_BEAN_MR1
    	int sdkVersion = android.os.Build.VERSION.SDK_INT;
    	
    	if( sdkVersion >= jbmr1 ) {
    		List<CellInfo> cells = s_telephonyManager.getAllCellInfo();
    		
    		if(cells != null && cells.size() != 0) {
	    		CellInfo ci = cells.get(0);
	    		
	    		if(ci instanceof CellInfoLte) {
	    			kv.add("network", "lte");
	    			kv.add("dbm", Integer.toString(((CellInfoLte)ci).getCellSignalStrength().getDbm()));
	    			kv.add("asu", Integer.toString(((CellInfoLte)ci).getCellSignalStrength().getAsuLevel()));
	    		} else if(ci instanceof CellInfoGsm) {
	    			kv.add("network", "gsm");
	    			kv.add("dbm", Integer.toString(((CellInfoGsm)ci).getCellSignalStrength().getDbm()));
	    			kv.add("asu", Integer.toString(((CellInfoGsm)ci).getCellSignalStrength().getAsuLevel()));
	    		} else if(ci instanceof CellInfoCdma) {
	    			kv.add("network", "cdma");
	    			kv.add("dbm", Integer.toString(((CellInfoCdma)ci).getCellSignalStrength().getDbm()));
	    			kv.add("asu", Integer.toString(((CellInfoCdma)ci).getCellSignalStrength().getAsuLevel()));
	    		}
    		} //end if(cells != null)
    	} //end if(sdkVersion)
	}
    
	/**
	 * The entry is stored before anything is sent, so a sent broadcast arriving at once finds it.
	 */
	private void sendSms_(String number, String message, SmsCallback callback) {
        Log.v(TAG, "in sendSMS(), number is:" + number + " message: "+  message);

        int serial;
        int securityCode;
        SmsEntry entry;
        synchronized (s_self) {
            // Post-increment under the lock gives each send its own serial, starting at 0.
            serial = m_smsSerial++;
            // A fresh random code per send; onReceiveSmsSend ignores a broadcast whose code
            // differs from the stored one.
            securityCode = new SecureRandom().nextInt();
            entry = new SmsEntry();
            entry.securityCode = securityCode;
            entry.phoneNumber = number;
            entry.callback = callback;
            m_smsEntries.put(serial, entry);
        }

        Intent intent = new Intent(ACTION_SMS_SENT);
        intent.putExtra(EXTRA_SERIAL, serial);
        intent.putExtra(EXTRA_CODE, securityCode);
        SmsManager sm = SmsManager.getDefault();
        ArrayList<String> messages = sm.divideMessage(message);
        synchronized (s_self) {
            // Set to the part count; each successful sent broadcast lowers it by one.
            entry.parts = messages.size();
        }
        ArrayList<PendingIntent> pi = new ArrayList<PendingIntent>();
        // The request code is the serial, so each SMS gets a distinct PendingIntent rather than
        // FLAG_UPDATE_CURRENT overwriting the extras of one still pending. Every part reports.
        for (int part = 0; part < messages.size(); part++) {
            // All parts use the same intent and request code, so every part fires the same
            // broadcast with the same serial and code.
            pi.add(PendingIntent.getBroadcast(m_context, serial, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }

        Log.v(TAG, "in sendSMS(), sending to number:" + number + " message: "+  message + ", serial: " + serial + ", code " + securityCode);
        // No delivery intents are passed, so only sent results come back; an exception here
        // reaches the catch in sendSms.
        sm.sendMultipartTextMessage(number, null, messages, pi, null);
        
        //KV logging
		KeyValueCollection kv = KeyValueCollection.create();
		if(kv != null) {
            kv.add("atm_event_type", "telephony_send_sms");
			kv.add("receiver_number", number);
			kv.add("unique_id", Integer.toString(securityCode));
			// Needs s_telephonyManager, which updateContext sets before s_self exists.
			kv.add("call_state", Integer.toString(s_telephonyManager.getCallState()));
			kv.add("data_activity", Integer.toString(s_telephonyManager.getDataActivity()));
			kv.add("data_state", Integer.toString(s_telephonyManager.getDataState()));
			kv.add("sim_state", Integer.toString(s_telephonyManager.getSimState()));
			kv.add("roam", Boolean.toString(s_telephonyManager.isNetworkRoaming()));
			kv.add("msg_parts", Integer.toString(messages.size()));
			getSignalStrength(kv);
			
			CoreManager.getService().getCoreLogger().logUIEvent(kv);
			KeyValueCollection.destroy(kv);
		}
    }

	/**
	 * Runs on each sent broadcast; missing serial or code extras read as -1.
	 */
	final void onReceiveSmsSend(Context context, Intent intent, int resultCode) {
        int serial = intent.getIntExtra(EXTRA_SERIAL, -1);
        int securityCode = intent.getIntExtra(EXTRA_CODE, -1);
        // errorCode is only written to the log.
        int errorCode = intent.getIntExtra("errorCode", 195948557);

        //KV logging for telephony
		KeyValueCollection kv = KeyValueCollection.create();
		if(kv != null) {
            kv.add("atm_event_type", "telephony_sms_result_handler");
            kv.add("unique_id", Integer.toString(securityCode));
            kv.add("result_code", Integer.toString(resultCode));
			
			CoreManager.getService().getCoreLogger().logUIEvent(kv);
			KeyValueCollection.destroy(kv);
		}
        
        // dump the extras as key:value pairs
        String b = "";
        // Builds key:value; pairs of every extra for the log line below.
        for (String key : intent.getExtras().keySet()) {
            b+= key;
            b+= ":";
            b += intent.getExtras().get(key).toString();
            b += ";";
        }
        
        Log.v(TAG, "in onReceiveSmsSend(), serial is:" + serial + ", result is: "+  resultCode + " error code:"+ errorCode+" bundle size:"+intent.getExtras().size()+" kv: "+b);

        // The entry is removed only on a code match, so a mismatched broadcast leaves it waiting
        // for the real one. It calls back on the first failed part, or once every part is sent.
        // Each callback fires at most once.
        SmsEntry entry;
        synchronized (s_self) {
            entry = m_smsEntries.get(serial);
            if (entry != null && entry.securityCode != securityCode) {
                Log.w(TAG, "SMS security code mismatched.  Expected: " + entry.securityCode + ", actual " + securityCode);
                entry = null;
            }

            // Example with three parts: the first two OK broadcasts take parts from 3 to 2 to 1
            // and report nothing; the third takes it to 0, removes the entry and reports
            // RESULT_OK. A failed part skips the decrement and reports at once.
            if (entry != null && resultCode == Activity.RESULT_OK && --entry.parts > 0) {
                entry = null;
            }

            if (entry != null) {
                m_smsEntries.remove(serial);
            }
        }

        // The callback runs outside the lock.
        if (entry != null && entry.callback != null) {
            Log.v(TAG, "callback result code:" + resultCode+" phone number: "+entry.phoneNumber);
            entry.callback.onSmsSent(resultCode, entry.phoneNumber);
        }
    }

    /**
     * Implemented in native code; receives the result that NativeSmsCallback forwards.
     */
    final native void onSmsSentNative(int serial, boolean success, int code, String phoneNumber);
    public native void onStateChangedNative(int state);

    /**
     * code is the sent broadcast's result code, or 714 or 622 from sendSms.
     */
    public interface SmsCallback {
        void onSmsSent(int code, String number);
    }

    /**
     * Per-send record in m_smsEntries; parts is read and changed only while holding the s_self
     * lock.
     */
    static final class SmsEntry {
        int securityCode;
        String phoneNumber;
        SmsCallback callback;
        int parts;
    }
}
