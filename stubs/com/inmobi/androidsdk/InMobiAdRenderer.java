/* Stand-in for the InMobi SDK (not served): lets the project's code run; loads and shows no ads. */
package com.inmobi.androidsdk;

import java.util.concurrent.Future;

public interface InMobiAdRenderer {

    Future<Boolean> loadNewAd();
}
