/*
 * Tests CrashlyticsTree by reading its output back from two places: the FirebaseCrashlytics stub's
 * recorded log lines and custom keys, and Robolectric's ShadowLog. The stub is a single instance
 * that never clears, so tests compare against the count taken before they start or read only the
 * last entry. The final test forces the calculation to fail through an RxJava assembly hook and
 * follows the error from the dialog to both places; the After method resets the hooks so no other
 * test inherits the failure.
 */
package com.valsalor.outclassdl.base

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valsalor.outclassdl.AppDriver
import com.valsalor.outclassdl.AppDriver.Interruption
import com.valsalor.outclassdl.FirstInningsTest
import com.valsalor.outclassdl.R
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CrashlyticsTreeTest {
    private val crashlytics = FirebaseCrashlytics.getInstance()
    private val tree = CrashlyticsTree()

    @After
    fun resetHooks() = RxJavaPlugins.reset()

    private fun printed(text: String) = ShadowLog.getLogs().filter { it.msg?.contains(text) == true }

    @Test
    fun onlyWarningsAndWorseReachCrashReportingAndTheLog() {
        // Earlier tests may already have logged, so only entries after this count are compared.
        val logged = crashlytics.logs.size
        tree.v("verbose note")
        tree.d("debug note")
        tree.i("info note")
        assertEquals(logged, crashlytics.logs.size)
        // " note" matches all three messages, so none of the verbose, debug or info lines may be
        // printed.
        assertTrue(printed(" note").isEmpty())

        tree.w("low on overs")
        tree.wtf("table missing")
        assertEquals(listOf("low on overs", "table missing"), crashlytics.logs.drop(logged))
        assertEquals(listOf(Log.WARN), printed("low on overs").map { it.type })
        assertEquals(listOf(Log.ASSERT), printed("table missing").map { it.type })
    }

    @Test
    fun anErrorWithAThrowableSetsItsKeysAndLogsTheThrowablesMessage() {
        tree.e(IllegalStateException("negative overs"), "target failed")
        // With a throwable, Crashlytics gets the throwable's message as its log line, while the
        // message key holds the tree's own message followed by a line end and more text.
        assertEquals("negative overs", crashlytics.logs.last())
        assertEquals(Log.ERROR, crashlytics.customKeys["priority"])
        assertTrue((crashlytics.customKeys["message"] as String).startsWith("target failed\n"))
    }

    @Test
    fun aLongMessageIsPrintedInPiecesSplitAtLineEnds() {
        // Printed pieces hold at most 4000 characters and are split at a line end where there is
        // one: 3000 a's end at the newline, which is dropped, and the 5000 b's become 4000 + 1000.
        // The 9000 c's, having no line end, become 4000, 4000 and 1000.
        tree.w("a".repeat(3000) + "\n" + "b".repeat(5000))
        tree.w("c".repeat(9000))
        val pieces = ShadowLog.getLogs().map { it.msg }.filter { it.startsWith("a") || it.startsWith("b") || it.startsWith("c") }
        assertEquals(listOf(3000, 4000, 1000, 4000, 4000, 1000), pieces.map { it.length })
        assertEquals(listOf('a', 'b', 'b', 'c', 'c', 'c'), pieces.map { it.first() })
    }

    @Test
    fun aFailedCalculationReachesCrashReportingThroughTimber() {
        // Only Singles made by fromCallable are swapped for a failing one; the SingleError created
        // here also passes through the hook but is returned as it is, so the hook does not loop.
        RxJavaPlugins.setOnSingleAssembly { single: Single<Any> ->
            if (single is SingleFromCallable<*>) Single.error<Any>(ArithmeticException("resource table failed")) else single
        }
        val activity = FirstInningsTest.fill(FirstInningsTest.FIRST_CLASS, "250", "40", Interruption("30", "3", "10", "150"))
        val dialog = AppDriver.tapForDialog(activity, R.id.first_innings_calc_button)
        assertEquals("Something went wrong in the calculation. Please check your values.", AppDriver.message(dialog))
        assertEquals(Log.ERROR, crashlytics.customKeys["priority"])
        assertTrue((crashlytics.customKeys["message"] as String).contains("resource table failed"))
        // The printed text holds the throwable's toString, which is its class name, a colon, then
        // its message.
        assertTrue(printed("ArithmeticException: resource table failed").any { it.type == Log.ERROR })
    }
}
