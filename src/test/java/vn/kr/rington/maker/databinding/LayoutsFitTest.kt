/*
 * Inflates each layout into a screen-sized FrameLayout, lays it out at the display's pixel size
 * and collects every problem instead of stopping at the first. problemsOf does the inflation,
 * sample text, layout and three checks. views flattens the tree, and box maps a view into screen
 * coordinates. seen clips a view by its vertical scrollers, and inScroller exempts scrolling
 * content from the right-edge check. A layout whose inflation or checks throw is reported as one
 * line with its exception.
 */
package vn.kr.rington.maker.databinding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import vn.kr.rington.maker.R

/**
 * Every layout, laid out at a phone's width (411 x 891 dp): its visible texts don't overlap, each visible
 * view with an id has a size, and none ends past the screen's right edge outside a scrolling container.
 * A TextView that the code fills gets a sample text first; a `<merge>` goes into its `tools:parentTag`
 * (an app view inflates it in its constructor). `-Dlayouts=a,b` checks only the layouts named;
 * `-Dlayouts.png=dir` draws each into dir/<layout>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LayoutsFitTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_RingtonMaker)
    /**
     * These are the pixel sizes of the configured qualifiers, and they are used both as the
     * measure specs and as the edge limit.
     */
    private val screen = context.resources.displayMetrics

    @Test
    fun everyLayoutFitsThePhoneScreen() {
        val only = System.getProperty("layouts")?.split(",")?.toSet()
        // Names come from the source directory, so a new layout file is checked without any change
        // here.
        val problems = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
            .filter { only == null || it in only }
            .flatMap { name -> runCatching { problemsOf(name) }.getOrElse { listOf("$name: $it") } }
        assertEquals("", problems.joinToString("\n"))
    }

    private fun problemsOf(name: String): List<String> {
        // getIdentifier returns 0 when no layout has that name. The inflation then throws, and the
        // caller reports the exception.
        val id = context.resources.getIdentifier(name, "layout", context.packageName)
        // The parent tag is read from the raw XML. A bare name such as FrameLayout gets the
        // android.widget package, and a dotted name is loaded as written.
        val parentTag = Regex("tools:parentTag=\"([^\"]+)\"").find(File("src/main/res/layout/$name.xml").readText())
        val screenBox = FrameLayout(context)
        val root = if (parentTag == null) LayoutInflater.from(context).inflate(id, screenBox, false) else {
            val type = parentTag.groupValues[1].let { if ('.' in it) it else "android.widget.$it" }
            (Class.forName(type).getConstructor(Context::class.java, AttributeSet::class.java)
                .newInstance(context, null) as ViewGroup).also {
                // A view whose constructor already inflated the merge has children, so the layout
                // is not added a second time.
                if (it.childCount == 0) LayoutInflater.from(context).inflate(id, it, true)
                // Full width with wrap-content height lets the merged content decide the height.
                it.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            }
        }
        screenBox.addView(root)
        // Only empty TextViews that have an id get the sample text, so the overlap check sees text
        // where the code would put it.
        views(root).filterIsInstance<TextView>().filter { it.text.isNullOrEmpty() && it.id != View.NO_ID }
            .forEach { it.text = "Sample 00:00" }
        // Exact specs of the display size give the box the whole screen, and the layout then
        // places it at the origin.
        screenBox.measure(MeasureSpec.makeMeasureSpec(screen.widthPixels, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(screen.heightPixels, MeasureSpec.EXACTLY))
        screenBox.layout(0, 0, screen.widthPixels, screen.heightPixels)
        System.getProperty("layouts.png")?.let { dir -> drawTo(screenBox, File(dir, "$name.png")) }

        // A view counts as shown only if it and every ancestor up to the screen box are VISIBLE.
        val shown = views(root).filter { v -> generateSequence(v) { it.parent as? View }.all { it.visibility == View.VISIBLE } }
        val label = { v: View -> if (v.id == View.NO_ID) v.javaClass.simpleName else context.resources.getResourceEntryName(v.id) }
        val problems = mutableListOf<String>()
        // Empty ViewGroups, other than RecyclerView, are not reported for having no size.
        shown.filter { it.id != View.NO_ID && (it.width <= 0 || it.height <= 0) }
            .filterNot { it is ViewGroup && it !is RecyclerView && it.childCount == 0 }
            .forEach { problems += "$name: ${label(it)} has no size (${it.width}x${it.height})" }
        // One pixel past the screen width is tolerated.
        shown.filter { it.id != View.NO_ID && box(it).right > screen.widthPixels + 1 && !inScroller(it) }
            .forEach { problems += "$name: ${label(it)} ends at ${box(it).right} px, past the screen's ${screen.widthPixels}" }
        // Texts that are fully scrolled out of sight have an empty seen rectangle and are dropped
        // before the overlap check.
        val texts = shown.filterIsInstance<TextView>().filter { !it.text.isNullOrEmpty() && it.width > 0 && it.height > 0 }
            .associateWith { seen(it) }.filterValues { !it.isEmpty }
        val list = texts.keys.toList()
        // Each text is compared only with the texts after it, so every pair is checked once. For
        // example, 4 texts give 6 checks, and each overlap is reported once.
        list.forEachIndexed { i, a ->
            list.drop(i + 1).filter { b -> Rect.intersects(texts.getValue(a), texts.getValue(b)) }
                .forEach { b -> problems += "$name: ${label(a)} overlaps ${label(b)}" }
        }
        return problems
    }

    private fun drawTo(v: View, file: File) {
        // The view must already be laid out. A zero width or height makes createBitmap throw,
        // which then counts as this layout's problem.
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Lists the view and all its descendants in pre-order, parents before children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The view's rectangle in the screen's coordinates. */
    private fun box(v: View): Rect {
        // Climbs from the view through its parents, adding each one's left, top and translation.
        // Ancestors' scroll offsets are subtracted because they shift their children; the view's
        // own scroll moves only its content. For example, a child at left 10 with translationX 5
        // inside an unscrolled ScrollView at 0 gives x = 15.
        var x = 0
        var y = 0
        var at: View? = v
        while (at != null) {
            x += at.left - (if (at === v) 0 else at.scrollX) + at.translationX.toInt()
            y += at.top - (if (at === v) 0 else at.scrollY) + at.translationY.toInt()
            at = at.parent as? View
        }
        return Rect(x, y, x + v.width, y + v.height)
    }

    /** The part of the view's rectangle that its scrolling containers show (the rest is scrolled out of sight). */
    private fun seen(v: View): Rect = box(v).apply {
        // intersect narrows the rectangle in place for each ScrollView or NestedScrollView
        // ancestor. A miss leaves the rectangle unchanged, so it is set empty explicitly.
        generateSequence(v.parent as? View) { it.parent as? View }
            .filter { it is ScrollView || it is NestedScrollView }
            .forEach { if (!intersect(box(it))) setEmpty() }
    }

    /**
     * Content inside horizontal scrollers, RecyclerViews or ViewPagers may run past the right edge
     * and is not reported.
     */
    private fun inScroller(v: View) = generateSequence(v.parent as? View) { it.parent as? View }
        .any { it is HorizontalScrollView || it is RecyclerView || it is ViewPager }
}
