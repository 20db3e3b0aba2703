/*
 * Callback that inserts the activity's video file into the database and passes a conversion
 * callback along.
 */
package vn.kr.rington.maker.ui.video_player

private class InsertAndConvertAction(private val activity: VideoToMp3Activity) : () -> Unit {
    override fun invoke() {
        activity.insertToDB(activity.videoFile, ConvertClickAction(activity))
    }

}
