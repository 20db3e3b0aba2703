/*
 * Singleton callback whose invoke body is empty, so calling it has no effect.
 */
package vn.kr.rington.maker.ui.video_player

private object OpenCropImageNoOp : () -> Unit {
    override fun invoke() {

    }

}
