/*
 * Binds the innings-pick layout, checks that its ad view and team-pick RecyclerView are present,
 * and exposes the RecyclerView and the root to callers. The inflate overloads build the tree and
 * always finish through bind.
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

public final class InningsPickBinding {
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView teamPickRecycler;

  private InningsPickBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull RecyclerView teamPickRecycler) {
    this.rootView = rootView;
    this.teamPickRecycler = teamPickRecycler;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InningsPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InningsPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here. Attachment happens only
    // through addView, when it is requested.
    View root = inflater.inflate(R.layout.fragment_innings_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InningsPickBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the failed view's ID, which is then reported.
    // The ad view is checked first, so if both views are missing, the ad view is the one named.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.team_pick_recycler;
      RecyclerView teamPickRecycler = rootView.findViewById(id);
      if (teamPickRecycler == null) {
        break missingId;
      }

      return new InningsPickBinding((RelativeLayout) rootView, adView, teamPickRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
