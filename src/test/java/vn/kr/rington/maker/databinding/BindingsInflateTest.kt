/*
 * Finds the generated binding classes by listing their source files under two roots. Each one is
 * inflated by reflection into a FrameLayout under the app theme, and the name and root cause of
 * any that throw are collected. The test needs an empty failure list and at least 277 bindings, so
 * a missing source root shows up as too few bindings.
 */
package vn.kr.rington.maker.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.kr.rington.maker.R

/** Every binding class inflates its layout under the app theme and finds all its views. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesAndBinds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_RingtonMaker)
        val inflater = LayoutInflater.from(context)
        // A sorted set merges the two roots, so a binding found in both is inflated once. A
        // directory that does not exist lists as empty.
        val names = listOf("src/main/java", "target/generated-sources/app").flatMap { root ->
            File(root, "vn/kr/rington/maker/databinding").list().orEmpty().toList()
        }.filter { it.endsWith("Binding.java") }.map { it.removeSuffix(".java") }.toSortedSet()
        val failed = names.mapNotNull { name ->
            val type = Class.forName("vn.kr.rington.maker.databinding.$name")
            runCatching {
                val parent = FrameLayout(context)
                // A binding without the three-argument inflate belongs to a merge layout. Such a
                // layout needs the parent and is attached to it through the two-argument form.
                val merge = type.methods.none { it.name == "inflate" && it.parameterCount == 3 }
                if (merge) type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                else type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, parent, false)
            }.exceptionOrNull()?.let { "$name: ${(it.cause ?: it).let { c -> c.cause ?: c }}" }
        }
        // Comparing the joined text with an empty string makes the failure message show every
        // broken binding at once.
        assertEquals("", failed.joinToString("\n"))
        assert(names.size >= 277) { "only ${names.size} bindings" }
    }
}
