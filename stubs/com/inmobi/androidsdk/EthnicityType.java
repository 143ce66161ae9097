/* Stand-in for the InMobi SDK (not served): lets the project's code run; loads and shows no ads. */
package com.inmobi.androidsdk;

public enum EthnicityType {
    Eth_None
}
