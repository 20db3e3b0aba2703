/*
 * Defines an open RxEvent with no fields, carrying only its type.
 */
package vn.kr.rington.common.rx

open class RecordingTrashUpdated : RxEvent
