/*
 * Extends a JSON writer so that error reports and similar data can be streamed to a Writer. Every
 * override of the base writer's structure, name and value methods goes through a static tracked
 * wrapper. Each wrapper logs the call, asks DexBridge whether the SDK key is enabled, and may time
 * the delegated call with StartTimeStats. All but the isLenient wrapper then reach the base
 * implementation through a private super-forwarding method. Beyond the base API, the class writes
 * Streamable objects by handing them the stream, arbitrary objects through an ObjectSerializer
 * built once in the constructor, and files by copying their text straight into the underlying
 * Writer.
 */
package com.bugsnag.android;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.BugsnagFilesBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.IOUtils;
import com.meldelix.wwf2.free.JsonWriter;
import com.meldelix.wwf2.free.ObjectSerializer;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;

/**
 * JsonWriter with support for streamable types
 */
public class JsonStream extends JsonWriter {

    /**
     * Implemented by types that write themselves: value(Streamable) passes this stream to
     * toStream, and the implementation writes its own value at the writer's current position.
     */
    public interface Streamable {
        void toStream(@NonNull JsonStream stream) throws IOException;
    }

    /**
     * Kept alongside the base writer so that value(File) can copy file text directly into it,
     * going around the base writer's own value methods.
     */
    private final Writer out;
    /**
     * Built once per stream and reused by every value(Object) call on it.
     */
    private final ObjectSerializer serializer;

    public JsonStream(@NonNull Writer out) {
        super(out);
        // Set before anything is written, so the setting covers the whole document this stream
        // produces.
        setSerializeNulls(false);
        this.out = out;
        // Built through the tracked factory, so its construction is logged and, when the SDK check
        // passes, timed.
        serializer = trackedNewObjectSerializer();
    }

    @Override
    public JsonWriter beginArray() throws IOException {
        // Calling super here would skip the logging and timing, so the override goes through the
        // static wrapper. The wrapper then reaches the base method through superBeginArray rather
        // than calling this override again.
        return trackedBeginArray(this);
    }

    @Override
    public JsonWriter beginObject() throws IOException {
        return trackedBeginObject(this);
    }

    @Override
    public void close() throws IOException {
        // Closing goes through the same wrapper path as writing, so a close is also logged and
        // possibly timed.
        trackedClose(this);
    }

    @Override
    public JsonWriter endArray() throws IOException {
        return trackedEndArray(this);
    }

    @Override
    public JsonWriter endObject() throws IOException {
        return trackedEndObject(this);
    }

    @Override
    public void flush() throws IOException {
        trackedFlush(this);
    }

    @Override
    public boolean isLenient() {
        return trackedIsLenient(this);
    }

    @Override
    public JsonWriter jsonValue(String value) throws IOException {
        return trackedJsonValue(this, value);
    }

    @Override
    public JsonWriter nullValue() throws IOException {
        return trackedNullValue(this);
    }

    @Override
    public JsonWriter value(double value) throws IOException {
        return trackedValue(this, value);
    }

    @Override
    public JsonWriter value(long value) throws IOException {
        return trackedValue(this, value);
    }

    @Override
    public JsonWriter value(Boolean value) throws IOException {
        return trackedValue(this, value);
    }

    @Override
    public JsonWriter value(Number value) throws IOException {
        return trackedValue(this, value);
    }

    @Override
    public JsonWriter value(String value) throws IOException {
        return trackedValue(this, value);
    }

    @Override
    public JsonWriter value(boolean value) throws IOException {
        return trackedValue(this, value);
    }

    @NonNull
    @Override
    public JsonStream name(@Nullable String name) throws IOException {
        // The wrapper's return value is dropped and this is returned instead, so chained calls
        // keep the JsonStream type and can reach its extra value overloads.
        trackedName(this, name);
        return this;
    }

    /**
     * No begin or end is added around the Streamable; it is responsible for its whole value. A
     * null argument becomes a JSON null via the tracked null wrapper.
     */
    public void value(@Nullable Streamable streamable) throws IOException {
        if (streamable == null) {
            trackedNullValue(this);
        } else {
            streamable.toStream(this);
        }
    }

