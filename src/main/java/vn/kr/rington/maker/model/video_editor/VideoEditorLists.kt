/*
 * Lookup lists for the video editor screens, exposed as top-level properties; Java sees them as
 * static getters of VideoEditorLists. Lists built from the same enum follow its declaration order,
 * so one index picks a matching label, extension and ffmpeg value. Reordering an enum shifts every
 * list built from it together. listFrequency and listValueChannel are tied to the dialog's buttons
 * by order alone.
 */
@file:JvmName("VideoEditorLists")

package vn.kr.rington.maker.model.video_editor

import vn.kr.rington.maker.model.VideoFormatBitrateType
import vn.kr.rington.maker.model.VideoFormatType
import vn.kr.rington.maker.model.VideoToMp3FormatType

// Output formats, read by one index: label, file extension, ffmpeg output format (-f).
val listVideoFormatText: List<String> = VideoToMp3FormatType.values().map { it.rawName }
/**
 * Index 0 gives label MP3, extension mp3 and value mp3; index 1 gives AAC, aac and adts.
 */
val listAudioFormatExtension: List<String> = VideoToMp3FormatType.values().map { it.extension }
val listVideoFormatValue: List<String> = VideoToMp3FormatType.values().map { it.value }
/**
 * The same list object as listVideoFormatText, so the cutter shows the same labels in the same
 * order.
 */
val listAudioFormatTextCutter: List<String> = listVideoFormatText

// Audio bitrates, read by one index: label and ffmpeg value (-b:a).
val listBitrateTextVideo: List<String> = VideoFormatBitrateType.values().map { it.rawName }
val listBitrateValueVideo: List<String> = VideoFormatBitrateType.values().map { it.rawValue }

// Sample rates and channel counts, indexed as QualityVideoDialog numbers its buttons.
val listFrequency: List<Int> = listOf(8000, 16000, 22050, 44100, 48000)
/**
 * Index 0 is stereo (2 channels) and index 1 is mono.
 */
val listValueChannel: List<Int> = listOf(2, 1)

// Extensions read as video.
val listFormatExtensionVideo: List<String> = VideoFormatType.values().map { it.extension } + listOf("webm", "wmv", "mpg", "mpeg")

// ID3v1 genres.
val listGenre: List<String> = listOf(
    "Blues", "Classic Rock", "Country", "Dance", "Disco", "Funk", "Grunge", "Hip-Hop", "Jazz", "Metal",
    "New Age", "Oldies", "Other", "Pop", "R&B", "Rap", "Reggae", "Rock", "Techno", "Industrial",
    "Alternative", "Ska", "Death Metal", "Pranks", "Soundtrack", "Euro-Techno", "Ambient", "Trip-Hop",
    "Vocal", "Jazz+Funk", "Fusion", "Trance", "Classical", "Instrumental", "Acid", "House", "Game",
    "Sound Clip", "Gospel", "Noise", "AlternRock", "Bass", "Soul", "Punk", "Space", "Meditative",
    "Instrumental Pop", "Instrumental Rock", "Ethnic", "Gothic", "Darkwave", "Techno-Industrial",
    "Electronic", "Pop-Folk", "Eurodance", "Dream", "Southern Rock", "Comedy", "Cult", "Gangsta",
    "Top 40", "Christian Rap", "Pop/Funk", "Jungle", "Native American", "Cabaret", "New Wave",
    "Psychedelic", "Rave", "Showtunes", "Trailer", "Lo-Fi", "Tribal", "Acid Punk", "Acid Jazz", "Polka",
    "Retro", "Musical", "Rock & Roll", "Hard Rock"
)
