/*
 * A launch that asserts nothing: it fails only if starting, drawing or saving the screen throws,
 * and its use lies in the printed texts and the saved picture.
 */
package com.valsalor.outclassdl

import android.graphics.Bitmap
import android.graphics.Canvas
import com.valsalor.outclassdl.activities.TeamSelection
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app under Robolectric (the README's start command): launches TeamSelection, prints
 * the action bar's title and the texts on screen, and saves the screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(TeamSelection::class.java).setup().get()
        AppDriver.idle()
        val screen = activity.window.decorView
        println("Action bar title: " + activity.supportActionBar?.title)
        println("Screen texts:")
        AppDriver.texts(activity.findViewById(R.id.fragment_container)).forEach { println("  $it") }

        // Native graphics mode makes draw paint real pixels; the size is that of the decor view
        // after setup laid it out, and createBitmap throws if either side is 0.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory, and outputStream does not create target/,
        // so the save throws when that folder is missing.
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to " + png.absolutePath)
    }
}
