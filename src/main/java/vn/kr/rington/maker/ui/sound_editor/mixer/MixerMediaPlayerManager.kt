/*
 * Keeps every mixer track in a map keyed by an id from View.generateViewId, each with its own
 * MediaPlayer and a time range on the shared timeline. Callers add, replace or remove tracks by
 * id, shift their start, set their volume, and read back which tracks cover a given time or the
 * list of ResourceMixer entries to mix. onDestroy stops and releases all players and empties the
 * map, so the manager holds no players afterwards.
 */
package vn.kr.rington.maker.ui.sound_editor.mixer

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import java.io.File
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ResourceMixer

class MixerMediaPlayerManager(
    private val context: Context
) {
    fun onInitPlayers(data: List<AudioFile>, onCompleted: (List<MixerPlayer>) -> Unit) {
        data.forEach {
            addNewPlayer(it)
        }
        onCompleted(mapMixer.values.toList())
    }

    private val mapMixer: HashMap<Int, MixerPlayer> = hashMapOf()

    fun getMediaCurrentTime(timeCurrent: Long): List<MixerPlayer> {
        // A range is inclusive at both ends, so a track starting at 1000 with duration 4000
        // matches any time from 1000 to 5000.
        return mapMixer.values.filter { it.durationRange.contains(timeCurrent) }
    }

    fun getResourceCommand(): List<ResourceMixer> {
        val listResource = ArrayList<ResourceMixer>()
        for (player in mapMixer.values) {
            listResource.add(
                ResourceMixer(
                    player.path,
                    (mapMixer.values.size.toFloat()) * (player.volume),
                    player.durationRange.first, player.durationRange.last
                )
            )
        }
        return listResource
    }

    fun updateDurationRange(id: Int, timeStart: Long) {
        if (mapMixer[id] != null) {
            mapMixer[id]?.let {
                // Moves the range while keeping its length: start 2000 with duration 3000 gives
                // 2000..5000.
                it.durationRange = timeStart..timeStart + mapMixer[id]?.duration.orDefault()
            }
        }
    }

    fun removePlayer(id: Int) {
        mapMixer.remove(id)?.mediaPlayer?.release()
    }

    fun addNewPlayer(audio: AudioFile): MixerPlayer {
        val uri = Uri.fromFile(File(audio.path))
        val player = MediaPlayer.create(context, uri)
        val id = View.generateViewId()
        val playerMixer = MixerPlayer(
            id = id,
            name = audio.name,
            path = audio.path,
            duration = audio.duration,
            durationRange = 0..audio.duration,
            mediaPlayer = player
        )
        mapMixer[id] = playerMixer
        return playerMixer
    }

    fun replacePlayer(id: Int, audio: AudioFile): MixerPlayer? {
        if (mapMixer[id] != null) {
            val uri = Uri.fromFile(File(audio.path))
            // The old player is released before the new one is created, and the track keeps its id
            // and start time.
            mapMixer[id]?.mediaPlayer?.release()
            mapMixer[id]?.mediaPlayer = MediaPlayer.create(context, uri)
            mapMixer[id]?.duration = audio.duration
            val timeStart = mapMixer[id]?.durationRange?.first.orDefault()
            mapMixer[id]?.durationRange = timeStart..(timeStart + audio.duration)
            mapMixer[id]?.name = audio.name
            mapMixer[id]?.path = audio.path
        }
        return mapMixer[id]
    }

    fun onPause() {
        for (player in mapMixer.values) {
            if (player.mediaPlayer?.isPlaying.orDefault()) player.mediaPlayer?.pause()
        }
    }

    fun setVolume(id: Int, volume: Float) {
        if (mapMixer[id] != null) {
            mapMixer[id]?.volume = volume
            // The stored volume may exceed 1, but the player gets at most 1: 1.5 is kept as 1.5
            // and played at 1.0.
            val mathVolume = if (volume <= 1) volume else 1f
            mapMixer[id]?.mediaPlayer?.setVolume(mathVolume, mathVolume)
        }
    }

    fun getVolumeCurrent(id: Int): Float {
        val volume = if (mapMixer[id] != null) {
            mapMixer[id]?.volume ?: 1f
        } else 1f
        return volume
    }

    fun onDestroy() {
        for (player in mapMixer.values) {
            player.mediaPlayer?.stop()
            player.mediaPlayer?.release()
        }
        mapMixer.clear()
    }
}
