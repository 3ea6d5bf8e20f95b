/*
 * Binds the licences layout, requiring an ad view and a ListView, and exposes the ListView and the
 * RelativeLayout root. inflate always passes through bind, which throws on the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdView;
import com.valsalor.outclassdl.R;

public final class LicencesBinding {
  private final RelativeLayout rootView;

  @NonNull
  public final ListView recipeListView;

  private LicencesBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull AdView adView, @NonNull ListView recipeListView) {
    this.rootView = rootView;
    this.recipeListView = recipeListView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_licences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicencesBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before the ID checks run.
    RelativeLayout root = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.recipe_list_view;
      ListView recipeListView = rootView.findViewById(id);
      if (recipeListView == null) {
        break missingId;
      }

      // The same root object fills both the rootView and root parameters.
      return new LicencesBinding(root, root, adView, recipeListView);
    }
    // id holds the ID of whichever lookup broke out, adView or recipe_list_view, and is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
