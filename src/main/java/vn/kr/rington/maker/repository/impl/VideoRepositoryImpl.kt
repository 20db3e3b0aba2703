/*
 * Wraps media jobs in RxJava Singles that run on the io scheduler and emit the absolute path of
 * the file they write, or an error. Most methods work the same way. They resolve an output file
 * through context.fileOutput and store its path in appPreference.outputPathConvertWorker when the
 * method is called, before anyone subscribes. Then, inside Single.create, they make a blocking
 * VideoAction call and turn result code 0 into success and any other code into
 * getNativeErrorMessage text. convertVideoToAudioWithData and mixMultiAudio instead build an
 * ffmpeg command, finish through FFmpegCallBack callbacks and rescan the file before emitting.
 * Each call overwrites outputPathConvertWorker, so it holds the path of whichever of those calls
 * ran last.
 */
package vn.kr.rington.maker.repository.impl

import android.content.Context

import com.arthenica.mobileffmpeg.LogMessage
import com.arthenica.mobileffmpeg.Statistics
import com.torsavia.videotomp3.AudioInfo
import com.torsavia.videotomp3.DataForVideoCutter
import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.VideoEditor
import com.torsavia.videotomp3.VideoInfo
import com.torsavia.videotomp3.toAudioInfo
import com.torsavia.videotomp3.toMap
import com.torsavia.videotomp3.toVideoInfo

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import timber.log.Timber

import vn.kr.rington.common.extension.fileOutput
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.maker.Constants
import vn.kr.rington.maker.extension.finalOutputFileWithName
import vn.kr.rington.maker.extension.finalOutputFileWithNameForConvertMultipleVideo
import vn.kr.rington.maker.ffmpeg_operations.CallBackOfQuery
import vn.kr.rington.maker.ffmpeg_operations.FFmpegCallBack
import vn.kr.rington.maker.ffmpeg_operations.FFmpegQueryExtension
import vn.kr.rington.maker.ffmpeg_operations.ProgressCallBack
import vn.kr.rington.maker.model.ResourceMixer
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.video_editor.listAudioFormatExtension
import vn.kr.rington.maker.repository.VideoRepository
import vn.kr.rington.maker.ui.text_to_audio.getDataForMerger
import vn.kr.rington.maker.ui.text_to_audio.getDataForMergeVideo

/**
 * Context is used to resolve output locations, rescan files and add thumbnails. appPreference is
 * written with output paths and is also read for stored merge data.
 */
