/*
 * Shows the About screen as a list of title and subtitle pairs. onCreateView inflates the layout,
 * sets up the action bar, requests a banner ad, logs an analytics event and creates an
 * AboutPresenter with this fragment as its NamesListener. onViewCreated then passes the view's
 * resources to that presenter through onResourcesChanged. updateNames, the NamesListener callback,
 * fills the recycler from the two arrays it receives.
 */
package app.garrenia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.contract.NamesListener
import app.contract.ResourcesListener
import app.dl.table.AboutPresenter
import app.ui.binding.FragmentAboutBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valsalor.outclassdl.R
import com.valsalor.outclassdl.base.AboutAdapter
import com.valsalor.outclassdl.base.AnalyticsLogger
import com.valsalor.outclassdl.base.DLApplication

class AboutFragment : Fragment(), NamesListener {
    private lateinit var binding: FragmentAboutBinding
    private lateinit var layoutView: View
    /**
     * Typed as ResourcesListener but built as an AboutPresenter. It is assigned in onCreateView
     * and read in onViewCreated, which runs after it, so the lateinit is set by the time it is
     * used.
     */
    private lateinit var presenter: ResourcesListener

    fun setupToolbar() {
        if (activity != null) {
            val actionBar = (activity as AppCompatActivity).supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(true)
            actionBar?.title = "About"
            // Lets this fragment receive options-menu callbacks such as the up arrow; the whole
            // setup is skipped while the fragment has no activity.
            setHasOptionsMenu(true)
        }
    }

    fun loadAd() {
        // Reads layoutView, so this must run after onCreateView has assigned it, as it does there.
        val adView = this.layoutView.findViewById<AdView>(R.id.adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    fun trackScreen() {
        try {
            activity?.run {
                // Expects the application object to be a DLApplication; only a
                // NullPointerException is caught below.
                val firebaseAnalytics = ((application as
                        DLApplication).firebaseAnalytics)
                AnalyticsLogger(firebaseAnalytics).logSelectContent(
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_NAME, "AboutPage")
                        putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Fragment")
                    },
                )
            }
        } catch (ne: NullPointerException) {
            // A NullPointerException without a message is swallowed without logging anything.
            ne.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }

    /**
     * Each call builds a new adapter and layout manager, replacing whatever list was shown before.
     */
    override fun updateNames(title: Array<String>, subTitle: Array<String>) {
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout.
        binding.aboutRecycler.setHasFixedSize(true)
        val adapter =
            AboutAdapter(
                context,
                title,
                subTitle,
            )
        val layoutManager = LinearLayoutManager(activity)
        binding.aboutRecycler.layoutManager = layoutManager
        binding.aboutRecycler.adapter = adapter
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onResourcesChanged(view.resources)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAboutBinding.inflate(inflater)
        layoutView = binding.root
        setupToolbar()
        loadAd()
        trackScreen()
        // The presenter is created after binding is set, so an updateNames callback can already
        // reach binding.aboutRecycler.
        presenter = AboutPresenter(this@AboutFragment)
        return layoutView
    }
}
