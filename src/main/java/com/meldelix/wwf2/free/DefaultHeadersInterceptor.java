/*
 * Rewrites each outgoing OkHttp request with client and device headers and no-cache directives,
 * then passes it down the chain. All values are read again on every call, so any change in them
 * shows on the next request.
 */
package com.meldelix.wwf2.free;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFFramework;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds to every game server request the headers that tell the server which client and device
 * sends it, and turns caching off. Spaces in the device values are sent as %20.
 */
public class DefaultHeadersInterceptor implements Interceptor {
    private static final String ANDROID = "Android";
    private static final String ANDROID_HD = "AndroidHD";

    @Override
    public Response intercept(Chain chain) throws IOException {
        String softwareName = Toybox.getConfigManager().getSoftwareName();
        String softwareVersion = Toybox.getConfigManager().getSoftwareVersion();

        // header() replaces any header of the same name, so these values win over ones the caller
        // set. User-Agent joins softwareName to "Android/" with no separator: "Foo" and "2.1" give
        // "FooAndroid/2.1". Only spaces are escaped, so "Model A 1" becomes "Model%20A%201".
        Request.Builder builder = chain.request().newBuilder()
                .header("User-Agent", softwareName + "Android/" + softwareVersion)
                .header("Device-OS", CurrentDevice.getOSVersion().replace(" ", "%20"))
                .header("Device-Model", CurrentDevice.getModel().replace(" ", "%20"))
                .header("Device-Platform", WFFramework.isTablet() ? ANDROID_HD : ANDROID)
                .header("X-Product", softwareName + "/" + softwareVersion)
                .header("Cache-Control", "no-cache")
                .header("Pragma", "no-cache");

        // When there is no application instance, the request goes out without Device-Id rather
        // than failing.
        if (WFApplication.getInstance() != null) {
            builder.header("Device-Id", CurrentDevice.getDeviceId(WFApplication.getInstance()));
        }

        return chain.proceed(builder.build());
    }
}
