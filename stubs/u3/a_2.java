// Stand-in: declaration of a Glide internal (FactoryPools.Factory) that only a library fragment names.
package u3;

public interface a_2 {
    Object m();
}
