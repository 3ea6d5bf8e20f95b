/*
 * Binds the fragment_about layout. inflate builds the layout and passes its root to bind. bind
 * requires a RecyclerView under about_recycler and an AdView under adView, then returns an
 * instance that exposes the recycler and the root RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.valsalor.outclassdl.R;

public final class FragmentAboutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView aboutRecycler;

  private FragmentAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView aboutRecycler, @NonNull AdView adView) {
    this.rootView = rootView;
    this.aboutRecycler = aboutRecycler;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valsalor.outclassdl.R.layout.fragment_about, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order. If both views are missing, id still holds about_recycler
    // when the break happens, so the message names that id and never reaches adView.
    missingId: {
      id = R.id.about_recycler;
      RecyclerView aboutRecycler = (RecyclerView) rootView.findViewById(id);
      if (aboutRecycler == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = (AdView) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top view has
      // any other type.
      return new FragmentAboutBinding((RelativeLayout) rootView, aboutRecycler, adView);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
