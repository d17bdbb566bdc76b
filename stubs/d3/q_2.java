// Stand-in: declaration of a Glide internal (Engine.EngineJobFactory) that only a library fragment names.
package d3;

public class q_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object o;
    public Object p;
    public Object q;
    public Object r;
}
