/*
 * Timber tree that passes warn, error and assert messages to Crashlytics and logcat, and drops
 * verbose, debug and info. Error entries that carry a throwable also set custom keys. For logcat,
 * messages of 4000 characters or more are cut first at newlines and then into chunks of at most
 * 4000.
 */
package com.valsalor.outclassdl.base;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

class CrashlyticsTree extends Timber.Tree {

    private static final int MAX_LOG_LENGTH = 4000;

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable throwable) {
        // log checks isLoggable itself, so dropped priorities never reach Crashlytics or logcat.
        if (isLoggable(tag, priority)) {
            if (priority == Log.ERROR && throwable != null) {

                FirebaseCrashlytics.getInstance().setCustomKey("priority", priority);
                FirebaseCrashlytics.getInstance().setCustomKey("tag", tag);
                FirebaseCrashlytics.getInstance().setCustomKey("message", message);
            }

            if (throwable == null) {
                FirebaseCrashlytics.getInstance().log(new Exception(message).getMessage());
            } else {
                // With a throwable, Crashlytics gets only the throwable's message, not the log
                // message.
                FirebaseCrashlytics.getInstance().log(throwable.getMessage());
            }

            if (message.length() < MAX_LOG_LENGTH) {
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, message);
                } else {
                    Log.println(priority, tag, message);
                }
                return;
            }

            // Split by line, then ensure each line can fit into Log's maximum length.
            for (int i = 0, length = message.length(); i < length; i++) {
                int newline = message.indexOf('\n', i);
                newline = newline != -1 ? newline : length;
                do {
                    // Example: a single 9000-character line gives the parts 0-4000, 4000-8000 and
                    // 8000-9000. The for loop's increment then steps past the newline.
                    int end = Math.min(newline, i + MAX_LOG_LENGTH);
                    String part = message.substring(i, end);
                    if (priority == Log.ASSERT) {
                        Log.wtf(tag, part);
                    } else {
                        Log.println(priority, tag, part);
                    }
                    i = end;
                } while (i < newline);
            }
        }
    }
}
