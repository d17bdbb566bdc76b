// Stand-in: declaration of a Glide internal (SupportRequestManagerFragment) that only a library fragment names.
package com.bumptech.glide.manager;

public class t_2 {
}
