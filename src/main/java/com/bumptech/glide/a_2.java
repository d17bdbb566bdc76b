/*
 * Holds an optional TransitionFactory and gives value equality over it: clone makes a shallow
 * copy, and equals and hashCode go through b and c, which compare and hash only field a and treat
 * two nulls as equal.
 */
package com.bumptech.glide;

import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.util.Util;

public final class a_2 implements Cloneable {

    public TransitionFactory a;

    @Override
    public final a_2 clone() {
        // The class implements Cloneable, so super.clone cannot throw here; the catch only
        // satisfies the checked exception.
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }


    public final boolean b(Object obj) {

        if (obj instanceof a_2) {
            a_2 other = (a_2) obj;
            return Util.bothNullOrEqual(this.a, other.a);
        } else {
            return false;
        }
    }

    public final int c() {
        return a != null ? a.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof a_2 && b(obj);
    }

    @Override
    public final int hashCode() {
        return c();
    }
}
