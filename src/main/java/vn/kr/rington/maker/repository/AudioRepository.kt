/*
 * Declares the audio operations a caller can request, each answered through RxJava. Every method
 * except getAudioStream returns a Single that yields one result or an error, while getAudioStream
 * returns an Observable that may emit several pairs. Processing calls pair the Single with a
 * progress lambda, so progress arrives through the lambda and the finished String result arrives
 * through the Single. How the work runs, and on which thread, is left to the implementing class.
 */
package vn.kr.rington.maker.repository

import com.torsavia.videotomp3.AudioInfo
import com.torsavia.videotomp3.VideoInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioFormatType
import vn.kr.rington.maker.model.DataCutter
import vn.kr.rington.maker.model.NewDataCutter
import vn.kr.rington.maker.model.ResourceMixer
import vn.kr.rington.maker.model.VideoFormatBitrateType
import vn.kr.rington.maker.model.VoiceChangeType

interface AudioRepository {
    fun getAudioFileFromPath(path: String): Single<AudioFile>
    fun getDurationFile(audioFile: AudioFile): Single<AudioFile>
    fun getListAudioFromPath(list: List<String>): Single<List<AudioFile>>
    fun getListVideoFromPath(list: List<String>): Single<List<AudioFile>>
    fun getVideoInfo(videoPath: String): Single<VideoInfo>
    fun getAudioInfo(audioPath: String): Single<AudioInfo>
    fun changeSpeedAndPitch(inputAudioPath: String, speed: Float, pitch: Float,saveToCache: Boolean, onProgress: (Long, Int) -> Unit): Single<String>
    fun mixMultiAudio(inputAudioList: List<ResourceMixer>,duration: Long, onProgress: (Long, Int) -> Unit): Single<String>
    fun mergeAudio(inputAudioList: List<String>,durationTotal: Long, onProgress: (Long, Int) -> Unit): Single<String>
    /**
     * Overloads the two-argument cutAudio below: this form takes the start and end times as
     * Strings and the source duration as a Long, while the other takes all its inputs bundled in a
     * DataCutter.
     */
    fun cutAudio(inputAudioPath: String,duration: Long, startTime: String, endTime: String, onProgress: (Long, Int) -> Unit): Single<String>
    fun cutAudio(dataCutAudio: DataCutter, onProgress: (Long, Int) -> Unit): Single<String>
    /**
     * Unlike the other processing calls, its progress lambda also receives an eta String beside
     * the count and percent.
     */
    fun newCutAudio(cutter: NewDataCutter, onProgress: (count: Long, percent: Int, eta: String) -> Unit): Single<String>
    fun addSampleRateAudio(inputAudioPath: String, onProgress: (Long, Int) -> Unit): Single<String>
    fun convertAudioToMPP3(inputAudioPath: String, duration: Long, onProgress: (Long, Int) -> Unit): Single<String>

    fun mixAmbientSound(inputAudioPath: String, ambientSoundPath: String, onProgress: (Long, Int) -> Unit): Single<String>

    fun convertVideoToAudio(inputVideo: String, duration: Long,audioFormatType: AudioFormatType, audioBitrateType: VideoFormatBitrateType, onProgress: (Long, Int) -> Unit): Single<String>
    fun convertVideoToAudioWithData(inputPath: String, duration: Long, audioFormat: String, audioBitrate: String, onProgress: (count: Long, percent: Int) -> Unit): Single<String>
    fun playVoiceChange(voiceChangeType: VoiceChangeType, inputAudioPath: String, onProgress: (Long, Int) -> Unit): Single<String>
    /**
     * Takes the same arguments and has the same element type as getAudioStream, but is wrapped in
     * a Single, so only one Pair reaches the subscriber rather than a stream of them.
     */
    fun getAudioStream2(id: Int, path: String): Single<Pair<Int,List<Int>>>
    fun getAudioStream(id: Int, path: String): Observable<Pair<Int,List<Int>>>
}
