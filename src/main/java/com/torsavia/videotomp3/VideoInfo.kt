package com.torsavia.videotomp3

import android.os.Parcel
import android.os.Parcelable

/**
 * Probe result of a video. Numbers stay strings as the probe gives them (duration in ms, bitrates
 * in bit/s); [sizeVideo] is the width and height; [volume] is the clip's volume in the merger.
 * The fields are written inline by [writeToParcel], so the Data* holders can embed it.
 */
data class VideoInfo(
    val videoPath: String,
    val duration: String,
    val width: String,
    val height: String,
    val bitrate: String,
    val videoOutBitrate: String,
    val audioBitrate: String,
    val audioCodec: String,
    val sizeVideo: Pair<Int, Int>,
    var volume: Float = 1f
) : Parcelable {
    /** Whether the probe found an audio stream (the merger and video-to-mp3 screens refuse silent videos). */
    val isAudioSupportEncode: Boolean get() = audioCodec.isNotEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoPath)
        dest.writeString(duration)
        dest.writeString(width)
        dest.writeString(height)
        dest.writeString(bitrate)
        dest.writeString(videoOutBitrate)
        dest.writeString(audioBitrate)
        dest.writeString(audioCodec)
        dest.writeInt(sizeVideo.first)
        dest.writeInt(sizeVideo.second)
        dest.writeFloat(volume)
    }

    companion object {
        val EMPTY = VideoInfo("", "0", "0", "0", "0", "0", "0", "", Pair(0, 0))

        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoInfo> {
            override fun createFromParcel(parcel: Parcel): VideoInfo = VideoInfo(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                Pair(parcel.readInt(), parcel.readInt()), parcel.readFloat()
            )

            override fun newArray(size: Int): Array<VideoInfo?> = arrayOfNulls(size)
        }
    }
}
