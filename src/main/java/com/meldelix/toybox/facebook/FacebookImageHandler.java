/*
 * Supplies friend profile bitmaps by looking first in a 50-entry memory cache, then in bitmap
 * files kept under an image folder on SD storage, and otherwise asking the matching friend object
 * to load the image, with a blank default when the friend is unknown. It also owns one background
 * thread that drains a stack of queued fetch tasks, newest first, and executes each one. The queue
 * and the loader share the stack object as their lock and wait/notify monitor. queueFetchPhotoTask
 * must run at least once before the loader thread starts.
 */
package com.meldelix.toybox.facebook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.meldelix.toybox.R;
import com.meldelix.toybox.ToyboxConstants;
import com.meldelix.toybox.facebook.listeners.FacebookFriendImageListener;
import com.meldelix.toybox.facebook.tasks.FacebookFetchImageTask;
import com.meldelix.toybox.utils.BitmapCache;
import com.meldelix.toybox.utils.SDUtils;

import java.util.Stack;
import java.util.concurrent.RejectedExecutionException;

public class FacebookImageHandler {

	private static final String LOG_TAG = "FacebookImageHandler";
    private static final String FB_IMAGE_LOC = "FBImages";

	/**
	 * Created in the constructor but only started by the first queueFetchPhotoTask call.
	 */
	private PhotosLoader mPhotoLoaderThread;
	private PhotosQueue mPhotosQueue;
    private BitmapCache mImageCache;
	
    /**
     * Number of entries the memory cache is built with.
     */
    public static final int IMG_CACHE_SIZE = 50;

    public FacebookImageHandler() {
        mPhotosQueue = new PhotosQueue();
		mPhotoLoaderThread = new PhotosLoader();
		mPhotoLoaderThread.setPriority(Thread.NORM_PRIORITY - 1);
        mImageCache = new BitmapCache(IMG_CACHE_SIZE);
    }
	
    ///////////////////////////////////
    // Helpers
    ///////////////////////////////////
    public Bitmap fetchFriendImage(Context context, final long fb_id, boolean update, final FacebookFriendImageListener listener, FacebookUser fbUser) {
        // Starts from getFBImage, which also copies an SD hit into memory; a forced update erases
        // both stored copies, so a known friend always reaches loadImage.
        Bitmap output = null;
        
        // Try to get it from the memory cache or the SD card
        output = getFBImage(context, fb_id);
        
        // Forcing an update drops the stored copies so the image is downloaded again
        if(update) {
            deleteFBImage(context, fb_id);
            deleteFBImageFromCache(fb_id);
            output = null;
        }

        // If not found locally
        if(output == null) {
            
            // Check to see if we have the friend in the user object
            final FacebookFriend fbFriend = fbUser.getFacebookFriendById(fb_id);

            // If the friend is not found, set the default image. And return
            if(fbFriend == null) {
                if(ToyboxConstants.DEBUG_MODE) {
                    Log.i(LOG_TAG, "FacebookFriend is null, returning default image.");
                }
                output = getDefaultFacebookImage(context);
            }

            else { 
                
                // Load the image, forwarding the download result to the listener
                output = fbUser.getFacebookFriendById(fb_id).loadImage(context, update, new FacebookFriendImageListener() {

                    public void onDownloadImage(long facebookId, Bitmap image) {
                        listener.onDownloadImage(facebookId, image);
                    }

                    public void onDownloadImageError(long facebookId) {
                        listener.onDownloadImageError(facebookId);
                        
                    }
                    
                });
            
            }
        }

        // Return the output
        return output;
    }

    
    //////////////////////////////////
    // Cache Utils
    //////////////////////////////////
    public Bitmap getFBImage(Context context, long fb_id) {
        Bitmap output = null;
        
        // Memory is checked before SD; any hit is put back into memory so the next call for the
        // same id skips the disk read.
        output = mImageCache.get(fb_id);
        if (output == null) {
            output = SDUtils.checkSDForBitmap(context, fb_id, FB_IMAGE_LOC);
        }

        if(output != null) {
            mImageCache.put(fb_id, output);
        }
        return (output);
    }
    
