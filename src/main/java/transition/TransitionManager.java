/*
 * Static entry point for delayed transitions. beginDelayedTransition marks a laid-out scene root
 * as pending and pauses the transitions running on it. It then captures start values from a clone
 * and registers a PreDrawTransitionStarter to finish at the next pre-draw. The pending list and
 * the per-thread running map are the state shared with that starter.
 */
package transition;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;

import scene.SceneTags;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager {
    /**
     * The default used when no transition is passed. Its parts are Fade with mode 2 (Fade.OUT),
     * then ChangeBounds, then Fade with mode 1 (Fade.IN), with playTogether cleared.
     */
    public static final AutoTransition openTransition;

    // Per-thread map of the transitions currently running on each scene root,
    // held weakly.
    public static final ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> runningTransitions;

    // Scene roots whose transition waits for the next pre-draw pass. Used to prevent the same
    // ViewGroup from being processed more than once.
    public static final ArrayList<ViewGroup> pendingTransitions;

    static {
        AutoTransition transition = new AutoTransition();
        transition.playTogether = false;
        transition.addTransition(new Fade(2));
        transition
                .addTransition(new ChangeBounds());
        transition.addTransition(new Fade(1));
        openTransition = transition;
        runningTransitions = new ThreadLocal<>();
        pendingTransitions = new ArrayList<>();
    }

    public static void beginDelayedTransition(final ViewGroup sceneRoot, Transition transition) {
        ArrayList<ViewGroup> pendingTransitions = TransitionManager.pendingTransitions;
        // A root that is already pending is skipped, so a second call before the next draw is
        // ignored. A root that has not been laid out yet is skipped too, since it has no layout to
        // capture start values from.
        if (!pendingTransitions.contains(sceneRoot) && sceneRoot.isLaidOut()) {
            pendingTransitions.add(sceneRoot);
            if (transition == null) {
                transition = openTransition;
            }
            // Cloning keeps the shared default and the caller's instance free of captured values
            // and listeners.
            transition = transition.clone();

            // First, pause any current transitions on the same ViewGroup
            ArrayList<Transition> runningTransitions = getRunningTransitions().getOrDefault(sceneRoot, null);
            // Running transitions are paused before the start capture, so the snapshot shows their
            // current frame and not a moving target. The starter resumes them.
            if (runningTransitions != null && runningTransitions.size() > 0) {
                for (Transition runningTransition : runningTransitions) {
                    runningTransition.pause(sceneRoot);
                }
            }

            if (transition != null) {
                // true means start values, taken from the layout as it is now, before the caller
                // changes it.
                transition.captureValues(sceneRoot, true);
            }

            // Check the scene stored on the root, then clear it
            SceneTags.checkCurrentScene(sceneRoot.getTag(R.id.transition_current_scene));
            // The current-scene tag is checked and then cleared, so the root no longer reports any
            // scene as current.
            sceneRoot.setTag(R.id.transition_current_scene, null);
            // Start the transition at the beginning of the next traversal
            if (transition != null) {
                PreDrawTransitionStarter transitionStarter = new PreDrawTransitionStarter();
                transitionStarter.transition = transition;
                transitionStarter.sceneRoot = sceneRoot;
                // The starter is added for both detach and pre-draw, and it removes both itself
                // when either one fires.
                sceneRoot.addOnAttachStateChangeListener(transitionStarter);
                sceneRoot.getViewTreeObserver().addOnPreDrawListener(transitionStarter);
            }
        }
    }

    /**
     * Returns this thread's map, creating it on first use or when the weak reference has been
     * cleared.
     */
    public static ArrayMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> runningTransitions =
                TransitionManager.runningTransitions;
        WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> reference = runningTransitions.get();
        if (reference != null) {
            ArrayMap<ViewGroup, ArrayList<Transition>> transitions = reference.get();
            if (transitions != null) {
                return transitions;
            }
        }
        ArrayMap<ViewGroup, ArrayList<Transition>> transitions = new ArrayMap<>();
        runningTransitions.set(new WeakReference<>(transitions));
        return transitions;
    }
}
