/*
 * Gives typed access to the views of the fragment_garre_nia layout. inflate inflates that layout
 * and passes its root to bind, and bind finds each required view by ID and hands them all to the
 * private constructor. Either every view is found and a binding holding final, non-null references
 * is returned, or a NullPointerException names the first ID that was absent. No state is shared
 * between bindings: each call to bind or inflate builds a new one over its own view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.valsalor.outclassdl.R;

/**
 * Binding for fragment_garre_nia, the second-innings form. adView must be present but is not kept:
 * the fragment looks it up itself.
 */
public final class GarreNiaBinding {
  /**
   * The inflated layout's root, which getRoot returns. bind casts whatever root it is given to
   * ConstraintLayout, so a layout with any other root fails there with a ClassCastException rather
   * than with the missing-view error.
   */
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, the cards are final, set once by the constructor, and non-null,
   * because bind only builds a binding after each lookup has succeeded.
   */
  @NonNull
  public final MaterialCardView cardView1Si;

  @NonNull
  public final MaterialCardView cardView2Si;

  @NonNull
  public final MaterialCardView cardView3Si;

  /**
   * Nothing in this class sets items or listeners on the spinners; whoever holds the binding does
   * that.
   */
  @NonNull
  public final Spinner firstInningsInterruptionCheckSpinner;

  @NonNull
  public final Button garreNiaCalcButton;

  @NonNull
  public final Spinner garreNiaInterruptionsSpinner;

  /**
   * The overs input comes first, followed by four numbered sets of per-interruption inputs (overs
   * lost, total, which over, wickets lost) and team 1's score. The numbers 1 to 3 in the names
   * line up across the four sets.
   */
  @NonNull
  public final TextInputEditText garreNiaNumberOversEt;

  @NonNull
  public final TextInputEditText garreNiaOversLostForInterruption1Et;

  @NonNull
  public final TextInputEditText garreNiaOversLostForInterruption2Et;

  @NonNull
  public final TextInputEditText garreNiaOversLostForInterruption3Et;

  @NonNull
  public final TextInputEditText garreNiaTotalInterruption1Et;

  @NonNull
  public final TextInputEditText garreNiaTotalInterruption2Et;

  @NonNull
  public final TextInputEditText garreNiaTotalInterruption3Et;

  @NonNull
  public final TextInputEditText garreNiaTeam1ScoreEt;

  @NonNull
  public final TextInputEditText garreNiaWhichOverInterruption1Et;

  @NonNull
  public final TextInputEditText garreNiaWhichOverInterruption2Et;

  @NonNull
  public final TextInputEditText garreNiaWhichOverInterruption3Et;

  @NonNull
  public final TextInputEditText garreNiaWicketsLostInterruption1Et;

  @NonNull
  public final TextInputEditText garreNiaWicketsLostInterruption2Et;

  @NonNull
  public final TextInputEditText garreNiaWicketsLostInterruption3Et;

  /**
   * Nothing here shows or hides the progress bar.
   */
  @NonNull
  public final ProgressBar pbSecondInns;

