/* Stand-in for the Verizon Media ads SDK's creative info (not served): lets the project's code run. */
package com.verizon.ads;

public class CreativeInfo {

    public String getCreativeId() {
        return null;
    }

    public String getDemandSource() {
        return null;
    }
}
