// Stand-in: declaration of an androidx.core internal (FontProvider.ContentQueryWrapper) that only a library fragment names.
package content;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQuery {
    void close();

    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);
}
