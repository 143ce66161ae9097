/*
 * Subclasses MediaPlayer to detect leaked players. Each instance registers a phantom reference
 * mapped to its own exception object. One daemon thread drains the reference queue after players
 * are collected and reports that exception through BaseApplication.caughtException when the player
 * was never released, was released only in finalize, or took over 8000 ms to release. release
 * times super.release and writes the duration onto the exception, finalize releases a player not
 * yet released and flags it, and create builds and prepares a player from a raw resource.
 */
package com.meldelix.words2.base.audio;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.meldelix.toybox.BaseApplication;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

public class ReferencedMediaPlayer extends MediaPlayer
{
    
    
    /** Holds the Phantom Reference Que for Finalized MediaPlayers */
    static final ReferenceQueue<ReferencedMediaPlayer> referenceQueue = new ReferenceQueue<ReferencedMediaPlayer>();
    
    /** Contains the references to MediaPlayers mapped with the Exceptions that are reported in case of a MediaPlayer leak */ 
    static final HashMap<PhantomReference<ReferencedMediaPlayer>, MediaPlayerNotReleasedException> releaseChecks = 
        new HashMap<PhantomReference<ReferencedMediaPlayer>, MediaPlayerNotReleasedException>();
        
    /** If we've started the reaper thread */        
    private static boolean reaperStarted = false;
    
    /** Our instance specific phantom reference */
    private PhantomReference<ReferencedMediaPlayer> phantomRef;
    
    /** Our instance specific Not Released Exception */
    private MediaPlayerNotReleasedException notReleasedException;
    
    /** If we have been released */
    private boolean released = false;
    
    /** Registers this player in the release cache */
    public ReferencedMediaPlayer()
    {
        // The reaper is started before the first reference is registered, so no enqueued reference
        // goes undrained.
        startReaperThread();
        phantomRef = new PhantomReference<ReferencedMediaPlayer>(this, referenceQueue);
        notReleasedException = new MediaPlayerNotReleasedException("Media Player Not Released Before Finalization!");
        synchronized(releaseChecks)
        {
            releaseChecks.put(phantomRef, notReleasedException);
        }
    }
    
    /**
     * Chains the not-released exceptions of all tracked players behind the given exception
     */
    public static Exception[] createExceptionChain(Exception exc)
    {
        // A null argument is replaced by a placeholder root so the chain always has a head.
        if(exc==null)
        {
            exc = new Exception("ROOT_EXCEPTION");
        }
        Exception innerExc = exc;
        synchronized(releaseChecks)
        {
            Set<Entry<PhantomReference<ReferencedMediaPlayer>, MediaPlayerNotReleasedException>> entrySet = releaseChecks.entrySet();
            Iterator<Entry<PhantomReference<ReferencedMediaPlayer>, MediaPlayerNotReleasedException>> iterator = entrySet.iterator();
            
            while(iterator.hasNext())
            {
                Entry<PhantomReference<ReferencedMediaPlayer>, MediaPlayerNotReleasedException> nextEntry = iterator.next();
                try
                {
                    // Each tracked exception becomes the cause of the previous one. initCause
                    // throws when a cause is already set, for example from an earlier chain, and
                    // that failure is swallowed, so the links already set stay in place.
                    innerExc.initCause(nextEntry.getValue());
                }
                catch(final Exception e)
                {
                    // The cause may already be set
                }
                innerExc = nextEntry.getValue();
                
            }
        }
        // With tracked exceptions A then B, the result is {exc, B} where exc→A→B; the order
        // follows HashMap iteration. With none tracked it is {exc, exc}.
        return new Exception[]{ exc, innerExc };
    }
        
