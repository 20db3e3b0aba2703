package vn.kr.rington.maker.ui.video_converting

// Runs the activity's background action, whatever the result flag.
internal class RunInBackgroundCallback(private val activity: VideoProcessingActivity) : Function1<Boolean, Unit> {
    /**
     * Runs on the invoking thread; the activity call is not posted elsewhere.
     */
    override fun invoke(flag: Boolean) {
        this.activity.runActionInBackground()
    }
}
