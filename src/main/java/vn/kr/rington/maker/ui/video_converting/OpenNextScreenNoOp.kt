package vn.kr.rington.maker.ui.video_converting

// Empty callback used when opening the next screen.
internal object OpenNextScreenNoOp : Function0<Unit> {
    /**
     * Does nothing when invoked; shared as a single instance.
     */
    override fun invoke() {
    }
}
