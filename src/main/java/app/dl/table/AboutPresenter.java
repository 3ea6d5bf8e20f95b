package app.dl.table;

import android.content.res.Resources;

import com.valsalor.outclassdl.R;

import app.contract.NamesListener;
import app.contract.ResourcesListener;

/**
 * Fills the about view with its titles and sub titles.
 */
public final class AboutPresenter implements ResourcesListener {
    private final NamesListener view;

    public AboutPresenter(NamesListener aboutView) {
        view = aboutView;
    }

    @Override
    public void onResourcesChanged(Resources resources) {
        String[] titleArray = resources.getStringArray(R.array.about_titles);
        // The about_sub_titles array needs at least two entries, because index 1 is replaced below
        // and a shorter array throws ArrayIndexOutOfBoundsException.
        String[] strVersions = resources.getStringArray(R.array.about_sub_titles);
        // the second sub title shows the app version
        strVersions[1] = "2.5.5.0";
        view.updateNames(titleArray, strVersions);
    }
}
