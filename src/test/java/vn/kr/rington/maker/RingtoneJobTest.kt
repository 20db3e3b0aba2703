/*
 * Drives the set-as-ringtone paths end to end under MyApplication. Each test opens
 * PlayAudioActivity on a generated tone, clicks one button and follows the screen it starts. The
 * result is then read back from the system settings, the fake media store or the FakeContacts
 * provider. The write-settings app-op is set before the screen opens, so the app's permission
 * check sees the chosen mode. Koin and the Room database are global and are shut down after every
 * test, so each test starts from a fresh application.
 */
package vn.kr.rington.maker

import android.Manifest
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.media.RingtoneManager
import android.net.Uri
import android.os.Process
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vn.kr.rington.maker.JobTestSupport.idleUntil
import vn.kr.rington.maker.JobTestSupport.nextScreen
import vn.kr.rington.maker.helper.database.RingtoneDao
import vn.kr.rington.maker.helper.database.RingtoneDatabase
import vn.kr.rington.maker.ui.main.MainActivity
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.ContactActivity
import vn.kr.rington.maker.ui.play_audio.PlayAudioActivity
import vn.kr.rington.maker.ui.sound_editor.completed.CongratulationActivity

/**
 * Set a sound as ringtone / alarm, reset it, set it for a contact: from PlayAudioActivity through
 * BaseActivity.setRingToneInDevice, FileRepositoryImpl and RingtoneExt to the system settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class RingtoneJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // getInstance hands out one shared database, so it is closed here together with Koin. This
        // keeps one test's rows and modules out of the next test.
        RingtoneDatabase.getInstance(app).close()
        stopKoin()
    }

    /**
     * Runs the block on the RxJava io scheduler and blocks until it returns a value, because Room
     * refuses queries on the main thread by default.
     */
    private fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Reads the default the system holds for the given RingtoneManager type. The result is null
     * when none has been set, which the write-settings test relies on.
     */
    private fun default(type: Int): Uri? = RingtoneManager.getActualDefaultRingtoneUri(app, type)

    /**
     * Maps the process uid to this package first, so the app-op lookup by uid and package finds
     * the mode set on the next line: MODE_ALLOWED or MODE_ERRORED.
     */
    private fun writeSettings(mode: Int) {
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, mode)
    }

    /**
     * RECORD_AUDIO is granted before setup(), so the play screen already holds it when it is
     * created, started and resumed.
     */
    private fun playScreen(file: File) = shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO).let {
        Robolectric.buildActivity(PlayAudioActivity::class.java, PlayAudioActivity.createIntent(app, file.path)).setup().get()
    }

    @Test
    fun setAsRingtoneAndAlarmThenResetRestoresTheOriginal() {
        val store = FakeMediaStore.install()
        // The original ringtone is written before MainActivity starts, so the first-run snapshot
        // holds it and the reset at the end has something to restore.
        val original = "content://media/internal/audio/media/7"
        Settings.System.putString(app.contentResolver, Settings.System.RINGTONE, original)
        // First start of a fresh install: MainActivity keeps the current sounds in the ringtone table.
        val dao = GlobalContext.get().get<RingtoneDao>()
        // Emptying the table makes MainActivity do its first-start save again. The poll then waits
        // until the three rows are there.
        io { dao.deleteAll() }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { io { dao.countAll() } == 3 }

        writeSettings(AppOpsManager.MODE_ALLOWED)
        val tone = JobTestSupport.tone("vanmedia/cutter/my tone.mp3", 2.0)
        val play = playScreen(tone)
        // Each click starts CongratulationActivity. The second started intent is kept and opened
        // later to reach the reset button.
        play.requireViewById<View>(R.id.btnSetToRingtone).performClick()
        assertEquals(CongratulationActivity::class.java.name, nextScreen().component?.className)
        play.requireViewById<View>(R.id.btnSetToAlarm).performClick()
        val congratulation = nextScreen()

        // Each default is a new MediaStore row flagged for its use, holding the tone's bytes.
        listOf(RingtoneManager.TYPE_RINGTONE to "is_ringtone", RingtoneManager.TYPE_ALARM to "is_alarm").forEach { (type, flag) ->
            val uri = default(type)!!
            // The flag column is read straight from the store, so a row saved without its use flag
            // reads 0 and fails. The bytes must match the tone file exactly.
            store.query(uri, arrayOf(flag), null, null, null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
            assertArrayEquals(tone.readBytes(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
        }

        val screen = Robolectric.buildActivity(CongratulationActivity::class.java, congratulation).setup().get()
        screen.requireViewById<View>(R.id.btnResetRingtone).performClick()
        // The test polls rather than asserting once, because the restore may finish after the
        // click returns.
        idleUntil { default(RingtoneManager.TYPE_RINGTONE).toString() == original }
    }

    @Test
    fun withoutWriteSettingsTheAppAsksForItAndChangesNothing() {
        // MODE_ERRORED denies the op, so the alarm click must open the system's write-settings
        // page instead of writing.
        writeSettings(AppOpsManager.MODE_ERRORED)
        val play = playScreen(JobTestSupport.tone("vanmedia/cutter/tone.mp3", 1.0))
        play.requireViewById<View>(R.id.btnSetToAlarm).performClick()
        val asked = nextScreen()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.action)
        // The request names this package through a package: URI. The alarm default staying null
        // shows that nothing was written without permission.
        assertEquals("package:${app.packageName}", asked.dataString)
        assertNull(default(RingtoneManager.TYPE_ALARM))
    }

    @Test
    fun aContactGetsTheCustomRingtone() {
        // Registers FakeContacts under the contacts authority, so the app's ContactsContract
        // queries reach its in-memory table.
        val contacts = Robolectric.setupContentProvider(FakeContacts::class.java, ContactsContract.AUTHORITY)
        // One contact with a phone: has_phone_number is 1, data1 holds the number and contact_id
        // equals _id.
        contacts.db.execSQL("INSERT INTO contacts (_id, display_name, has_phone_number, contact_id, data1) VALUES (1, 'Ann', 1, 1, '555')")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val tone = JobTestSupport.tone("vanmedia/cutter/for ann.mp3", 1.0)

        playScreen(tone).requireViewById<View>(R.id.btnSetToContact).performClick()
        val screen = Robolectric.buildActivity(ContactActivity::class.java, nextScreen()).setup().get()
        val list = screen.requireViewById<RecyclerView>(R.id.recyclerView)
        // The contact list fills asynchronously. Once it has one item, the detached RecyclerView
        // is measured and laid out by hand so that a view holder exists for position 0.
        idleUntil { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.btnMore).performClick()
        screen.requireViewById<View>(R.id.btnSave).performClick()

        // Reads custom_ringtone of the single row. The expected value is the tone's own file URI.
        val ringtone = { contacts.db.rawQuery("SELECT custom_ringtone FROM contacts", null).use { it.moveToFirst(); it.getString(0) } }
        idleUntil { ringtone() != null }
        assertEquals(Uri.fromFile(tone).toString(), ringtone())
    }
}

/** The device's contacts for the test: one row per contact and phone, as ContactsContract names the columns. */
class FakeContacts : ContentProvider() {
    /**
     * The database is in memory, since a null path creates no file, so each provider instance
     * starts empty. Contact and phone columns share one table, so every contacts URI reads the
     * same rows.
     */
    val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
        execSQL(
            "CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, photo_uri TEXT, has_phone_number INTEGER, " +
                "custom_ringtone TEXT, raw_contact_id TEXT, contact_id INTEGER, data1 TEXT)"
        )
    }

    /**
     * Only query and update do anything: insert returns null, delete returns 0 and getType returns
     * null.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    /**
     * Turns a trailing numeric id in the URI into an _id condition and joins it with the caller's
     * selection. For example, .../contacts/1 with "has_phone_number = 1" gives "_id = 1 AND
     * has_phone_number = 1". A last segment that fails parseId falls back to -1 and adds no id
     * condition. With no id and no selection the result is null, which matches all rows.
     */
    private fun where(uri: Uri, selection: String?): String? {
        val id = runCatching { ContentUris.parseId(uri) }.getOrDefault(-1)
        return listOfNotNull(if (id >= 0) "_id = $id" else null, selection).joinToString(" AND ").ifEmpty { null }
    }

    /**
     * Every path under the authority queries the same table. The projection and args are copied
     * into plain arrays for SQLiteDatabase.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        db.query("contacts", projection?.map { it }?.toTypedArray(), where(uri, selection), args?.map { it }?.toTypedArray(), null, null, sort)

    /**
     * Returns the number of rows changed under the same where clause as query.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) =
        db.update("contacts", values, where(uri, selection), args?.map { it }?.toTypedArray())
}
