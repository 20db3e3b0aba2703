/*
 * Wraps MediaRecorder behind the Recorder interface. Audio source, output format, encoder, bitrate
 * and sample rate are set from RecorderPreference once, at construction. Callers then set an
 * output file, prepare, start, and later stop and release. Each call goes straight to the
 * underlying recorder.
 */
package vn.kr.rington.maker.services

import android.content.Context
import android.media.MediaRecorder
import java.io.FileDescriptor
import java.io.IOException
import vn.kr.rington.maker.helper.RecorderPreference

class MediaRecorderWrapper(val context: Context) : Recorder {
    private val recorderPreference = RecorderPreference(context)
    /**
     * The setter order matters to MediaRecorder: the audio source must come before the output
     * format, and the encoder and rates after it.
     */
    private var recorder: MediaRecorder = MediaRecorder().apply {
        setAudioSource(recorderPreference.audioSource)
        setOutputFormat(recorderPreference.getOutputFormat())
        setAudioEncoder(recorderPreference.getAudioEncoder())
        setAudioEncodingBitRate(recorderPreference.bitrate)
        setAudioSamplingRate(RecorderPreference.SAMPLE_RATE)
    }

    override fun setOutputFile(path: String) {
        recorder.setOutputFile(path)
    }

    override fun setOutputFile(fileDescriptor: FileDescriptor) {
        recorder.setOutputFile(fileDescriptor)
    }

    @Throws(IOException::class)
    override fun prepare(): Unit = recorder.prepare()

    override fun start() {
        recorder.start()
    }

    override fun stop() {
        recorder.stop()
    }

    override fun pause() {
        recorder.pause()
    }

    override fun resume() {
        recorder.resume()
    }

    override fun release() {
        recorder.release()
    }

    /**
     * MediaRecorder gives the largest amplitude sampled since the previous call, so polling this
     * resets the measurement window.
     */
    override fun getMaxAmplitude() = recorder.maxAmplitude

}
