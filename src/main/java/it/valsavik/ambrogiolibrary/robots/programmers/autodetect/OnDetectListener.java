package it.valsavik.ambrogiolibrary.robots.programmers.autodetect;

import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.util.List;

/**
 * What a robot tells while it detects its boards. Error types: 1 the syslog could not be read,
 * 3 the boards can't be given as components, 4 the motherboard runs a utility program.
 */
public interface OnDetectListener {

    /** The boards found (and those looked for but not found). */
    void onDetectCompleted(List<BaseBoard> boards);

    void onDetectBoardStart(BaseBoard board);

    /** The motherboard has a configuration the app can't handle. */
    void onDetectUnsupportedBoard();

    void onDetectError(int errorType);
}
