/*
 * Supplies a fresh MyAdapter instance on every invocation rather than a shared one.
 */
package vn.kr.rington.maker.ui.video_merger

import vn.kr.rington.maker.ui.base.adapater.MyAdapter

object FileVideoSelectedAdapterFactory : (() -> MyAdapter) {
    override fun invoke(): MyAdapter {
        return MyAdapter()
    }
}
