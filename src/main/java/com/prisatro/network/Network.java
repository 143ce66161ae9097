/*
 * Tracks the active network and Wifi access point, and turns Wifi off during calls on another
 * network type. updateContext must run first: it stores the connectivity and Wifi managers in
 * static fields that the other methods check, and snapshots the current network. Connectivity
 * broadcasts then replace the saved network and access point and notify native code through
 * sendNetworkChangeMessage. enforce3GWhileInCall and restoreCustomerWifiSettingAfterCall work as a
 * pair, sharing m_beingEnforced and m_customWifiSetting: the first saves the user's Wifi setting
 * and turns Wifi off, the second puts the saved setting back.
 */
package com.prisatro.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.prisatro.util.FileLogger;
import com.prisatro.util.Log;

public class Network extends BroadcastReceiver {
	private static final String TAG = Network.class.getName();
    /**
     * Null until updateContext succeeds; onReceive and the status getters bail out while it is
     * null.
     */
    private static ConnectivityManager s_connectivityManager;
    private static WifiManager m_wifiManager = null; 

    /**
     * Last connected network, from updateContext or the latest connected broadcast;
     * enforce3GWhileInCall reads its type.
     */
    private static NetworkInfo m_networkInUse = null;
    /**
     * The user's Wifi on/off choice as saved before enforcement;
     * restoreCustomerWifiSettingAfterCall writes it back.
     */
    private static boolean m_customWifiSetting = false;
    /**
     * True from a successful Wifi disable in enforce3GWhileInCall until
     * restoreCustomerWifiSettingAfterCall.
     */
    private static boolean m_beingEnforced = false;

    /**
     * Connection info of the Wifi in use; null while the network in use is not Wifi after a
     * broadcast.
     */
    private static WifiInfo m_wifiInUse = null;

    public Network() {
    }

