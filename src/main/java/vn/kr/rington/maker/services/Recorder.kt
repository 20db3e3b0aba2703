package vn.kr.rington.maker.services

import java.io.FileDescriptor

/**
 * A sound recorder as RecorderService drives it; MediaRecorderWrapper implements it over MediaRecorder.
 */
interface Recorder {
    fun setOutputFile(path: String)
    fun setOutputFile(fileDescriptor: FileDescriptor)
    fun prepare()
    fun start()
    fun stop()
    fun pause()
    fun resume()
    fun release()
    fun getMaxAmplitude(): Int
}
