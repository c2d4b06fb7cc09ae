/*
 * Runnable with a three-state guard: the first start calls run and marks the task running, and
 * further starts only replace the callback until complete is called. After complete, each start
 * runs the callback again right away. Subclasses must call complete to finish, and reset returns
 * the task to idle.
 */
package widget.refresh;

public abstract class RunOnceTask implements Runnable {

    private static final byte IDLE = 0;
    private static final byte RUNNING = 1;
    private static final byte FINISHED = 2;
    private Runnable callback;
    private byte state;

    public void start() {
        startWithCallback(null);
    }

    public void startWithCallback(Runnable callback) {
        // A null callback keeps the previous one.
        if (null != callback) {
            this.callback = callback;
        }
        switch (this.state) {
            case IDLE:
                this.state = RUNNING;
                run();
                break;
            case RUNNING:
                break;
            case FINISHED:
                complete();
                break;
        }
    }

    public void reset() {
        state = IDLE;
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public void complete() {
        if (null != callback) {
            callback.run();
        }
        this.state = FINISHED;
    }
}
