/*
 * Robolectric tests that move through the app's screens from TeamSelection and check, after each
 * move, which fragment AppDriver.current reports and what the action bar title says. Every test
 * starts from its own AppDriver.launch, so none depends on another's screen. The private helpers
 * reach the toolbar by its app_bar id, fire its menu items, tap its Up arrow and read a
 * RecyclerView as one list of texts per row.
 */
package com.valsalor.outclassdl

import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import app.garrenia.AboutFragment
import app.garrenia.FirstInningsFragment
import app.garrenia.GarreNiaFragment
import app.garrenia.HowToFragment
import app.garrenia.InningsPickFragment
import app.garrenia.LicencesFragment
import app.garrenia.PrivacyPolicyFragment
import com.google.android.material.appbar.MaterialToolbar
import com.valsalor.outclassdl.activities.TeamSelection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    private fun toolbar(activity: TeamSelection) = activity.findViewById<MaterialToolbar>(R.id.app_bar)

    private fun openMenu(activity: TeamSelection, itemId: Int) {
        // performIdentifierAction runs the item as if the user had chosen it, without opening the
        // overflow popup; flag 0 keeps the default closing behaviour.
        toolbar(activity).menu.performIdentifierAction(itemId, 0)
        AppDriver.idle()
    }

    private fun tapUp(activity: TeamSelection) {
        // The Up arrow is found as the toolbar's only ImageButton child; single() fails the test
        // if there is none or more than one.
        val bar = toolbar(activity)
        (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        AppDriver.idle()
    }

    private fun rows(list: RecyclerView): List<List<String>> {
        // findViewHolderForAdapterPosition gives null for a position that has not been laid out,
        // so rows are read only after layout; a list longer than the screen would still fail on
        // the !! for its unseen rows.
        AppDriver.await("the list's layout pass") { !list.isLayoutRequested }
        return (0 until list.adapter!!.itemCount).map { AppDriver.texts(list.findViewHolderForAdapterPosition(it)!!.itemView) }
    }

    @Test
    fun thePickListOpensEachCalculatorAndUpReturnsToIt() {
        val activity = AppDriver.launch()
        assertEquals(
            listOf(
                listOf("First innings interrupted", "Team 2's revised target after team 1's innings was cut short"),
                listOf("Second innings interrupted", "Team 2's target or the result after team 2's innings was cut short"),
            ),
            rows(activity.findViewById(R.id.team_pick_recycler)),
        )
        assertTrue(AppDriver.pick(activity, 0) is FirstInningsFragment)
        assertEquals("First Innings Calculator", activity.supportActionBar!!.title)
        tapUp(activity)
        assertTrue(AppDriver.current(activity) is InningsPickFragment)
        assertEquals("OutClass DL", activity.supportActionBar!!.title)

        assertTrue(AppDriver.pick(activity, 1) is GarreNiaFragment)
        assertEquals("Second Innings Calculator", activity.supportActionBar!!.title)
        // Back goes through the activity's dispatcher rather than the toolbar, so the second
        // calculator checks the system back route while the first checks Up.
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle()
        assertTrue(AppDriver.current(activity) is InningsPickFragment)
        assertEquals("OutClass DL", activity.supportActionBar!!.title)
    }

    @Test
    fun howToExplainsEachCase() {
        val activity = AppDriver.launch()
        openMenu(activity, R.id.menu_how_to)
        assertTrue(AppDriver.current(activity) is HowToFragment)
        assertEquals("How to use", activity.supportActionBar!!.title)
        // containsAll ignores order and any further texts, so the how-to screen may show more than
        // these four lines.
        val texts = AppDriver.texts(activity.findViewById(R.id.scroll_v))
        assertTrue(texts.containsAll(listOf("G50", "Team 1 completed its innings",
            "Team 1's innings was interrupted, no saved data", "Team 1's innings was interrupted, data saved")))
        tapUp(activity)
        assertTrue(AppDriver.current(activity) is InningsPickFragment)
        assertEquals("OutClass DL", activity.supportActionBar!!.title)
    }

    @Test
    fun aboutShowsTheVersion() {
        val activity = AppDriver.launch()
        openMenu(activity, R.id.menu_about)
        assertTrue(AppDriver.current(activity) is AboutFragment)
        val rows = rows(activity.findViewById(R.id.about_recycler))
        // Only the second row is compared, but rows() still needs every row of the about list laid
        // out.
        assertEquals(listOf("Version", "2.5.5.0"), rows[1])
    }

    @Test
    fun licencesListsEachLibrary() {
        val activity = AppDriver.launch()
        openMenu(activity, R.id.menu_licences)
        assertTrue(AppDriver.current(activity) is LicencesFragment)
        assertEquals("Libraries", activity.supportActionBar!!.title)
        val list = activity.findViewById<ListView>(R.id.recipe_list_view)
        // getItem results are compared by equals, so the ListView must show exactly the licences
        // array, in the same order.
        val licences = activity.resources.getStringArray(R.array.licences).toList()
        assertEquals(licences, (0 until list.adapter.count).map { list.adapter.getItem(it) })
    }

    @Test
    fun privacyPolicyLoadsThePolicyAddress() {
        val activity = AppDriver.launch()
        openMenu(activity, R.id.menu_privacy_policy)
        assertTrue(AppDriver.current(activity) is PrivacyPolicyFragment)
        val webView = activity.findViewById<WebView>(R.id.webview)
        // The shadow records the last address passed to loadUrl; nothing is fetched under
        // Robolectric.
        assertEquals("https://privacy-policy.example/home", shadowOf(webView).lastLoadedUrl)
        assertEquals("Privacy policy", activity.supportActionBar!!.title)
        tapUp(activity)
        assertEquals("OutClass DL", activity.supportActionBar!!.title)
    }
}
