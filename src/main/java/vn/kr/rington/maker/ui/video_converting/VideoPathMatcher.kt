/*
 * Predicate that matches only VideoCompletedType list items whose audio file path equals the given
 * path; every other item yields false.
 */
package vn.kr.rington.maker.ui.video_converting

import vn.kr.rington.maker.ui.base.adapater.MyViewType

internal class VideoPathMatcher(
    private val path: String
) : (MyViewType) -> Boolean {
    override fun invoke(it: MyViewType): Boolean = it.let { myViewType ->
        myViewType is MyViewType.VideoCompletedType && myViewType.audioFile.path == path
    }
}
