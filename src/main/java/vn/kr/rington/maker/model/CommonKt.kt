/*
 * Maps file extensions, tool kinds and audio kinds to enum values, Android ringtone constants,
 * drawable ids and display strings, and builds the fixed tool and greeting lists. Every function
 * is stateless and reads only the enums, Constants and R. Several share one grouping of tools:
 * isUnavailable filters listToolTypeAvailable, and isVideoType then splits that result into the
 * video and audio lists. Each when falls back to a default for values it does not name, such as
 * MP3, MP4, 0, null or an empty string.
 */
package vn.kr.rington.maker.model

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings

import vn.kr.rington.maker.Constants
import vn.kr.rington.maker.R

/**
 * Compares the whole string with each format's extension using String equality, so a match must be
 * exact, including case. Anything else, an empty string included, becomes MP3.
 */
fun String.toAudioFormatType(): AudioFormatType {
    return when (this) {
        AudioFormatType.WAV.extension -> AudioFormatType.WAV
        AudioFormatType.MP3.extension -> AudioFormatType.MP3
        AudioFormatType.AAC.extension -> AudioFormatType.AAC
        AudioFormatType.FLAC.extension -> AudioFormatType.FLAC
        AudioFormatType.WMA.extension -> AudioFormatType.WMA
        AudioFormatType.OGG.extension -> AudioFormatType.OGG
        AudioFormatType.AC3.extension -> AudioFormatType.AC3
        else -> AudioFormatType.MP3
    }
}

/**
 * Works the same way as toAudioFormatType, but any unmatched string becomes MP4.
 */
fun String.toVideoFormatType(): VideoFormatType {
    return when (this) {
        VideoFormatType.MP4.extension -> VideoFormatType.MP4
        VideoFormatType.GB3.extension -> VideoFormatType.GB3
        VideoFormatType.MOV.extension -> VideoFormatType.MOV
        VideoFormatType.FLV.extension -> VideoFormatType.FLV
        VideoFormatType.MKV.extension -> VideoFormatType.MKV
        VideoFormatType.AVI.extension -> VideoFormatType.AVI
        VideoFormatType.M4V.extension -> VideoFormatType.M4V
        VideoFormatType.MTS.extension -> VideoFormatType.MTS
        VideoFormatType.M2TS.extension -> VideoFormatType.M2TS
        VideoFormatType.TS.extension -> VideoFormatType.TS
        else -> VideoFormatType.MP4
    }
}

/**
 * Any AudioType other than the three ringtone kinds, such as AUDIO, gives 0. That value matches
 * none of the three RingtoneManager types returned here.
 */
fun AudioType.toRingtoneManager(): Int {
    return when (this) {
        AudioType.RINGTONE -> RingtoneManager.TYPE_RINGTONE
        AudioType.NOTIFICATION -> RingtoneManager.TYPE_NOTIFICATION
        AudioType.ALARM -> RingtoneManager.TYPE_ALARM
        else -> 0
    }
}

/**
 * Callers must handle null, which every AudioType except the three ringtone kinds returns.
 */
fun AudioType.toRingtoneDefaultUri(): Uri? {
    return when (this) {
        AudioType.RINGTONE -> Settings.System.DEFAULT_RINGTONE_URI
        AudioType.NOTIFICATION -> Settings.System.DEFAULT_NOTIFICATION_URI
        AudioType.ALARM -> Settings.System.DEFAULT_ALARM_ALERT_URI
        else -> null
    }
}

/**
 * Returns true for the five video tools plus VIDEO_TO_MP3. VIDEO_TO_MP3 is not a video tool by
 * isVideoType, but it still opens video selection. This gives the same set as
 * isOpenVideoScreenType.
 */
fun ToolType.isOpenSelectVideo(): Boolean =
    isVideoType() || this == ToolType.VIDEO_TO_MP3

/**
 * Returns true for both audio combining tools and the video merger.
 */
fun ToolType.isMergeOrMix(): Boolean {
    return this == ToolType.MIXER || this == ToolType.MERGER || this == ToolType.MERGER_VIDEO
}

/**
 * ToolType.entries keeps declaration order, so the result is every tool in that order minus
 * SET_TO_CONTACT and MULTIPLE_VIDEO_TO_MP3.
 */
