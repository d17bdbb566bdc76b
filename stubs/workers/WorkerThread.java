// Stand-in: declaration of an unknown library internal (worker thread) that only a library fragment names.
package workers;

public class WorkerThread extends Thread {
    public WorkerThread(int kind, String name) {
    }
}