class VideoRepositoryImpl(
    val context: Context,
    private val appPreference: AppPreference
) : VideoRepository {

    /**
     * The Single settles only inside the initLib callback. Loading the library is therefore a
     * precondition for reading any info, and a failed load becomes a "Load lib error" error.
     */
    override fun getAudioInfo(audioPath: String): Single<AudioInfo> {
        return Single.create<AudioInfo> {
            VideoAction.getInstance().initLib { initLibSuccess ->
                if (initLibSuccess) {
                    // The native result is turned into a map first, and the map is then turned
                    // into an AudioInfo.
                    val audioInfo = VideoAction.getInstance().getAudioInfo(audioPath).toMap().toAudioInfo()
                    it.onSuccess(audioInfo)
                } else {
                    it.onError(Throwable("Load lib error"))
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Works like getAudioInfo, but the result is converted with videoPath so the VideoInfo is
     * built for that file.
     */
    override fun getVideoInfo(videoPath: String): Single<VideoInfo> {
        return Single.create<VideoInfo> {
            VideoAction.getInstance().initLib { initLibSuccess ->
                if (initLibSuccess) {
                    VideoAction.getInstance().getVideoInfo(videoPath).let { mapData ->
                        Timber.e("AAAAAAA ===> video = $mapData")
                        val audioInfo = mapData.toMap().toVideoInfo(videoPath)
                        it.onSuccess(audioInfo)
                    }

                } else {
                    it.onError(Throwable("Load lib error"))
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The output keeps the input's base name but always gets the "mp4" extension. For example,
     * /x/clip.mov becomes a file named clip with extension mp4 under the VIDEO_SPEED location.
     */
    override fun speedVideo(
        inputPath: String,
        videoInfo: VideoInfo,
        speed: Float,
        isMute: Boolean,
        durationTotal: Long,
        progressCallBack: ProgressCallBack
    ): Single<String> {
        val outputFile = context.fileOutput(
            Constants.VIDEO_SPEED,
            "VideoSpeed",
            File(inputPath).nameWithoutExtension,
            "mp4"
        )
        val destinationOutputFilePath = outputFile.absolutePath
        // The path is recorded at call time, so the preference holds it even if the Single is
        // never subscribed or later fails.
        appPreference.outputPathConvertWorker = destinationOutputFilePath
        return Single.create<String> {
            // This runs synchronously on the io thread until the native job returns, and progress
            // is reported through progressCallBack meanwhile.
            val resultCode = VideoAction.getInstance()
                .speedVideo(
                    inputPath,
                    destinationOutputFilePath,
                    videoInfo,
                    speed,
                    isMute,
                    durationTotal,
                    progressCallBack
                )
            if (resultCode == 0) {
                it.onSuccess(destinationOutputFilePath)
            } else {
                // Any non-zero code is treated as failure, and its native message becomes the
                // Throwable's text.
                it.onError(Throwable(VideoAction.getInstance().getNativeErrorMessage(resultCode)))
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * First chains getAudioInfo, which also initialises the library, so formatAudio receives the
     * probed AudioInfo. If probing fails, formatAudio never runs and that error reaches the
     * subscriber.
     */
    override fun audioConvertFormatWithVideoLib(
        inputPath: String,
        durationTotal: Long,
        audioFormatExtension: String,
        progressCallBack: ProgressCallBack
    ): Single<String> {
        val outputFile = context.fileOutput(
            Constants.AUDIO_CONVERTER,
            "AudioConverter",
            File(inputPath).nameWithoutExtension,
            audioFormatExtension
        )
        val destinationOutputFilePath = outputFile.absolutePath
        // This is set before probing starts, so it points at a file that may never be written if
        // the chain fails.
        appPreference.outputPathConvertWorker = destinationOutputFilePath
        return getAudioInfo(inputPath).flatMap { audioInfo ->
            Single.create<String> { singleEmitter ->
                val resultCode = VideoAction.getInstance().formatAudio(
                    inputPath,
                    destinationOutputFilePath,
                    audioFormatExtension,
                    durationTotal,
                    audioInfo,
                    progressCallBack
                )
                if (resultCode == 0) {
                    singleEmitter.onSuccess(destinationOutputFilePath)
                } else {
                    singleEmitter.onError(
                        Throwable(
                            VideoAction.getInstance().getNativeErrorMessage(resultCode)
                        )
                    )
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Keeps the input's own extension and falls back to "mp4" only when the input has none. For
     * example, "movie" becomes movie.mp4, and "a.mkv" stays mkv.
     */
    override fun compressVideo(
        inputPath: String,
        videoInfo: VideoInfo,
        newWidth: Int,
        newHeight: Int,
        percentScale: Int,
        durationTotal: Long,
        progressCallBack: ProgressCallBack
    ): Single<String> {
        val nameOutput = File(inputPath).nameWithoutExtension
        val extension = File(inputPath).extension
        val outputFile = context.fileOutput(
            Constants.VIDEO_COMPRESSOR,
            "VideoCompressor",
            nameOutput,
            extension.ifBlank { "mp4" }
        )
        val destinationOutputFilePath = outputFile.absolutePath
        appPreference.outputPathConvertWorker = destinationOutputFilePath
        return Single.create<String> {
            // The target size and percentScale go to the native compressor as given, and no range
            // check is done here.
            val compressResult = VideoAction.getInstance().compressVideo(
                inputPath,
                destinationOutputFilePath,
                newWidth,
                newHeight,
                videoInfo,
                percentScale,
                durationTotal,
                progressCallBack
            )
            if (compressResult == 0) {
                it.onSuccess(destinationOutputFilePath)

            } else {
                it.onError(Throwable(VideoAction.getInstance().getNativeErrorMessage(compressResult)))
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The same newExtension names the output file and selects the target format, so the file's
     * extension always matches what formatVideo is asked to produce.
     */
    override fun convertVideo(
        inputPath: String,
        durationTotal: Long,
        videoInfo: VideoInfo,
        newExtension: String,
        progressCallBack: ProgressCallBack
    ): Single<String> {
        val outputFile = context.fileOutput(
            Constants.VIDEO_CONVERTER,
            "VideoConverter",
            File(inputPath).nameWithoutExtension,
            newExtension
        )
        val destinationOutputFilePath = outputFile.absolutePath
        appPreference.outputPathConvertWorker = destinationOutputFilePath
        return Single.create<String> {
            val resultCode =
                VideoAction.getInstance().formatVideo(
                    inputPath,
                    destinationOutputFilePath,
                    newExtension,
                    videoInfo,
                    durationTotal,
                    progressCallBack
                )

            if (resultCode == 0) {
                it.onSuccess(destinationOutputFilePath)
            } else {
                it.onError(Throwable(VideoAction.getInstance().getNativeErrorMessage(resultCode)))
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Picks the audio extension in two stages, then writes the file and, when a cover is set,
     * embeds it.
     */
    override fun videoToMp3(
        inputPath: String,
        durationTotal: Long,
        videoInfo: VideoInfo,
        videoEditor: VideoEditor,
        progressCallBack: ProgressCallBack
    ): Single<String> {
        // If isRetainFormatAndBitrate is set, the source audioCodec is used when
        // listAudioFormatExtension contains it, and "mp3" is used otherwise. If it is not set, the
        // editor's formatExtension is used.
        val newExtensionTmp =
            if (videoEditor.isRetainFormatAndBitrate) if (videoInfo.audioCodec in listAudioFormatExtension) videoInfo.audioCodec else "mp3" else videoEditor.formatExtension
        val fileName = videoEditor.fileName
        // A second check against the list catches an unsupported formatExtension. For example,
        // retain=false with formatExtension "xyz" ends as "mp3".
        val newExtension =
            if (newExtensionTmp in listAudioFormatExtension) newExtensionTmp else "mp3"
        val outputFile = context.fileOutput(
            Constants.VIDEO_TO_MP3,
            "Video To Mp3",
            fileName.ifEmpty { File(inputPath).nameWithoutExtension },
            newExtension
        )
        val destinationOutputFilePath = outputFile.absolutePath
        appPreference.outputPathConvertWorker = destinationOutputFilePath
        return Single.create<String> {
            val resultCode = VideoAction.getInstance().runVideoToMp3(
                inputPath,
                destinationOutputFilePath,
                durationTotal,
                videoInfo,
                videoEditor,
                progressCallBack
            )
            if (resultCode == 0) {
                // When a cover exists, the emitted path is the one returned by addMp3Thumbnail,
                // and that path can differ from the one already stored in outputPathConvertWorker.
                if (videoEditor.hasCover()) {
                    val dest = VideoAction.getInstance()
                        .addMp3Thumbnail(
                            context,
                            destinationOutputFilePath,
                            videoEditor.coverPath
                        )
                    it.onSuccess(dest)
                } else {
                    it.onSuccess(destinationOutputFilePath)
                }
            } else {
                it.onError(Throwable(VideoAction.getInstance().getNativeErrorMessage(resultCode)))
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The output name comes from dataForVideoCutter.fileName, while the extension comes from the
     * input and defaults to "mp4" when the input has none.
     */
    override fun videoCutter(
        inputPath: String,
        durationTotal: Long,
        videoInfo: VideoInfo,
        dataForVideoCutter: DataForVideoCutter,
        progressCallBack: ProgressCallBack
    ): Single<String> {
        val fileName = dataForVideoCutter.fileName
        val outputExtension = File(inputPath).extension
        val outputFile = context.fileOutput(
            Constants.VIDEO_CUTTER,
            "VideoCutter",
            fileName,
            outputExtension.ifBlank { "mp4" }
        )
        val destinationOutputFilePath = outputFile.absolutePath
        appPreference.outputPathConvertWorker = destinationOutputFilePath
        return Single.create<String> {
            // Start and end times, resolution, stable and volume are passed straight through; this
            // method checks none of them, including whether start comes before end.
            val resultCode = VideoAction.getInstance().cutVideo(
                inputPath,
                destinationOutputFilePath,
                videoInfo,
                dataForVideoCutter.startTime,
                dataForVideoCutter.endTime,
                dataForVideoCutter.widthResolution,
                dataForVideoCutter.heightResolution,
                dataForVideoCutter.stable,
                dataForVideoCutter.volume,
                durationTotal,
                progressCallBack
            )
            if (resultCode == 0) {
                it.onSuccess(destinationOutputFilePath)
            } else {
                it.onError(Throwable(VideoAction.getInstance().getNativeErrorMessage(resultCode)))
            }
        }.subscribeOn(Schedulers.io())

    }

    /**
     * Unlike the VideoAction-based methods, the output path is resolved only on subscription and
     * outputPathConvertWorker is not updated here. The Single finishes asynchronously through the
     * FFmpegCallBack below.
     */
    override fun convertVideoToAudioWithData(
        inputPath: String,
        duration: Long,
        audioFormat: String,
        audioBitrate: String,
        progressCallBack: ProgressCallBack
    ): Single<String> {
        return Single.create<String> { singleEmitter ->
            val convert =
                context.finalOutputFileWithNameForConvertMultipleVideo(audioFormat)
            val destinationOutputFilePath = convert.absolutePath
            // The command is built from input, output and audioBitrate only; the audioFormat
            // argument is used just to pick the output file name.
            val stringOperation = FFmpegQueryExtension.convertVideoToAudioNew(
                inputPath,
                destinationOutputFilePath,
                audioBitrate
            )
            CallBackOfQuery().callQuery(
                stringOperation,
                object : FFmpegCallBack {
                    override fun process(logMessage: LogMessage) {
                        Timber.e("AAAAA log process = ${logMessage.text ?: ""}")
                    }

                    // Success waits for the media rescan callback, so subscribers see the path
                    // only after the rescan has finished.
                    override fun success() {
                        context.rescanPath(destinationOutputFilePath) {
                            singleEmitter.onSuccess(
                                destinationOutputFilePath
                            )
                        }
                    }

                    // Cancel and failure both end the Single with an error, and each carries its
                    // own message.
                    override fun cancel() {
                        singleEmitter.onError(Throwable("Convert cancel"))
                    }

                    override fun statisticsProcess(statistics: Statistics) {
                        // Guards the division. With duration 0 or less, no progress is reported at
                        // all.
                        if (duration > 0) {
                            // Percent is statistics.time*100/duration with integer division, and
                            // any value above 100 is reported as 0. For example, time 4500 and
                            // duration 9000 give 50, while time 9900 gives 110, which is reported
                            // as 0. Both values must use the same time unit.
                            var percent =
                                if ((statistics.time * 100 / duration) <= 100) statistics.time * 100 / duration else 0
                            // Progress here is keyed by inputPath, whereas mixMultiAudio keys it
                            // by the output path.
                            progressCallBack.progress(inputPath, percent.toInt())
                        }
                        super.statisticsProcess(statistics)
                    }

                    override fun failed() {
                        singleEmitter.onError(Throwable("Convert fail"))
                    }
                }
            )
        }.subscribeOn(Schedulers.io())
    }

    /**
     * positionSelectFormatExtension indexes listAudioFormatExtension. An index outside the list
     * yields "", which becomes "mp3". For example, -1 or an index equal to the list size gives
     * mp3.
     */
    override fun audioCutter(
        inputPath: String,
        fileName: String,
        startTimeCutter: Long,
        endTimeCutter: Long,
        volume: Float,
        fadeIn: Float,
        fadeOut: Float,
        speed: Float,
        positionSelectFormatExtension: Int,
        positionBitrate: Int,
        audioInfo: AudioInfo,
        durationTotal: Long,
        progressCallBack: ProgressCallBack
    ): Single<String> {
        var newExtension = listAudioFormatExtension.getOrNull(positionSelectFormatExtension) ?: ""
        val outputFile =
            context.fileOutput(
                Constants.CUTTER,
                "cutter",
                fileName,
                newExtension.ifBlank { "mp3" })
        val destinationOutputFilePath = outputFile.absolutePath
        appPreference.outputPathConvertWorker = destinationOutputFilePath
        return Single.create<String> {
            // This recomputes the same value from the same index, so the format passed matches the
            // extension used for the file name.
            newExtension =
                listAudioFormatExtension.getOrNull(positionSelectFormatExtension) ?: ""

            // Both the resolved extension and the raw positions for format and bitrate are handed
            // to the native cutter.
            val resultCode = VideoAction.getInstance().audioCutter(
                inputPath,
                destinationOutputFilePath,
                newExtension.ifBlank { "mp3" },
                startTimeCutter,
                endTimeCutter,
                volume,
                fadeIn,
                fadeOut,
                speed,
                positionSelectFormatExtension,
                positionBitrate,
                audioInfo,
                durationTotal,
                progressCallBack
            )

            if (resultCode == 0) {
                it.onSuccess(destinationOutputFilePath)
            } else {
                it.onError(Throwable(VideoAction.getInstance().getNativeErrorMessage(resultCode)))
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Same setup and result handling as audioCutter, except that the work is delegated to
     * VideoAction.audioCutterMiddle.
     */
    override fun audioCutterMiddle(
        inputPath: String,
        fileName: String,
        startTimeCutter: Long,
        endTimeCutter: Long,
        volume: Float,
        fadeIn: Float,
        fadeOut: Float,
        speed: Float,
        positionSelectFormatExtension: Int,
        positionBitrate: Int,
        audioInfo: AudioInfo,
        durationTotal: Long,
        progressCallBack: ProgressCallBack
    ): Single<String> {
        var newExtension = listAudioFormatExtension.getOrNull(positionSelectFormatExtension) ?: ""
        val outputFile =
            context.fileOutput(
                Constants.CUTTER,
                "cutter",
                fileName,
                newExtension.ifBlank { "mp3" })
        val destinationOutputFilePath = outputFile.absolutePath
        appPreference.outputPathConvertWorker = destinationOutputFilePath
        return Single.create<String> {
            newExtension =
                listAudioFormatExtension.getOrNull(positionSelectFormatExtension) ?: ""

            val resultCode = VideoAction.getInstance().audioCutterMiddle(
                inputPath,
                destinationOutputFilePath,
                newExtension.ifBlank { "mp3" },
                startTimeCutter,
                endTimeCutter,
                volume,
                fadeIn,
                fadeOut,
                speed,
                positionSelectFormatExtension,
                positionBitrate,
                audioInfo,
                durationTotal,
                progressCallBack
            )

            if (resultCode == 0) {
                it.onSuccess(destinationOutputFilePath)
            } else {
                it.onError(Throwable(VideoAction.getInstance().getNativeErrorMessage(resultCode)))
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun mergerWithVideoLib(progressCallBack: ProgressCallBack): Single<String> {
        // Reads the merge input list and options from preferences, so they must be stored before
        // this is called. It also supplies the output name.
        val dataForMerger = appPreference.getDataForMerger()
        // No extension argument is passed, so fileOutput's own default applies to the merged file.
        val outputFile =
            context.fileOutput(
                Constants.MERGER,
                "merger",
                dataForMerger.fileName
            )
        val destinationOutputFilePath = outputFile.absolutePath
        appPreference.outputPathConvertWorker = destinationOutputFilePath

        return Single.create<String> {

            // The listed paths are merged into a single file at the destination, with
            // dataForMerger supplying the remaining options.
            val resultCode = VideoAction.getInstance().mergeToMp3(
                dataForMerger.listPath,
                destinationOutputFilePath,
                dataForMerger,
                progressCallBack
            )
            if (resultCode == 0) {
                it.onSuccess(destinationOutputFilePath)
            } else {
                it.onError(Throwable(VideoAction.getInstance().getNativeErrorMessage(resultCode)))
            }

        }.subscribeOn(Schedulers.io())
    }

    override fun mergeVideo(progressCallBack: ProgressCallBack): Single<String> {
        // The video list, options and name come from stored preferences, and the output is always
        // given the "mp4" extension.
        val dataForMergeVideo = appPreference.getDataForMergeVideo()
        val outputFile =
            context.fileOutput(
                Constants.MERGER_VIDEO,
                "merger",
                dataForMergeVideo.fileName,
                "mp4"
            )
        val destinationOutputFilePath = outputFile.absolutePath
        appPreference.outputPathConvertWorker = destinationOutputFilePath

        return Single.create<String> {
            val resultCode = VideoAction.getInstance().mergeVideo(
                dataForMergeVideo.listVideoInfo,
                destinationOutputFilePath,
                dataForMergeVideo,
                progressCallBack
            )
            if (resultCode == 0) {
                it.onSuccess(destinationOutputFilePath)
            } else {
                it.onError(Throwable(VideoAction.getInstance().getNativeErrorMessage(resultCode)))
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Mixes several audio sources through an ffmpeg command and emits the output path after a
     * rescan.
     */
    override fun mixMultiAudio(
        inputAudioList: List<ResourceMixer>,
        duration: Long,
        progressCallBack: ProgressCallBack
    ): Single<String> {
        return Single.create<String> { singleEmitter ->
            val convert =
                context.finalOutputFileWithName(ToolType.MIXER)
            // The output path is resolved when the Single is subscribed, not when mixMultiAudio is
            // called.
            val destinationOutputFilePath = convert.absolutePath
            val stringOperation = FFmpegQueryExtension.mixMultiAudio(
                inputAudioList,
                destinationOutputFilePath
            )
            // The path is stored only once the Single runs, unlike the VideoAction-based methods,
            // which store it when called.
            appPreference.outputPathConvertWorker = destinationOutputFilePath
            CallBackOfQuery().callQuery(
                stringOperation,
                object : FFmpegCallBack {
                    override fun process(logMessage: LogMessage) {
                        Timber.e("AAAAAA merge log = ${logMessage.text ?: ""}")
                    }

                    override fun success() {
                        context.rescanPath(destinationOutputFilePath) {
                            singleEmitter.onSuccess(
                                destinationOutputFilePath
                            )
                        }
                    }

                    override fun cancel() {
                        singleEmitter.onError(Throwable("Merge cancel"))
                    }

                    // Uses the same percent formula as convertVideoToAudioWithData: a result above
                    // 100 becomes 0, and duration 0 or less reports nothing.
                    override fun statisticsProcess(statistics: Statistics) {
                        if (duration > 0) {
                            var percent =
                                if ((statistics.time * 100 / duration) <= 100) statistics.time * 100 / duration else 0
                            // Progress is keyed by the output path, so listeners tracking by input
                            // path will not match these reports.
                            progressCallBack.progress(
                                destinationOutputFilePath,
                                percent.toInt()
                            )
                        }
                        super.statisticsProcess(statistics)
                    }

                    // Failure and cancel are reported as distinct errors, "Merge fail" and "Merge
                    // cancel".
                    override fun failed() {
                        singleEmitter.onError(Throwable("Merge fail"))
                    }
                }
            )
        }.subscribeOn(Schedulers.io())
    }

}
