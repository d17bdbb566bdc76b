// Stand-in: declaration of a Glide internal (DiskCacheWriteLocker.WriteLock) that only a library fragment names.
package gif;

public class HeaderParser {
}
