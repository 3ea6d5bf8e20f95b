/*
 * Checks the par score table reached from the second-innings target dialog. table fills the form,
 * reads the target from the dialog, taps its third button and returns the table's rows as text,
 * header rows first. The tests compare over labels, wicket columns and par scores with values
 * rebuilt from PercentileTable. One test round-trips a MatchResult through a Parcel.
 */
package com.valsalor.outclassdl

import android.os.Parcel
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import app.garrenia.RateTableFragment
import app.model.MatchResult
import com.valsalor.outclassdl.base.PercentileTable
import com.valsalor.outclassdl.SecondInningsTest.Companion.NO
import com.valsalor.outclassdl.AppDriver.Interruption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParTableTest {

    /**
     * Set by each call to table, so a test can compare rows with the target the dialog gave.
     */
    private var target = 0

    /** Calculates team 2's target, taps the dialog's par score table button and reads the table. */
    private fun table(team1Score: String, vararg interruptions: Interruption, overs: String = "50"): List<List<String>> {
        val activity = SecondInningsTest.fill(NO, team1Score, *interruptions, overs = overs)
        val dialog = SecondInningsTest.calculate(activity)
        target = SecondInningsTest.target(AppDriver.message(dialog))
        // button3 is the dialog's neutral button.
        dialog.findViewById<TextView>(android.R.id.button3).performClick()
        AppDriver.idle()
        assertTrue(AppDriver.current(activity) is RateTableFragment)
        val table = activity.findViewById<TableLayout>(R.id.rate_table_container)
        // The over rows arrive later than the table itself, so the test waits until there is more
        // than the two header rows.
        AppDriver.await("the table's over rows") { table.childCount > 2 }
        return (0 until table.childCount).map { r ->
            val row = table.getChildAt(r) as TableRow
            (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() }
        }
    }

    @Test
    fun theTargetDialogOpensOneRowPerRemainingOver() {
        val rows = table("250", Interruption("30", "2", "10", "100"))
        assertEquals(listOf("Over", "Wickets"), rows[0])
        // The wicket columns run from the wickets down at the interruption, 2, up to 9.
        assertEquals(listOf("") + (2..9).map { it.toString() }, rows[1])
        val overs = rows.drop(2)
        // 30 overs played plus 10 lost leaves 40, so the over rows run from 31.0 to 40.0, and the
        // last row holds the same score in every column.
        assertEquals((31..40).map { "$it.0" }, overs.map { it[0] })
        assertEquals(List(8) { "197" }, overs.last().drop(1))
        // Within each wicket column, the par never falls from one over to the next.
        for (column in 1..8) {
            val scores = overs.map { it[column].toInt() }
            assertEquals(scores.sorted(), scores)
        }
    }

    @Test
    fun afterTwoInterruptionsTheColumnsStartAtTheSecondsWickets() {
        val rows = table("250", Interruption("20", "2", "5", "90"), Interruption("30", "4", "5", "150"))
        assertEquals(listOf("") + (4..9).map { it.toString() }, rows[1])
        assertEquals((31..40).map { "$it.0" }, rows.drop(2).map { it[0] })
        assertEquals(List(6) { "210" }, rows.last().drop(1))
    }

    @Test
    fun aStopInTheMiddleOfAnOverEndsTheTableAtTheInningsEnd() {
        // 18.2 + 12 overs lost leaves 19.4 of 50: the innings ends at 38.0
        val rows = table("265", Interruption("18.2", "3", "12", "80")).drop(2)
        assertEquals((19..37).map { "$it.2" } + "38.0", rows.map { it[0] })
        assertEquals(List(7) { "$target" }, rows.last().drop(1))
        // after over 19.2, 18.4 overs are left: keys 1843 to 1849, one a wicket count
        val pars = (3..9).map { (target * ((100 - PercentileTable().getPercentile(1840 + it)) / 100)).toInt().toString() }
        assertEquals(pars, rows.first().drop(1))
    }

    @Test
    fun anInningsOfOversAndBallsScalesByItsOwnFullResource() {
        // 45.3 overs with 10.3 lost at 20.0: after over 21, 14.0 overs are left
        val rows = table("250", Interruption("20", "2", "10.3", "100"), overs = "45.3").drop(2)
        // The innings' full resource, from key 4530 for its 45.3 overs, takes the place of 100 in
        // the par formula.
        val full = PercentileTable().getPercentile(4530)
        val pars = (2..9).map { (target * ((full - PercentileTable().getPercentile(1400 + it)) / full)).toInt().toString() }
        assertEquals(pars, rows.first().drop(1))
    }

    @Test
    fun aMatchResultComesBackWholeFromAParcel() {
        val result = MatchResult().apply {
            team1Score = 250; numberOfOvers = 50.0; interruptions = 2; overAtFirstInterruption = 20.0; overAtSecondInterruption = 30.0
            overAtThirdInterruption = 38.0; wicketsAtFirstInterruption = 2; wicketsAtSecondInterruption = 4; wicketsAtThirdInterruption = 5; oversLostAtFirstInterruption = 5.0
            oversLostAtSecondInterruption = 5.5; oversLostAtThirdInterruption = 3.0; team2Resource = 71.2; scoreAtFirstInterruption = 90
            scoreAtSecondInterruption = 150; scoreAtThirdInterruption = 180; target = 210
        }
        // The parcel is rewound before reading, since writing leaves its position at the end.
        val parcel = Parcel.obtain()
        result.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = MatchResult.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        // Writing both the original and the copy and comparing the bytes checks every field, not
        // only the two asserted below.
        val written = Parcel.obtain().also { result.writeToParcel(it, 0) }.marshall()
        val rewritten = Parcel.obtain().also { back.writeToParcel(it, 0) }.marshall()
        assertTrue(written.contentEquals(rewritten))
        assertEquals(210, back.target)
        assertEquals(71.2, back.team2Resource, 0.0)
    }
}
