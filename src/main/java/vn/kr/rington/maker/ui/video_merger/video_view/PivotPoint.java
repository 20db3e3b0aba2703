package vn.kr.rington.maker.ui.video_merger.video_view;

/**
 * Anchor positions, named horizontal part first, then vertical.
 */
public enum PivotPoint {
    LEFT_TOP, //Top Left
    LEFT_CENTER, //Center Left
    LEFT_BOTTOM,//Bottom Left
    CENTER_TOP, //Top Center
    CENTER, //Center
    CENTER_BOTTOM,//Bottom Center
    RIGHT_TOP, //Top Right
    RIGHT_CENTER, //Center Right
    RIGHT_BOTTOM //Bottom right
}
