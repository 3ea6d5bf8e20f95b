/*
 * Checks that the intro is shown once: the first launch opens IntroFragment, and its read button
 * stores introMessageRead and moves to the pick list. A second launch, given the same introRead =
 * false, must still open the pick list, found by its inningsPick tag, because the read is
 * remembered.
 */
package com.valsalor.outclassdl

import android.widget.Button
import app.garrenia.InningsPickFragment
import app.garrenia.IntroFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeamSelectionTest {
    @Test
    fun introIsShownOnceThenThePickListOpensStraightAway() {
        val first = AppDriver.launch(introRead = false)
        assertTrue(AppDriver.current(first) is IntroFragment)
        assertEquals("OutClass DL", first.supportActionBar!!.title)

        first.findViewById<Button>(R.id.read_button).performClick()
        AppDriver.idle()
        assertTrue(AppDriver.current(first) is InningsPickFragment)
        assertTrue(AppDriver.prefs().getBoolean("introMessageRead", false))

        val later = AppDriver.launch(introRead = false)
        assertTrue(later.supportFragmentManager.findFragmentByTag("inningsPick") is InningsPickFragment)
    }
}
