/* Stand-in for the Greystripe SDK (not served): lets the project's code run; loads and shows no ads. */
package com.greystripe.sdk;

public enum GSAdErrorCode {
    TIMEOUT
}
