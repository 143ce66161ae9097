/*
 * Counts bytes as the original response body is read and reports the running total and the content
 * length to the owning ProgressResponseBody's listener after every read. Each read goes to the
 * wrapped source through forwardingSourceRead and superRead, and the body's url, listener and
 * original body are fetched through logged, timed helpers. One instance belongs to each
 * ProgressResponseBody and is created when that body's source() is first called.
 */
package com.dylanvann.fastimage;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

class ProgressForwardingSource extends ForwardingSource {

    /**
     * Supplies the URL key, the listener and the original body whose length is reported.
     */
    final FastImageOkHttpProgressGlideModule.ProgressResponseBody progressResponseBody;

    /**
     * Running sum of bytes delivered. At end of stream it is set to the full length. With a length
     * of 5000 and reads of 4096, 904 and then -1, the totals are 4096, 5000 and 5000, and the
     * dispatcher already treats 5000 as complete.
     */
    long totalBytesRead = 0;

    ProgressForwardingSource(FastImageOkHttpProgressGlideModule.ProgressResponseBody responseBody, Source source) {
        super(source);
        progressResponseBody = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // Delegates first, so the count reflects bytes actually delivered. When the Okio SDK check
        // fails this yields 0, and only the length changes what is reported.
        long bytesRead = forwardingSourceRead(this, sink, byteCount);
        // The length is fetched again on every read rather than stored. It is 0 when the OkHttp
        // SDK check fails.
        long fullLength = contentLengthOf(getResponseBody(progressResponseBody));
        // Okio signals an exhausted stream with -1, which must not be added to the sum.
        if (bytesRead == -1) {
            totalBytesRead = fullLength;
        } else {
            totalBytesRead += bytesRead;
        }
        // Reports after every read, including zero-byte reads and the final -1, on whatever thread
        // is reading the body; all throttling happens in the listener.
        getListener(progressResponseBody).update(getUrl(progressResponseBody), totalBytesRead, fullLength);
        // The delegate's count is returned unchanged, so the consumer sees the same stream it
        // would get without counting.
        return bytesRead;
    }

    /**
     * Reads the body's url field. When the OkHttp SDK check fails, it returns
     * DexBridge.generateEmptyObject's String instead.
     */
    public static String getUrl(FastImageOkHttpProgressGlideModule.ProgressResponseBody progressResponseBody) {
        Logger.d("OkHttp|SafeDK: Call> Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;->a(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("okhttp3"))
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("okhttp3", "Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;->a(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;)Ljava/lang/String;");
        String str = progressResponseBody.url;
        startTimeStats.stopMeasure("Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;->a(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;)Ljava/lang/String;");
        return str;
    }

    /**
     * Returns null instead of the body's listener when the OkHttp SDK check fails.
     */
    public static FastImageOkHttpProgressGlideModule.ProgressListener getListener(FastImageOkHttpProgressGlideModule.ProgressResponseBody progressResponseBody) {
        Logger.d("OkHttp|SafeDK: Call> Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;->a(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;)Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$c;");
        if (!DexBridge.isSDKEnabled("okhttp3"))
            return null;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("okhttp3", "Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;->a(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;)Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$c;");
        FastImageOkHttpProgressGlideModule.ProgressListener progressListener = progressResponseBody.listener;
        startTimeStats.stopMeasure("Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;->a(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;)Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$c;");
        return progressListener;
    }

    public static ResponseBody getResponseBody(FastImageOkHttpProgressGlideModule.ProgressResponseBody progressResponseBody) {
        Logger.d("OkHttp|SafeDK: Call> Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;->a(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;)Lokhttp3/ResponseBody;");
        if (!DexBridge.isSDKEnabled("okhttp3"))
            return null;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("okhttp3", "Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;->a(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;)Lokhttp3/ResponseBody;");
        ResponseBody responseBody = progressResponseBody.responseBody;
        startTimeStats.stopMeasure("Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;->a(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;)Lokhttp3/ResponseBody;");
        return responseBody;
    }

    /**
     * Casts its argument to ProgressForwardingSource, so only instances of this class may be
     * passed. Returns 0 without reading when the Okio SDK check fails.
     */
    public static long forwardingSourceRead(ForwardingSource source, Buffer sink, long byteCount) {
        // The try lets the IOException thrown by superRead leave a method that declares no checked
        // exceptions.
        try {
            Logger.d("Okio|SafeDK: Call> Lokio/ForwardingSource;->read(Lokio/Buffer;J)J");
            if (!DexBridge.isSDKEnabled("okio"))
                return 0L;
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("okio", "Lokio/ForwardingSource;->read(Lokio/Buffer;J)J");
            long read = ((ProgressForwardingSource) source).superRead(sink, byteCount);
            startTimeStats.stopMeasure("Lokio/ForwardingSource;->read(Lokio/Buffer;J)J");
            return read;
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw keyword only tells the compiler that
            // this path ends.
            throw sneakyThrow(throwable);
        }
    }

    public static long contentLengthOf(ResponseBody responseBody) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/ResponseBody;->contentLength()J");
        if (!DexBridge.isSDKEnabled("okhttp3"))
            return (long) 0;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("okhttp3", "Lokhttp3/ResponseBody;->contentLength()J");
        long contentLength = responseBody.contentLength();
        startTimeStats.stopMeasure("Lokhttp3/ResponseBody;->contentLength()J");
        return contentLength;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // rethrown as it is.
        throw (T) thrown;
    }

    /**
     * Gives the static helper a way to reach ForwardingSource.read. Calling read directly would
     * re-enter the counting override and recurse.
     */
    private long superRead(Buffer sink, long byteCount) throws IOException {
        return super.read(sink, byteCount);
    }
}
