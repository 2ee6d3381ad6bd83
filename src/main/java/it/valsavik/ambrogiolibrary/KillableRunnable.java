package it.valsavik.ambrogiolibrary;

/**
 * A task that another thread can ask to stop: run() checks isInterrupted() between its steps and
 * returns early once interrupt() has been called.
 */
public abstract class KillableRunnable implements Runnable {
    private volatile boolean interrupted;

    public void interrupt() {
        interrupted = true;
    }

    public boolean isInterrupted() {
        return interrupted;
    }
}
