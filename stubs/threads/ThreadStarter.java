// Stand-in: declaration of an unknown library internal (named thread starter) that only a library fragment names.
package threads;

public interface ThreadStarter {
    boolean startTask(String name);
}
