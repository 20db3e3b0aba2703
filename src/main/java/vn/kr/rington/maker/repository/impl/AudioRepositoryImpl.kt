package vn.kr.rington.maker.repository.impl

import android.content.Context
import com.torsavia.videotomp3.AudioInfo
import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.VideoInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import linc.com.amplituda.Amplituda
import linc.com.amplituda.AmplitudaResult
import timber.log.Timber
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.extension.textToSpeechDirFile
import vn.kr.rington.common.extension.toSeconds
import vn.kr.rington.maker.Constants
import vn.kr.rington.maker.extension.finalOutputFileWithName
import vn.kr.rington.maker.extension.finalOutputFileWithNameForConvertMultipleVideo
import vn.kr.rington.maker.ffmpeg_operations.CallBackOfQuery
import vn.kr.rington.maker.ffmpeg_operations.FFmpegQueryExtension
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioFormatType
import vn.kr.rington.maker.model.DataCutter
import vn.kr.rington.maker.model.NewDataCutter
import vn.kr.rington.maker.model.ResourceMixer
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.VideoFormatBitrateType
import vn.kr.rington.maker.model.VoiceChangeType
import vn.kr.rington.maker.repository.AudioRepository

/**
 * Each operation wraps an FFmpeg query or a library callback in a Single or Observable. The
 * callback object holds the emitter and the output path and completes the stream. Most chains
 * subscribe on the io scheduler.
 */
class AudioRepositoryImpl(internal val context: Context) : AudioRepository {
    override fun mergeAudio(inputAudioList: List<String>, durationTotal: Long, onProgress: (Long, Int) -> Unit): Single<String> {
        return Single.create<String> { emitter ->
            val finalOutIndex =  context.finalOutputFileWithName(ToolType.MERGER) .absolutePath
            val cmd = FFmpegQueryExtension.mergeAudios(inputAudioList, finalOutIndex)
            // The merged file's total duration goes to the callback so progress can be reported
            // against the whole output.
            CallBackOfQuery().callQuery(cmd, MergeAudioCallback(this, finalOutIndex, emitter, durationTotal, onProgress))
        }.subscribeOn(Schedulers.io())
    }

    override fun convertVideoToAudio(
        inputVideo: String,
        duration: Long,
        audioFormatType: AudioFormatType,
        audioBitrateType: VideoFormatBitrateType,
        onProgress: (Long, Int) -> Unit
    ): Single<String> {
        return Single.create<String> { emitter ->
            val fileName = context.finalOutputFileWithName(ToolType.VIDEO_TO_MP3, audioFormatType.extension)
            val finalOutPath =  fileName .absolutePath
            val cmd = FFmpegQueryExtension.convertVideoToAudioNew(inputVideo, finalOutPath, audioBitrateType.rawValue)
            CallBackOfQuery().callQuery(cmd, VideoToAudioCallback(this, finalOutPath, emitter, duration, onProgress))
        }.subscribeOn(Schedulers.io())
    }

    override fun convertVideoToAudioWithData(
        inputPath: String,
        duration: Long,
        audioFormat: String,
        audioBitrate: String,
        onProgress: (Long, Int) -> Unit
    ): Single<String> {
        return Single.create<String> { emitter ->
            val fileName = context.finalOutputFileWithNameForConvertMultipleVideo(audioFormat)
            val finalOutPath =  fileName .absolutePath
            val cmd = FFmpegQueryExtension.convertVideoToAudioNew(inputPath, finalOutPath, audioBitrate)
            CallBackOfQuery().callQuery(cmd, VideoToAudioWithDataCallback(this, finalOutPath, emitter, duration, onProgress))
        }.subscribeOn(Schedulers.io())
    }

    override fun cutAudio(inputAudioPath: String, duration: Long, startTime: String, endTime: String, onProgress: (Long, Int) -> Unit): Single<String> {
        return Single.create<String> { emitter ->
            val finalOutPath =    context.finalOutputFileWithName(ToolType.CUTTER).absolutePath
            val cmd = FFmpegQueryExtension.cutAudioEx(
                inputAudioPath,
                startTime,
                endTime,
                durationSec = duration.toSeconds(),
                volume = 8.5f,
                fadeInTime = 10f,
                outputPath = finalOutPath
            )
            CallBackOfQuery().callQuery(cmd, CutAudioCallback(this, finalOutPath, emitter, duration, onProgress))
        }.subscribeOn(Schedulers.io())
    }

    override fun cutAudio(dataCutAudio: DataCutter, onProgress: (Long, Int) -> Unit): Single<String> {
        return Single.create<String> { emitter ->
            val finalOutPath =    context.finalOutputFileWithName(ToolType.CUTTER).absolutePath
            val cmd = dataCutAudio.toCommandCutter(finalOutPath)
            // The cutter data itself goes to the callback, in place of a separate duration, for
            // progress reporting.
            CallBackOfQuery().callQuery(cmd, CutDataAudioCallback(this, finalOutPath, emitter, dataCutAudio, onProgress))
        }.subscribeOn(Schedulers.io())
    }

