package it.valsavik.ambrogiolibrary.robots.programmers;

import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

/**
 * What a programmer tells while it detects and updates a board. It is called on the programmer's
 * thread; the board it hands over shows the progress of the work on it.
 */
public interface ProgrammerListener {

    /** The firmware package has nothing for the programmer's board. */
    void onProgrammerUpdateNotNeeded();

    /** The board of device (null for a main board) runs its new firmware. */
    void onProgrammerUpdateCompleted(String device);

    /** Detection or update of board starts. */
    void onProgrammerAutodetectStart(BaseBoard board);

    void onProgrammerError(int errorType);

    /** The programming kernel did not start on the board. */
    void onProgrammerKernelError(int errorCode);

    /** A programming kernel is being loaded on the board running programmerId. */
    void onProgrammerKernelLoading(int programmerId);

    void onProgrammerKernelLoaded(int programmerId);
}
