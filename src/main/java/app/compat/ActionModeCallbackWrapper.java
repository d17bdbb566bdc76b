/*
 * Forwards each of the four action mode callbacks to a wrapped callback and, when the mode is
 * destroyed, also resets host state: its pending runnable, animator J, field F and the sub-decor.
 */
package app.compat;

import android.view.MenuItem;
import android.view.ViewGroup;

import i0.b1_2;
import i0.k1_2;

import java.util.WeakHashMap;

public final class ActionModeCallbackWrapper implements i.a_2 {
   public final i.a_2 callback;
   public final m0_2 menuHost;

   public ActionModeCallbackWrapper(m0_2 menuHost, g2.h_2 wrapped) {
      this.menuHost = menuHost;
      this.callback = wrapped;
   }

   @Override
   public final boolean a(i.b_2 actionMode, MenuItem item) {
      return this.callback.a(actionMode, item);
   }

   @Override
   public final boolean c(i.b_2 actionMode, androidx.appcompat.view.menu.p_2 menu) {
      return this.callback.c(actionMode, menu);
   }

   @Override
   public final void h(i.b_2 actionMode) {
      // The wrapped callback hears of the destroy before any host state changes.
      this.callback.h(actionMode);
      m0_2 delegate = this.menuHost;
      if (delegate.H != null) {
         delegate.w.getDecorView().removeCallbacks(delegate.I);
      }
      if (delegate.G != null) {
         // A running animator is stopped before the new one on G takes its place in J, whose
         // listener z_2 gets this wrapper.
         k1_2 animator = delegate.J;
         if (animator != null) {
            animator.b();
         }
         animator = b1_2.a(delegate.G);
         animator.a(0.0f);
         delegate.J = animator;
         animator.d(new z_2(2, this));
      }

      p_2 host = delegate.y;
      if (host != null) {
         host.q();
      }

      delegate.F = null;
      ViewGroup subDecor = delegate.L;

      WeakHashMap animatorMap = b1_2.a;
      i0.o0_2.c(subDecor);

      delegate.G();
   }

   @Override
   public final boolean j(i.b_2 actionMode, androidx.appcompat.view.menu.p_2 menu) {
      // The sub-decor step happens before the wrapped callback prepares, and the callback's result
      // is returned as is.
      ViewGroup subDecor = this.menuHost.L;
      WeakHashMap animatorMap = b1_2.a;
      i0.o0_2.c(subDecor);

      return this.callback.j(actionMode, menu);
   }
}
