package vn.kr.rington.maker.ui.video_converting

// Shows the in-app review with its default arguments.
internal class RateAppCallback(private val activity: VideoProcessingActivity) : Function0<Unit> {
    /**
     * Each invocation asks the activity again; nothing here limits repeats.
     */
    override fun invoke() {
        this.activity.showInAppReview()
    }
}