    public void saveFBImageToCache(Bitmap bm, long fb_id) {
        mImageCache.put(fb_id, bm);
    }

    public void deleteFBImageFromCache(long fb_id) {
        mImageCache.remove(fb_id);
    }
    
    //////////////////////////////////////////////////////////////////////////
    /// FB Image SD Methods ///
    //////////////////////////////////////////////////////////////////////////
    public void saveFBImage(Context context, Bitmap bm, long fb_id) {
        SDUtils.saveBitmapToSD(context, bm, fb_id, FB_IMAGE_LOC);
    }

    public void deleteFBImage(Context context, long fb_id) {
        SDUtils.deleteFBImageFromSD(context, fb_id, FB_IMAGE_LOC);
    }
    
	///////////////////////////////////
	/// Queue loading images in order
	///////////////////////////////////
    public int getPhotoQueueSize() {
        int size;
        // Reads the size under the same lock that the queue and the loader use.
        synchronized(mPhotosQueue.photoTasks) {
            size = mPhotosQueue.photoTasks.size();
        }
        if(ToyboxConstants.DEBUG_MODE) {
            Log.d(LOG_TAG, "photo queue size is " + size);
        }
        return size;
    }
    
    public void queueFetchPhotoTask(FacebookFetchImageTask task) {
        synchronized(mPhotosQueue.photoTasks) {
            // Push then notifyAll wakes a loader blocked in wait; being a stack, the most recently
            // queued task is popped first.
            mPhotosQueue.photoTasks.push(task);
            mPhotosQueue.photoTasks.notifyAll();
        }
        // Starts the thread only from NEW; a thread that has ended is TERMINATED and is not
        // started again here.
        if(mPhotoLoaderThread.getState() == Thread.State.NEW) {
            mPhotoLoaderThread.start();
        }
    }
    
	/**
	 * Holder for the task stack; every access that changes it synchronizes on the stack itself.
	 */
	private static class PhotosQueue {
		private Stack<FacebookFetchImageTask> photoTasks = new Stack<FacebookFetchImageTask>();
	}
	
	private class PhotosLoader extends Thread {
		public void run() {
			try {
				while(true) {
					// The size is checked again after waking, so a wakeup that finds the stack
					// empty loops back to wait.
					if(mPhotosQueue.photoTasks.size() == 0) {
						synchronized(mPhotosQueue.photoTasks) {
							mPhotosQueue.photoTasks.wait();
						}
					}
					if(mPhotosQueue.photoTasks.size() != 0) {
						FacebookFetchImageTask photoToLoad;
						synchronized(mPhotosQueue.photoTasks) {
							photoToLoad = mPhotosQueue.photoTasks.pop();
						}
						
						try {
						    if(ToyboxConstants.DEBUG_MODE) {
	                            Log.d(LOG_TAG, "running photo fetch task");
						    }
							// execute hands the task to AsyncTask's executor, which throws
							// RejectedExecutionException when it cannot accept more work.
							photoToLoad.execute();
						}
						catch (RejectedExecutionException e) {
							synchronized(mPhotosQueue.photoTasks) {
								// A task whose execute was rejected cannot be executed again, so it is
								// cancelled rather than queued a second time.
								photoToLoad.cancel(false);
							}
							// Backs off for 500 ms before the next pop; an interrupt during the
							// sleep ends the thread through the outer catch.
							Thread.sleep(500);
						}
					}
							
					// Thread.interrupted clears the flag while checking it and leaves the loop,
					// ending the thread.
					if(Thread.interrupted()) {
						break;
					}
				}				
			} catch (InterruptedException e) {
				/* expected to exit */
			}
		}
	}

    /**
     * Decodes the resource again on each call, so every caller gets a new bitmap.
     */
    public Bitmap getDefaultFacebookImage(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.tbox_facebook_blank);
        
    }

}