    override fun convertAudioToMPP3(inputAudioPath: String, duration: Long, onProgress: (Long, Int) -> Unit): Single<String> {
        return Single.create<String> { emitter ->
            val tempFolder = File(Constants.RINGTON_TEMP_PATH)
            // The temp folder is created first because the query writes its output straight into
            // it. The mkdirs result is not checked.
            if (!tempFolder.exists()) {
                tempFolder.mkdirs()
            }
            Timber.e("AAAA inputAudioPath = $inputAudioPath")
            val finalOutPath = File(tempFolder.absolutePath, "cutter_${System.currentTimeMillis()}.mp3").absolutePath
            val cmd = FFmpegQueryExtension.convertAudioFileToMP3(inputAudioPath, finalOutPath)
            CallBackOfQuery().callQuery(cmd, Mp3ConvertCallback(this, finalOutPath, emitter, duration, onProgress))
        }.subscribeOn(Schedulers.io())
    }

    override fun getAudioStream(id: Int, path: String): Observable<Pair<Int, List<Int>>> {
        // Each subscription emits one id-tagged pair. Neither callback calls onComplete here, so
        // the stream stays open after that pair.
        return Observable.create<Pair<Int, List<Int>>>{ emitter ->
            Amplituda(context)
                .processAudio(path)
                .get({ result ->
                    val listAudioWave = result.amplitudesAsList()
                    emitter.onNext(Pair(id,listAudioWave))
                }, { e ->
                    Timber.e(e)
                    // A failed decode still emits a pair for this id, with seven zero amplitudes
                    // as a flat placeholder waveform, so one bad file does not end the stream with
                    // an error.
                    emitter.onNext(Pair(id, listOf(0, 0, 0, 0, 0, 0, 0)))
                })
        }.subscribeOn(Schedulers.io())
    }
    /**
     * Unlike getAudioStream, a failure here reaches the subscriber as an error. No scheduler is
     * set, so Amplituda runs on whatever thread subscribes.
     */
    override fun getAudioStream2(id: Int, path: String): Single<Pair<Int, List<Int>>> {
        return Single.create<Pair<Int, List<Int>>>{ emitter ->
            Amplituda(context)
                .processAudio(path)
                .get({ result ->
                    val listAudioWave = result.amplitudesAsList()
                    result.getAudioDuration(AmplitudaResult.DurationUnit.MILLIS)
                    emitter.onSuccess(Pair(id,listAudioWave))
                }, { e ->
                    emitter.onError(Throwable("getAudioStream fail: ${e?.message}"))
                })
        }
    }

    override fun mixMultiAudio(inputAudioList: List<ResourceMixer>, duration: Long, onProgress: (Long, Int) -> Unit): Single<String> {
        return Single.create<String> { emitter ->
            val finalOutPath =    context.finalOutputFileWithName(ToolType.MIXER).absolutePath
            val cmd = FFmpegQueryExtension.mixMultiAudio(inputAudioList, finalOutPath)
            CallBackOfQuery().callQuery(cmd, MixMultiAudioCallback(this, finalOutPath, emitter, duration, onProgress))
        }.subscribeOn(Schedulers.io())
    }

    override fun getDurationFile(
        audioFile: AudioFile
    ): Single<AudioFile> {
        return Single.create<AudioFile> { emitter ->
            if (audioFile.duration > 0) {
                emitter.onSuccess(audioFile)
                return@create
            }
            context.rescanPath(audioFile.path, GetDurationAction(
                audioFile, emitter
            ))
        }
            .subscribeOn(Schedulers.io())
    }

    override fun playVoiceChange(
        voiceChangeType: VoiceChangeType,
        inputAudioPath: String,
        onProgress: (Long, Int) -> Unit
    ): Single<String> {
        // Only the path is set on the copy, so the duration comes from EMPTY. The result feeds
        // VoiceChangeCallback, which gets the probed file for progress.
        return getDurationFile(AudioFile.EMPTY.copy(path = inputAudioPath))
            .flatMap { durationFile->
                Single.create<String> { emitter ->
                    val finalOutPath =    context.textToSpeechDirFile().absolutePath
                    val cmd = FFmpegQueryExtension.playVoiceChange(voiceChangeType, inputAudioPath, finalOutPath)
                    if (cmd.isEmpty()){ // no filter to apply, keep the input as is
                        emitter.onSuccess(inputAudioPath)
                        return@create
                    }
                    CallBackOfQuery().callQuery(cmd, PlayVoiceChangeCallback(this, finalOutPath, emitter, durationFile, onProgress))
                }
                    .subscribeOn(Schedulers.io())
            }
            .subscribeOn(Schedulers.io())
    }

    override fun changeSpeedAndPitch(
        inputAudioPath: String,
        speed: Float,
        pitch: Float,
        saveToCache: Boolean,
        onProgress: (Long, Int) -> Unit
    ): Single<String> {
        // Output choice, between cache and final location, is handed to SpeedPitchFlatMap through
        // saveToCache once the duration is known.
        return getDurationFile(AudioFile.EMPTY.copy(path = inputAudioPath))
            .flatMap(SpeedAndPitchMapper(
                saveToCache, this, inputAudioPath, speed, pitch, onProgress
            ))
            .subscribeOn(Schedulers.io())
    }

