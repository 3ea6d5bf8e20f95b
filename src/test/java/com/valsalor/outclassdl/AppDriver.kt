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
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Drives the app as a person would: launches TeamSelection, types, taps, and reads dialogs. */
object AppDriver {

    fun prefs() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("MyPref", Context.MODE_PRIVATE)

    /** Launches the start screen; with introRead the intro has been read on an earlier launch. */
    fun launch(introRead: Boolean = true): TeamSelection {
        if (introRead) prefs().edit().putBoolean("introMessageRead", true).commit()
        val activity = Robolectric.buildActivity(TeamSelection::class.java).setup().get()
        idle()
        return activity
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    fun current(activity: TeamSelection): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    /** Taps row [position] of the pick list. */
    fun pick(activity: TeamSelection, position: Int): Fragment {
        val list = activity.findViewById<RecyclerView>(R.id.team_pick_recycler)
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
                val id = activity.resources.getIdentifier("${form}_${field}_interruption_${i + 1}_et", "id", activity.packageName)
                type(activity, id, text)
            }
        }
    }

    fun choose(activity: TeamSelection, id: Int, position: Int) {
        activity.findViewById<Spinner>(id).setSelection(position)
        idle()
    }

    /** Taps [buttonId] and waits for the dialog it leads to, through any background work. */
    fun tapForDialog(activity: TeamSelection, buttonId: Int): Dialog {
        val before = ShadowDialog.getLatestDialog()
        activity.findViewById<View>(buttonId).performClick()
        return awaitDialog(before)
    }

    fun awaitDialog(before: Dialog?): Dialog {
        var dialog: Dialog? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (dialog == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            idle()
            dialog = ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing }
        }
        assertNotNull("no dialog shown", dialog)
        return dialog!!
    }

    fun message(dialog: Dialog): String =
        dialog.findViewById<TextView>(android.R.id.message).text.toString()

    /** The texts of the visible text views under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
