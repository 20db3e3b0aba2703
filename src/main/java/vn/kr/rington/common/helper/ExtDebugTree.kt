package vn.kr.rington.common.helper

import timber.log.Timber

/**
 * Tags each log line with the calling file, method and line, e.g. "(Foo.kt:12)#bar".
 */
class ExtDebugTree : Timber.DebugTree() {
    override fun createStackElementTag(element: StackTraceElement): String =
        "(${element.fileName}:${element.lineNumber})#${element.methodName}"
}
