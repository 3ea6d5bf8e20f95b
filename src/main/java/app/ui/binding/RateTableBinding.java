/*
 * Binds the rate-table layout. It checks, in order, for an ad view, a progress bar and a
 * TableLayout container, and exposes the last two along with the ConstraintLayout root. bind
 * throws a NullPointerException naming the first required view it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.valsalor.outclassdl.R;

public final class RateTableBinding {
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.pb_rateTable, so the field name differs from the layout ID.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found under R.id.rate_table_container; never null once bind has returned.
   */
  @NonNull
  public final TableLayout rateTableContainer;

  private RateTableBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ProgressBar progressBar, @NonNull TableLayout rateTableContainer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rateTableContainer = rateTableContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent only on request, so bind always receives
    // the finished root.
    View root = inflater.inflate(R.layout.fragment_rate_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.pb_rateTable;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rate_table_container;
      TableLayout rateTableContainer = rootView.findViewById(id);
      if (rateTableContainer == null) {
        break missingId;
      }

      return new RateTableBinding((ConstraintLayout) rootView, adView, progressBar,
          rateTableContainer);
    }
    // Reached only by a break, with id naming the failed lookup. For example, it holds
    // R.id.pb_rateTable when the progress bar is missing but the ad view is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
