package it.valsavik.ambrogiolibrary.robots.programmers;

/**
 * The exceptions of the robots' programmers.
 */
public class Exceptions {

    /** The detected boards can't be given as the robot's components. */
    public static class BoardException extends Exception {
        public BoardException(String message) {
            super(message);
        }
    }
}
