/*
 * Shows the list of licence strings together with a banner ad. onCreateView inflates the binding
 * and stores its root, then sets up the action bar, loads the ad and fills the list, in that
 * order. loadAd and setupLicenceList both use state from the inflation, so they must come after
 * it. onCreate sets the title, and setupActionBar only turns on the up arrow.
 */
package app.garrenia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valsalor.outclassdl.R;
import com.valsalor.outclassdl.base.BaseFragment;

import app.ui.binding.LicencesBinding;

public final class LicencesFragment extends BaseFragment {

    /**
     * Root view of the binding, set in onCreateView; loadAd reads it.
     */
    private View layoutView;
    private LicencesBinding binding;

    /**
     * Reads the licences array through the activity and builds the adapter with the fragment's
     * context. If either of them is null, no adapter is attached and the list stays empty.
     */
    private void setupLicenceList() {
        Activity fragAct = getActivity();
        if (fragAct != null) {

            String[] items = fragAct.getResources().getStringArray(R.array.licences);
            Context context = getContext();
            if (context != null) {
                LicenceAdapter adapter =
                    new LicenceAdapter(context, context, android.R.layout.simple_list_item_1, items, items, this);
                binding.recipeListView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void setupActionBar() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Assumes the host is an AppCompatActivity; any other host makes this cast throw a
            // ClassCastException.
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            ActionBar actionBar = appCompatActivity != null ? appCompatActivity.getSupportActionBar() : null;
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    public void loadAd() {
        // layoutView is still null before onCreateView, so calling this earlier throws a
        // NullPointerException.
        AdView mAdView = layoutView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before any view exists, so the title set here does not depend on the
        // binding.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.libraries));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LicencesBinding.inflate(inflater);
        layoutView = binding.getRoot();
        setupActionBar();
        loadAd();
        setupLicenceList();
        return layoutView;
    }
}