  /**
   * Private, so a binding exists only after bind has found every view. The arguments arrive in the
   * same order that bind looks them up.
   */
  private GarreNiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adView,
      @NonNull MaterialCardView cardView1Si,
      @NonNull MaterialCardView cardView2Si,
      @NonNull MaterialCardView cardView3Si,
      @NonNull Spinner firstInningsInterruptionCheckSpinner,
      @NonNull Button garreNiaCalcButton,
      @NonNull Spinner garreNiaInterruptionsSpinner,
      @NonNull TextInputEditText garreNiaNumberOversEt,
      @NonNull TextInputEditText garreNiaOversLostForInterruption1Et,
      @NonNull TextInputEditText garreNiaOversLostForInterruption2Et,
      @NonNull TextInputEditText garreNiaOversLostForInterruption3Et,
      @NonNull TextInputEditText garreNiaTotalInterruption1Et,
      @NonNull TextInputEditText garreNiaTotalInterruption2Et,
      @NonNull TextInputEditText garreNiaTotalInterruption3Et,
      @NonNull TextInputEditText garreNiaTeam1ScoreEt,
      @NonNull TextInputEditText garreNiaWhichOverInterruption1Et,
      @NonNull TextInputEditText garreNiaWhichOverInterruption2Et,
      @NonNull TextInputEditText garreNiaWhichOverInterruption3Et,
      @NonNull TextInputEditText garreNiaWicketsLostInterruption1Et,
      @NonNull TextInputEditText garreNiaWicketsLostInterruption2Et,
      @NonNull TextInputEditText garreNiaWicketsLostInterruption3Et,
      @NonNull ProgressBar pbSecondInns) {
    this.rootView = rootView;
    this.cardView1Si = cardView1Si;
    this.cardView2Si = cardView2Si;
    this.cardView3Si = cardView3Si;
    this.firstInningsInterruptionCheckSpinner = firstInningsInterruptionCheckSpinner;
    this.garreNiaCalcButton = garreNiaCalcButton;
    this.garreNiaInterruptionsSpinner = garreNiaInterruptionsSpinner;
    this.garreNiaNumberOversEt = garreNiaNumberOversEt;
    this.garreNiaOversLostForInterruption1Et = garreNiaOversLostForInterruption1Et;
    this.garreNiaOversLostForInterruption2Et = garreNiaOversLostForInterruption2Et;
    this.garreNiaOversLostForInterruption3Et = garreNiaOversLostForInterruption3Et;
    this.garreNiaTotalInterruption1Et = garreNiaTotalInterruption1Et;
    this.garreNiaTotalInterruption2Et = garreNiaTotalInterruption2Et;
    this.garreNiaTotalInterruption3Et = garreNiaTotalInterruption3Et;
    this.garreNiaTeam1ScoreEt = garreNiaTeam1ScoreEt;
    this.garreNiaWhichOverInterruption1Et = garreNiaWhichOverInterruption1Et;
    this.garreNiaWhichOverInterruption2Et = garreNiaWhichOverInterruption2Et;
    this.garreNiaWhichOverInterruption3Et = garreNiaWhichOverInterruption3Et;
    this.garreNiaWicketsLostInterruption1Et = garreNiaWicketsLostInterruption1Et;
    this.garreNiaWicketsLostInterruption2Et = garreNiaWicketsLostInterruption2Et;
    this.garreNiaWicketsLostInterruption3Et = garreNiaWicketsLostInterruption3Et;
    this.pbSecondInns = pbSecondInns;
  }

  /**
   * Returns the same view that was passed to bind, typed as a ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container until the view is added somewhere.
   */
  @NonNull
  public static GarreNiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarreNiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view itself afterwards, so parent
    // only supplies layout parameters. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_garre_nia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, but findViewById searches only the root's own
    // subtree, so the result is the same either way.
    return bind(root);
  }

  /**
   * Looks up each required ID under rootView in a fixed order, starting with the ad view. The
   * first null breaks out of the labeled block and control falls to the throw below, so a layout
   * missing several views reports only the earliest one in this order. Works on any already
   * inflated view, not only one made by inflate.
   */
  @NonNull
  public static GarreNiaBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, so a break reports the first one absent.
    missingId: {
      // The ad view is looked up and checked like every other view even though the binding drops
      // it, so a layout without it still fails here.
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.card_view_1_si;
      MaterialCardView cardView1Si = rootView.findViewById(id);
      if (cardView1Si == null) {
        break missingId;
      }

      id = R.id.card_view_2_si;
      MaterialCardView cardView2Si = rootView.findViewById(id);
      if (cardView2Si == null) {
        break missingId;
      }

      id = R.id.card_view_3_si;
      MaterialCardView cardView3Si = rootView.findViewById(id);
      if (cardView3Si == null) {
        break missingId;
      }

      id = R.id.first_innings_interruption_check_spinner;
      Spinner firstInningsInterruptionCheckSpinner = rootView.findViewById(id);
      if (firstInningsInterruptionCheckSpinner == null) {
        break missingId;
      }

      id = R.id.garre_nia_calc_button;
      Button garreNiaCalcButton = rootView.findViewById(id);
      if (garreNiaCalcButton == null) {
        break missingId;
      }

      id = R.id.garre_nia_interruptions_spinner;
      Spinner garreNiaInterruptionsSpinner = rootView.findViewById(id);
      if (garreNiaInterruptionsSpinner == null) {
        break missingId;
      }

      id = R.id.garre_nia_number_overs_et;
      TextInputEditText garreNiaNumberOversEt = rootView.findViewById(id);
      if (garreNiaNumberOversEt == null) {
        break missingId;
      }

      id = R.id.garre_nia_overs_lost_for_interruption_1_et;
      TextInputEditText garreNiaOversLostForInterruption1Et = rootView.findViewById(id);
      if (garreNiaOversLostForInterruption1Et == null) {
        break missingId;
      }

      id = R.id.garre_nia_overs_lost_for_interruption_2_et;
      TextInputEditText garreNiaOversLostForInterruption2Et = rootView.findViewById(id);
      if (garreNiaOversLostForInterruption2Et == null) {
        break missingId;
      }

      id = R.id.garre_nia_overs_lost_for_interruption_3_et;
      TextInputEditText garreNiaOversLostForInterruption3Et = rootView.findViewById(id);
      if (garreNiaOversLostForInterruption3Et == null) {
        break missingId;
      }

      id = R.id.garre_nia_total_interruption_1_et;
      TextInputEditText garreNiaTotalInterruption1Et = rootView.findViewById(id);
      if (garreNiaTotalInterruption1Et == null) {
        break missingId;
      }

      id = R.id.garre_nia_total_interruption_2_et;
      TextInputEditText garreNiaTotalInterruption2Et = rootView.findViewById(id);
      if (garreNiaTotalInterruption2Et == null) {
        break missingId;
      }

      id = R.id.garre_nia_total_interruption_3_et;
      TextInputEditText garreNiaTotalInterruption3Et = rootView.findViewById(id);
      if (garreNiaTotalInterruption3Et == null) {
        break missingId;
      }

      id = R.id.garre_nia_team1_score_et;
      TextInputEditText garreNiaTeam1ScoreEt = rootView.findViewById(id);
      if (garreNiaTeam1ScoreEt == null) {
        break missingId;
      }

      id = R.id.garre_nia_which_over_interruption_1_et;
      TextInputEditText garreNiaWhichOverInterruption1Et = rootView.findViewById(id);
      if (garreNiaWhichOverInterruption1Et == null) {
        break missingId;
      }

      id = R.id.garre_nia_which_over_interruption_2_et;
      TextInputEditText garreNiaWhichOverInterruption2Et = rootView.findViewById(id);
      if (garreNiaWhichOverInterruption2Et == null) {
        break missingId;
      }

      id = R.id.garre_nia_which_over_interruption_3_et;
      TextInputEditText garreNiaWhichOverInterruption3Et = rootView.findViewById(id);
      if (garreNiaWhichOverInterruption3Et == null) {
        break missingId;
      }

      id = R.id.garre_nia_wickets_lost_interruption_1_et;
      TextInputEditText garreNiaWicketsLostInterruption1Et = rootView.findViewById(id);
      if (garreNiaWicketsLostInterruption1Et == null) {
        break missingId;
      }

      id = R.id.garre_nia_wickets_lost_interruption_2_et;
      TextInputEditText garreNiaWicketsLostInterruption2Et = rootView.findViewById(id);
      if (garreNiaWicketsLostInterruption2Et == null) {
        break missingId;
      }

      id = R.id.garre_nia_wickets_lost_interruption_3_et;
      TextInputEditText garreNiaWicketsLostInterruption3Et = rootView.findViewById(id);
      if (garreNiaWicketsLostInterruption3Et == null) {
        break missingId;
      }

      id = R.id.pb_second_inns;
      ProgressBar pbSecondInns = rootView.findViewById(id);
      if (pbSecondInns == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups have succeeded. The cast of rootView is
      // unchecked, so bind needs a ConstraintLayout root.
      return new GarreNiaBinding(
          (ConstraintLayout) rootView, adView, cardView1Si, cardView2Si, cardView3Si,
          firstInningsInterruptionCheckSpinner, garreNiaCalcButton,
          garreNiaInterruptionsSpinner, garreNiaNumberOversEt,
          garreNiaOversLostForInterruption1Et, garreNiaOversLostForInterruption2Et,
          garreNiaOversLostForInterruption3Et, garreNiaTotalInterruption1Et,
          garreNiaTotalInterruption2Et, garreNiaTotalInterruption3Et, garreNiaTeam1ScoreEt,
          garreNiaWhichOverInterruption1Et, garreNiaWhichOverInterruption2Et,
          garreNiaWhichOverInterruption3Et, garreNiaWicketsLostInterruption1Et,
          garreNiaWicketsLostInterruption2Et, garreNiaWicketsLostInterruption3Et,
          pbSecondInns);
    }
    // Turns the failing ID into its full resource name for the message. Resources.getResourceName
    // gives it in package:type/entry form, so the message names the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A binding with absent views is never returned; the caller gets this exception instead of
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