fun listToolTypeAvailable(): List<ToolType> {
    return ToolType.entries.filter { !it.isUnavailable() }
}

fun listToolTypeVideoAvailable(): List<ToolType> {
    return listToolTypeAvailable().filter(ToolType::isVideoType)
}

/**
 * Every available tool that isVideoType rejects lands here, so ALL and VIDEO_TO_MP3 are included.
 */
fun listToolTypeAudioAvailable(): List<ToolType> {
    return listToolTypeAvailable().filter { !it.isVideoType() }
}

fun ToolType.isUnavailable(): Boolean {
    return this == ToolType.SET_TO_CONTACT || this == ToolType.MULTIPLE_VIDEO_TO_MP3
}

/**
 * This five-tool set decides which list a tool joins in listToolTypeVideoAvailable and
 * listToolTypeAudioAvailable.
 */
fun ToolType.isVideoType(): Boolean {
    return this == ToolType.VIDEO_CUTTER
            || this == ToolType.VIDEO_SPEED
            || this == ToolType.VIDEO_COMPRESSOR
            || this == ToolType.VIDEO_CONVERTER
            || this == ToolType.MERGER_VIDEO
}

fun ToolType.isOpenVideoScreenType(): Boolean {
    return this == ToolType.VIDEO_CUTTER
            || this == ToolType.VIDEO_SPEED
            || this == ToolType.VIDEO_COMPRESSOR
            || this == ToolType.VIDEO_CONVERTER
            || this == ToolType.VIDEO_TO_MP3
            || this == ToolType.MERGER_VIDEO
}

/**
 * Returns true for six tools, covering both audio and video. toSelectViewHolderType gives MULTIPLE
 * only for MERGER and MIXER.
 */
fun ToolType.isTypeMultipleSelect(): Boolean {
    return this == ToolType.MERGER || this == ToolType.MIXER || this == ToolType.VIDEO_TO_MP3 || this == ToolType.VIDEO_CONVERTER || this == ToolType.MERGER_VIDEO || this == ToolType.AUDIO_CONVERTER
}

/**
 * Gives CUTTER through VOCAL_REMOVER the fixed codes 1 to 8. Every other tool, each video tool
 * included, gets 0, so this code cannot tell them apart.
 */
fun ToolType.toTypeHistory(): Int {
    return when (this) {
        ToolType.CUTTER -> 1
        ToolType.MERGER -> 2
        ToolType.MIXER -> 3
        ToolType.VIDEO_TO_MP3 -> 4
        ToolType.VOICE_CHANGER -> 5
        ToolType.RECORDER -> 6
        ToolType.TEXT_TO_AUDIO -> 7
        ToolType.VOCAL_REMOVER -> 8
        else -> 0
    }
}

/**
 * A null receiver gives false. The same five tools are the only ones with a dedicated icon in
 * toResIcon and text in toToolTextEmpty.
 */
fun ToolType?.isShowActionEmpty(): Boolean {
    return this == ToolType.CUTTER
            || this == ToolType.MERGER
            || this == ToolType.MIXER
            || this == ToolType.VIDEO_TO_MP3
            || this == ToolType.VOICE_CHANGER
}

/**
 * Most audio tools take their names from string resources, while the video tools use literal
 * English text. Tools not listed, such as AUDIO_CONVERTER, show the same label as ALL.
 */
fun ToolType.toName(context: Context): String {
    return when (this) {
        ToolType.ALL -> context.getString(R.string.txt_filter_all)
        ToolType.CUTTER -> context.getString(R.string.txt_cutter)
        ToolType.MERGER -> context.getString(R.string.txt_merger)
        ToolType.MIXER -> context.getString(R.string.txt_mix_home)
        ToolType.VIDEO_TO_MP3 -> "Video To Mp3"
        ToolType.VOICE_CHANGER -> context.getString(R.string.txt_voice_changer)
        ToolType.RECORDER -> context.getString(R.string.txt_recorder_home)
        ToolType.TEXT_TO_AUDIO -> context.getString(R.string.txt_text_to_audio)
        ToolType.VOCAL_REMOVER -> context.getString(R.string.txt_vocal_remover)
        ToolType.VIDEO_CUTTER -> "Video Cutter"
        ToolType.VIDEO_CONVERTER -> "Video Converter"
        ToolType.VIDEO_COMPRESSOR -> "Video Compressor"
        ToolType.VIDEO_SPEED -> "Video Speed"
        ToolType.MERGER_VIDEO -> "Video Merger"
        else -> context.getString(R.string.txt_filter_all)
    }
}

