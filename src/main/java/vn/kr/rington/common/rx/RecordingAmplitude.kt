/*
 * Defines an open RxEvent that carries a single integer amplitude value.
 */
package vn.kr.rington.common.rx

open class RecordingAmplitude(val amplitude: Int) : RxEvent
