// Stand-in: declaration of a Glide internal (ModelCache) that only a library fragment names.
package streamloaders;

public class ModelCache {
}
