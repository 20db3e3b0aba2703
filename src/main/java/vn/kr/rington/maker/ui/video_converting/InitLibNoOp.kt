package vn.kr.rington.maker.ui.video_converting

// Empty callback for library initialization.
internal object InitLibNoOp : Function0<Unit> {
    /**
     * Does nothing when invoked; shared as a single instance.
     */
    override fun invoke() {
    }
}
