// Stand-in: declaration of an androidx.transition internal (Scene.getCurrentScene check) that only library fragments name.
package scene;

public final class SceneTags {
    public static void checkCurrentScene(Object scene) {
    }
}
