/*
 * Drives the first-innings calculator through the UI. fill opens it from the pick list and fills
 * the form, and calculate taps the calculate button and returns the dialog's message. Each test
 * checks the target text or the refusal message for one case, along with the stored results and a
 * locale change.
 */
package com.valsalor.outclassdl

import android.view.View
import app.garrenia.FirstInningsFragment
import com.valsalor.outclassdl.AppDriver.Interruption
import com.valsalor.outclassdl.activities.TeamSelection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FirstInningsTest {

    private fun calculate(activity: TeamSelection) =
        AppDriver.message(AppDriver.tapForDialog(activity, R.id.first_innings_calc_button))

    /**
     * One stop at over 30 with 3 wickets down, 10 overs lost and 150 on the board, in
     * Interruption's field order.
     */
    private val oneStop = Interruption("30", "3", "10", "150")

    @Test
    fun oneInterruptionGivesTeam2sRevisedTarget() {
        val activity = fill(FIRST_CLASS, "250", "40", oneStop)
        assertEquals("Team 2 needs 272 runs to win.", calculate(activity))
        // The progress bar must be hidden again once the result dialog is up.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pb_first_inns).visibility)
    }

    @Test
    fun aStopTwoBallsIntoAnOverReadsItsOwnRowOfTheTable() {
        val activity = fill(FIRST_CLASS, "210", "42", Interruption("25.2", "4", "8", "120"))
        assertEquals("Team 2 needs 214 runs to win.", calculate(activity))
    }

    @Test
    fun team2sOversWithBallsReadTheirOwnRowOfTheTable() {
        val activity = fill(FIRST_CLASS, "250", "40.3", oneStop)
        assertEquals("Team 2 needs 273 runs to win.", calculate(activity))
    }

    @Test
    fun aDecimalCommaLocaleGivesTheSameTarget() {
        val locale = Locale.getDefault()
        // The default locale is changed process-wide, so it is put back in finally to keep later
        // tests on their own locale.
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals("Team 2 needs 272 runs to win.", calculate(fill(FIRST_CLASS, "250", "40", oneStop)))
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun associateNationsTakesG50Of200AndTheResultIsStoredForTheSecondInnings() {
        val activity = fill(ASSOCIATE_NATIONS, "250", "40", oneStop)
        assertEquals("Team 2 needs 268 runs to win.", calculate(activity))
        // The calculation also stores its target, the allocated overs and the resource in the
        // shared preferences, for the second innings to read.
        val prefs = AppDriver.prefs()
        assertEquals(268, prefs.getInt("firstInningsTotal", 0))
        assertEquals(40L, prefs.getLong("allocatedOvers", 0))
        assertEquals(80L, prefs.getLong("firstInningsResource", 0))
    }

    @Test
    fun eachLaterInterruptionChangesTheTarget() {
        val first = Interruption("20", "2", "5", "90")
        val second = Interruption("30", "4", "5", "140")
        assertEquals("Team 2 needs 227 runs to win.", calculate(fill(FIRST_CLASS, "230", "35", first, second)))
        val third = calculate(fill(FIRST_CLASS, "230", "35", first, second, Interruption("38", "6", "3", "180")))
        assertTrue(third, third.startsWith("Team 2 needs "))
        assertTrue(third, third != "Team 2 needs 227 runs to win.")
    }

    @Test
    fun wrongOrMissingInputIsRefusedWithItsMessage() {
        val blank = fill(FIRST_CLASS, "", "40", oneStop)
        assertEquals("Please fill in all the fields.", calculate(blank))

        // Spinner position 0 means no G50 value is chosen, which the form refuses.
        val noG50 = fill(0, "250", "40", oneStop)
        assertEquals("Please choose the G50 value.", calculate(noG50))

        val activity = fill(FIRST_CLASS, "250", "40", oneStop)
        val before = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // Typing alone brings up this dialog, with no tap, so the form checks fields as they
        // change. before tells the new dialog apart from the last one.
        AppDriver.type(activity, R.id.first_innings_wickets_lost_interruption_1_et, "11")
        assertEquals("Wickets lost at the first interruption cannot be more than 10.",
            AppDriver.message(AppDriver.awaitDialog(before)))
        val shown = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The over field reads the digit after the point as balls, and 7 is more than an over
        // holds.
        AppDriver.type(activity, R.id.first_innings_which_over_interruption_1_et, "12.7")
        assertEquals("Over of the first interruption: an over has only 6 balls.",
            AppDriver.message(AppDriver.awaitDialog(shown)))
    }

    companion object {
        const val ASSOCIATE_NATIONS = 1
        const val FIRST_CLASS = 2

        /** Opens the first-innings calculator from the pick list and fills its form. */
        fun fill(g50: Int, finalTotal: String, team2Overs: String, vararg interruptions: Interruption): TeamSelection {
            // launch's default marks the intro as read, so the pick list shows and row 0 is the
            // first-innings calculator.
            val activity = AppDriver.launch()
            assertTrue(AppDriver.pick(activity, 0) is FirstInningsFragment)
            AppDriver.type(activity, R.id.first_innings_number_overs_et, "50")
            AppDriver.choose(activity, R.id.g50_spinner, g50)
            // The interruptions spinner's position equals the number of interruptions given.
            AppDriver.choose(activity, R.id.first_innings_interruptions_spinner, interruptions.size)
            AppDriver.enter(activity, "first_innings", interruptions)
            AppDriver.type(activity, R.id.first_innings_team1_final_total_et, finalTotal)
            AppDriver.type(activity, R.id.first_innings_team2_overs_et, team2Overs)
            return activity
        }
    }
}
