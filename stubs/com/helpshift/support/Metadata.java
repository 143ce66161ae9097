/* Stand-in for the Helpshift SDK (not served): lets the project's code run; opens no support screen and sends nothing. */
package com.helpshift.support;

import java.util.Map;

public class Metadata {

    /**
     * Both arguments are dropped, whereas Helpshift keeps them.
     */
    public Metadata(Map<String, Object> customMetadata, String[] tags) {
    }
}
