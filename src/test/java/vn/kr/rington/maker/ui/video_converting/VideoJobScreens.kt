package vn.kr.rington.maker.ui.video_converting

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.shawnlin.numberpicker.NumberPicker
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.maker.JobTestSupport.idleUntil
import vn.kr.rington.maker.JobTestSupport.length
import vn.kr.rington.maker.JobTestSupport.nextScreen
import vn.kr.rington.maker.R
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.ui.text_to_audio.getListConvertedData

/* What the video job tests share: screens opened and tapped as the user does, and the processing screen run to its end. */

/** A video as the picker hands it to a tool. */
internal fun picked(file: File) = AudioFile(
    path = file.absolutePath, name = file.name, size = file.length(), duration = (length(file) * 1000).toLong()
)

internal fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

internal fun click(view: View) {
    view.performClick()
    idleUntil { true }
}

internal fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!
internal fun <T : View> Dialog.view(id: Int): T = findViewById<T>(id)!!
internal fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!

/** The dialog the screen shows under [tag], or null. */
internal fun FragmentActivity.shown(tag: String): Dialog? = (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog

/** Sets an exact time on a cutter's start or end label through its time picker. */
internal fun pickTime(screen: FragmentActivity, label: Int, second: Int, tenth: Int) {
    click(screen.view<View>(label).view(R.id.timeSound))
    val picker = screen.shown("DialogTimePicker")!!
    picker.view<NumberPicker>(R.id.numberSecond).value = second
    picker.view<NumberPicker>(R.id.numberMillisecond).value = tenth
    click(picker.view(R.id.btn_next))
    idleUntil { screen.shown("DialogTimePicker") == null }
}

/** Taps the screen's save button, names the output in the dialog [tag] and confirms with [ok]; the job's one output. */
internal fun FragmentActivity.saveAs(name: String, tag: String, ok: Int): File {
    click(view(R.id.btnSave))
    val dialog = shown(tag)!!
    dialog.view<TextView>(R.id.message).text = name
    click(dialog.view(ok))
    return processed().single()
}

/** Runs the processing screen the tool opened until it shows its result; the job's outputs. */
internal fun processed(): List<File> {
    val intent = nextScreen()
    assertEquals(VideoProcessingActivity::class.java.name, intent.component?.className)
    val screen = open(VideoProcessingActivity::class.java, intent)
    idleUntil(240) { screen.view<TextView>(R.id.title).text == screen.getString(R.string.txt_completed) }
    return GlobalContext.get().get<AppPreference>().getListConvertedData().map {
        assertTrue(it.isSuccess())
        File(it.finalPath!!).also { file -> assertTrue(file.length() > 0) }
    }
}