    override fun addSampleRateAudio(inputAudioPath: String, onProgress: (Long, Int) -> Unit): Single<String> {
        return getDurationFile(AudioFile.EMPTY.copy(path = inputAudioPath))
            .flatMap {durationFile ->
                Single.create<String> { emitter ->
                    val finalOutPath =    context.textToSpeechDirFile().absolutePath
                    val cmd = FFmpegQueryExtension.addSampleRateAudio(inputAudioPath, finalOutPath)
                    CallBackOfQuery().callQuery(cmd, SampleRateCallback(this, finalOutPath, emitter, durationFile, onProgress))
                }
                    .subscribeOn(Schedulers.io())
            }
            .subscribeOn(Schedulers.io())
    }

    override fun mixAmbientSound(
        inputAudioPath: String,
        ambientSoundPath: String,
        onProgress: (Long, Int) -> Unit
    ): Single<String> {
        return getDurationFile(AudioFile.EMPTY.copy(path = inputAudioPath))
            .flatMap (
                MixAmbientSoundMapper(inputAudioPath = inputAudioPath,ambientSoundPath = ambientSoundPath,this, onProgress)
            )
            .subscribeOn(Schedulers.io())
    }

    override fun newCutAudio(
        cutter: NewDataCutter ,onProgress: (Long, Int, String) -> Unit
    ): Single<String> {
        return Single.create<String> { emitter ->
            val finalOutPath = if (cutter.isCreateTempFile){
                "${context.filesDir.absolutePath}/${System.currentTimeMillis()}.mp3"
            } else {
                context.finalOutputFileWithName(ToolType.CUTTER).absolutePath
            }
            // Trim keeps the range between start and end. Trim-middle also takes the total
            // duration. All times are divided by 1000 before use, so 12500 becomes 12.5.
            val cmd = if (!cutter.isTrimMiddle){
                FFmpegQueryExtension.newCutAudioEx(
                    cutter.inputAudioPath,
                    cutter.startTime.div(1000f),
                    cutter.endTime.div(1000f),
                    cutter.volume,
                    cutter.fadeIn,
                    cutter.fadeOut,
                    finalOutPath
                )
            } else {
                FFmpegQueryExtension.cutMiddleAudioEx(
                    cutter.inputAudioPath,
                    cutter.duration.div(1000f),
                    cutter.startTime.div(1000f),
                    cutter.endTime.div(1000f),
                    cutter.volume,
                    cutter.fadeIn,
                    cutter.fadeOut,
                    finalOutPath
                )
            }
            CallBackOfQuery().callQuery(cmd, NewCutAudioCallback(this, finalOutPath, emitter, cutter, onProgress))
        }
            .flatMap(CutSpeedFunction(cutter, this, onProgress))
            .subscribeOn(Schedulers.io())
    }

    /**
     * The output path and command are built when this is called, not on subscribe. The output
     * always lands in the cutter location, even when the cut itself was a temp file.
     */
    internal fun onProgressSpeed(cutter: NewDataCutter, inputPath: String, onProgress: (Long, Int, String) -> Unit): Single<String> {
        val finalOutPath =  context.finalOutputFileWithName(ToolType.CUTTER).absolutePath
        val cmd = FFmpegQueryExtension.audioMotion(
            inputPath,
            finalOutPath,
            cutter.speed
        )
        // No scheduler is set, so this runs on the thread of whoever subscribes.
        return Single.create { emitter->
            CallBackOfQuery().callQuery(cmd, SpeedChangeCallback(this, finalOutPath, emitter, cutter, onProgress))
        }
    }

    override fun getAudioInfo(audioPath: String): Single<AudioInfo> {
        return Single.create<AudioInfo> { emitter->
            VideoAction.getInstance().initLib(LoadAudioInfoAction(audioPath, emitter))
        }
            .subscribeOn(Schedulers.io())
    }

    override fun getVideoInfo(videoPath: String): Single<VideoInfo> {
        return Single.create<VideoInfo> { emitter->
            VideoAction.getInstance().initLib(LoadVideoInfoAction(videoPath, emitter))
        }
            .subscribeOn(Schedulers.io())
    }

    override fun getListAudioFromPath(list: List<String>): Single<List<AudioFile>> {
        return Observable.fromIterable(list)
            .concatMapSingle {
                getAudioFileFromPath(it)
            }
            .toList()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Video paths go through the same getAudioFileFromPath lookup as audio.
     */
    override fun getListVideoFromPath(list: List<String>): Single<List<AudioFile>> {
        return Observable.fromIterable(list)
            .concatMapSingle {
                getAudioFileFromPath(it)
            }
            .toList()
            .subscribeOn(Schedulers.io())
    }

    override fun getAudioFileFromPath(path: String): Single<AudioFile> {
        return Single.create<AudioFile> { emitter->
            context.rescanPath(path, GetAudioFileFromPathAction(path, emitter, this))
        }
            .subscribeOn(Schedulers.io())
    }
}
