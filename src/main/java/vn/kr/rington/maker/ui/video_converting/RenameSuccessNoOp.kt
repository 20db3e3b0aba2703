package vn.kr.rington.maker.ui.video_converting

// Nothing to do here after a successful rename.
internal object RenameSuccessNoOp : Function1<String, Unit> {
    /**
     * The new name is ignored; the list is not updated here.
     */
    override fun invoke(it: String) {
    }
}
