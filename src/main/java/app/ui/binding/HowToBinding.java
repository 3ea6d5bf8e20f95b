/*
 * Wraps the inflated how-to screen layout: the inflate overloads build the view tree and hand it
 * to bind, which checks that every required child view exists and then wraps the root. A missing
 * required view ends bind with a NullPointerException naming the resource, so a layout mismatch
 * fails when binding rather than later. Only the root layout is reachable from callers, through
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.valsalor.outclassdl.R;

public final class HowToBinding {
  /**
   * Root of the inflated tree, set once in the constructor and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  private HowToBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      MaterialCardView card1, MaterialCardView card2,
      MaterialCardView card3, MaterialCardView card4,
      MaterialCardView card5, @NonNull TextView g50IntroBody,
      @NonNull TextView g50IntroTitle, @NonNull TextView howToTeam1CompletedBody,
      @NonNull TextView howToTeam1CompletedTitle, @NonNull TextView howToTeam1IncompleteNoDataBody,
      @NonNull TextView howToTeam1IncompleteNoDataTitle,
      @NonNull TextView howToTeam1IncompleteYesDataBody,
      @NonNull TextView howToTeam1IncompleteYesDataTitle, @NonNull ScrollView scrollV) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent and gets no
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the explicit addView below, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.fragment_how_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, then breaks out of this labelled block on a null
    // result. The code after the block turns that last stored ID into the error message. For
    // example, if g50_intro_body is absent, id still holds R.id.g50_intro_body when the break
    // lands.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // The cards are not required to be present.
      MaterialCardView card1 = rootView.findViewById(R.id.card_1);
      MaterialCardView card2 = rootView.findViewById(R.id.card_2);
      MaterialCardView card3 = rootView.findViewById(R.id.card_3);
      MaterialCardView card4 = rootView.findViewById(R.id.card_4);
      MaterialCardView card5 = rootView.findViewById(R.id.card_5);

      id = R.id.g50_intro_body;
      TextView g50IntroBody = rootView.findViewById(id);
      if (g50IntroBody == null) {
        break missingId;
      }

      id = R.id.g50_intro_title;
      TextView g50IntroTitle = rootView.findViewById(id);
      if (g50IntroTitle == null) {
        break missingId;
      }

      id = R.id.how_to_team1_completed_body;
      TextView howToTeam1CompletedBody = rootView.findViewById(id);
      if (howToTeam1CompletedBody == null) {
        break missingId;
      }

      id = R.id.how_to_team1_completed_title;
      TextView howToTeam1CompletedTitle = rootView.findViewById(id);
      if (howToTeam1CompletedTitle == null) {
        break missingId;
      }

      id = R.id.how_to_team1_incomplete_no_data_body;
      TextView howToTeam1IncompleteNoDataBody = rootView.findViewById(id);
      if (howToTeam1IncompleteNoDataBody == null) {
        break missingId;
      }

      id = R.id.how_to_team1_incomplete_no_data_title;
      TextView howToTeam1IncompleteNoDataTitle = rootView.findViewById(id);
      if (howToTeam1IncompleteNoDataTitle == null) {
        break missingId;
      }

      id = R.id.how_to_team1_incomplete_yes_data_body;
      TextView howToTeam1IncompleteYesDataBody = rootView.findViewById(id);
      if (howToTeam1IncompleteYesDataBody == null) {
        break missingId;
      }

      id = R.id.how_to_team1_incomplete_yes_data_title;
      TextView howToTeam1IncompleteYesDataTitle = rootView.findViewById(id);
      if (howToTeam1IncompleteYesDataTitle == null) {
        break missingId;
      }

      id = R.id.scroll_v;
      ScrollView scrollV = rootView.findViewById(id);
      if (scrollV == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a ConstraintLayout.
      return new HowToBinding((ConstraintLayout) rootView, adView, card1, card2, card3, card4,
          card5, g50IntroBody, g50IntroTitle, howToTeam1CompletedBody, howToTeam1CompletedTitle,
          howToTeam1IncompleteNoDataBody, howToTeam1IncompleteNoDataTitle,
          howToTeam1IncompleteYesDataBody, howToTeam1IncompleteYesDataTitle, scrollV);
    }
    // getResourceName gives the name in package:id/name form, so the message points at the entry
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
