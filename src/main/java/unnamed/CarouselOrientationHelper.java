/*
 * Answers a carousel layout manager's edge and space queries in one of two modes, fixed at
 * construction and switched on by every getter. Mode 0 takes its end values from the manager's n
 * and o fields, subtracting L from n; any other mode subtracts J from o, reports M as total space
 * and 0 or n as the start.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOrientationHelper extends LayoutBoundsHelper {
   public final CarouselLayoutManager layoutManager;
   public final int mode;
   public CarouselOrientationHelper(CarouselLayoutManager layoutManager, int mode) {
      // Mode 1 sends 0 to the superclass and any other mode sends 1, always together with 2.
      super(mode == 1 ? 0 : 1, 2);
      this.mode = mode;
      this.layoutManager = layoutManager;
   }

   @Override
   public final int getEndAfterPadding() {
      switch (mode) {
         default:
            return this.layoutManager.n;

         case 0:
            CarouselLayoutManager manager = this.layoutManager;
            return manager.n - manager.L();
      }

   }

   @Override
   public final int getEndBound() {
      switch (mode) {
         default:
            androidx.recyclerview.widget.RecyclerView.LayoutManager manager = this.layoutManager;
            return manager.o - manager.J();

         case 0:
            return this.layoutManager.o;
      }

   }

   @Override
   public final int getStartAfterPadding() {
      switch (mode) {
         default:
            CarouselLayoutManager manager = this.layoutManager;
            int start;
            // Start is n only when S0 returns true, otherwise 0.
            if (manager.S0()) {
               start = manager.n;
            } else {
               start = 0;
            }

            return start;

         case 0:
            return 0;
      }

   }

   @Override
   public final int getStartBound() {
      switch (mode) {
         default:
            return 0;

         case 0:
            return this.layoutManager.K();
      }

   }

   @Override
   public final int getTotalSpace() {
      switch (mode) {
         default:
            return this.layoutManager.M();

         case 0:
            return 0;
      }
   }
}
