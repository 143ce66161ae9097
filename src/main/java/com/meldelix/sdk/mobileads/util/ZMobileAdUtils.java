package com.meldelix.sdk.mobileads.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** This class contains utility methods shared across the mobile
    ads SDK */
@SuppressWarnings("JavaDoc")
public class ZMobileAdUtils
{
    /**
     * Tag for AdLog output from this class; it follows the class name if the class is renamed.
     */
    private static final String LOG_TAG = ZMobileAdUtils.class.getSimpleName();
    /***************************** I/O RELATED METHODS ************************/

    /** Closes the specified stream. This method closes the underlying resource
        of interest.
        <p>
        @param closeable   the IO stream to close, can be null or already closed
     */
    protected static void close (Closeable closeable)
    {
        // Never throws: a null argument is skipped, and a failed close is only logged, and only
        // when AdLog is enabled.
        try
        {
            if (closeable != null)
                closeable.close ();
        }
        catch (IOException ioe)
        {
            if (AdLog.isEnabled ())
                AdLog.e (LOG_TAG, "reader I/O exception occurred when closing: " + ioe);
        }
    }

    /** Read the contents of a file pointed to by the BufferedReader. */
    protected static String readRawTextFile (BufferedReader raw)
    {
        StringBuilder text = new StringBuilder ();
        String line;
        try
        {
            // readLine drops each line terminator, so a '\n' is re-added after every line.
            // "a\r\nb" comes back as "a\nb\n", and an empty source gives "".
            while ((line = raw.readLine ()) != null)
            {
                text.append (line);
                text.append ('\n');
            }
        }
        catch (IOException ioe)
        {
            if (AdLog.isEnabled ())
                AdLog.e (LOG_TAG, "could not read raw text file:" + ioe);
            // Text read before the failure is discarded. Null means a read error, while "" means
            // an empty file.
            return null;
        }
        return text.toString ();
    }

    /** Read the contents of an asset file.
        <p>
        @param context The application context.
        @param res The name of the asset to open.
     */
    public static String readAssetTextFile (Context context, String res)
    {
        AssetManager assets;
        InputStream  is;
        BufferedReader br;

        // A null name returns null before the context is used.
        if (res == null)
        {
            AdLog.e (LOG_TAG, "fileName specified is null!");
            return null;
        }

        assets = context.getAssets ();
        br = null;
        try
        {
            is = assets.open (res);
            br = new BufferedReader (new InputStreamReader (is));
        }
        catch (IOException ioe)
        {
            AdLog.e (LOG_TAG, "InputStream is invalid!");
        }

        // A null reader here means the asset could not be opened, so there is nothing to close.
        if (br == null)
            return null;

        try
        {
            return readRawTextFile (br);
        }
        finally
        {
            // Closing the reader also closes the asset stream under it. This runs even if reading
            // throws an unchecked exception.
            close (br);
        }
    }


    /** Read the contents of a raw resource file.
        <p>
        @param context The application context.
        @param resourceId The resource Id of the file to open.
    */
    public static String readRawTextFile (Context context, int resourceId)
    {
        BufferedReader br;

        // InputStreamReader uses the platform default charset, which is UTF-8 on Android.
        br = new BufferedReader (new InputStreamReader (context.getResources ().openRawResource (resourceId)));
        try
        {
            return readRawTextFile (br);
        }
        finally
        {
            close (br);
        }
    }


    /***************************** UTILITY RELATED METHODS ********************/

    /** Returns the last part of a path, split on the platform file separator.
        @param path  The input file path
        @return the base name of the file, that is, the last part of its path name
               If there is no folder component to this path, if the path ends with
               a separator, the entire path is returned. A null path returns null.
     */
    public static String basename (String path)
    {
        int index;

        if (path == null)
            return null;
        index = path.lastIndexOf (File.separator);
        // "a/b/c.txt" gives "c.txt", while "a/b/" and "c.txt" are returned unchanged. On Android,
        // File.separator is "/".
        if (index != -1 && index != path.length () - 1)
            path = path.substring (index + 1);
        return path;
    }


