// Stand-in: declaration of a Glide internal (DefaultImageHeaderParser.Reader.EndOfFileException) that only a library fragment names.
package k3;

import java.io.IOException;

public class j_2 extends IOException {
}
