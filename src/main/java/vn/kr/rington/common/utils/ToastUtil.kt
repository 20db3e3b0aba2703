package vn.kr.rington.common.utils

import android.content.Context
import android.widget.Toast

object ToastUtil {
    /**
     * Does nothing without a context or with a blank message.
     */
    fun showToast(context: Context?, message: String?, duration: Int = Toast.LENGTH_SHORT) {
        if (context == null || message.isNullOrBlank()) return
        Toast.makeText(context.applicationContext, message, duration).show()
    }
}
