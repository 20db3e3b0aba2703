/*
 * Defines an open event implementing RxEvent that carries no fields.
 */
package vn.kr.rington.common.rx

open class OnlineRingtoneEvent : RxEvent
