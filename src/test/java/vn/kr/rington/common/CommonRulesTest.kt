package vn.kr.rington.common

import java.io.File
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs
import vn.kr.rington.common.extension.fileOutput
import vn.kr.rington.common.extension.formatDateTime
import vn.kr.rington.common.extension.formatDateTime2
import vn.kr.rington.common.extension.formatDateTimeExtract
import vn.kr.rington.common.extension.formatVideoTime
import vn.kr.rington.common.extension.getInfoStorage
import vn.kr.rington.common.extension.getPercentStore
import vn.kr.rington.common.extension.getTimeDiscount
import vn.kr.rington.common.extension.rescanPaths
import vn.kr.rington.common.extension.toSeconds
import vn.kr.rington.common.extension.toTime
import vn.kr.rington.common.helper.JsonHelper
import vn.kr.rington.common.helper.RenameData
import vn.kr.rington.common.rx.RecordingCompleted
import vn.kr.rington.common.rx.RecordingStatus
import vn.kr.rington.common.rx.RxBus

@RunWith(RobolectricTestRunner::class)
class CommonRulesTest {
    private val zone = TimeZone.getDefault()

    @Before
    fun utc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    @After
    fun restore() = TimeZone.setDefault(zone)

    @Test
    fun timeFormatters() {
        assertEquals("00:00", 999L.formatVideoTime())
        assertEquals("01:05", 65_000L.formatVideoTime())
        assertEquals("1:02:05", 3_725_000L.formatVideoTime())
        // the flash-sale countdown keeps counting hours past a day
        assertEquals("01:02:05", 3_725_999L.getTimeDiscount())
        assertEquals("25:00:00", 90_000_000L.getTimeDiscount())
        // seek bars hold seconds: back to ms for seeking
        assertEquals(8_000, 8.toTime())
        assertEquals(8.5f, 8_500L.toSeconds())
        assertEquals("19700102_010203", formatDateTime(86_400_000L + 3_723_000L))
        assertEquals("02/01/1970", 86_400L.formatDateTime2())
        // the once-a-day check changes value exactly at midnight
        assertEquals("1970-01-01", formatDateTimeExtract(86_399_999L))
        assertEquals("1970-01-02", formatDateTimeExtract(86_400_000L))
    }

    @Test
    fun fileOutputNeverOverwrites() {
        val folder = File(RuntimeEnvironment.getApplication().cacheDir, "out/speed")
        val context = RuntimeEnvironment.getApplication()
        val first = context.fileOutput(folder.path, "VideoSpeed", "clip", "mp4")
        assertEquals(File(folder, "VideoSpeed_clip.mp4"), first)
        assertTrue(folder.isDirectory)
        first.writeText("x")
        val second = context.fileOutput(folder.path, "VideoSpeed", "clip", "mp4")
        assertEquals("VideoSpeed_clip_1.mp4", second.name)
        second.writeText("x")
        assertEquals("VideoSpeed_clip_2.mp4", context.fileOutput(folder.path, "VideoSpeed", "clip", "mp4").name)
        // another extension is another name; audio defaults to mp3
        assertEquals("VideoSpeed_clip.mp3", context.fileOutput(folder.path, "VideoSpeed", "clip").name)
    }

    @Test
    fun scanCallbackComesOnceEvenWhenTheScannerNeverAnswers() {
        // this host's media scanner never calls back; jobs wait on the callback to finish
        val context = RuntimeEnvironment.getApplication()
        val calls = AtomicInteger()
        val done = CountDownLatch(1)
        context.rescanPaths(listOf("/sdcard/a.mp3", "/sdcard/b.mp3")) {
            calls.incrementAndGet()
            done.countDown()
        }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        Thread.sleep(200)
        assertEquals(1, calls.get())
        context.rescanPaths(emptyList()) { calls.incrementAndGet() }
        assertEquals(2, calls.get())
    }

    @Test
    fun storageUsage() {
        val volume = File("/storage/test")
        // 4096-byte blocks: 102.4 GB in all, a quarter of it free
        ShadowStatFs.registerStats(volume, 25_000_000, 6_250_000, 6_250_000)
        assertEquals(75, getPercentStore(volume))
        assertEquals("76.8 GB / 102.4 GB", getInfoStorage(volume))
        ShadowStatFs.registerStats(volume, 0, 0, 0)
        assertEquals(0, getPercentStore(volume))
    }

    @Test
    fun jsonHelperReadsWhatItWritesAndSurvivesBadInput() {
        val data = RenameData("/music/a.mp3", 42L)
        assertEquals(data, JsonHelper.getObject(JsonHelper.saveObject(data), RenameData::class.java))
        val json = JsonHelper.gson.toJson(arrayOf(data, RenameData.EMPTY))
        assertEquals(listOf(data, RenameData.EMPTY), JsonHelper.getList(json, RenameData::class.java))
        assertNull(JsonHelper.getObject("{not json", RenameData::class.java))
        assertTrue(JsonHelper.getList("", RenameData::class.java).isEmpty())
        assertTrue(JsonHelper.getList("[broken", RenameData::class.java).isEmpty())
    }

    @Test
    fun rxBusDeliversOnlyTheListenedType() {
        val status = RxBus.listen(RecordingStatus::class.java).test()
        RxBus.send(RecordingCompleted())
        RxBus.send(RecordingStatus(2))
        status.assertValueCount(1)
        assertEquals(2, status.values()[0].status)
        status.dispose()
    }
}
