/*
 * Subclasses AppGlideModule without overriding anything, so Glide's default options stay
 * unchanged.
 */
package vn.kr.rington.common.utils

import com.bumptech.glide.module.AppGlideModule

class MyGlideModule : AppGlideModule()
