/* Stand-in for SafeDK's tracked connection input stream (not served): passes reads through; records nothing. */
package com.safedk.android.internal;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class f extends FilterInputStream {

    public f(InputStream in) {
        super(in);
    }

    public void a(HttpURLConnection connection) {
    }

    public void a() {
    }
}