    /**
     * This method is used to return the base url of a string.
     * @param url The url to extract the base url from.
     * @return string The base url of the url string.
     */
    public static String getBaseUrl(String url)
    {
        return url.substring(0, url.lastIndexOf("/") + 1);
    }


    /**
     * This method is used to get the display size of the device.
     * @param activity The current activity to get the size of.
     * @param width If true, the method gets the device width otherwise
     * it will get the device height.
     * @return size An integer representation of the device size.
     */
    public static int getDeviceSize (Activity activity, boolean width)
    {
        Display display;

        int size;
        final DisplayMetrics metrics = new DisplayMetrics();
        final float scale;

        display = activity.getWindowManager ().getDefaultDisplay ();
        display.getMetrics (metrics);
        scale = metrics.density;
        size = width ? metrics.widthPixels : metrics.heightPixels;

        // Converts pixels to density-independent units, truncating toward zero. For example, 1080
        // px at density 3.0 gives 360.
        return (int)(size / scale);
    }

    /**
     * This method is used to return the device's current orientation.
     * @param activity the current activity
     * @return an integer representation of the orientation. Can be portrait, landscape, or square.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static int getDeviceOrientation (Activity activity)
    {
        // The value is one of the Configuration.ORIENTATION_* constants.
        return activity.getResources ().getConfiguration ().orientation;
    }


    /**
     * This method is used to return the device's current orientation.
     * @param activity the current activity
     * @return true if the device is in portrait orientation
     */
    @SuppressWarnings("UnusedDeclaration")
    public static boolean isDeviceInPortrait (Activity activity)
    {
        return getDeviceOrientation (activity) == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * This method is used to return the device's current orientation.
     * @param activity the current activity
     * @return true if the device is in landscape orientation
     */
    public static boolean isDeviceInLandscape (Activity activity)
    {
        return getDeviceOrientation (activity) == Configuration.ORIENTATION_LANDSCAPE;
    }


    /**
     * This method is used to return a valid field from a class name.
     * @param className The name of the class to retrieve the field from.
     * @param methodName The name of the field to retrieve.
     * @return Field the field in question.
     */
    public static Field getField (String className, String methodName)
            throws ClassNotFoundException, NoSuchFieldException
    {
        Class<?> c;
        Field f;

        // Class.forName also initializes the class. getDeclaredField finds only fields declared on
        // that class, not inherited ones. Private fields are returned without setAccessible being
        // called.
        c = Class.forName (className);
        f = c.getDeclaredField (methodName);

        return f;
    }

    /**
     * This method is used to instantiate a Method
     * @param className the name of the class to retrieve the method from.
     * @param methodName the of the method to retrieve.
     * @param parameterTypes  array of class types for parameters of the method
     * @return a Method which may have be retrieved from the class.
     * @throws ClassNotFoundException
     * @throws NoSuchMethodException
     */
     public static Method getMethod (String className, String methodName, Class<?>...  parameterTypes)
            throws ClassNotFoundException, NoSuchMethodException
    {
        Class<?> c;
        Method m;

        // getDeclaredMethod matches the exact parameter types and ignores inherited methods.
        // Accessibility is left unchanged.
        c = Class.forName (className);
        m = c.getDeclaredMethod (methodName, parameterTypes);

        return m;
    }



    /******************** JSON SERIALIZATION/DESERIALIZATION ***************/

    /**
     * This method deserializes a json string into an object.
     * @param jsonString The json string to be deserialized
     * @param type Needs to call as "return deserializedFromJson(jsonStr, ValidMessageObject.class)" example,
     * @return Returns object
     * @throws Exception An Exception instance possibly of a JsonParseException, JsonMappingException, or IOException
     */
    public static <T> T deserializeFromJson(String jsonString, Class<T> type)
            throws Exception
    {
        // A fresh ObjectMapper is built on every call, so no configuration carries over between
        // calls.
        return new ObjectMapper ().readValue(jsonString, type);
    }

    /**
     * This method serializes the object to a Json string.
     * @param obj Object that needs to be serialized
     * @return Returns a json string
     * @throws Exception An Exception thrown by the serializer, to be handled by the caller.
     */
    public static String serializeToJson(Object obj)
            throws Exception
    {
        return new ObjectMapper ().writeValueAsString(obj);
    }

}