    /**
     * The managers are assigned inside the condition, so the connectivity manager stays set even
     * when the Wifi manager lookup returns null.
     */
    public static synchronized void updateContext(Context context) {
    	
    	if (context == null) {
    		Log.e(TAG, "FATAL: updateContext(context = null)");
    	}
    	else if ( (s_connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)) == null || (m_wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE)) == null) {
    		Log.e(TAG, "FATAL: getSystemService() = null");
    	}
    	else
    	{   		
    		// Snapshots the user's Wifi setting once the Wifi manager is known.
    		m_customWifiSetting = getCustomerWifiSetting();
    		
    		m_networkInUse = s_connectivityManager.getActiveNetworkInfo();
    		
    		if (m_networkInUse != null) {
	    		String loggingMessage = "Connectivity Manager set " + m_networkInUse.toString() + " ";
	
	            // On a non-Wifi network, or with no connection info, m_wifiInUse keeps whatever it
	            // held before.
	            if ((m_networkInUse.getType() == ConnectivityManager.TYPE_WIFI) && m_wifiManager.getConnectionInfo() != null) {
	                m_wifiInUse = m_wifiManager.getConnectionInfo();
	                loggingMessage = loggingMessage + "Wifi " + m_wifiInUse.getBSSID();
	            }
	
	            Log.i(TAG, loggingMessage);
	            FileLogger.toFile(loggingMessage);
    		}
    	}
    }

    @Override
    public synchronized void onReceive(Context context, Intent intent) {
        if (s_connectivityManager == null) {
            Log.i(TAG, "Ignoring pre-init network event (normal during reboot)");
            return;
        }

        String action = intent.getAction();

        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            Log.v(TAG, "Handling CONNECTIVITY_ACTION");
            FileLogger.toFile("Handling CONNECTIVITY_ACTION");
            String loggingMessage;
            NetworkInfo netInfo = (NetworkInfo) intent.getParcelableExtra (ConnectivityManager.EXTRA_NETWORK_INFO);
            // A missing or disconnected NetworkInfo leaves the saved network untouched, so a
            // disconnect does not clear m_networkInUse.
            if (netInfo == null || !(netInfo.isConnected())) {
            	if (netInfo != null)
            	{
            		loggingMessage = "ignored unconnected network change " + netInfo.toString();
            	}
            	else
            	{
            		loggingMessage = "ignored unconnected network change ";
            	}

            	Log.v(TAG, loggingMessage);
            	FileLogger.toFile(loggingMessage);
                return;
            }

            if (m_networkInUse != null) {
            	loggingMessage =  "old network " + m_networkInUse.toString();
                Log.v (TAG, loggingMessage);
            	FileLogger.toFile(loggingMessage);
            }

            loggingMessage = "send network changed " + netInfo.toString() + " ";
            m_networkInUse = netInfo;
            // Clearing m_wifiInUse on a non-Wifi network makes isSameWifiAccessPoint and
            // getNetworkBSSID treat Wifi as absent.
            if (m_networkInUse.getType() == ConnectivityManager.TYPE_WIFI) {
                m_wifiInUse = m_wifiManager.getConnectionInfo();
                loggingMessage = loggingMessage + "Wifi " + m_wifiInUse.getBSSID() + " ";
            }
            else
            {
            	m_wifiInUse = null;
            }
            Log.v(TAG, loggingMessage);
        	FileLogger.toFile(loggingMessage);
            // Native code is told only after both fields are updated.
            sendNetworkChangeMessage();
        }
    }

    /**
     * False when either side or its BSSID is missing; otherwise compares BSSID strings, so the
     * same BSSID gives true.
     */
    public synchronized boolean isSameWifiAccessPoint(WifiInfo wifiInfo) {
        if (wifiInfo == null) return false;
        if (wifiInfo.getBSSID() == null) return false;
        if (m_wifiInUse == null) return false;
        if (m_wifiInUse.getBSSID() == null) return false;

        if (m_wifiInUse.getBSSID().compareTo(wifiInfo.getBSSID()) == 0) {
        	return true;
        }
        
        return false;
    }

    /**
     * Returns the ConnectivityManager type of the active network, or -1 when updateContext has not
     * run, no network is active, or it is unavailable.
     */
    public static synchronized int getNetworkStatus() {
        if (s_connectivityManager == null) {
            Log.e(TAG, "FATAL: s_connectivityManager() = null");
            return -1;
        }

        NetworkInfo ni = s_connectivityManager.getActiveNetworkInfo();

        if (ni == null) {
            Log.e(TAG, "FATAL: getActiveNetworkInfo() = null");
            return -1;
        }

        if (!ni.isAvailable())
            return -1;

        return ni.getType();
    }

    /**
     * Same checks as getNetworkStatus, returning the network subtype instead of the type.
     */
    public static synchronized int getNetworkSubtype() {
        if (s_connectivityManager == null) {
            Log.e(TAG, "FATAL: s_connectivityManager() = null");
            return -1;
        }

        NetworkInfo ni = s_connectivityManager.getActiveNetworkInfo();

        if (ni == null) {
            Log.e(TAG, "FATAL: getActiveNetworkInfo() = null");
            return -1;
        }

        if (!ni.isAvailable())
            return -1;

        return ni.getSubtype();
    }

    /**
     * Returns an empty string when no Wifi is recorded; the BSSID itself may be null.
     */
    public static synchronized String getNetworkBSSID() {
        if (m_wifiInUse == null) {
            Log.e(TAG, "FATAL: m_wifiInUse() = null");
            return "";
        }

        return m_wifiInUse.getBSSID();
    }

    /**
     * Always returns true; Wifi is only switched off here, never on.
     */
    public static synchronized boolean enforce3GWhileInCall() {
          	
        // Returning before the setting is reread keeps the value saved before Wifi went off, so
        // restore does not record "off" as the user's choice.
        if (m_beingEnforced == true) {
            return true;
        }

        m_customWifiSetting = getCustomerWifiSetting();

        // Without managers or a known network nothing is disabled and m_beingEnforced stays false.
        if (s_connectivityManager == null || m_wifiManager == null || m_networkInUse == null) {
            return true;
        }
        
        // only disable Wifi while the call runs on a non-Wifi network
        if (m_networkInUse.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        
        try
        {
        	m_wifiManager.setWifiEnabled(false);
        	// Set only after setWifiEnabled returns, so a thrown RuntimeException leaves
        	// enforcement off.
        	m_beingEnforced = true;
        	Log.i(TAG, "enforce3GInCall disabled Wifi");
        }
        catch (RuntimeException e)
        {
        	Log.e(TAG, "Caught RuntimeException exception on disable Wifi service: ", e);
        }
        
        return true;

    }

    public static synchronized boolean restoreCustomerWifiSettingAfterCall() {
        // Cleared first, so the next enforce3GWhileInCall rereads the user's setting even if the
        // restore below fails.
        m_beingEnforced = false;

        // Nothing to do when Wifi already matches the saved setting.
        if (m_wifiManager == null || m_wifiManager.isWifiEnabled() == m_customWifiSetting) {
          	return true;
           }
           
           try
           {
        	m_wifiManager.setWifiEnabled(m_customWifiSetting);
        	Log.v(TAG, "restore CustomerWifiSettingAfterCall() to "+m_customWifiSetting);
           }
           catch (RuntimeException e)
           {
        	   Log.e(TAG, "Caught RuntimeException exception on restoring Wifi service: ", e);
           }
           
           return true;
       }

    /**
     * Counts Wifi as on when the manager reports it enabled or in the enabled or enabling state;
     * false before updateContext.
     */
    public static synchronized boolean getCustomerWifiSetting(){
        if (m_wifiManager == null) {
            return false;
        } else {
            return m_wifiManager.isWifiEnabled() || m_wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED || m_wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING;
        }
    }

    public native void sendNetworkChangeMessage();
}
