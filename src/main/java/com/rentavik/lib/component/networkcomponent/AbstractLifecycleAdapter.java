package com.rentavik.lib.component.networkcomponent;

import android.os.Handler;
import android.os.Looper;

import com.rentavik.lib.util.Logger;

import java.security.SecureRandom;

/**
 * This is abstract implementation of success and failed callbacks.
 * This class is thread-safe.
 * Processing of one of the callbacks ({@link #success(Object, Object...)} or
 * {@link #fail(Object, Object...)}) make {@link #requestTimeOut()} no effect.
 * And visa versa. If {@link #requestTimeOut()} invoked before one of 
 * the callbacks it cause to off: {@link #success(Object, Object...)}  
 * and/or {@link #fail(Object, Object...)} callback. And making it inactive 
 * for processing external code request (aka callbacks).
 * 
 * @param <T> the class of call parameters
 */
public abstract class AbstractLifecycleAdapter<T> implements IThirdPartyLifecycle<T> {
    private static final Logger LOG = Logger.getInstance();

    private final RequestWatchdog mDog;
    private volatile boolean mHandled;
    protected static final SecureRandom SECURE_RANDOM = new SecureRandom();
	
    /** 
     * This field is used to solve issue what in some special cases thread name can not be unique
     * what entails difficulties with log analyses 
     */
    private final Integer mInstanceCode;
	/**
	 * Handler for runnable for common UI thread for all requests whatever request
	 */
    private final Handler mMainThread;
    /**
     * Tag of child component. Initialized in constructor.
     */
    private String mTag = "AbstractLifecycleAdapter";
    /**
     * For logging. 
     */
    private String mFailedPreLogString = "Scheduling failed callback in UI thread...";
    /**
     * For logging.
     */
    private String mFailedPostLogString = "Failed callback execution is scheduled in UI thread...";
	
    /**
     * Prepare instance of adapter with inject of tag for logging.
     * @param logTag tag for logging
     */
    public AbstractLifecycleAdapter(String logTag) {
        // A random code is appended to the log tag so instances whose threads share a name can be
        // told apart in logs.
        mInstanceCode = SECURE_RANDOM.nextInt();
        // The handler is bound to the main looper explicitly, so the adapter may be constructed on
        // any thread.
        mMainThread = new Handler(Looper.getMainLooper());
        mDog = new RequestWatchdog(this, logTag);
        mHandled = false;
        mTag = logTag + " instance code: " + mInstanceCode;
    }

    @Override
    public void fail(T params, Object... extraParams) {
        handle(false, params, extraParams);
    }

    @Override
    public void success(T params, Object... extraParams) {
        handle(true, params, extraParams);
    }
    
    @SuppressWarnings("synthetic-access")
    void handle(final boolean success, final T params, final Object... extraParams) {
        final String name = Thread.currentThread().getName();
        LOG.logDebug(mTag + " " + name, "Current thread has dog lock - " + Thread.holdsLock(mDog));
        LOG.logDebug(mTag + " " + name, "Attempting to accuire dog lock...");
        // The watchdog object doubles as the lock. The timeout also enters through fail() and
        // waits here, so a callback and the timeout are serialized and only the first caller past
        // the check below schedules anything.
        synchronized (mDog) {
            LOG.logDebug(mTag + " " + name, "Accuired dog lock.");
            if (!mHandled) {
                // This is set under the lock and never reset, so each instance schedules at most
                // one outcome: success, failure or timeout. Every later call takes the skip
                // branch.
                mHandled = true;
                // The watchdog is let go by the winning call while the lock is still held, right
                // after the flag is set.
                letGoDog();
                final boolean loggable = LOG.isLoggable();
                if (loggable) {
                    LOG.logInfo(mTag, success ? "Scheduling success callback in UI thread..." : mFailedPreLogString);
                }
                if (success) {
                    // The work is posted to the main looper whichever thread reported the outcome.
                    // The subclass hooks therefore run on the UI thread, after this lock has been
                    // released.
                    mMainThread.post(new UIRunner(success) {
                        @SuppressWarnings("synthetic-access")
                        @Override
                        void doRun() {
                            invokeSuccessImpl(params, extraParams);
                        }
                    });
                } else {
                    mMainThread.post(new UIRunner(success) {
                        @SuppressWarnings("synthetic-access")
                        @Override
                        void doRun() {
                            invokeFailImpl(params, extraParams);
                        }
                    });
                    if (loggable) {
                        LOG.logInfo(mTag, success ? "Success callback is scheduled in UI trhead." : mFailedPostLogString);
                    }
                }
            } else {
                if (LOG.isLoggable()) {
                    LOG.logInfo(mTag, "Can not handle component callback adapter because this component has been handled already. Whether by normal callback or by timeout. Skip.");
                }
            }
            LOG.logDebug(mTag +" "+ name, "Released dog lock.");
        }
    }
    
    /**
     * Make sure that watchdog task will be canceled and that he wasn't extract by 
     * {@link RequestWatchdog#run()} and become so invoke by {@link #requestTimeOut()}
     */
    private void letGoDog() {
        LOG.logDebug(mTag, "Letting go dog...");
        mDog.letGo();
        LOG.logDebug(mTag, "Dog let go.");
    }

    /**
     * This method using on requests execution time out and call original failed request by it.<br>
     * <br>
     * <b>Attention!</b><br>
     * Call origin failed callback by request timeout make useless all processing of this 
     * callback.  
     */
    @Override
    public final void requestTimeOut() {
        // Only the failed-branch log wording changes; it is set before fail() so the scheduling
        // lines mention the timeout. The timeout passes null params, so invokeFailImpl must accept
        // null.
        mFailedPreLogString = "Scheduling failed by timeout request callback in UI thread...";
        mFailedPostLogString = "Failed by timeout request callback is scheduled in UI trhead.";
        fail((T)null);
    }
    
    protected abstract void invokeFailImpl(final T params, final Object... extraParams);

    protected abstract void invokeSuccessImpl(final T params, final Object... extraParams);

    private abstract class UIRunner implements Runnable {
		 private final boolean mSuccess;
		 private UIRunner(final boolean success) {
			 mSuccess = success;
		 }
		 @SuppressWarnings("synthetic-access")
        @Override
	     public void run() {
            if (LOG.isLoggable()) {
                LOG.logDebug(mTag, "Handling " + (mSuccess ? "success handler" : "failed handler") + " in UI thread...");
			}
			doRun();
			if (LOG.isLoggable()) {
				LOG.logDebug(mTag, "Handling of  " + (mSuccess ? "success handler" : "failed handler") + " in UI thread has been finished");
			}
			// Each handle() posts a new runner, so this only removes still-queued posts of this
			// same instance.
			mMainThread.removeCallbacks(this);
		 }
		 abstract void doRun();			
	 };
}
