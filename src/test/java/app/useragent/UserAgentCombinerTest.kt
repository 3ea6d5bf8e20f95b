/*
 * Builds a component runtime with the combiner's component and two LibraryVersion set entries. It
 * then reads the published user agent after one more version has been registered with
 * VersionSource.
 */
package app.useragent

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRuntime
import com.google.firebase.platforminfo.UserAgentPublisher
import org.junit.Assert.assertEquals
import org.junit.Test

class UserAgentCombinerTest {
    @Test
    fun theUserAgentListsTheGivenVersionsThenThoseRegisteredLater() {
        val runtime = ComponentRuntime.builder(Runnable::run)
            .addComponent(UserAgentCombiner.component())
            .addComponent(Component.intoSet(LibraryVersion("kotlin", VersionProvider.getVersion()), LibraryVersion::class.java))
            .addComponent(Component.intoSet(LibraryVersion("outclassdl", "2.5.5.0"), LibraryVersion::class.java))
            .build()
        val publisher = runtime.get(UserAgentPublisher::class.java)
        // Registered after the publisher exists, to show that late registrations still reach the
        // user agent and come after the set entries.
        VersionSource.getInstance().registerVersion("rxjava", "2.2.21")

        val entries = publisher.userAgent.split(" ")
        // The first two entries are compared as a set because the order of set components is not
        // fixed.
        assertEquals(setOf("kotlin/${KotlinVersion.CURRENT}", "outclassdl/2.5.5.0"), entries.take(2).toSet())
        assertEquals(listOf("rxjava/2.2.21"), entries.drop(2))
    }
}
