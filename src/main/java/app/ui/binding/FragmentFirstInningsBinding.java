/*
 * Binds the fragment_first_innings_c layout to typed fields. inflate builds the layout without
 * attaching it, adds it to a parent when asked, and passes its root to bind. bind then looks up 45
 * views by id in a fixed order. These cover an ad view, five card views, a container, a scroll
 * view, the calculate button, three text views, two spinners and a progress bar. They also cover
 * an edit text with its text input layout for the overs, each team field and each of three
 * interruptions. The first id that is not found ends binding with a NullPointerException naming
 * it; otherwise the private constructor builds the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsalor.outclassdl.R;

public final class FragmentFirstInningsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The AdView found under adView. bind checks it first, so a layout that lacks it fails before
   * any other lookup runs.
   */
  @NonNull
  public final AdView adView;

  /**
   * Bound from card_view_1_fi. This and the other card fields are MaterialCardView, so the layout
   * must declare that type or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView cardView1Fi;

  /**
   * Bound from card_view_2_fi. Like every public field here, it is final and non-null once an
   * instance exists, because bind throws before construction otherwise.
   */
  @NonNull
  public final MaterialCardView cardView2Fi;

  /**
   * Bound from card_view_3_fi, which is checked right after card_view_2_fi.
   */
  @NonNull
  public final MaterialCardView cardView3Fi;

  /**
   * Bound from card_view_final, the fourth card id bind checks, just before card_view_initial.
   */
  @NonNull
  public final MaterialCardView cardViewFinal;

  /**
   * Bound from first_innings_calc_button as a plain Button, so any Button subclass in the layout
   * passes the cast.
   */
  @NonNull
  public final Button firstInningsCalcButton;

  /**
   * Bound from first_innings_interruptions_spinner, which is looked up after the three numbered
   * text views.
   */
  @NonNull
  public final Spinner firstInningsInterruptionsSpinner;

  /**
   * Bound from first_innings_number_overs_et. bind requires the matching
   * first_innings_number_overs_til layout immediately afterwards.
   */
  @NonNull
  public final TextInputEditText firstInningsNumberOversEt;

  /**
   * Overs-lost edit text for interruption 1. Interruptions 2 and 3 each have a field of the same
   * kind, with ids ending in _2 and _3.
   */
  @NonNull
  public final TextInputEditText firstInningsOversLostForInterruption1Et;

  @NonNull
  public final TextInputEditText firstInningsOversLostForInterruption2Et;

  /**
   * Overs-lost edit text for interruption 3, the last of the overs-lost group in bind's lookup
   * order.
   */
  @NonNull
  public final TextInputEditText firstInningsOversLostForInterruption3Et;

  /**
   * Bound from first_innings_team1_final_total_et, which is checked just before the team2 overs
   * pair.
   */
  @NonNull
  public final TextInputEditText firstInningsTeam1FinalTotalEt;

  /**
   * Bound from first_innings_team2_overs_et, which is checked before the total fields.
   */
  @NonNull
  public final TextInputEditText firstInningsTeam2OversEt;

  /**
   * Total edit text for interruption 1. The total, which-over and wickets-lost groups all use the
   * same numbering from 1 to 3 as the overs-lost group.
   */
  @NonNull
  public final TextInputEditText firstInningsTotalInterruption1Et;

  @NonNull
  public final TextInputEditText firstInningsTotalInterruption2Et;

  @NonNull
  public final TextInputEditText firstInningsTotalInterruption3Et;

  /**
   * Which-over edit text for interruption 1. Its group is bound after all three totals.
   */
  @NonNull
  public final TextInputEditText firstInningsWhichOverInterruption1Et;

  @NonNull
  public final TextInputEditText firstInningsWhichOverInterruption2Et;

  @NonNull
  public final TextInputEditText firstInningsWhichOverInterruption3Et;

  /**
   * Wickets-lost edit text for interruption 1. Its group is the last set of edit texts that bind
   * looks up.
   */
  @NonNull
  public final TextInputEditText firstInningsWicketsLostInterruption1Et;

  @NonNull
  public final TextInputEditText firstInningsWicketsLostInterruption2Et;

  @NonNull
  public final TextInputEditText firstInningsWicketsLostInterruption3Et;

  /**
   * The second Spinner, bound from g50_spinner after every first_innings id has been found.
   */
  @NonNull
  public final Spinner g50Spinner;

  /**
   * Bound from pb_first_inns, the last id bind checks. A layout that is missing only this view
   * fails after all 44 earlier lookups succeed.
   */
  @NonNull
  public final ProgressBar pbFirstInns;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The parameters follow the same order as bind's lookups.
   */
  private FragmentFirstInningsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adView, @NonNull MaterialCardView cardView1Fi,
      @NonNull MaterialCardView cardView2Fi, @NonNull MaterialCardView cardView3Fi,
      @NonNull MaterialCardView cardViewFinal, @NonNull MaterialCardView cardViewInitial,
      @NonNull LinearLayout clFiContainer, @NonNull ScrollView fiScroll,
      @NonNull Button firstInningsCalcButton, @NonNull TextView firstInningsInterruption1Tv,
      @NonNull TextView firstInningsInterruption2Tv, @NonNull TextView firstInningsInterruption3Tv,
      @NonNull Spinner firstInningsInterruptionsSpinner,
      @NonNull TextInputEditText firstInningsNumberOversEt,
      @NonNull TextInputLayout firstInningsNumberOversTil,
      @NonNull TextInputEditText firstInningsOversLostForInterruption1Et,
      @NonNull TextInputLayout firstInningsOversLostForInterruption1Til,
      @NonNull TextInputEditText firstInningsOversLostForInterruption2Et,
      @NonNull TextInputLayout firstInningsOversLostForInterruption2Til,
      @NonNull TextInputEditText firstInningsOversLostForInterruption3Et,
      @NonNull TextInputLayout firstInningsOversLostForInterruption3Til,
      @NonNull TextInputEditText firstInningsTeam1FinalTotalEt,
      @NonNull TextInputLayout firstInningsTeam1FinalTotalTil,
      @NonNull TextInputEditText firstInningsTeam2OversEt,
      @NonNull TextInputLayout firstInningsTeam2OversTil,
      @NonNull TextInputEditText firstInningsTotalInterruption1Et,
      @NonNull TextInputLayout firstInningsTotalInterruption1Til,
      @NonNull TextInputEditText firstInningsTotalInterruption2Et,
      @NonNull TextInputLayout firstInningsTotalInterruption2Til,
      @NonNull TextInputEditText firstInningsTotalInterruption3Et,
      @NonNull TextInputLayout firstInningsTotalInterruption3Til,
      @NonNull TextInputEditText firstInningsWhichOverInterruption1Et,
      @NonNull TextInputLayout firstInningsWhichOverInterruption1Til,
      @NonNull TextInputEditText firstInningsWhichOverInterruption2Et,
      @NonNull TextInputLayout firstInningsWhichOverInterruption2Til,
      @NonNull TextInputEditText firstInningsWhichOverInterruption3Et,
      @NonNull TextInputLayout firstInningsWhichOverInterruption3Til,
      @NonNull TextInputEditText firstInningsWicketsLostInterruption1Et,
      @NonNull TextInputLayout firstInningsWicketsLostInterruption1Til,
      @NonNull TextInputEditText firstInningsWicketsLostInterruption2Et,
      @NonNull TextInputLayout firstInningsWicketsLostInterruption2Til,
      @NonNull TextInputEditText firstInningsWicketsLostInterruption3Et,
      @NonNull TextInputLayout firstInningsWicketsLostInterruption3Til, @NonNull Spinner g50Spinner,
      @NonNull ProgressBar pbFirstInns) {
    // Each field is assigned from the parameter of the same name.
    this.rootView = rootView;
    this.adView = adView;
    this.cardView1Fi = cardView1Fi;
    this.cardView2Fi = cardView2Fi;
    this.cardView3Fi = cardView3Fi;
    this.cardViewFinal = cardViewFinal;
    this.firstInningsCalcButton = firstInningsCalcButton;
    this.firstInningsInterruptionsSpinner = firstInningsInterruptionsSpinner;
    this.firstInningsNumberOversEt = firstInningsNumberOversEt;
    this.firstInningsOversLostForInterruption1Et = firstInningsOversLostForInterruption1Et;
    this.firstInningsOversLostForInterruption2Et = firstInningsOversLostForInterruption2Et;
    this.firstInningsOversLostForInterruption3Et = firstInningsOversLostForInterruption3Et;
    this.firstInningsTeam1FinalTotalEt = firstInningsTeam1FinalTotalEt;
    this.firstInningsTeam2OversEt = firstInningsTeam2OversEt;
    this.firstInningsTotalInterruption1Et = firstInningsTotalInterruption1Et;
    this.firstInningsTotalInterruption2Et = firstInningsTotalInterruption2Et;
    this.firstInningsTotalInterruption3Et = firstInningsTotalInterruption3Et;
    this.firstInningsWhichOverInterruption1Et = firstInningsWhichOverInterruption1Et;
    this.firstInningsWhichOverInterruption2Et = firstInningsWhichOverInterruption2Et;
    this.firstInningsWhichOverInterruption3Et = firstInningsWhichOverInterruption3Et;
    this.firstInningsWicketsLostInterruption1Et = firstInningsWicketsLostInterruption1Et;
    this.firstInningsWicketsLostInterruption2Et = firstInningsWicketsLostInterruption2Et;
    this.firstInningsWicketsLostInterruption3Et = firstInningsWicketsLostInterruption3Et;
    this.g50Spinner = g50Spinner;
    this.pbFirstInns = pbFirstInns;
  }

  /**
   * Returns the top view of the inflated layout, exactly as it was passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static FragmentFirstInningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstInningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own ConstraintLayout root
    // rather than the parent, and bind receives the right view.
    View root = inflater.inflate(com.valsalor.outclassdl.R.layout.fragment_first_innings_c, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the same root whether or not it was attached to the parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's top view. findViewById searches that view and its descendants
   * for each id.
   */
  @NonNull
  public static FragmentFirstInningsBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the exception after the block can name the view that
    // failed.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the exception
    // below.
    missingId: {
      id = R.id.adView;
      AdView adView = (AdView) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // Each step from here repeats one pattern: set id, find the view, cast it to the expected
      // type, and break if it is null.
      id = R.id.card_view_1_fi;
      MaterialCardView cardView1Fi = (MaterialCardView) rootView.findViewById(id);
      if (cardView1Fi == null) {
        break missingId;
      }

      id = R.id.card_view_2_fi;
      MaterialCardView cardView2Fi = (MaterialCardView) rootView.findViewById(id);
      if (cardView2Fi == null) {
        break missingId;
      }

      id = R.id.card_view_3_fi;
      MaterialCardView cardView3Fi = (MaterialCardView) rootView.findViewById(id);
      if (cardView3Fi == null) {
        break missingId;
      }

      id = R.id.card_view_final;
      MaterialCardView cardViewFinal = (MaterialCardView) rootView.findViewById(id);
      if (cardViewFinal == null) {
        break missingId;
      }

      // These lookups follow the same rule as the others. A missing card_view_initial,
      // cl_fi_container or fi_scroll stops binding just as a missing field view would.
      id = R.id.card_view_initial;
      MaterialCardView cardViewInitial = (MaterialCardView) rootView.findViewById(id);
      if (cardViewInitial == null) {
        break missingId;
      }

      id = R.id.cl_fi_container;
      LinearLayout clFiContainer = (LinearLayout) rootView.findViewById(id);
      if (clFiContainer == null) {
        break missingId;
      }

      id = R.id.fi_scroll;
      ScrollView fiScroll = (ScrollView) rootView.findViewById(id);
      if (fiScroll == null) {
        break missingId;
      }

      id = R.id.first_innings_calc_button;
      Button firstInningsCalcButton = (Button) rootView.findViewById(id);
      if (firstInningsCalcButton == null) {
        break missingId;
      }

      // Three TextView lookups, with ids numbered 1 to 3. A view of another type under one of
      // these ids makes the cast throw ClassCastException.
      id = R.id.first_innings_interruption_1_tv;
      TextView firstInningsInterruption1Tv = (TextView) rootView.findViewById(id);
      if (firstInningsInterruption1Tv == null) {
        break missingId;
      }

      id = R.id.first_innings_interruption_2_tv;
      TextView firstInningsInterruption2Tv = (TextView) rootView.findViewById(id);
      if (firstInningsInterruption2Tv == null) {
        break missingId;
      }

      id = R.id.first_innings_interruption_3_tv;
      TextView firstInningsInterruption3Tv = (TextView) rootView.findViewById(id);
      if (firstInningsInterruption3Tv == null) {
        break missingId;
      }

      id = R.id.first_innings_interruptions_spinner;
      Spinner firstInningsInterruptionsSpinner = (Spinner) rootView.findViewById(id);
      if (firstInningsInterruptionsSpinner == null) {
        break missingId;
      }

      id = R.id.first_innings_number_overs_et;
      TextInputEditText firstInningsNumberOversEt = (TextInputEditText) rootView.findViewById(id);
      if (firstInningsNumberOversEt == null) {
        break missingId;
      }

      // Each _et lookup is followed by its _til TextInputLayout, and both must be present. A
      // layout that has the edit text but no _til id fails at the _til step.
      id = R.id.first_innings_number_overs_til;
      TextInputLayout firstInningsNumberOversTil = (TextInputLayout) rootView.findViewById(id);
      if (firstInningsNumberOversTil == null) {
        break missingId;
      }

      // For example, if only first_innings_overs_lost_for_interruption_2_til were absent, lookups
      // 1 to 18 would succeed, and the exception would name that id at lookup 19.
      id = R.id.first_innings_overs_lost_for_interruption_1_et;
      TextInputEditText firstInningsOversLostForInterruption1Et = (TextInputEditText) rootView.findViewById(id);
      if (firstInningsOversLostForInterruption1Et == null) {
        break missingId;
      }

      id = R.id.first_innings_overs_lost_for_interruption_1_til;
      TextInputLayout firstInningsOversLostForInterruption1Til = (TextInputLayout) rootView.findViewById(id);
      if (firstInningsOversLostForInterruption1Til == null) {
        break missingId;
      }

      id = R.id.first_innings_overs_lost_for_interruption_2_et;
      TextInputEditText firstInningsOversLostForInterruption2Et = (TextInputEditText) rootView.findViewById(id);
      if (firstInningsOversLostForInterruption2Et == null) {
        break missingId;
      }

      id = R.id.first_innings_overs_lost_for_interruption_2_til;
      TextInputLayout firstInningsOversLostForInterruption2Til = (TextInputLayout) rootView.findViewById(id);
      if (firstInningsOversLostForInterruption2Til == null) {
        break missingId;
      }

      id = R.id.first_innings_overs_lost_for_interruption_3_et;
      TextInputEditText firstInningsOversLostForInterruption3Et = (TextInputEditText) rootView.findViewById(id);
      if (firstInningsOversLostForInterruption3Et == null) {
        break missingId;
      }

      id = R.id.first_innings_overs_lost_for_interruption_3_til;
      TextInputLayout firstInningsOversLostForInterruption3Til = (TextInputLayout) rootView.findViewById(id);
      if (firstInningsOversLostForInterruption3Til == null) {
        break missingId;
      }

      id = R.id.first_innings_team1_final_total_et;
      TextInputEditText firstInningsTeam1FinalTotalEt = (TextInputEditText) rootView.findViewById(id);
      if (firstInningsTeam1FinalTotalEt == null) {
        break missingId;
      }

      id = R.id.first_innings_team1_final_total_til;
      TextInputLayout firstInningsTeam1FinalTotalTil = (TextInputLayout) rootView.findViewById(id);
      if (firstInningsTeam1FinalTotalTil == null) {
        break missingId;
      }

      id = R.id.first_innings_team2_overs_et;
      TextInputEditText firstInningsTeam2OversEt = (TextInputEditText) rootView.findViewById(id);
      if (firstInningsTeam2OversEt == null) {
        break missingId;
      }

      id = R.id.first_innings_team2_overs_til;
      TextInputLayout firstInningsTeam2OversTil = (TextInputLayout) rootView.findViewById(id);
      if (firstInningsTeam2OversTil == null) {
        break missingId;
      }

      // The totals for interruptions 1 to 3 come next, then the which-over and wickets-lost groups
      // in the same order, each as an _et and _til pair.
      id = R.id.first_innings_total_interruption_1_et;
      TextInputEditText firstInningsTotalInterruption1Et = (TextInputEditText) rootView.findViewById(id);
      if (firstInningsTotalInterruption1Et == null) {
        break missingId;
      }

      id = R.id.first_innings_total_interruption_1_til;
      TextInputLayout firstInningsTotalInterruption1Til = (TextInputLayout) rootView.findViewById(id);
      if (firstInningsTotalInterruption1Til == null) {
        break missingId;
      }

      id = R.id.first_innings_total_interruption_2_et;
      TextInputEditText firstInningsTotalInterruption2Et = (TextInputEditText) rootView.findViewById(id);
      if (firstInningsTotalInterruption2Et == null) {
        break missingId;
      }

      id = R.id.first_innings_total_interruption_2_til;
      TextInputLayout firstInningsTotalInterruption2Til = (TextInputLayout) rootView.findViewById(id);
      if (firstInningsTotalInterruption2Til == null) {
        break missingId;
      }

      id = R.id.first_innings_total_interruption_3_et;
      TextInputEditText firstInningsTotalInterruption3Et = (TextInputEditText) rootView.findViewById(id);
      if (firstInningsTotalInterruption3Et == null) {
        break missingId;
      }

      id = R.id.first_innings_total_interruption_3_til;
      TextInputLayout firstInningsTotalInterruption3Til = (TextInputLayout) rootView.findViewById(id);
      if (firstInningsTotalInterruption3Til == null) {
        break missingId;
      }

      id = R.id.first_innings_which_over_interruption_1_et;
      TextInputEditText firstInningsWhichOverInterruption1Et = (TextInputEditText) rootView.findViewById(id);
      if (firstInningsWhichOverInterruption1Et == null) {
        break missingId;
      }

      id = R.id.first_innings_which_over_interruption_1_til;
      TextInputLayout firstInningsWhichOverInterruption1Til = (TextInputLayout) rootView.findViewById(id);
      if (firstInningsWhichOverInterruption1Til == null) {
        break missingId;
      }

      id = R.id.first_innings_which_over_interruption_2_et;
      TextInputEditText firstInningsWhichOverInterruption2Et = (TextInputEditText) rootView.findViewById(id);
      if (firstInningsWhichOverInterruption2Et == null) {
        break missingId;
      }

      id = R.id.first_innings_which_over_interruption_2_til;
      TextInputLayout firstInningsWhichOverInterruption2Til = (TextInputLayout) rootView.findViewById(id);
      if (firstInningsWhichOverInterruption2Til == null) {
        break missingId;
      }

      id = R.id.first_innings_which_over_interruption_3_et;
      TextInputEditText firstInningsWhichOverInterruption3Et = (TextInputEditText) rootView.findViewById(id);
      if (firstInningsWhichOverInterruption3Et == null) {
        break missingId;
      }

      id = R.id.first_innings_which_over_interruption_3_til;
      TextInputLayout firstInningsWhichOverInterruption3Til = (TextInputLayout) rootView.findViewById(id);
      if (firstInningsWhichOverInterruption3Til == null) {
        break missingId;
      }

      id = R.id.first_innings_wickets_lost_interruption_1_et;
      TextInputEditText firstInningsWicketsLostInterruption1Et = (TextInputEditText) rootView.findViewById(id);
      if (firstInningsWicketsLostInterruption1Et == null) {
        break missingId;
      }

      id = R.id.first_innings_wickets_lost_interruption_1_til;
      TextInputLayout firstInningsWicketsLostInterruption1Til = (TextInputLayout) rootView.findViewById(id);
      if (firstInningsWicketsLostInterruption1Til == null) {
        break missingId;
      }

      id = R.id.first_innings_wickets_lost_interruption_2_et;
      TextInputEditText firstInningsWicketsLostInterruption2Et = (TextInputEditText) rootView.findViewById(id);
      if (firstInningsWicketsLostInterruption2Et == null) {
        break missingId;
      }

      id = R.id.first_innings_wickets_lost_interruption_2_til;
      TextInputLayout firstInningsWicketsLostInterruption2Til = (TextInputLayout) rootView.findViewById(id);
      if (firstInningsWicketsLostInterruption2Til == null) {
        break missingId;
      }

      id = R.id.first_innings_wickets_lost_interruption_3_et;
      TextInputEditText firstInningsWicketsLostInterruption3Et = (TextInputEditText) rootView.findViewById(id);
      if (firstInningsWicketsLostInterruption3Et == null) {
        break missingId;
      }

      id = R.id.first_innings_wickets_lost_interruption_3_til;
      TextInputLayout firstInningsWicketsLostInterruption3Til = (TextInputLayout) rootView.findViewById(id);
      if (firstInningsWicketsLostInterruption3Til == null) {
        break missingId;
      }

      // The two remaining lookups come after every first_innings id, matching the order of the
      // constructor parameters.
      id = R.id.g50_spinner;
      Spinner g50Spinner = (Spinner) rootView.findViewById(id);
      if (g50Spinner == null) {
        break missingId;
      }

      id = R.id.pb_first_inns;
      ProgressBar pbFirstInns = (ProgressBar) rootView.findViewById(id);
      if (pbFirstInns == null) {
        break missingId;
      }

      // All 45 lookups have succeeded at this point. The root is cast to ConstraintLayout, which
      // throws ClassCastException if the layout's top view has another type.
      return new FragmentFirstInningsBinding((ConstraintLayout) rootView, adView, cardView1Fi,
          cardView2Fi, cardView3Fi, cardViewFinal, cardViewInitial, clFiContainer, fiScroll,
          firstInningsCalcButton, firstInningsInterruption1Tv, firstInningsInterruption2Tv,
          firstInningsInterruption3Tv, firstInningsInterruptionsSpinner, firstInningsNumberOversEt,
          firstInningsNumberOversTil, firstInningsOversLostForInterruption1Et,
          firstInningsOversLostForInterruption1Til, firstInningsOversLostForInterruption2Et,
          firstInningsOversLostForInterruption2Til, firstInningsOversLostForInterruption3Et,
          firstInningsOversLostForInterruption3Til, firstInningsTeam1FinalTotalEt,
          firstInningsTeam1FinalTotalTil, firstInningsTeam2OversEt, firstInningsTeam2OversTil,
          firstInningsTotalInterruption1Et, firstInningsTotalInterruption1Til,
          firstInningsTotalInterruption2Et, firstInningsTotalInterruption2Til,
          firstInningsTotalInterruption3Et, firstInningsTotalInterruption3Til,
          firstInningsWhichOverInterruption1Et, firstInningsWhichOverInterruption1Til,
          firstInningsWhichOverInterruption2Et, firstInningsWhichOverInterruption2Til,
          firstInningsWhichOverInterruption3Et, firstInningsWhichOverInterruption3Til,
          firstInningsWicketsLostInterruption1Et, firstInningsWicketsLostInterruption1Til,
          firstInningsWicketsLostInterruption2Et, firstInningsWicketsLostInterruption2Til,
          firstInningsWicketsLostInterruption3Et, firstInningsWicketsLostInterruption3Til, g50Spinner,
          pbFirstInns);
    }
    // This is reached only through a break, with id still holding the failed lookup.
    // getResourceName turns that id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
