// Stand-in: declaration of a Glide internal (RequestManagerTreeNode) that only a library fragment names.
package com.bumptech.glide.manager;

public interface m_2 {
}
