/*
 * Adds no behaviour to WFGetUserRemoteServiceCommand: the constructor forwards its arguments with
 * true as the fourth, so the request and the WFUser given to the callback are the parent's.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

/**
 * Stands in for an account merge that is blocked: it changes nothing on the server and only
 * fetches the user, so the merge flow completes with the user as it is.
 */
public class WFMergeBlockDummyRequest extends WFGetUserRemoteServiceCommand {

    public WFMergeBlockDummyRequest(Context context, long userId, WFRemoteServiceCallback<WFUser> callback) {
        super(context, userId, callback, true);
    }
}
