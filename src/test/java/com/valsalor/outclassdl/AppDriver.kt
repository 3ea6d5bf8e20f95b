/*
 * Robolectric helpers shared by the UI tests. launch seeds the intro flag, builds TeamSelection
 * through setup and lets the paused main looper run. The other helpers find views by ID, type text
 * or choose spinner items, and wait with await, which alternates short sleeps with running the
 * looper until a condition holds. Dialogs are detected through ShadowDialog by comparing the
 * latest dialog with the one that was showing before an action.
 */
package com.valsalor.outclassdl

import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.valsalor.outclassdl.activities.TeamSelection
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Drives the app as a person would: launches TeamSelection, types, taps, and reads dialogs. */
object AppDriver {

    /**
     * The same preferences file that TeamSelection reads its intro flag from.
     */
    fun prefs() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("MyPref", Context.MODE_PRIVATE)

    /** Launches the start screen; with introRead the intro has been read on an earlier launch. */
    fun launch(introRead: Boolean = true): TeamSelection {
        // commit, rather than apply, writes the flag before the activity is built, so onCreate
        // already sees it.
        if (introRead) prefs().edit().putBoolean("introMessageRead", true).commit()
        val activity = Robolectric.buildActivity(TeamSelection::class.java).setup().get()
        idle()
        return activity
    }

    fun idle() {
        // Runs tasks posted to the paused main looper within the next 50 ms of its clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    fun current(activity: TeamSelection): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    /** Taps row [position] of the pick list. */
    fun pick(activity: TeamSelection, position: Int): Fragment {
        val list = activity.findViewById<RecyclerView>(R.id.team_pick_recycler)
        // A view holder exists only after the list has laid out, so the lookup below would find
        // nothing before that pass.
        await("the list's layout pass") { !list.isLayoutRequested }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        return current(activity)
    }

    fun type(activity: TeamSelection, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    class Interruption(val over: String, val wickets: String, val oversLost: String, val total: String)

    /** Fills each interruption's card of the form whose field ids start with [form]. */
    fun enter(activity: TeamSelection, form: String, interruptions: Array<out Interruption>) {
        interruptions.forEachIndexed { i, it ->
            val fields = listOf("which_over" to it.over, "wickets_lost" to it.wickets,
                "overs_lost_for" to it.oversLost, "total" to it.total)
            for ((field, text) in fields) {
                // For example, form first_innings, field which_over and the first interruption
                // give first_innings_which_over_interruption_1_et. A name with no such ID gives 0,
                // and typing into it then fails.
                val id = activity.resources.getIdentifier("${form}_${field}_interruption_${i + 1}_et", "id", activity.packageName)
                type(activity, id, text)
            }
        }
    }

    /** Chooses [position]; the spinner tells its listener right after the layout pass that shows the item. */
    fun choose(activity: TeamSelection, id: Int, position: Int) {
        val spinner = activity.findViewById<Spinner>(id)
        spinner.setSelection(position)
        await("the spinner's layout pass") { !spinner.isLayoutRequested }
    }

    /** Taps [buttonId] and waits for the dialog it leads to, through any background work. */
    fun tapForDialog(activity: TeamSelection, buttonId: Int): Dialog {
        // Remembered so that a dialog counts only if it is a different one and is showing.
        val before = ShadowDialog.getLatestDialog()
        activity.findViewById<View>(buttonId).performClick()
        return awaitDialog(before)
    }

    fun awaitDialog(before: Dialog?): Dialog {
        await("a new dialog") { ShadowDialog.getLatestDialog()?.let { it !== before && it.isShowing } == true }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Runs the main looper until [done] holds, through background work (Rx results) and layout
     * passes, however long they take; fails after ten seconds without it.
     */
    fun await(what: String, done: () -> Boolean) {
        // The deadline uses the wall clock, so background threads get real time to finish while
        // the looper runs between sleeps.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("waited in vain for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            idle()
        }
    }

    /** Waits until [text] shows anywhere on screen, as a snackbar's does once it has slid in. */
    fun awaitText(activity: TeamSelection, text: String) =
        await("\"$text\" on screen") { texts(activity.window.decorView).contains(text) }

    fun message(dialog: Dialog): String =
        dialog.findViewById<TextView>(android.R.id.message).text.toString()

    /** The texts of the visible text views under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        // Hidden or gone views contribute nothing, and neither do their children.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
