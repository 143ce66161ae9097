package com.meldelix.toybox.utils.async;

import android.os.AsyncTask;

/**
 * A load that runs off the main thread (doInBackground) and hands its result to the main thread
 * (onPostExecute): an AsyncTask.
 */
public abstract class LoadTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
