/*
 * Finishes a delayed transition on the first pre-draw of its scene root, once the new layout
 * exists but before it is drawn. At that point it captures end values and pairs them with the
 * start values that beginDelayedTransition captured. It then cancels or drops older animators that
 * the new end state overrides, and creates and runs the new animators. It listens for both
 * pre-draw and detach, and whichever comes first unregisters both. It shares TransitionManager's
 * pending list and per-thread running map.
 */
package transition;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.transition.TransitionValues;

import collection.LongSparseArray;
import maps.TransitionValuesMaps;

import java.util.ArrayList;

public final class PreDrawTransitionStarter implements
        ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * transition and sceneRoot start null and must be set before the starter is registered as a
     * listener.
     */
    public Transition transition;
    public ViewGroup sceneRoot;

    public PreDrawTransitionStarter() {
    }

    /**
     * Both registrations are removed together, so exactly one of pre-draw or detach is ever
     * handled.
     */
    private void removeListeners() {
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering first makes this run once, even if further pre-draw passes follow.
        removeListeners();
        ViewGroup sceneRoot = this.sceneRoot;

        // A scene root that is no longer pending was cancelled before its first draw
        ArrayList<ViewGroup> pendingTransitions = TransitionManager.pendingTransitions;
        if (!pendingTransitions.remove(sceneRoot)) {
            // Returning true lets the frame draw even when no transition starts.
            return true;
        }

        SimpleArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions = TransitionManager.getRunningTransitions();
        ArrayList<Transition> currentTransitions = runningTransitions.getOrDefault(sceneRoot, null);
        ArrayList<Transition> previousRunningTransitions = null;
        if (currentTransitions == null) {
            currentTransitions = new ArrayList<Transition>();
            runningTransitions.put(sceneRoot, currentTransitions);
        } else if (currentTransitions.size() > 0) {
            // Transitions already on this root are copied before the new one is added, so only
            // they are resumed below. beginDelayedTransition paused them.
            previousRunningTransitions = new ArrayList<Transition>(currentTransitions);
        }
        Transition transition = this.transition;
        currentTransitions.add(transition);
        transition.addListener(new RunningTransitionListener(this, 0, runningTransitions));
        // false means end values. The layout change has already happened by the time the root
        // draws.
        transition.captureValues(sceneRoot, false);
        if (previousRunningTransitions != null) {
            for (Transition runningTransition : previousRunningTransitions) {
                // The older transitions stay paused until after the end capture, so their animated
                // values do not leak into either snapshot.
                runningTransition.resume(sceneRoot);
            }
        }
        // The two lists grow in step. Index i in the start list and index i in the end list
        // describe the same view, and either side may be null.
        transition.startValuesList = new ArrayList<>();
        transition.endValuesList = new ArrayList<>();

        TransitionValuesMaps startViewValues = transition.startValues;
        TransitionValuesMaps endViewValues = transition.endValues;
        // Copies are made so that matching can remove entries without touching the captured start
        // and end maps.
        SimpleArrayMap<View, TransitionValues> unmatchedStart = new ArrayMap(
                (ArrayMap) startViewValues.viewValues
        );
        SimpleArrayMap<View, TransitionValues> unmatchedEnd = new ArrayMap((ArrayMap) endViewValues.viewValues);
        // Each entry in matchOrder runs one strategy, in order. A pair matched by an earlier
        // strategy is removed from the copies, so later ones cannot match it again. Values other
        // than 1 to 4 do nothing.
        for (int i = 0; i < transition.matchOrder.length; ++i) {
            switch (transition.matchOrder[i]) {
                case 3: {
                    // Match by view id
                    SparseArray<View> startIds = (SparseArray<View>) startViewValues.idValues;
                    SparseArray<View> endIds = (SparseArray<View>) endViewValues.idValues;
                    int startItemIdCount = startIds.size();
                    for (int j = 0; j < startItemIdCount; ++j) {
                        View startView = startIds.valueAt(j);
                        // A pair is kept only if both views are valid targets and both still have
                        // unmatched values.
                        if (startView != null && transition.isValidTarget(startView)) {
                            View endView = endIds.get(startIds.keyAt(j));
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues startValues = unmatchedStart.getOrDefault(startView, null);
                                TransitionValues endValues = unmatchedEnd.getOrDefault(endView, null);
                                if (startValues != null && endValues != null) {
                                    transition.startValuesList.add(startValues);
                                    transition.endValuesList.add(endValues);
                                    unmatchedStart.remove(startView);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                }
                case 4: {
                    // Match by item id
                    LongSparseArray<View> startItemIds = (LongSparseArray<View>) startViewValues.itemIdValues;
                    LongSparseArray<View> endItemIds = (LongSparseArray<View>) endViewValues.itemIdValues;
                    int startItemIdCount = startItemIds.size();
                    for (int j = 0; j < startItemIdCount; ++j) {
                        View startView = startItemIds.valueAt(j);
                        if (startView != null && transition.isValidTarget(startView)) {
                            // The raw keys array is indexed directly, so pending removals are
                            // collected first to keep keys[j] aligned with valueAt(j).
                            if (startItemIds.garbage) {
                                startItemIds.gc();
                            }
                            View endView = endItemIds.get(startItemIds.keys[j], null);
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues startValues = unmatchedStart.getOrDefault(startView, null);
                                TransitionValues endValues = unmatchedEnd.getOrDefault(endView, null);
                                if (startValues != null && endValues != null) {
                                    transition.startValuesList.add(startValues);
                                    transition.endValuesList.add(endValues);
                                    unmatchedStart.remove(startView);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                }
                case 2: {
                    // Match by transition name
                    SimpleArrayMap<String, View> startNames = (ArrayMap<String, View>) startViewValues.nameValues;
                    SimpleArrayMap<String, View> endNames = (ArrayMap<String, View>) endViewValues.nameValues;
                    int startNameCount = startNames.size();
                    for (int j = 0; j < startNameCount; ++j) {
                        View startView = startNames.valueAt(j);
                        if (startView != null && transition.isValidTarget(startView)) {
                            View endView = endNames.getOrDefault(startNames.keyAt(j), null);
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues startValues = unmatchedStart.getOrDefault(startView, null);
                                TransitionValues endValues = unmatchedEnd.getOrDefault(endView, null);
                                if (startValues != null && endValues != null) {
                                    transition.startValuesList.add(startValues);
                                    transition.endValuesList.add(endValues);
                                    unmatchedStart.remove(startView);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                }
                case 1: {
                    // Match by view instance
                    for (int j = unmatchedStart.size() - 1; j >= 0; j--) {
                        View startView = unmatchedStart.keyAt(j);
                        if (startView != null && transition.isValidTarget(startView)) {
                            TransitionValues endValues = unmatchedEnd.remove(startView);
                            if (endValues != null && transition.isValidTarget(endValues.view)) {
                                TransitionValues startValues = unmatchedStart.removeAt(j);
                                transition.startValuesList.add(startValues);
                                transition.endValuesList.add(endValues);
                            }
                        }
                    }
                    break;
                }
            }
        }
        // Leftover start values pair with null, for views that disappear. Leftover end values pair
        // with a null start, for views that appear. For example, a view present only before the
        // change gives the pair (start, null).
        for (int i = 0; i < unmatchedStart.size(); ++i) {
            TransitionValues start = unmatchedStart.valueAt(i);
            if (transition.isValidTarget(start.view)) {
                transition.startValuesList.add(start);
                transition.endValuesList.add(null);
            }
        }
        for (int i = 0; i < unmatchedEnd.size(); ++i) {
            TransitionValues end = unmatchedEnd.valueAt(i);
            if (transition.isValidTarget(end.view)) {
                transition.endValuesList.add(end);
                transition.startValuesList.add(null);
            }
        }
        SimpleArrayMap<Animator, AnimationInfo> runningAnimators = Transition.getRunningAnimators();
        int numOldAnims = runningAnimators.size();
        WindowId windowId = sceneRoot.getWindowId();
        // The loop runs backwards because entries may be removed from the shared map during the
        // pass.
        for (int i = numOldAnims - 1; i >= 0; i--) {
            Animator anim = runningAnimators.keyAt(i);
            if (anim != null) {
                AnimationInfo oldInfo = runningAnimators.getOrDefault(anim, null);
                if (oldInfo != null) {
                    View oldView = oldInfo.view;
                    // Only animators in the same window as this scene root are considered.
                    if (oldView != null && windowId.equals(oldInfo.windowId)) {
                        TransitionValues start = transition.getTransitionValues(oldView, true);
                        TransitionValues end = transition.getMatchedTransitionValues(oldView, true);
                        if (start == null && end == null) {
                            end = (TransitionValues) ((ArrayMap) transition.endValues.viewValues).getOrDefault(oldView, null);
                        }
                        // An old animator is superseded when its transition reports that a change
                        // is required between its recorded values and the new end values. It is
                        // cancelled if active; otherwise it is only removed from the map.
                        if ((start != null || end != null) && oldInfo.transition.isTransitionRequired(oldInfo.values, end)) {
                            Transition parent = oldInfo.transition;
                            parent.getRootTransition();
                            if (anim.isRunning() || anim.isStarted()) {
                                // Cancel animators that are still active, drop the rest
                                anim.cancel();
                            } else {
                                runningAnimators.remove(anim);
                            }
                        }
                    }
                }
            }
        }
        // Animators are built from the paired lists, with the full maps passed alongside them.
        transition.createAnimators(sceneRoot, transition.startValues, transition.endValues,
                transition.startValuesList, transition.endValuesList);

        transition.runAnimators();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // A root detached before its pre-draw never runs the transition. The starter drops the
        // pending entry, resumes the transitions that were paused for it, and clears the captured
        // values with the flag true.
        removeListeners();
        ArrayList<ViewGroup> pendingTransitions = TransitionManager.pendingTransitions;
        pendingTransitions.remove(sceneRoot);
        ArrayList<Transition> runningTransitions = TransitionManager.getRunningTransitions().getOrDefault(sceneRoot, null);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            for (Transition runningTransition : runningTransitions) {
                runningTransition.resume(sceneRoot);
            }
        }
        transition.clearValues(true);
    }
}
