// Stand-in: declaration of a Play services internal (the Task implementation) that only a library fragment names.
package tasks;

import java.util.ArrayList;

public class ResultTask {
    public ArrayList<CompletionListener> listeners;

    public void setResult(Object result) {
    }

    public boolean isSuccessful() {
        return false;
    }

    public Object getResult() {
        return null;
    }

    public void flush() {
    }
}
