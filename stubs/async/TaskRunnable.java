// Stand-in: declaration of a Play services internal (the runnable that completes a Task) that only a library fragment names.
package async;

import tasks.ResultTask;

public class TaskRunnable implements Runnable {
    public TaskRunnable(ResultTask task, int kind, Object work) {
    }

    @Override
    public void run() {
    }
}
