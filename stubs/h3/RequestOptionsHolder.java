// Stand-in: declaration of a Glide internal (TransitionFactory) that only a library fragment names.
package h3;

public interface RequestOptionsHolder {
}
