/*
 * Turns the negative error codes -10001 to -10039 into localized text from the app's string
 * resources. A caller-given target is formatted into the twelve codes whose strings take an
 * argument. getErrorMessage rebuilds the whole map with that target on each call and then looks
 * the code up. The Kotlin Intrinsics checks throw on a null target and on a code with no entry, so
 * callers get either a string or an exception, never null.
 */
package com.valsalor.outclassdl.base;

import android.content.res.Resources;
import android.util.SparseArray;

import com.valsalor.outclassdl.R;

public final class ErrorMessages {
    private final Resources resources;
    /**
     * Null until the first getErrorMessage call. Each call replaces it with a new map, so the
     * target text always matches the latest call.
     */
    private SparseArray<String> errors;

    public ErrorMessages(Resources resources) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resources, "resources");
        this.resources = resources;
    }

    /**
     * Each put reads its string right away, so all 39 lookups and formats run on every call even
     * though only one entry is used.
     */
    private final void populateErrors(String target) {
        errors = new SparseArray<String>();
        errors.put(-10001, this.resources.getString(R.string.error_10001));
        errors.put(-10002, this.resources.getString(R.string.error_10002));
        errors.put(-10003, this.resources.getString(R.string.error_10003));
        errors.put(-10004, this.resources.getString(R.string.error_10004));
        errors.put(-10005, this.resources.getString(R.string.error_10005));
        // These entries pass target as a format argument; the others ignore it.
        errors.put(-10006, this.resources.getString(R.string.error_10006, target));
        errors.put(-10007, this.resources.getString(R.string.error_10007, target));
        errors.put(-10008, this.resources.getString(R.string.error_10008, target));
        errors.put(-10009, this.resources.getString(R.string.error_10009));
        errors.put(-10010, this.resources.getString(R.string.error_10010));
        errors.put(-10011, this.resources.getString(R.string.error_10011));
        errors.put(-10012, this.resources.getString(R.string.error_10012));
        errors.put(-10013, this.resources.getString(R.string.error_10013));
        errors.put(-10014, this.resources.getString(R.string.error_10014, target));
        errors.put(-10015, this.resources.getString(R.string.error_10015, target));
        errors.put(-10016, this.resources.getString(R.string.error_10016, target));
        errors.put(-10017, this.resources.getString(R.string.error_10017, target));
        errors.put(-10018, this.resources.getString(R.string.error_10018, target));
        errors.put(-10019, this.resources.getString(R.string.error_10019, target));
        errors.put(-10020, this.resources.getString(R.string.error_10020, target));
        errors.put(-10021, this.resources.getString(R.string.error_10021, target));
        errors.put(-10022, this.resources.getString(R.string.error_10022));
        errors.put(-10023, this.resources.getString(R.string.error_10023));
        errors.put(-10024, this.resources.getString(R.string.error_10024));
        errors.put(-10025, this.resources.getString(R.string.error_10025));
        errors.put(-10026, this.resources.getString(R.string.error_10026));
        errors.put(-10027, this.resources.getString(R.string.error_10027));
        errors.put(-10028, this.resources.getString(R.string.error_10028));
        errors.put(-10029, this.resources.getString(R.string.error_10029));
        errors.put(-10030, this.resources.getString(R.string.error_10030));
        errors.put(-10031, this.resources.getString(R.string.error_10031));
        errors.put(-10032, this.resources.getString(R.string.error_10032));
        errors.put(-10033, this.resources.getString(R.string.error_10033));
        errors.put(-10034, this.resources.getString(R.string.error_10034));
        errors.put(-10035, this.resources.getString(R.string.error_10035, target));
        errors.put(-10036, this.resources.getString(R.string.error_10036));
        errors.put(-10037, this.resources.getString(R.string.error_10037));
        errors.put(-10038, this.resources.getString(R.string.error_10038));
        errors.put(-10039, this.resources.getString(R.string.error_10039));
    }

    public final String getErrorMessage(int errorCode, String target) {
        // The label "value" only names the argument in the exception text. A null target throws
        // before the map is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "value");
        populateErrors(target);
        // SparseArray.get gives null for a missing key, such as 0 or any positive number, and the
        // next check turns that null into an exception.
        String errorMessage = errors.get(errorCode);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorMessage, "errors!![errorCode]");
        return errorMessage;
    }
}
