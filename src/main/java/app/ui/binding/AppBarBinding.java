/*
 * Wraps a layout whose root view is itself a MaterialToolbar. bind casts the given view directly,
 * so it throws ClassCastException for any other view type and NullPointerException, with the
 * message rootView, for null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.Objects;

public final class AppBarBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  private AppBarBinding(@NonNull MaterialToolbar rootView, @NonNull MaterialToolbar toolbar) {
    this.toolbar = toolbar;
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    MaterialToolbar toolbar = (MaterialToolbar) rootView;

    return new AppBarBinding((MaterialToolbar) rootView, toolbar);
  }
}
