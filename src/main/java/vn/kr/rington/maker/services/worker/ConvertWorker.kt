/*
 * Runs one media edit per input file, or one combined merge or mix job, as a background worker,
 * choosing the repository operation from a tool type name and reading its settings from app
 * preferences. onWorking and onWorkingForMergeOrMix each build a Single that, on success, reports
 * 100% progress, rescans the output path and returns a successful ConvertedData. On error they
 * report a failure instead of propagating it. The worker passes itself as the ProgressCallBack to
 * every repository call, so intermediate progress arrives through progress(). When the worker is
 * stopped, it raises a cancel flag on the shared VideoAction instance.
 */
package vn.kr.rington.maker.services.worker

import android.content.Context
import androidx.work.WorkerParameters
import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.VideoEditor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.core.component.inject
import timber.log.Timber
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.maker.ffmpeg_operations.ProgressCallBack
import vn.kr.rington.maker.helper.database.FileEntity
import vn.kr.rington.maker.model.ConvertedData
import vn.kr.rington.maker.repository.VideoRepository
import vn.kr.rington.maker.ui.text_to_audio.getAudioFormatData
import vn.kr.rington.maker.ui.text_to_audio.getDataCutter
import vn.kr.rington.maker.ui.text_to_audio.getDataForCompressVideo
import vn.kr.rington.maker.ui.text_to_audio.getDataForMultipleVideoToMp3
import vn.kr.rington.maker.ui.text_to_audio.getDataForSpeedVideo
import vn.kr.rington.maker.ui.text_to_audio.getDataForVideoCutter
import vn.kr.rington.maker.ui.text_to_audio.getDataForVideoToMp3
import vn.kr.rington.maker.ui.text_to_audio.getListForAudioMixer

