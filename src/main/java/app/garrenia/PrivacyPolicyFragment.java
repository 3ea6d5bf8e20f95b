/*
 * Shows the privacy policy page. onCreateView inflates a layout and returns its root, and
 * onViewCreated then loads a fixed web address into a WebView.
 */
package app.garrenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.valsalor.outclassdl.R;

import app.ui.binding.PrivacyPolicyBinding;

public final class PrivacyPolicyFragment extends Fragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The WebView is looked up in the hosting activity's layout
        Activity activity = getActivity();
        // If there is no activity, or it has no view with this id, webView is null and no page
        // loads; a view with this id that is not a WebView makes the cast throw.
        WebView webView = activity != null ? (WebView) activity.findViewById(R.id.webview) : null;
        if (webView != null) {
            webView.loadUrl("https://privacy-policy.example/home");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is not kept; only its root is returned.
        PrivacyPolicyBinding binding = PrivacyPolicyBinding.inflate(inflater);
        return binding.getRoot();
    }
}
