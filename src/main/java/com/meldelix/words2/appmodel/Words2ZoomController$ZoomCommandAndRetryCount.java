/*
 * Pairs a queued Zoom command with a count of remaining send attempts. The controller's queue
 * drain polls each entry, sends it while shouldRetry holds, and decrements and requeues it when a
 * send fails.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.wfframework.zoom.commands.ZoomCommand;

/**
 * This class is used to track command retries
 */
public class Words2ZoomController$ZoomCommandAndRetryCount
{
    private ZoomCommand command;
    private int retryCount;

    final Words2ZoomController controller;

    public Words2ZoomController$ZoomCommandAndRetryCount(final Words2ZoomController controller, ZoomCommand command, int retryCount)
    {
        this.controller = controller;
        this.command = command;
        this.retryCount = retryCount;
    }

    public ZoomCommand getCommand()
    {
        return this.command;
    }

    public boolean shouldRetry()
    {
        // A count of zero or below means the drain polls the entry and discards it unsent.
        return retryCount > 0;
    }

    public void decrementRetry()
    {
        --this.retryCount;
    }
}
