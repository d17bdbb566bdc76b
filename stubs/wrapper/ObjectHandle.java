// Stand-in: declaration of an Ads SDK internal (IObjectWrapper) that only a library fragment names.
package wrapper;

public interface ObjectHandle {
}
