/*
 * Describes one audio cut (source path, start and end seconds, fade lengths, volume factor) and
 * builds an FFmpeg argument array from it. It also travels through a Parcel. isEffectAudio and
 * getCommandExt decide whether a filter and re-encoding are added.
 */
package vn.kr.rington.maker.model

import android.os.Parcel
import android.os.Parcelable

data class DataCutter(
    val path: String,
    val startTime: Double,
    val endTime: Double,
    val durationFadeIn: Double,
    val durationFadeOut: Double,
    val volume: Double,
) : Parcelable {

    private fun isEffectAudio(): Boolean =
       durationFadeIn>0 || durationFadeOut>0 || volume!=1.0

    /**
     * Builds the filter chain. Fade-in starts at startTime, and fade-out starts durationFadeOut
     * before endTime. For example, start 10, end 40, fades 2 and 3, volume 0.8 gives
     * "afade=type=in:start_time=10.0:duration=2.0,afade=type=out:start_time=37.0:duration=3.0,volume=0.8".
     * A non-positive fade counts as none.
     */
    private fun getCommandExt():String?=when{
        durationFadeIn>0 && durationFadeOut>0->{
            "afade=type=in:start_time=$startTime:duration=$durationFadeIn,afade=type=out:start_time=${endTime-durationFadeOut}:duration=$durationFadeOut,volume=$volume"
        }
        durationFadeIn>0->{
            "afade=type=in:start_time=$startTime:duration=$durationFadeIn,volume=$volume"
        }
        durationFadeOut>0->{
            "afade=type=out:start_time=${endTime-durationFadeOut}:duration=$durationFadeOut,volume=$volume"
        }
        volume!=1.0->{
            "volume=$volume"
        }
        else->null
    }
    /**
     * The arguments go in this order: input, seek, optional filter, then the libmp3lame codec only
     * when a filter applies. After that come the end time, the ultrafast preset and the output
     * path last.
     */
    fun toCommandCutter(output:String):Array<String>{
        val args = arrayListOf<String>()
        args.add("-i")
        args.add(path)
        args.add("-ss")
        args.add(startTime.toString())
        if (isEffectAudio()) args.add("-af")
        getCommandExt()?.let {
            args.add(it)
        }
        if (isEffectAudio()) {args.add("-c:a");args.add("libmp3lame")}
        args.add("-to")
        args.add(endTime.toString())
        args.add("-preset")
        args.add("ultrafast")
        args.add(output)
        return args.toTypedArray()
    }

    /**
     * The field order must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeDouble(startTime)
        parcel.writeDouble(endTime)
        parcel.writeDouble(durationFadeIn)
        parcel.writeDouble(durationFadeOut)
        parcel.writeDouble(volume)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataCutter> {
        override fun createFromParcel(parcel: Parcel): DataCutter {
            return DataCutter(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<DataCutter?> {
            return arrayOfNulls(size)
        }
    }
}
