/*
 * Builds the screen that lists innings choices. onCreateView inflates the binding and stores its
 * root in layoutView, then calls setupActionBar and loadAd, so loadAd can read that root. It then
 * reads a title array and a subtitle array from resources and gives both to a PickAdapter on a
 * vertical LinearLayoutManager. The app-name title is set in onCreate and again in setupActionBar,
 * and instances come from the static newInstance, which passes the call to the nested Companion.
 */
package app.garrenia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valsalor.outclassdl.R;
import com.valsalor.outclassdl.base.AdHelper;
import com.valsalor.outclassdl.base.BaseFragment;
import com.valsalor.outclassdl.base.PickAdapter;

import app.ui.binding.InningsPickBinding;

public final class InningsPickFragment extends BaseFragment {

    /**
     * The only Companion instance, because the Companion constructor is private.
     */
    public static final Companion Companion = new Companion();

    /**
     * Root view of the binding. It is set only in onCreateView and stays null before that, so
     * loadAd must not run earlier.
     */
    private View layoutView;
    private InningsPickBinding binding;

    @Override
    public void setupActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // Hides the up arrow, which LicencesFragment turns on on the shared action bar, so
            // coming back to this list clears it again.
            actionBar.setDisplayHomeAsUpEnabled(false);
            // Also when the list comes back from the back stack, where onCreate does not run again.
            actionBar.setTitle(getString(R.string.app_name));
        }
    }

    @Override
    public void loadAd() {
        // Needs layoutView from onCreateView; with layoutView still null this line throws a
        // NullPointerException.
        AdView mAdView = layoutView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.app_name));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = InningsPickBinding.inflate(inflater);
        layoutView = binding.getRoot();

        setupActionBar();
        loadAd();

        Context context = getContext();
        // getContext is null when the fragment is detached; then AdHelper setup and the list are
        // skipped and an empty layout is returned.
        if (context != null) {
            AdHelper.init(context);

            String[] inningsPicks = context.getResources().getStringArray(R.array.innings_pick_title_values);
            String[] inningsSubTitles = context.getResources().getStringArray(R.array.innings_pick_sub_title_values);

            // Tells the RecyclerView that adapter changes do not change its own size, so it need
            // not re-measure itself for them.
            binding.teamPickRecycler.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.teamPickRecycler.setLayoutManager(layoutManager);
            // Titles and subtitles come from two separate array resources, and nothing here checks
            // that their lengths match.
            PickAdapter pickAdapter = new PickAdapter(inningsPicks, inningsSubTitles);

            binding.teamPickRecycler.setAdapter(pickAdapter);
        }

        // Makes the host call this fragment's options-menu callbacks.
        setHasOptionsMenu(true);
        return layoutView;
    }

    public static InningsPickFragment newInstance() {
        return Companion.newInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public final InningsPickFragment newInstance() {
            return new InningsPickFragment();
        }
    }

}