    /**
     * Overloads are chosen at compile time, so this runs whenever no more specific overload
     * matches the declared type. For example, a String held in a variable declared as Object comes
     * here, not to value(String).
     */
    public void value(@NonNull Object object) throws IOException {
        trackedSerialize(serializer, object, this);
    }

    /**
     * The file's characters are spliced into the output as they are, without quoting or escaping.
     * For the result to parse, the file must already hold JSON that fits the position where it
     * lands.
     */
    public void value(@NonNull File file) throws IOException {
        // Returns before any flush or write, so a null file, or one whose reported length is zero
        // or less, adds nothing to the output, not even a null.
        if (file == null || BugsnagFilesBridge.fileLength(file) <= 0L) return;
        // Runs before beginValue and the copy, so the order of text in out follows the order of
        // the calls.
        trackedFlush(this);
        beginValue();

        // stream file without closing writer
        BufferedReader bufferedReader = null;
        try {
            // Opened fresh for each call. Closing bufferedReader in the finally block also closes
            // this stream, because each standard reader closes the one it wraps.
            FileInputStream fis = BugsnagFilesBridge.fileInputStreamCtor(file);
            // The charset is named explicitly, so the file is decoded as UTF-8 regardless of the
            // platform default.
            bufferedReader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
            // The target is out, not the JSON writer, so the characters bypass the base writer's
            // formatting. The count returned by the copy is ignored.
            trackedCopy(bufferedReader, out);
        } finally {
            // Runs whether or not the copy throws. It receives null if opening the file threw
            // before the reader was built.
            trackedCloseQuietly(bufferedReader);
        }
        // The copied text went around the base writer, so out itself is flushed here to push it
        // through.
        out.flush();
    }

