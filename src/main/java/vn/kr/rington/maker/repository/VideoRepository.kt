/*
 * Declares video and audio editing jobs that report progress through a ProgressCallBack and
 * deliver their String result through an RxJava Single, plus two lookups returning VideoInfo and
 * AudioInfo. Most editing calls take an input path and a total duration. The video jobs also take
 * a VideoInfo, so a caller needs getVideoInfo's result, or a VideoInfo from elsewhere, before
 * starting them. mergeVideo and mergerWithVideoLib take only the callback, so their inputs do not
 * come from the arguments.
 */
package vn.kr.rington.maker.repository

import com.torsavia.videotomp3.AudioInfo
import com.torsavia.videotomp3.DataForVideoCutter
import com.torsavia.videotomp3.VideoEditor
import com.torsavia.videotomp3.VideoInfo
import io.reactivex.rxjava3.core.Single
import vn.kr.rington.maker.ffmpeg_operations.ProgressCallBack
import vn.kr.rington.maker.model.ResourceMixer

interface VideoRepository {
    fun getVideoInfo(videoPath: String): Single<VideoInfo>
    fun getAudioInfo(audioPath: String): Single<AudioInfo>
    fun mergeVideo(progressCallBack: ProgressCallBack): Single<String>

    fun convertVideoToAudioWithData(inputPath: String, duration: Long, audioFormat: String, audioBitrate: String,progressCallBack: ProgressCallBack): Single<String>

    fun videoCutter(inputPath: String,
                    durationTotal: Long,
                    videoInfo: VideoInfo,
                    dataForVideoCutter: DataForVideoCutter,
                    progressCallBack: ProgressCallBack): Single<String>

    fun mergerWithVideoLib(progressCallBack: ProgressCallBack): Single<String>
    /**
     * Has the same parameters and defaults as audioCutterMiddle below:
     * positionSelectFormatExtension is 1 and positionBitrate is -1 when omitted. Since volume,
     * fadeIn, fadeOut and speed are all Floats, named arguments guard against swapping them.
     */
    fun audioCutter(
        inputPath: String,
        fileName: String,
        startTimeCutter: Long,
        endTimeCutter: Long,
        volume: Float,
        fadeIn: Float,
        fadeOut: Float,
        speed: Float,
        positionSelectFormatExtension: Int = 1,
        positionBitrate: Int = -1,
        audioInfo: AudioInfo,
        durationTotal: Long,
        progressCallBack: ProgressCallBack
    ): Single<String>

    /**
     * Its signature matches audioCutter exactly, so a call can switch between the two without
     * changing its arguments; only the implementation tells them apart.
     */
    fun audioCutterMiddle(
        inputPath: String,
        fileName: String,
        startTimeCutter: Long,
        endTimeCutter: Long,
        volume: Float,
        fadeIn: Float,
        fadeOut: Float,
        speed: Float,
        positionSelectFormatExtension: Int = 1,
        positionBitrate: Int = -1,
        audioInfo: AudioInfo,
        durationTotal: Long,
        progressCallBack: ProgressCallBack

    ): Single<String>

    fun convertVideo(
        inputPath: String,
        durationTotal: Long,
        videoInfo: VideoInfo,
        newExtension: String,
        progressCallBack: ProgressCallBack
    ): Single<String>

    fun videoToMp3(
        inputPath: String,
        durationTotal: Long,
        videoInfo: VideoInfo,
        videoEditor: VideoEditor,
        progressCallBack: ProgressCallBack
    ): Single<String>

    fun speedVideo(
        inputPath: String,
        videoInfo: VideoInfo,
        speed: Float,
        isMute: Boolean,
        durationTotal: Long,
        progressCallBack: ProgressCallBack): Single<String>

    /**
     * Takes the target size both as newWidth and newHeight and as percentScale, so the caller
     * supplies it in two forms.
     */
    fun compressVideo(
        inputPath: String,
        videoInfo: VideoInfo,
        newWidth: Int,
        newHeight: Int,
        percentScale: Int,
        durationTotal: Long,
        progressCallBack: ProgressCallBack
    ): Single<String>

    fun audioConvertFormatWithVideoLib(
        inputPath: String,
        durationTotal: Long,
        audioFormatExtension: String,
        progressCallBack: ProgressCallBack
    ): Single<String>

    /**
     * Mirrors AudioRepository.mixMultiAudio but reports progress through a ProgressCallBack
     * instead of a (Long, Int) lambda.
     */
    fun mixMultiAudio(inputAudioList: List<ResourceMixer>, duration: Long,progressCallBack: ProgressCallBack): Single<String>
}