/**
 * A null receiver or any tool outside the five gets the transparent drawable.
 */
fun ToolType?.toResIcon(): Int {
    return when (this) {
        ToolType.CUTTER -> R.drawable.ic_cut_empty
        ToolType.MERGER -> R.drawable.ic_merge_empty
        ToolType.MIXER -> R.drawable.ic_mix_empty
        ToolType.VIDEO_TO_MP3 -> R.drawable.ic_converter_empty
        ToolType.VOICE_CHANGER -> R.drawable.ic_voice_change_empty
        else -> R.drawable.bg_transparent
    }
}

/**
 * A null receiver or any other tool returns an empty string.
 */
fun ToolType?.toToolTextEmpty(): String {
    return when (this) {
        ToolType.CUTTER -> "Go to Cutter"
        ToolType.MERGER -> "Go to Merge"
        ToolType.MIXER -> "Go to Mixer"
        ToolType.VIDEO_TO_MP3 -> "Go to Converter"
        ToolType.VOICE_CHANGER -> "Go to Voice Changer"
        else -> ""
    }
}

/**
 * MERGER and MIXER get MULTIPLE. Every other tool gets SINGLE, including those that
 * isTypeMultipleSelect marks true.
 */
fun ToolType.toSelectViewHolderType(): SelectViewHolderType =
    if (this != ToolType.MERGER && this != ToolType.MIXER) {
        SelectViewHolderType.SINGLE
    } else {
        SelectViewHolderType.MULTIPLE
    }

fun ToolType.isVoiceChanger(): Boolean {
    return this == ToolType.VOICE_CHANGER
}

fun ToolType.isVocalRemover(): Boolean {
    return this == ToolType.VOCAL_REMOVER
}

/**
 * Only the vocal remover returns true, because this simply forwards to isVocalRemover.
 */
fun ToolType.isNoShowAd(): Boolean {
    return isVocalRemover()
}

/**
 * Uses plain string equality with the constant, so a path that differs only by a trailing
 * separator does not count as the root.
 */
fun String?.isRootPath(): Boolean {
    return this == Constants.INTERNAL_STORAGE_PATH
}

fun ToolType.isShowSkip(): Boolean {
    return this == ToolType.VIDEO_TO_MP3
}

/**
 * Caps how many files can be picked: MERGER 10, MIXER 4, AUDIO_CONVERTER 5. Every other tool gets
 * 1.
 */
fun ToolType.maxFileSelect(): Int =
    when (this) {
        ToolType.MERGER -> 10
        ToolType.MIXER -> 4
        ToolType.AUDIO_CONVERTER -> 5
        else -> 1
    }

/**
 * AUDIO maps to its own select type, and any other AudioType maps to ALL.
 */
fun AudioType.toRingtoneSelectType(): RingtoneSelectType {
    return when (this) {
        AudioType.RINGTONE -> RingtoneSelectType.RINGTONE
        AudioType.NOTIFICATION -> RingtoneSelectType.NOTIFICATION
        AudioType.ALARM -> RingtoneSelectType.ALARM
        AudioType.AUDIO -> RingtoneSelectType.AUDIO
        else -> RingtoneSelectType.ALL
    }
}

/**
 * The VIDEO_TO_MP3 prefix contains spaces, the VIDEO_CUTTER one does not, and every other tool
 * gets "File".
 */
fun ToolType.toPrefix(): String {
    return when (this) {
        ToolType.VIDEO_TO_MP3 -> "Video To Mp3"
        ToolType.VIDEO_CUTTER -> "VideoCutter"
        else -> "File"
    }
}

/**
 * Builds a new seven-item list on each call. Its names are literal English rather than resources.
 */
