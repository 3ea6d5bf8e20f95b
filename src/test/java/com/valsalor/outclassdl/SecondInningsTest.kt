/*
 * Robolectric tests for the second-innings calculator. The companion's fill opens it from the pick
 * list and types a whole form, calculate taps its button and returns the dialog raised, and target
 * reads the number out of that dialog's message. The tests vary team 1's score and the list of
 * interruptions and check targets, results and refusals, as well as the loading and clearing of
 * first-innings figures kept in shared preferences.
 */
package com.valsalor.outclassdl

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.garrenia.GarreNiaFragment
import com.valsalor.outclassdl.AppDriver.Interruption
import com.valsalor.outclassdl.activities.TeamSelection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SecondInningsTest {

    companion object {
        /**
         * These are positions in the first-innings spinner; position 0 is the unanswered choice,
         * which the refusal test passes to get its message.
         */
        const val YES = 1
        const val NO = 2

        /** Opens the second-innings calculator from the pick list and fills its form. */
        fun fill(firstInnings: Int, team1Score: String, vararg interruptions: Interruption, overs: String = "50"): TeamSelection {
            val activity = AppDriver.launch()
            assertTrue(AppDriver.pick(activity, 1) is GarreNiaFragment)
            // The first-innings answer goes in before the overs and score, because choosing NO
            // empties those two fields, as yesLoadsTheStoredFirstInningsAndNoClearsIt shows, and
            // would wipe what was typed.
            AppDriver.choose(activity, R.id.first_innings_interruption_check_spinner, firstInnings)
            AppDriver.type(activity, R.id.garre_nia_number_overs_et, overs)
            AppDriver.type(activity, R.id.garre_nia_team1_score_et, team1Score)
            // The position equals the number of stops passed, so two Interruption values pick
            // position 2.
            AppDriver.choose(activity, R.id.garre_nia_interruptions_spinner, interruptions.size)
            AppDriver.enter(activity, "garre_nia", interruptions)
            return activity
        }

        fun calculate(activity: TeamSelection): Dialog =
            AppDriver.tapForDialog(activity, R.id.garre_nia_calc_button)

        /**
         * The pattern matches both wordings, "is" before a result and "was" once one is given;
         * group 2 holds the digits, e.g. 213 from "Target is 213.", and !! throws on a message
         * with no target, such as a refusal.
         */
        fun target(message: String) = Regex("Target (is|was) (\\d+)").find(message)!!.groupValues[2].toInt()
    }

    private val stop = Interruption("20", "2", "10", "100")

    @Test
    fun oneInterruptionGivesTeam2sTargetWithAParScoreTableButton() {
        val activity = fill(NO, "250", stop)
        val dialog = calculate(activity)
        // 113 is the target 213 less the 100 in the stop's last field; button3 is the dialog's
        // neutral button.
        assertEquals("\nTarget is 213.\n\nTeam 2 needs 113 run(s) to Win.", AppDriver.message(dialog))
        assertEquals("Par Score Table", dialog.findViewById<Button>(android.R.id.button3).text.toString())
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.pb_second_inns).visibility)
    }

    @Test
    fun eachLaterInterruptionChangesTheTarget() {
        val first = Interruption("20", "2", "5", "90")
        val second = Interruption("30", "4", "5", "150")
        assertEquals(234, target(AppDriver.message(calculate(fill(NO, "250", first)))))
        assertEquals(210, target(AppDriver.message(calculate(fill(NO, "250", first, second)))))
        assertEquals(191, target(AppDriver.message(calculate(fill(NO, "250", first, second, Interruption("38", "5", "3", "180"))))))
    }

    @Test
    fun aStopTwoBallsIntoAnOverReadsItsOwnRowOfTheTable() {
        assertEquals(227, target(AppDriver.message(calculate(fill(NO, "265", Interruption("18.2", "3", "12", "80"))))))
    }

    @Test
    fun stopsWithNoWicketDownReadTheTablesFirstColumn() {
        // 21.3 overs left at the first stop, 16.3 after it, 7.5 at the second: keys 2130, 1630, 750
        val stops = arrayOf(Interruption("28.3", "0", "5", "140"), Interruption("37.1", "0", "2", "190"))
        assertEquals(208, target(AppDriver.message(calculate(fill(NO, "250", *stops)))))
    }

    @Test
    fun theFinalResultSaysWhoWon() {
        // With 0 overs lost the target is 250 + 1 = 251, and team 2's 200 leaves team 1 ahead by
        // 50; below, 220 passes the reduced target of 213 by 7.
        val over = calculate(fill(NO, "250", Interruption("40", "5", "0", "200")))
        assertEquals("\nTarget was 251.\n\nTeam 1 has won the match by 50 run(s).", AppDriver.message(over))
        val passed = calculate(fill(NO, "250", Interruption("20", "2", "10", "220")))
        assertEquals("\nTarget was 213.\n\nTeam 2 has won the match by 7 run(s).", AppDriver.message(passed))
    }

    @Test
    fun yesLoadsTheStoredFirstInningsAndNoClearsIt() {
        // The figures are stored before launch so the screen finds them on YES, and commit writes
        // them at once. The overs and resource go in as longs and the total as an int, and
        // SharedPreferences throws ClassCastException when a key is read with another type's
        // getter.
        AppDriver.prefs().edit().putInt("firstInningsTotal", 272).putLong("allocatedOvers", 40)
            .putLong("firstInningsResource", 80).commit()
        val activity = AppDriver.launch()
        AppDriver.pick(activity, 1)
        AppDriver.choose(activity, R.id.first_innings_interruption_check_spinner, YES)
        AppDriver.awaitText(activity, "First innings data loaded")
        assertEquals("272", activity.findViewById<EditText>(R.id.garre_nia_team1_score_et).text.toString())
        // The overs were stored as the long 40 and are shown as 40.0.
        assertEquals("40.0", activity.findViewById<EditText>(R.id.garre_nia_number_overs_et).text.toString())

        AppDriver.choose(activity, R.id.first_innings_interruption_check_spinner, NO)
        assertEquals("", activity.findViewById<EditText>(R.id.garre_nia_team1_score_et).text.toString())
        assertEquals("", activity.findViewById<EditText>(R.id.garre_nia_number_overs_et).text.toString())
    }

    @Test
    fun wrongOrMissingInputIsRefusedWithItsMessage() {
        assertEquals("Please fill in all the fields.", AppDriver.message(calculate(fill(NO, "", stop))))
        assertEquals("Please say whether the first innings was interrupted.",
            AppDriver.message(calculate(fill(0, "250", stop))))

        val activity = fill(NO, "250", stop)
        val before = ShadowDialog.getLatestDialog()
        // The refusal comes from typing alone, with no tap on calculate, so it is awaited as a
        // dialog newer than the one seen before.
        AppDriver.type(activity, R.id.garre_nia_which_over_interruption_1_et, "20.7")
        assertEquals("Over of the first interruption: an over has only 6 balls.",
            AppDriver.message(AppDriver.awaitDialog(before)))
    }
}
