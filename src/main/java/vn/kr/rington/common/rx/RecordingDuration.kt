/*
 * Defines an open RxEvent that carries a single integer duration value.
 */
package vn.kr.rington.common.rx

open class RecordingDuration(val duration: Int) : RxEvent
