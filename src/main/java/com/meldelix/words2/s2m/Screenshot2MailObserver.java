/*
 * Watches the external image store for changes and, on each change, opens a chooser to mail the
 * last image found, with fixed recipients, a subject and a text block of key-value details. setup
 * must be called first: it builds the content observer, registers it and subscribes to app
 * foreground and background events. Those events then re-register the observer or unregister it.
 * Extra values are pushed through setAdditionalContentValues from inside the provider callback;
 * they are merged into the base map just before the body is built and then cleared.
 */
package com.meldelix.words2.s2m;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf2.free.AdditionalValuesProvider;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class Screenshot2MailObserver implements EventBus.IEventHandler {
    final Context context;
    private ContentObserver contentObserver;
    /**
     * This boxed flag is null until the first registration in setup, and onEventDispatched unboxes
     * it.
     */
    private Boolean registered;

    /**
     * Emptied after each merge. The merged entries stay in the base map, so they also appear in
     * later reports unless a later merge overwrites the same keys.
     */
    LinkedHashMap<String, String> additionalContentValues;

    public Screenshot2MailObserver(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    public void setup(@NonNull final String[] mailTo, @NonNull final String subject, @NonNull final LinkedHashMap<String, String> contentValues, final AdditionalValuesProvider callback) {
        // new Handler() binds to the calling thread's Looper, so setup must run on a thread that
        // has one, and onChange is delivered on that thread.
        contentObserver = new ContentObserver(new Handler()) {
            @Override
            public boolean deliverSelfNotifications() {
                // Returning false means changes this observer itself triggers are not delivered to
                // it.
                return false;
            }

            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);

                Cursor cursor = null;
                try {
                    // Queries only the file path column for the changed URI; with no selection and
                    // no sort order, every matching row is returned.
                    cursor = context.getContentResolver().query(uri,
                            new String[] { MediaStore.Images.ImageColumns.DATA },
                            null,
                            null,
                            null);

                    // moveToLast picks the final row of the result. A null cursor or an empty
                    // result sends nothing.
                    if (cursor != null && cursor.moveToLast()) {
                        String localPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));

                        File imageFile = new File(localPath);
                        Uri imageFileUri = Uri.fromFile(imageFile);

                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_EMAIL, mailTo);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

                        // The callback must call setAdditionalContentValues synchronously; values
                        // set later are only picked up by the next change.
                        if (callback != null) {
                            callback.addAdditionalValues();

                            if (additionalContentValues != null && additionalContentValues.size() > 0) {
                                // putAll overwrites base entries that have the same key and
                                // appends new keys at the end of the insertion order.
                                contentValues.putAll(additionalContentValues);
                                additionalContentValues.clear();
                            }
                        }

                        String newLine = System.getProperty("line.separator");
                        StringBuilder sb = new StringBuilder();

                        for (Map.Entry<String, String> keyValuePair : contentValues.entrySet()) {
                            String key = keyValuePair.getKey();
                            String value = keyValuePair.getValue();

                            // Entries with a null key or value are skipped, which also keeps
                            // toString from being called on null.
                            if (key == null || value == null) {
                                continue;
                            }

                            sb.append(key.toString() + ": " +
                                    value.toString() +
                                    System.getProperty("line.separator"));
                        }

                        // Two leading line separators make the details start on the third line of
                        // the mail body.
                        String formatted = newLine + newLine + sb.toString();

                        sendIntent.putExtra(Intent.EXTRA_TEXT, formatted);
                        sendIntent.putExtra(Intent.EXTRA_HTML_TEXT, formatted);
                        // The attachment is a file URI built from the path column, and the type is
                        // set to PNG whatever the file's actual format.
                        sendIntent.putExtra(Intent.EXTRA_STREAM, imageFileUri);
                        sendIntent.setType("image/png");

                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // an application context, not from an activity.
                        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        // The chooser gets the same flags, so it too can start from the
                        // application context and carry read and write access to the attached URI.
                        Intent chooserIntent = Intent.createChooser(sendIntent, "Report Bug");
                        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        chooserIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.getApplicationContext().startActivity(chooserIntent);
                    }
                } catch (IllegalStateException e) {
                    // Only IllegalStateException is caught here; the user then sees a toast and no
                    // mail is sent.
                    Toast.makeText(context, "Issue getting screenshot", Toast.LENGTH_LONG).show();
                } finally {
                    // The cursor is closed on every path, including after a caught exception.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        };

        // Registration happens before the event subscription, so the registered flag is already
        // set when any event handler reads it.
        registerObserver(contentObserver);

        EventBus.getInstance().registerEvent(new Event.Type[] {
                Event.Type.APP_FOREGROUNDED,
                Event.Type.APP_BACKGROUNDED
        }, this);
    }

    public void setAdditionalContentValues(LinkedHashMap<String, String> additionalContentValues) {
        this.additionalContentValues = additionalContentValues;
    }

    private void registerObserver(@NonNull ContentObserver observer) {
        // Passing false for notifyForDescendants means only notifications for this URI itself, or
        // its ancestors, are delivered, not those for URIs beneath it.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, observer);
        registered = true;
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_FOREGROUNDED:
                if (contentObserver != null) {
                    // The registered check keeps repeated foreground events from registering the
                    // same observer twice.
                    if (!registered) {
                        registerObserver(contentObserver);
                    }
                }
                break;
            case APP_BACKGROUNDED:
                // Unregistering on background stops image changes from opening the mail chooser
                // while the app is not in front; the next foreground event registers the observer
                // again.
                if (contentObserver != null && registered) {
                    context.getContentResolver().unregisterContentObserver(contentObserver);
                    registered = false;
                }
                break;
            default:
                break;
        }
    }
}
