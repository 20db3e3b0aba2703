package vn.kr.rington.maker.ui.video_converting

// Empty reload callback for the video action dialog.
internal object VideoReloadNoOp : Function0<Unit> {
    /**
     * Reload requests are ignored; the list is not refreshed from here.
     */
    override fun invoke() {
    }
}
