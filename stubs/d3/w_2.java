// Stand-in: declaration of a Glide internal (EngineJobListener) that only a library fragment names.
package d3;

public class w_2 {
}
