/*
 * Exposes the application's adjusted clock as an injectable singleton. Both methods read
 * WFApplication at call time, so each answer reflects the offset the application holds at that
 * moment.
 */
package com.meldelix.wfframework.datamodel.utils;

import com.meldelix.wfframework.WFApplication;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The server's clock for injected classes: the application's client time corrected by the
 * client-server offset that the application keeps.
 */
@Singleton
public class ServerTimeProvider {

    @Inject
    public ServerTimeProvider() {
    }

    /**
     * @return the server time now, in milliseconds
     */
    public long getClientServerAdjustedTime() {
        return WFApplication.getInstance().getClientServerAdjustedTime();
    }

    public Date getClientServerAdjustedDate() {
        // The Date is built from the same millisecond value, so the two methods agree.
        return new Date(getClientServerAdjustedTime());
    }
}