class ConvertWorker(context: Context, params: WorkerParameters) :
    BaseWorker(context, params), ProgressCallBack {

    /**
     * Because of onErrorReturn, the returned Single completes with a ConvertedData whose boolean
     * tells success from failure rather than signalling an error. The whole chain is subscribed on
     * the IO scheduler.
     */
    override fun onWorking(fileEntity: FileEntity, toolTypeName: String): Single<ConvertedData> {
        // These lazy delegates resolve when audioAction's arguments are evaluated, which happens
        // on the calling thread and not on the IO scheduler.
        val videoRepository: VideoRepository by inject()
        val appPreference: AppPreference by inject()
        return audioAction(appPreference, fileEntity, videoRepository, toolTypeName)
            .map {
                // This goes through progress(), whose range check lets 100 through. It is keyed by
                // the input path, the same key the error branch uses.
                progress(fileEntity.path, 100)
                applicationContext.rescanPath(it)
                ConvertedData(fileEntity.path, it, true)
            }.onErrorReturn {
                Timber.e(it)
                // A failure is reported under the input path, while the ConvertedData carries an
                // empty output path.
                updateProgressError(fileEntity.path, 100)
                ConvertedData(fileEntity.path, "", false)
            }
            .subscribeOn(Schedulers.io())
    }

    override fun onWorkingForMergeOrMix(
        fileEntityList: List<FileEntity>,
        toolTypeName: String,
        appPreference: AppPreference,
        videoRepository: VideoRepository
    ): Single<ConvertedData> {
        return audioActionMergerOrMix(videoRepository, toolTypeName, appPreference)
            .map {
                // A merge or mix has no single input path, so success progress is keyed by the
                // output path and calls updateProgress directly, skipping the range filter in
                // progress().
                updateProgress(it, 100)
                applicationContext.rescanPath(it)
                ConvertedData("", it, true)
            }.onErrorReturn {
                // The failure is reported under an empty path key, since neither an input path nor
                // an output path is available here.
                updateProgressError("", 100)
                ConvertedData("", "", false)
            }.subscribeOn(Schedulers.io())

    }

    private fun audioActionMergerOrMix(
        videoRepository: VideoRepository,
        toolTypeName: String,
        appPreference: AppPreference
    ): Single<String> {
        // An unrecognised tool name yields an empty string, which the map in
        // onWorkingForMergeOrMix then treats as a success with an empty output path.
        return when (toolTypeName) {
            "MIXER" -> {

                val listForAudioMixer = appPreference.getListForAudioMixer()
                // the mix lasts until the latest track ends
                val duration = listForAudioMixer.maxOf {
                    it.endInclusive
                }
                videoRepository.mixMultiAudio(listForAudioMixer, duration, this)
            }

            "MERGER" -> {
                videoRepository.mergerWithVideoLib(this)
            }

            "MERGER_VIDEO" -> {
                videoRepository.mergeVideo(this)
            }

            else -> {
                Single.just("")
            }
        }
    }

    private fun audioAction(
        appPreference: AppPreference,
        fileEntity: FileEntity,
        videoRepository: VideoRepository,
        toolTypeName: String
    ): Single<String> {
        // Each branch returns a Single of the output path. The worker itself is passed as the
        // progress callback.
        return when (toolTypeName) {
            "AUDIO_CONVERTER" -> {
                videoRepository.audioConvertFormatWithVideoLib(
                    fileEntity.path,
                    fileEntity.duration,
                    appPreference.getAudioFormatData().audioFormat, this
                )
            }

            "CUTTER" -> {
                val dataCutter = appPreference.getDataCutter()
                // Both branches first probe the audio with getAudioInfo and feed the result in as
                // the info argument. They pass the same arguments and differ only in calling
                // audioCutterMiddle or audioCutter, as chosen by isTrimMiddle.
                if (dataCutter.isTrimMiddle) {
                    videoRepository.getAudioInfo(fileEntity.path)
                        .flatMap {
                            videoRepository.audioCutterMiddle(
                                fileEntity.path,
                                dataCutter.fileName,
                                dataCutter.startTime,
                                dataCutter.endTime,
                                dataCutter.volume,
                                dataCutter.fadeIn,
                                dataCutter.fadeOut,
                                dataCutter.speed.toFloat(),
                                dataCutter.positionFormat,
                                dataCutter.positionBitrate,
                                it,
                                fileEntity.duration,
                                this
                            )
                        }
                } else {
                    videoRepository.getAudioInfo(fileEntity.path)
                        .flatMap {
                            videoRepository.audioCutter(
                                fileEntity.path,
                                dataCutter.fileName,
                                dataCutter.startTime,
                                dataCutter.endTime,
                                dataCutter.volume,
                                dataCutter.fadeIn,
                                dataCutter.fadeOut,
                                dataCutter.speed.toFloat(),
                                dataCutter.positionFormat,
                                dataCutter.positionBitrate,
                                it,
                                fileEntity.duration,
                                this
                            )
                        }
                }
            }
            "VIDEO_CUTTER" -> {
                // The video is probed first. If the probe fails, flatMap never runs and the error
                // reaches onErrorReturn in onWorking.
                videoRepository.getVideoInfo(fileEntity.path)
                    .flatMap {
                        videoRepository.videoCutter(
                            fileEntity.path,
                            fileEntity.duration,
                            it,
                            appPreference.getDataForVideoCutter(),
                            this
                        )
                    }
            }
            "VIDEO_CONVERTER" -> {
                videoRepository.getVideoInfo(fileEntity.path)
                    .flatMap {
                        videoRepository.convertVideo(
                            fileEntity.path,
                            fileEntity.duration,
                            it,
                            appPreference.dataForConvertVideo,
                            this
                        )
                    }
            }
            "VIDEO_COMPRESSOR" -> {
                // Unlike the cutter and converter branches, this branch takes its video info from
                // the stored preference data instead of probing the file.
                val dataForCompressVideo = appPreference.getDataForCompressVideo()
                videoRepository.compressVideo(
                    fileEntity.path,
                    dataForCompressVideo.videoInfo,
                    dataForCompressVideo.newWidth,
                    dataForCompressVideo.newHeight,
                    dataForCompressVideo.percentScale,
                    fileEntity.duration,
                    this
                )

            }
            "VIDEO_TO_MP3" -> {
                videoRepository.getVideoInfo(fileEntity.path)
                    .flatMap {
                        videoRepository.videoToMp3(
                            fileEntity.path,
                            fileEntity.duration,
                            it,
                            appPreference.getDataForVideoToMp3(),
                            this
                        )
                    }
            }
            "MULTIPLE_VIDEO_TO_MP3" -> {
                videoRepository.getVideoInfo(fileEntity.path)
                    .flatMap {
                        // firstOrNull picks the first stored entry whose inputPath equals this
                        // file's path. If there is none, it falls back to VideoEditor.EMPTY with
                        // this path and endTime set to the file's duration.
                        val matchingVideoInfo =
                            appPreference.getDataForMultipleVideoToMp3().firstOrNull { video -> video.inputPath == fileEntity.path }
                                ?: VideoEditor.EMPTY.copy(
                                    inputPath = fileEntity.path,
                                    endTime = fileEntity.duration
                                )
                        videoRepository.videoToMp3(
                            fileEntity.path,
                            fileEntity.duration,
                            it,
                            matchingVideoInfo, this
                        )
                    }
            }
            "VIDEO_SPEED" -> {
                // Like the compressor branch, this one uses the stored video info and does no
                // probe.
                val dataForSpeedVideo = appPreference.getDataForSpeedVideo()
                videoRepository.speedVideo(
                    fileEntity.path,
                    dataForSpeedVideo.videoInfo,
                    dataForSpeedVideo.speed,
                    dataForSpeedVideo.isMute,
                    fileEntity.duration,
                    this
                )
            }
            "MERGER" -> {
                // Merging ignores fileEntity and takes only the callback, the same as the MERGER
                // case in audioActionMergerOrMix.
                videoRepository.mergerWithVideoLib(this)
            }
            else -> {
                // Unknown tools return the input path unchanged, so onWorking reports success and
                // rescans the original file.
                Single.just(fileEntity.path)
            }
        }
    }

    override fun progress(path: String, progress: Int) {
        // Values outside 1..100 are dropped. For example, 0, -5 and 101 are ignored, while 1 and
        // 100 are forwarded to updateProgress.
        if (progress in 1..100) {
            updateProgress(path, progress)
        }
    }

    override fun onStopped() {
        // The cancel flag is raised on the shared VideoAction singleton before the base class
        // handles the stop.
        VideoAction.instance.setCancelFlag()
        super.onStopped()
    }
}
