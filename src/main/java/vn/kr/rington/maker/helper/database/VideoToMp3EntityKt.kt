/*
 * Maps between VideoEditor and the history_table row in both directions. Going to the row, the
 * nested VideoEditorTag is flattened into six tag columns; going back, it is rebuilt from them.
 */
@file:JvmName("VideoToMp3EntityKt")

package vn.kr.rington.maker.helper.database

import com.torsavia.videotomp3.VideoEditor
import com.torsavia.videotomp3.VideoEditorTag

/**
 * saveAt is stamped with the current time, so converting the same editor again yields a newer
 * timestamp that findAll lists first. id stays 0, so each insert gets a new key.
 */
fun VideoEditor.toVideoToMp3Entity(): VideoToMp3Entity {
    return VideoToMp3Entity(
        fileName = fileName,
        title = videoEditorTag.title,
        artist = videoEditorTag.artist,
        album = videoEditorTag.album,
        trackNo = videoEditorTag.trackNo,
        genre = videoEditorTag.genre,
        year = videoEditorTag.year,
        startTime = startTime,
        endTime = endTime,
        frequency = frequency,
        channel = channel,
        fadeInt = fadeInt,
        fadeOut = fadeOut,
        volume = volume,
        bitrate = bitrate,
        formatValue = formatValue,
        formatText = formatText,
        formatExtension = formatExtension,
        isRetainFormatAndBitrate = isRetainFormatAndBitrate,
        coverPath = coverPath,
        inputPath = inputPath,
        saveAt = System.currentTimeMillis()
    )
}

/**
 * isKeepOutput is always 0 because the row stores no such field. id, saveAt, videoId and
 * videoEditorStatus are dropped and do not reach the VideoEditor.
 */
fun VideoToMp3Entity.toVideoEditor() = VideoEditor(
    fileName = fileName,
    videoEditorTag = VideoEditorTag(
        title = title,
        artist = artist,
        album = album,
        trackNo = trackNo,
        genre = genre,
        year = year
    ),
    startTime = startTime,
    endTime = endTime,
    frequency = frequency,
    channel = channel,
    fadeInt = fadeInt,
    fadeOut = fadeOut,
    volume = volume,
    bitrate = bitrate,
    formatValue = formatValue,
    formatExtension = formatExtension,
    formatText = formatText,
    isKeepOutput = 0,
    isRetainFormatAndBitrate = isRetainFormatAndBitrate,
    coverPath = coverPath,
    inputPath = inputPath,
)
