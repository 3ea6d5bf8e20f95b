/*
 * Shows the static instructions screen: onCreateView inflates the layout, keeps its root, titles
 * the action bar with the instructions string, shows the up arrow and requests a banner ad into
 * the layout's AdView.
 */
package app.garrenia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.valsalor.outclassdl.R
import com.valsalor.outclassdl.base.BaseFragment
import app.ui.binding.HowToBinding

class HowToFragment : BaseFragment() {
    private lateinit var binding: HowToBinding
    private lateinit var layoutView: View

    fun setupToolbar() {
        // The cast needs the fragment to be attached to an AppCompatActivity; with no activity it
        // throws.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = getString(R.string.instructions)
    }

    override fun loadAd() {
        // Depends on layoutView being assigned before loadAd is called, which onCreateView does.
        val adView = layoutView.findViewById<AdView>(R.id.adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HowToBinding.inflate(inflater)
        layoutView = binding.root
        setupToolbar()
        loadAd()
        return layoutView
    }
}
