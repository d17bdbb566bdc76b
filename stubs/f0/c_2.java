// Stand-in: declaration of an androidx.core internal (FontProvider.ContentQueryWrapper) that only a library fragment names.
package f0;

import android.database.Cursor;
import android.net.Uri;

public interface c_2 {
    void close();

    Cursor g(Uri uri, String[] projection, String[] selectionArgs);
}
