// Stand-in: declaration of an androidx.webkit boundary interface that only a library fragment names.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
