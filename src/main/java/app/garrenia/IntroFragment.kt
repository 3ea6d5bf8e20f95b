/*
 * Shows the intro message with the app name as the action bar title and no up arrow or menu.
 * Tapping the read button saves the introMessageRead flag in the MyPref preferences and swaps this
 * fragment for InningsPickFragment in the host's fragment_container. The host activity must be a
 * TeamSelection.
 */
package app.garrenia

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import com.valsalor.outclassdl.R
import com.valsalor.outclassdl.activities.TeamSelection
import com.valsalor.outclassdl.base.BaseFragment
import com.valsalor.outclassdl.base.DLApplication
import app.ui.binding.IntroBinding

class IntroFragment : BaseFragment() {
    private lateinit var binding: IntroBinding

    fun setupToolbar() {
        // getActionBar comes from BaseFragment; the safe calls skip both settings when it returns
        // null.
        getActionBar()?.title = getString(R.string.app_name)
        getActionBar()?.setDisplayHomeAsUpEnabled(false)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = IntroBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // binding was set in onCreateView, which always runs before onViewCreated, so the button
        // is available here.
        binding.readButton.setOnClickListener {
            // If the fragment has been detached by the time the click arrives, nothing is saved
            // and no navigation happens.
            activity?.run {
                // Remember that the intro was read, then move on to the innings picker
                (application as DLApplication).getSharedPreferences(
                    "MyPref",
                    Context.MODE_PRIVATE,
                ).edit()
                    .putBoolean("introMessageRead", true).apply()
                // Any other host activity type makes this cast throw ClassCastException.
                val mainActivity = this as TeamSelection
                val newFragment = InningsPickFragment.newInstance()
                val transaction: FragmentTransaction = mainActivity.supportFragmentManager.beginTransaction()
                // replace removes the fragment currently in the container, here this one, and tags
                // the new one inningsPick; nothing is added to the back stack.
                transaction.replace(R.id.fragment_container, newFragment, "inningsPick")
                // commit schedules the transaction to run later on the main thread rather than
                // applying it at once.
                transaction.commit()
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment has no state to restore.
         */
        fun newInstance(): IntroFragment {
            return IntroFragment()
        }
    }
}
