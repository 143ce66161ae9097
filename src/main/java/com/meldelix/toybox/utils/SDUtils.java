package com.meldelix.toybox.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.meldelix.toybox.ToyboxConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Utilities useful for storing and retrieving information from an external/SD-card.
 */
public class SDUtils {

   private static final String LOG_TAG = "sd_utils";

   private static String getPath(Context context, long itemId, String directoryPath) {
      // The path has the form external root/Android/data/package/cache/directoryPath/itemId.png.
      // For example, itemId 42 in "avatars" ends in cache/avatars/42.png. Save, read and delete
      // all use this, so they must be given the same itemId and directoryPath.
      String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
            + "Android/data" + "/" + ApplicationUtils.getPackageName(context) + "/"
            + "cache" + "/" + directoryPath + "/" + itemId + ".png";

      return path;
   }

   /**
    * Get a bitmap from the SD card that has previously been saved to the SD. This returns null if the image doesn't
    * exist, or if the SD card is not available.
    * 
    * @param context the application context.
    * @param itemId a unique ID identifying the image.
    * @param directoryPath a string identifying the directory where the image is stored.
    * @return a Bitmap for the item ID defined above, or null if not found.
    */
   public static Bitmap checkSDForBitmap(Context context, long itemId, String directoryPath) {
      Bitmap bitmap = null;
      String path = getPath(context, itemId, directoryPath);

      String state = Environment.getExternalStorageState();
      // Only a fully mounted card counts. A read-only or missing card yields null, the same as a
      // missing file.
      if (!state.equals(Environment.MEDIA_MOUNTED)) {
         if (ToyboxConstants.DEBUG_MODE) {
            Log.i(LOG_TAG, "SD Card is not mounted.  It is " + state + ".");
         }
      } else {
         File image = new File(path);

         if (image.exists()) {
            // decodeFile also returns null for an unreadable image, so callers cannot tell this
            // case from a missing file.
            bitmap = BitmapFactory.decodeFile(path);
         }
      }
      return bitmap;
   }

   /**
    * Save a bitmap image to the SD card. This requires a numeric identification, which can be as simple as the hash
    * code of the image. For example, if you are saving user avatars, then you may want to save the userID as the key so
    * that each user has a unique avatar. This will not save the pic to the SD card if the pic already exists.
    * 
    * @param context the application context.
    * @param bitmap the Bitmap to save.
    * @param itemId a unique ID identifying the image.
    * @param directoryPath a string identifying the directory where the image should be saved.
    */
   public static void saveBitmapToSD(Context context, Bitmap bitmap, long itemId, String directoryPath) {
      String path = getPath(context, itemId, directoryPath);

      String state = Environment.getExternalStorageState();
      if (!state.equals(Environment.MEDIA_MOUNTED)) {
         if (ToyboxConstants.DEBUG_MODE) {
            Log.i(LOG_TAG, "SD Card is not mounted.  It is " + state + ".");
         }
      } else {
         File file = new File(path);

         // An existing file is never overwritten. A new image for the same id is only written
         // after the old file is deleted.
         if (file.exists()) {
            if (ToyboxConstants.DEBUG_MODE) {
               Log.i(LOG_TAG, "File already exists.");
            }
         } else {
            File directories = file.getParentFile();
            // A false result from mkdirs only matters when the directory is still missing. The
            // short-circuit skips mkdirs when the directory already exists.
            if (!directories.exists() && !directories.mkdirs()) {
               if (ToyboxConstants.DEBUG_MODE) {
                  Log.i(LOG_TAG, "Path to file could not be created.");
               }
            } else {
               FileOutputStream out = null;
               try {
                  out = new FileOutputStream(path);
                  // PNG is lossless, so the quality value of 90 does not change the output.
                  bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
               } catch (Exception e) {
                  if (ToyboxConstants.DEBUG_MODE) {
                     Log.i(LOG_TAG, "Could not create the png");
                  }
                  e.printStackTrace();
               } finally {
                  // The stream is closed in finally, so it is released whether compress succeeds
                  // or throws.
                  if (out != null) {
                     try {
                        out.close();
                     } catch (IOException e) {
                        e.printStackTrace();
                     }
                  }
               }

               if (ToyboxConstants.DEBUG_MODE) {
                  Log.i(LOG_TAG, "path - " + path + " : everything seems ok!");
               }
            }
         }
      }
   }

   /**
    * Deletes bitmap image from SD card.
    * 
    * @param context the application context.
    * @param itemId the item id of the image to be deleted.
    * @param directoryPath a string identifying the directory where the image is stored.
    */
   public static void deleteFBImageFromSD(Context context, long itemId, String directoryPath) {
      String state = Environment.getExternalStorageState();
      if (!state.equals(Environment.MEDIA_MOUNTED)) {
         if (ToyboxConstants.DEBUG_MODE) {
            Log.i(LOG_TAG, "SD Card is not mounted.  It is " + state + ".");
         }
      } else {
         String path = getPath(context, itemId, directoryPath);
         File file = new File(path);

         if (file.exists()) {
            if (ToyboxConstants.DEBUG_MODE) {
               Log.i(LOG_TAG, "deleteFBImageFromSD : " + itemId);
            }

            // A missing file or a failed delete is reported only in debug mode, and the caller is
            // not told.
            if (!file.delete()) {
               if (ToyboxConstants.DEBUG_MODE) {
                  Log.i(LOG_TAG, "deleteFBImageFromSD failed : " + itemId);
               }
            }
         }
      }
   }
}
