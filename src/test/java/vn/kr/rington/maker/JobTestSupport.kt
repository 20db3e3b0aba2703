package vn.kr.rington.maker

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.torsavia.videotomp3.VideoActionTest.Companion.probe
import com.torsavia.videotomp3.VideoActionTest.Companion.run
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the job tests share: media made with ffmpeg, a MediaStore the pickers read, and the main looper run. */
object JobTestSupport {
    val app: Context get() = RuntimeEnvironment.getApplication()

    /** A sine tone of the given length; the extension picks the format. */
    fun tone(name: String, seconds: Double, hz: Int = 440): File = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), name).also {
        it.parentFile!!.mkdirs()
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=$hz:duration=$seconds", it.absolutePath)
    }

    /** A test-pattern video with (or without) a tone. */
    fun video(name: String, seconds: Double, width: Int = 320, height: Int = 240, audio: Boolean = true): File =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), name).also {
            it.parentFile!!.mkdirs()
            val args = mutableListOf("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=${width}x$height:rate=25:duration=$seconds")
            if (audio) args += listOf("-f", "lavfi", "-i", "sine=frequency=440:duration=$seconds", "-c:a", "aac", "-shortest")
            run(*(args + listOf("-c:v", "libx264", "-pix_fmt", "yuv420p", it.absolutePath)).toTypedArray())
        }

    fun length(file: File): Double = probe(file.absolutePath, "format=duration").toDouble()

    /** ffmpeg's astats value [key] (e.g. "Overall.RMS_level", "1.Zero_crossings_rate") of the file's sound after [filter]. */
    fun astat(file: File, key: String, filter: String = "anull"): Double = run(
        "ffprobe", "-v", "error", "-f", "lavfi", "-i", "amovie=${file.absolutePath},$filter,astats=metadata=1:reset=0",
        "-show_entries", "frame_tags=lavfi.astats.$key", "-of", "csv=p=0"
    ).lines().last { it.isNotBlank() }.trim().toDouble()

    /** Runs the main looper, waiting on real time for the app's timers and threads, until [done] holds. */
    fun idleUntil(seconds: Int = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    /** The next screen the app starts, once the main looper has run it. */
    fun nextScreen(seconds: Int = 30): Intent {
        var intent: Intent? = null
        idleUntil(seconds) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /**
     * Creates the content providers of the merged manifest, as Android does when it starts the app's process (Robolectric
     * creates one only when it is first used): androidx.startup's InitializationProvider starts WorkManager as the app runs.
     */
    fun startProviders() {
        // Android names the app's main process after its package (Robolectric leaves it unnamed); WorkManager runs
        // work at once only in that process.
        app.applicationInfo.processName = app.packageName
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
            .providers!!.forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
    }

    /** WorkManager running each work on the calling thread, as the app enqueues it. */
    fun syncWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(
        app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
    )
}

/** The device's MediaStore for the tests: one SQLite table of files, queried with the app's own SQL. */
class FakeMediaStore : ContentProvider() {
    private val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
        execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY, media_type TEXT, _data TEXT, _display_name TEXT, title TEXT, " +
                "duration INTEGER, _size INTEGER, date_added INTEGER, date_modified INTEGER, bucket_display_name TEXT, " +
                "mime_type TEXT, relative_path TEXT, is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER, " +
                "is_music INTEGER, artist TEXT, album TEXT)"
        )
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null

    private fun type(uri: Uri) = uri.pathSegments.getOrNull(1) ?: "file"

    private fun where(uri: Uri, selection: String?): String {
        val id = runCatching { ContentUris.parseId(uri) }.getOrDefault(-1)
        val filter = if (id >= 0) "_id = $id" else if (type(uri) == "file") "1" else "media_type = '${type(uri)}'"
        return if (selection.isNullOrBlank()) filter else "$filter AND ($selection)"
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        db.query("files", projection?.map { it }?.toTypedArray(), where(uri, selection), args?.map { it }?.toTypedArray(), null, null, sort)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values).apply { put("media_type", type(uri)) }
        return ContentUris.withAppendedId(uri, db.insert("files", null, row))
    }

    /** A new _display_name renames the file on disk, as MediaProvider does (keeping the extension when none is given). */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val name = values?.getAsString("_display_name")
        if (name != null) query(uri, arrayOf("_data"), selection, args, null).use { rows ->
            while (rows.moveToNext()) {
                val old = File(rows.getString(0))
                val renamed = File(old.parent, if (File(name).extension.isEmpty()) "$name.${old.extension}" else name)
                if (old.renameTo(renamed)) values.apply { put("_data", renamed.path); put("_display_name", renamed.name) }
            }
        }
        return db.update("files", values, where(uri, selection), args?.map { it }?.toTypedArray())
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) =
        db.delete("files", where(uri, selection), args?.map { it }?.toTypedArray())

    /** A row's file; a row inserted without one gets it in Music/ under its display name, as the device's store does. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = query(uri, arrayOf("_data", "_display_name"), null, null, null).use {
            it.moveToFirst()
            it.getString(0) ?: File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), it.getString(1)).path
                .also { p -> update(uri, ContentValues().apply { put("_data", p) }, null, null) }
        }
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }

    /** Registers [file] as the system's scanner would: "audio" or "video". */
    fun add(file: File, mediaType: String): Uri = insert(
        Uri.parse("content://media/external/$mediaType/media"),
        ContentValues().apply {
            put("_data", file.absolutePath); put("_display_name", file.name); put("title", file.nameWithoutExtension)
            put("duration", (JobTestSupport.length(file) * 1000).toLong()); put("_size", file.length())
            put("date_added", file.lastModified() / 1000); put("date_modified", file.lastModified() / 1000)
            put("bucket_display_name", file.parentFile?.name); put("mime_type", "$mediaType/${file.extension}")
        }
    )

    companion object {
        fun install(): FakeMediaStore = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
    }
}
