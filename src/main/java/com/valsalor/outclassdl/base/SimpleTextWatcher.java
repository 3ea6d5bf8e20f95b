/*
 * Gives TextWatcher subclasses empty before-change and on-change callbacks that only throw on null
 * text, leaving afterTextChanged for each subclass to implement.
 */
package com.valsalor.outclassdl.base;

import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "var1");
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "var1");
    }
}