    public static void trackedCloseQuietly(Closeable closeable) {
        // Logs before the SDK check, so the log line appears whether or not the call ends up
        // timed.
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/hs;->closeQuietly(Ljava/io/Closeable;)V");
        // When the SDK check fails, the reader is still closed but the call is not timed.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            IOUtils.closeQuietly(closeable);
            return;
        }
        // startMeasure gets the SDK key and a call label; stopMeasure below gets only the label,
        // repeated word for word.
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/hs;->closeQuietly(Ljava/io/Closeable;)V");
        IOUtils.closeQuietly(closeable);
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/hs;->closeQuietly(Ljava/io/Closeable;)V");
    }

    /**
     * Both branches return the count from the delegated copy. A throwable from the copy, including
     * a checked IOException, leaves through sneakyThrow unchanged, which is why no exceptions are
     * declared here.
     */
    public static int trackedCopy(Reader reader, Writer writer) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/hs;->copy(Ljava/io/Reader;Ljava/io/Writer;)I");
            // When the SDK check fails, the copy still runs but is not timed.
            if (!DexBridge.isSDKEnabled("com.adjust")) return IOUtils.copy(reader, writer);
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/hs;->copy(Ljava/io/Reader;Ljava/io/Writer;)I");
            int result = IOUtils.copy(reader, writer);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/hs;->copy(Ljava/io/Reader;Ljava/io/Writer;)I");
            return result;
        } catch (Throwable thrown) {
            // The catch covers the whole body, so a throwable from the log or the SDK check is
            // rethrown just like one from the copy. The throw keyword is only there because
            // sneakyThrow is typed to return.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * All tracked wrappers below follow one pattern. Each logs the call first, then checks the
     * SDK. On a failed check it makes the delegated call without timing it. Otherwise it
     * times the delegated call. If that call throws, stopMeasure is never reached and the
     * throwable is rethrown as is.
     */
    public static JsonWriter trackedBeginArray(JsonWriter writer) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/ht;->beginArray()Lcom/meldelix/wwf2/free/ht;");
            // A JsonWriter that is not a JsonStream fails this cast with a ClassCastException. The
            // catch below rethrows it like any other throwable.
            if (!DexBridge.isSDKEnabled("com.adjust")) return ((JsonStream) writer).superBeginArray();
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ht;->beginArray()Lcom/meldelix/wwf2/free/ht;");
            JsonWriter result = ((JsonStream) writer).superBeginArray();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ht;->beginArray()Lcom/meldelix/wwf2/free/ht;");
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same shape as trackedBeginArray. The writer returned by the base beginObject is passed
     * straight back through the override to its caller.
     */
    public static JsonWriter trackedBeginObject(JsonWriter writer) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/ht;->beginObject()Lcom/meldelix/wwf2/free/ht;");
            if (!DexBridge.isSDKEnabled("com.adjust")) return ((JsonStream) writer).superBeginObject();
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ht;->beginObject()Lcom/meldelix/wwf2/free/ht;");
            JsonWriter result = ((JsonStream) writer).superBeginObject();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ht;->beginObject()Lcom/meldelix/wwf2/free/ht;");
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Closes the underlying writer without timing the call when the SDK check fails.
     */
    public static void trackedClose(JsonWriter writer) {
        // Both branches call superClose exactly once; the timed branch only adds the measure calls
        // around it.
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/ht;->close()V");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                ((JsonStream) writer).superClose();
                return;
            }
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ht;->close()V");
            ((JsonStream) writer).superClose();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ht;->close()V");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Must pair with an earlier begin-array on the same writer. The wrapper checks nothing itself
     * and leaves nesting rules to the base writer.
     */
    public static JsonWriter trackedEndArray(JsonWriter writer) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/ht;->endArray()Lcom/meldelix/wwf2/free/ht;");
            if (!DexBridge.isSDKEnabled("com.adjust")) return ((JsonStream) writer).superEndArray();
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ht;->endArray()Lcom/meldelix/wwf2/free/ht;");
            JsonWriter result = ((JsonStream) writer).superEndArray();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ht;->endArray()Lcom/meldelix/wwf2/free/ht;");
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Like trackedEndArray, nesting errors come only from the base endObject, and they are
     * rethrown unchanged through the catch.
     */
    public static JsonWriter trackedEndObject(JsonWriter writer) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/ht;->endObject()Lcom/meldelix/wwf2/free/ht;");
            if (!DexBridge.isSDKEnabled("com.adjust")) return ((JsonStream) writer).superEndObject();
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ht;->endObject()Lcom/meldelix/wwf2/free/ht;");
            JsonWriter result = ((JsonStream) writer).superEndObject();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ht;->endObject()Lcom/meldelix/wwf2/free/ht;");
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * value(File) depends on this flush: the buffered JSON must reach out before the raw copy.
     */
    public static void trackedFlush(JsonWriter writer) {
        // value(File) calls this directly instead of flush(); both paths end here, and the
        // override only adds one call level.
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/ht;->flush()V");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                ((JsonStream) writer).superFlush();
                return;
            }
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ht;->flush()V");
            ((JsonStream) writer).superFlush();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ht;->flush()V");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Has no try/catch, because superIsLenient declares no checked exception.
     */
    public static boolean trackedIsLenient(JsonWriter writer) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/ht;->isLenient()Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) return false;
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ht;->isLenient()Z");
        boolean result = ((JsonStream) writer).superIsLenient();
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ht;->isLenient()Z");
        return result;
    }

    /**
     * The string reaches the base jsonValue as it is; this wrapper does no checking or escaping of
     * its own.
     */
    public static JsonWriter trackedJsonValue(JsonWriter writer, String str) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/ht;->jsonValue(Ljava/lang/String;)Lcom/meldelix/wwf2/free/ht;");
            if (!DexBridge.isSDKEnabled("com.adjust")) return ((JsonStream) writer).superJsonValue(str);
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ht;->jsonValue(Ljava/lang/String;)Lcom/meldelix/wwf2/free/ht;");
            JsonWriter result = ((JsonStream) writer).superJsonValue(str);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ht;->jsonValue(Ljava/lang/String;)Lcom/meldelix/wwf2/free/ht;");
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * JsonStream.name ignores what this returns and returns itself, so the base writer's return
     * value never reaches callers of the override.
     */
    public static JsonWriter trackedName(JsonWriter writer, String str) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/ht;->name(Ljava/lang/String;)Lcom/meldelix/wwf2/free/ht;");
            if (!DexBridge.isSDKEnabled("com.adjust")) return ((JsonStream) writer).superName(str);
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ht;->name(Ljava/lang/String;)Lcom/meldelix/wwf2/free/ht;");
            JsonWriter result = ((JsonStream) writer).superName(str);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ht;->name(Ljava/lang/String;)Lcom/meldelix/wwf2/free/ht;");
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * value(Streamable) also uses this for a null argument.
     */
    public static JsonWriter trackedNullValue(JsonWriter writer) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/ht;->nullValue()Lcom/meldelix/wwf2/free/ht;");
            if (!DexBridge.isSDKEnabled("com.adjust")) return ((JsonStream) writer).superNullValue();
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ht;->nullValue()Lcom/meldelix/wwf2/free/ht;");
            JsonWriter result = ((JsonStream) writer).superNullValue();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ht;->nullValue()Lcom/meldelix/wwf2/free/ht;");
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The boxed Boolean may be null; it is handed to the base value(Boolean) as it is, with no
     * null check here.
     */
    public static JsonWriter trackedValue(JsonWriter writer, Boolean bool) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/ht;->value(Ljava/lang/Boolean;)Lcom/meldelix/wwf2/free/ht;");
            if (!DexBridge.isSDKEnabled("com.adjust")) return ((JsonStream) writer).superValue(bool);
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ht;->value(Ljava/lang/Boolean;)Lcom/meldelix/wwf2/free/ht;");
            JsonWriter result = ((JsonStream) writer).superValue(bool);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ht;->value(Ljava/lang/Boolean;)Lcom/meldelix/wwf2/free/ht;");
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kept apart from the double path, so a long reaches the base value(long) exactly. For
     * example, 9007199254740993 is above 2^53 and would become 9007199254740992 as a double.
     */
    public static JsonWriter trackedValue(JsonWriter writer, long j) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/ht;->value(J)Lcom/meldelix/wwf2/free/ht;");
            if (!DexBridge.isSDKEnabled("com.adjust")) return ((JsonStream) writer).superValue(j);
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ht;->value(J)Lcom/meldelix/wwf2/free/ht;");
            JsonWriter result = ((JsonStream) writer).superValue(j);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ht;->value(J)Lcom/meldelix/wwf2/free/ht;");
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Receives boxed numbers such as Integer or BigDecimal; the value(Number) override sends them
     * here without unboxing.
     */
    public static JsonWriter trackedValue(JsonWriter writer, Number number) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/ht;->value(Ljava/lang/Number;)Lcom/meldelix/wwf2/free/ht;");
            if (!DexBridge.isSDKEnabled("com.adjust")) return ((JsonStream) writer).superValue(number);
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ht;->value(Ljava/lang/Number;)Lcom/meldelix/wwf2/free/ht;");
            JsonWriter result = ((JsonStream) writer).superValue(number);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ht;->value(Ljava/lang/Number;)Lcom/meldelix/wwf2/free/ht;");
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both this and trackedJsonValue take a String, but this one reaches the base value(String)
     * while the other reaches jsonValue.
     */
    public static JsonWriter trackedValue(JsonWriter writer, String str) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/ht;->value(Ljava/lang/String;)Lcom/meldelix/wwf2/free/ht;");
            if (!DexBridge.isSDKEnabled("com.adjust")) return ((JsonStream) writer).superValue(str);
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ht;->value(Ljava/lang/String;)Lcom/meldelix/wwf2/free/ht;");
            JsonWriter result = ((JsonStream) writer).superValue(str);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ht;->value(Ljava/lang/String;)Lcom/meldelix/wwf2/free/ht;");
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * No range check here; how NaN or infinities are treated is left entirely to the base
     * value(double).
     */
    public static JsonWriter trackedValue(JsonWriter writer, double d) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/ht;->value(D)Lcom/meldelix/wwf2/free/ht;");
            if (!DexBridge.isSDKEnabled("com.adjust")) return ((JsonStream) writer).superValue(d);
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ht;->value(D)Lcom/meldelix/wwf2/free/ht;");
            JsonWriter result = ((JsonStream) writer).superValue(d);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ht;->value(D)Lcom/meldelix/wwf2/free/ht;");
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Primitive boolean, so unlike the Boolean overload this argument can never be null.
     */
    public static JsonWriter trackedValue(JsonWriter writer, boolean z) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/ht;->value(Z)Lcom/meldelix/wwf2/free/ht;");
            if (!DexBridge.isSDKEnabled("com.adjust")) return ((JsonStream) writer).superValue(z);
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ht;->value(Z)Lcom/meldelix/wwf2/free/ht;");
            JsonWriter result = ((JsonStream) writer).superValue(z);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/ht;->value(Z)Lcom/meldelix/wwf2/free/ht;");
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes the serializer as a parameter instead of reading a field, so it can stay static.
     * value(Object) passes the instance's shared serializer and the stream itself.
     */
    public static void trackedSerialize(ObjectSerializer serializer, Object obj, JsonStream jsonStream) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/hw;->a(Ljava/lang/Object;Lcom/bugsnag/android/JsonStream;)V");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                serializer.serialize(obj, jsonStream);
                return;
            }
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/hw;->a(Ljava/lang/Object;Lcom/bugsnag/android/JsonStream;)V");
            serializer.serialize(obj, jsonStream);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/hw;->a(Ljava/lang/Object;Lcom/bugsnag/android/JsonStream;)V");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The constructor stores whatever comes back.
     */
    public static ObjectSerializer trackedNewObjectSerializer() {
        // Has no try/catch, since the constructor call declares no checked exception. Each call
        // builds a new serializer on either branch.
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/hw;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) return new ObjectSerializer();
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/hw;-><init>()V");
        ObjectSerializer serializer = new ObjectSerializer();
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/hw;-><init>()V");
        return serializer;
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable at run time, so the same object is thrown with its own
        // type and stack trace. The RuntimeException return type is never produced; it only lets
        // callers write throw in front of the call.
        throw (T) thrown;
    }

    // Direct calls to the superclass, used by the tracked wrappers to avoid recursing into the overrides
    private JsonWriter superBeginArray() throws IOException {
        // Private, so only this class's wrappers can bypass the overrides. A super call is bound
        // at compile time and never dispatches back into JsonStream.
        return super.beginArray();
    }

    private JsonWriter superBeginObject() throws IOException {
        return super.beginObject();
    }

    private void superClose() throws IOException {
        // The only route to the base close; no JsonStream logic runs around it here.
        super.close();
    }

    private JsonWriter superEndArray() throws IOException {
        return super.endArray();
    }

    private JsonWriter superEndObject() throws IOException {
        return super.endObject();
    }

    private void superFlush() throws IOException {
        super.flush();
    }

    private boolean superIsLenient() {
        // Declares no exception, matching the base isLenient, which is why its wrapper needs no
        // catch block.
        return super.isLenient();
    }

    private JsonWriter superJsonValue(String value) throws IOException {
        return super.jsonValue(value);
    }

    private JsonWriter superName(String name) throws IOException {
        return super.name(name);
    }

    private JsonWriter superNullValue() throws IOException {
        return super.nullValue();
    }

    private JsonWriter superValue(Boolean value) throws IOException {
        return super.value(value);
    }

    private JsonWriter superValue(long value) throws IOException {
        // Kept as a primitive long parameter, so the exactness that trackedValue(long) keeps is
        // not lost on the way to the base method.
        return super.value(value);
    }

    private JsonWriter superValue(Number value) throws IOException {
        return super.value(value);
    }

    private JsonWriter superValue(String value) throws IOException {
        // The super call picks the base String overload by the parameter's declared type, not by
        // the runtime object.
        return super.value(value);
    }

    private JsonWriter superValue(double value) throws IOException {
        return super.value(value);
    }

    private JsonWriter superValue(boolean value) throws IOException {
        // Kept apart from superValue(Boolean), so each wrapper reaches the matching base overload
        // for primitive or boxed booleans.
        return super.value(value);
    }
}
