package vn.kr.rington.maker.model.video_editor

/**
 * Queue state of one video of a multiple video-to-audio job.
 */
enum class VideoEditorStatus {
    IN_QUEUE, WAITING_RUN
}
