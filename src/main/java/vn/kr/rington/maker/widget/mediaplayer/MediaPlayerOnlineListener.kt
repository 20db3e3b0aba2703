/*
 * Callbacks an asynchronously prepared player sends: duration, watcher setup, buffering percent.
 */
package vn.kr.rington.maker.widget.mediaplayer

interface MediaPlayerOnlineListener {
    fun onPreparedListener(duration: Int)

    fun onSetupWatcher()

    fun onBufferingUpdateListener(buffProgress: Int)
}
