/*
 * Sets the activity's view from its binding and makes the binding's toolbar the action bar. On a
 * fresh start it picks the first fragment from a stored flag in the MyPref preferences. The
 * options menu swaps the fragment container to a help, about, licences or privacy screen, each
 * pushed on the back stack, and Up pops it again through the back dispatcher.
 */
package com.valsalor.outclassdl.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valsalor.outclassdl.R;

import app.garrenia.AboutFragment;
import app.garrenia.HowToFragment;
import app.garrenia.InningsPickFragment;
import app.garrenia.IntroFragment;
import app.garrenia.LicencesFragment;
import app.garrenia.PrivacyPolicyFragment;
import app.ui.binding.ActivityTeamSelectionBinding;

/**
 * The start screen: hosts every fragment in fragment_container under the app bar's toolbar. The
 * intro shows until it has been read, the innings pick list after that.
 */
public final class TeamSelection extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTeamSelectionBinding binding = ActivityTeamSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.appBar.toolbar);

        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // already in the container, and replacing it here would swap that restored fragment for a
        // new one.
        if (savedInstanceState == null) {
            // The flag defaults to false, so a first launch, or one after the preferences were
            // cleared, shows the intro.
            boolean introRead = getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                    .getBoolean("introMessageRead", false);
            if (introRead) {
                // The pick list is added under the tag inningsPick so it can be found with
                // findFragmentByTag; the intro is added without a tag.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, InningsPickFragment.newInstance(), "inningsPick")
                        .commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, IntroFragment.Companion.newInstance())
                        .commit();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.team_selection, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment screen;
        // Up goes through the back dispatcher, so it pops the back stack entry pushed below, just
        // as the system back button would.
        if (id == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        } else if (id == R.id.menu_how_to) {
            screen = new HowToFragment();
        } else if (id == R.id.menu_about) {
            screen = new AboutFragment();
        } else if (id == R.id.menu_licences) {
            screen = new LicencesFragment();
        } else if (id == R.id.menu_privacy_policy) {
            screen = new PrivacyPolicyFragment();
            // The policy screen sets up no action bar of its own.
            getSupportActionBar().setTitle(R.string.privacy_policy);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            return super.onOptionsItemSelected(item);
        }
        // The back stack entry lets back return to whichever fragment was showing before, the
        // intro or the pick list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, screen)
                .addToBackStack(null)
                .commit();
        return true;
    }
}
