/*
 * Defines an open RxEvent that carries a single integer status code.
 */
package vn.kr.rington.common.rx

open class RecordingStatus(val status: Int) : RxEvent
