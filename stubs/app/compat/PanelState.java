// Stand-in: declaration of an AppCompat internal (AppCompatDelegateImpl.PanelFeatureState) that only a library fragment names.
package app.compat;

public class PanelState {
    public int featureId;
    public Object menu;
}