fun getListOfAudioEditor(): List<ToolTypeModelHome> {
    return listOf(
        ToolTypeModelHome(
            icon = R.drawable.ic_tool_audio_mixer,
            name = "Audio Mixer",
            type = ToolType.MIXER,
        ),
        ToolTypeModelHome(
            icon = R.drawable.ic_tool_audio_merger,
            name = "Audio Merger",
            type = ToolType.MERGER,
        ),
        ToolTypeModelHome(
            icon = R.drawable.ic_tool_recorder,
            name = "Audio Recorder",
            type = ToolType.RECORDER,
        ),
        ToolTypeModelHome(
            icon = R.drawable.ic_tool_voice_changer,
            name = "Voice Changer",
            type = ToolType.VOICE_CHANGER,
        ),
        ToolTypeModelHome(
            icon = R.drawable.ic_tool_audio_converter,
            name = "Audio Converter",
            type = ToolType.AUDIO_CONVERTER,
        ),
        ToolTypeModelHome(
            icon = R.drawable.ic_tool_vocal_remover,
            name = "Vocal Remover",
            type = ToolType.VOCAL_REMOVER,
        ),

        ToolTypeModelHome(
            icon = R.drawable.ic_tool_text_to_audio,
            name = "Text To Audio",
            type = ToolType.TEXT_TO_AUDIO,
        ),
    )
}

/**
 * Builds a new five-item list on each call. VIDEO_COMPRESSOR is labelled "Reduce size" here but
 * "Video Compressor" in toName.
 */
fun getListOfVideoEditor(): List<ToolTypeModelHome> {
    return listOf(
        ToolTypeModelHome(
            icon = R.drawable.ic_tool_video_cutter,
            name = "Video Cutter",
            type = ToolType.VIDEO_CUTTER,
        ),
        ToolTypeModelHome(
            icon = R.drawable.ic_tool_video_converter,
            name = "Video Converter",
            type = ToolType.VIDEO_CONVERTER,
        ),
        ToolTypeModelHome(
            icon = R.drawable.ic_tool_video_compressor,
            name = "Reduce size",
            type = ToolType.VIDEO_COMPRESSOR,
        ),
        ToolTypeModelHome(
            icon = R.drawable.ic_tool_video_merger,
            name = "Video Merger",
            type = ToolType.MERGER_VIDEO,
        ),
        ToolTypeModelHome(
            icon = R.drawable.ic_tool_video_speed,
            name = "Video Speed",
            type = ToolType.VIDEO_SPEED,
        )
    )
}

/**
 * Each id equals its position in the list, from 0 to 4. getTodayFeeling depends on that, because
 * it looks items up by index.
 */
fun getListOfTodayFeeling(): List<TodayFeeling> {
    return listOf(
        TodayFeeling(
            id = 0,
            icon = R.drawable.ic_good_day,
            imgFeeling = R.drawable.img_good_day,
            title = "Have a good day!"
        ),

        TodayFeeling(
            id = 1,
            icon = R.drawable.ic_yellow_day,
            imgFeeling = R.drawable.img_yellow_day,
            title = "Happy Yellow day!"
        ),

        TodayFeeling(
            id = 2,
            icon = R.drawable.ic_success,
            imgFeeling = R.drawable.img_success,
            title = "Wishing you success!",
        ),
        TodayFeeling(
            id = 3,
            icon = R.drawable.ic_stay_positive,
            imgFeeling = R.drawable.img_stay_positive,
            title = "Stay positive!"
        ),
        TodayFeeling(4,
            icon = R.drawable.ic_never_give_up,
            imgFeeling = R.drawable.img_never_give_up,
            title = "Never give up!"
        ),
    )
}

/**
 * Looks the item up by list position, not by its id field. An index outside 0 to 4, such as -1 or
 * 5, makes getOrNull return null. The elvis then returns a fresh item equal to entry 0.
 */
fun getTodayFeeling(id: Int): TodayFeeling {
    return getListOfTodayFeeling().getOrNull(id) ?: TodayFeeling(
        id = 0,
        icon = R.drawable.ic_good_day,
        imgFeeling = R.drawable.img_good_day,
        title = "Have a good day!"
    )
}
