/*
 * Binds the intro layout. bind looks up an image, a read button and two text views in that order,
 * fails on the first one absent, and wraps the ConstraintLayout root. Only the read button and the
 * root are reachable from the returned binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsalor.outclassdl.R;

public final class IntroBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final Button readButton;

  private IntroBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull Button readButton, @NonNull TextView thankDesc, @NonNull TextView thankTitle) {
    this.rootView = rootView;
    this.readButton = readButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching. When attachToParent is true it is added to parent
    // before bind runs, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID appears in the error. With both thank_desc and thank_title
    // missing, the break fires at thank_desc and that name is thrown.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.read_button;
      Button readButton = rootView.findViewById(id);
      if (readButton == null) {
        break missingId;
      }

      id = R.id.thank_desc;
      TextView thankDesc = rootView.findViewById(id);
      if (thankDesc == null) {
        break missingId;
      }

      id = R.id.thank_title;
      TextView thankTitle = rootView.findViewById(id);
      if (thankTitle == null) {
        break missingId;
      }

      return new IntroBinding((ConstraintLayout) rootView, imageView, readButton, thankDesc,
          thankTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
