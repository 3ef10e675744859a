// Stand-in for media3 session's executor of a session (mode 2): runs the listener at once on the calling thread.
package runner;

import java.util.concurrent.Executor;

public final class TaskCallback implements Executor {
    public final int mode;
    public final Object target;

    public TaskCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
