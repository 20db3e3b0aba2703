/*
 * Callbacks a synchronously prepared player sends: its duration, then watcher setup.
 */
package vn.kr.rington.maker.widget.mediaplayer

interface MediaPlayerListener {
    fun onPreparedListener(duration: Int)

    fun onSetupWatcher()
}
