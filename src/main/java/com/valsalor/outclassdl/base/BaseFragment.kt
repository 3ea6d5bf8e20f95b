package com.valsalor.outclassdl.base

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    /**
     * activity-specific requirements
     * @return ActionBar
     */
    protected fun getActionBar(): ActionBar? =if(activity!=null){
            (activity as AppCompatActivity).supportActionBar
        }else{
            null
        }

    /** Screens with an action bar set its title and Up button here. */
    open fun setupActionBar() {}

    /** Screens with a banner load it here. */
    open fun loadAd() {}

    /**
     * A utility method to replace fragments in activities
     * @param fragmentName is the fragment which we want to add to the activity
     * @param containerViewId is the id of the layout that will contain the fragment
     * @param stackName is the back stack entry name; an empty name adds the transaction without a name
     */
    protected fun replaceFragment(fragmentName: Fragment?, containerViewId: Int, stackName: String) {
        if (fragmentName != null) {
            // When the fragment is detached, fragmentManager is null and the replace is skipped
            // silently.
            val transaction = fragmentManager?.beginTransaction()
            transaction?.replace(containerViewId, fragmentName)
            // A null fragmentName is ignored, so nothing is committed.
            transaction?.addToBackStack(if (stackName == "") null else stackName)
            transaction?.commit()
        }
    }
}
