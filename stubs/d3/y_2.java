// Stand-in: declaration of a Glide internal (EngineResource.ResourceListener) that only a library fragment names.
package d3;

public class y_2 {
}