    private static synchronized void startReaperThread()
    {
        if (!reaperStarted) 
        {
            reaperStarted = true;
            
            Thread reaperThread = new Thread(
                new Runnable() 
                {            
                    public final void run() 
                    {
                        try 
                        {
                            while(true)
                            {
                                // Blocks until a collected player's reference is enqueued.
                                Reference<? extends ReferencedMediaPlayer> reference = referenceQueue.remove();
                                
                                if (reference == null) 
                                {
                                    break;
                                }
                                                                
                                MediaPlayerNotReleasedException notRel = null;

                                synchronized(releaseChecks)
                                {
                                    notRel = releaseChecks.get(reference);
                                }
                                if (notRel != null)
                                {
                                    // mTimeToRelease stays -1 when release never ran, so such a
                                    // player is reported, as is one released only by finalize.
                                    if(notRel.mTimeToRelease < 0 || notRel.mReleasedInFinalize)
                                    {
                                        BaseApplication.getInstance().caughtException(notRel);
                                    }
                                    else if(notRel.mTimeToRelease > 8000)
                                    {
                                        MediaPlayerNotReleasedException timeException = new MediaPlayerNotReleasedException("Media Player took " + notRel.mTimeToRelease + " ms to release. Released in finalize:" + notRel.mReleasedInFinalize);
                                        // Copies the stack trace captured in the constructor, so
                                        // the report points at where the player was created.
                                        timeException.setStackTrace(notRel.getStackTrace());
                                        BaseApplication.getInstance().caughtException(timeException);
                                    }
                                    synchronized(releaseChecks)
                                    {
                                        // Entries are removed only here in the shown code, so
                                        // tracked exceptions stay in the map until their player is
                                        // collected.
                                        releaseChecks.remove(reference);
                                    }
                                }
                            }
                        } 
                        catch (InterruptedException e) 
                        {
                            // An interrupt ends the loop for good, because reaperStarted stays
                            // true and no new reaper is started.
                            BaseApplication.getInstance().caughtException(e);
                        }
                    }
                }, "TOYBOX_MEDIA_PLAYER_REF_QUEUE_THREAD");
            
                // A daemon thread does not keep the process alive.
                reaperThread.setDaemon(true);
                reaperThread.start();
           }
     }
     
     /**
      * Synchronized so a flag set by release on one thread is seen by the finalizer thread.
      */
     private synchronized boolean isReleased()
     {
         return this.released;
     }
     
     private synchronized void markReleased(boolean released)
     {
         this.released = true;
     }     
    
     @Override
    public void finalize() 
    {
         // Release the player if it was never released
         if(!this.isReleased())
         {
             // The flag is set before release runs, so the reaper still reports this player even
             // though release records a duration.
             notReleasedException.mReleasedInFinalize = true;
             this.release();
         }
         
         super.finalize();
    }
         
    /**
    * Releases the player and records how long releasing took.
    */
    @Override
    public void release()
    {
        long startTime = System.currentTimeMillis();
        
        super.release();
        
        // Written onto the shared exception object that the reaper reads after collection.
        notReleasedException.mTimeToRelease = System.currentTimeMillis() - startTime;
        markReleased(true);
    }
    
     /**
     * Create a media-player from an application resource
     */
    public static ReferencedMediaPlayer create(int id)
    {
        try 
        {
            // A null descriptor makes create return null without building a player.
            AssetFileDescriptor afd = BaseApplication.getInstance().getResources().openRawResourceFd(id);
            if (afd == null)
                return null;

            ReferencedMediaPlayer player = new ReferencedMediaPlayer();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor is closed once its data source is set and before the synchronous
            // prepare.
            afd.close();
            player.prepare();
            return player;
        } 
        catch (Exception ex) 
        {
            // Any failure while opening, setting up or preparing is reported, and create then
            // returns null.
            BaseApplication.getInstance().caughtException(ex);
        } 
       
        return null;
    }    

    static class MediaPlayerNotReleasedException extends Exception {

        private static final long serialVersionUID = 1L;
        /**
         * Stays -1 until release finishes, which the reaper treats as never released.
         */
        long mTimeToRelease = -1;
        boolean mReleasedInFinalize = false;
        
        public MediaPlayerNotReleasedException(String string) 
        {
            super(string);
        }

    }
}
