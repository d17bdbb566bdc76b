// Stand-in: declaration of an Ads SDK internal (a reporter callback) that only a library fragment names.
package ui;

public class ReporterTask {
    public ReporterTask(int kind, Object target) {
    }
}
