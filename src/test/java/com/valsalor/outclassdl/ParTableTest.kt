package com.valsalor.outclassdl

import android.os.Parcel
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import app.garrenia.RateTableFragment
import app.model.MatchResult
import com.valsalor.outclassdl.SecondInningsTest.Companion.NO
import com.valsalor.outclassdl.AppDriver.Interruption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParTableTest {

    /** Calculates team 2's target, taps the dialog's par score table button and reads the table. */
    private fun table(vararg interruptions: Interruption): List<List<String>> {
        val activity = SecondInningsTest.fill(NO, "250", *interruptions)
        SecondInningsTest.calculate(activity).findViewById<TextView>(android.R.id.button3).performClick()
        AppDriver.idle()
        assertTrue(AppDriver.current(activity) is RateTableFragment)
        val table = activity.findViewById<TableLayout>(R.id.rate_table_container)
        val deadline = System.currentTimeMillis() + 10_000
        while (table.childCount <= 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            AppDriver.idle()
        }
        return (0 until table.childCount).map { r ->
            val row = table.getChildAt(r) as TableRow
            (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() }
        }
    }

    @Test
    fun theTargetDialogOpensOneRowPerRemainingOver() {
        val rows = table(Interruption("30", "2", "10", "100"))
        assertEquals(listOf("Over", "Wickets"), rows[0])
        assertEquals(listOf("") + (2..9).map { it.toString() }, rows[1])
        val overs = rows.drop(2)
        assertEquals((31..40).map { "$it.0" }, overs.map { it[0] })
        assertEquals(List(8) { "197" }, overs.last().drop(1))
        for (column in 1..8) {
            val scores = overs.map { it[column].toInt() }
            assertEquals(scores.sorted(), scores)
        }
    }

    @Test
    fun afterTwoInterruptionsTheColumnsStartAtTheSecondsWickets() {
        val rows = table(Interruption("20", "2", "5", "90"), Interruption("30", "4", "5", "150"))
        assertEquals(listOf("") + (4..9).map { it.toString() }, rows[1])
        assertEquals((31..40).map { "$it.0" }, rows.drop(2).map { it[0] })
        assertEquals(List(6) { "210" }, rows.last().drop(1))
    }

    @Test
    fun aMatchResultComesBackWholeFromAParcel() {
        val result = MatchResult().apply {
            oversTotal = 250; targetScore = 50.0; inningsNumber = 2; runRate = 20.0; projectedScore = 30.0
            resourcePercent = 38.0; ballsBowled = 2; oversBowled = 4; wicketsRemaining = 5; parScore = 5.0
            resourceRemaining = 5.5; resourceUsed = 3.0; adjustedTarget = 71.2; teamScore = 90
            oversRemaining = 150; ballsRemaining = 180; matchNumber = 210
        }
        val parcel = Parcel.obtain()
        result.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = MatchResult.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        val written = Parcel.obtain().also { result.writeToParcel(it, 0) }.marshall()
        val rewritten = Parcel.obtain().also { back.writeToParcel(it, 0) }.marshall()
        assertTrue(written.contentEquals(rewritten))
        assertEquals(210, back.matchNumber)
        assertEquals(71.2, back.adjustedTarget, 0.0)
    }
}
