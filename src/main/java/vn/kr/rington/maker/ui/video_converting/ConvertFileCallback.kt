/*
 * Ignores each file entity it receives; invoking it has no effect.
 */
package vn.kr.rington.maker.ui.video_converting

import vn.kr.rington.maker.helper.database.FileEntity

internal object ConvertFileCallback : Function1<FileEntity, Unit> {
    override fun invoke(it: FileEntity) {
    }
}
