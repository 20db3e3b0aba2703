/*
 * Returns a new MyAdapter instance on every call, never a shared one.
 */
package vn.kr.rington.maker.ui.video_converting

import vn.kr.rington.maker.ui.base.adapater.MyAdapter

internal object FileAdapterFactory : Function0<MyAdapter> {
    override fun invoke(): MyAdapter = MyAdapter()
}
