/*
 * Extends a seek-bar attribute helper with tick-mark support. From XML it reads the thumb, a tick
 * drawable, and a tint list and mode for that drawable. The tint is applied to a mutated copy of
 * the drawable. It then draws that drawable at evenly spaced points across the track.
 * loadFromAttributes must run before drawTickMarks, because tickMark is only set there. The two
 * has-flags record whether a tint attribute was given, and applyTickTint changes nothing until one
 * of them is true.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bellezo.app.R;

public final class SeekBarTintHelper extends Builder {
   /**
    * This flag and the one below are set only when the matching attribute is present in the typed
    * array.
    */
   public boolean hasTickTint = false;
   public boolean hasTickTintMode = false;
   public final CompatSeekBar seekBar;
   public Drawable tickMark;
   public ColorStateList tickTintList = null;
   public PorterDuff.Mode tickTintMode = null;

   public SeekBarTintHelper(CompatSeekBar seekBar) {
      super(seekBar, 0);
      this.seekBar = seekBar;
   }

   /**
    * The drawable is mutated first so that tinting does not change other drawables sharing its
    * constant state, and the mutated copy replaces tickMark. Its state is then synced with the
    * seek bar so a stateful tint shows the right color at once.
    */
   public final void applyTickTint() {
      Drawable drawable = this.tickMark;
      if (drawable != null && (this.hasTickTint || this.hasTickTintMode)) {
         drawable = drawable.mutate();
         this.tickMark = drawable;
         if (this.hasTickTint) {
            DrawableTint.setTintList(drawable, this.tickTintList);
         }

         if (this.hasTickTintMode) {
            DrawableTint.setTintMode(this.tickMark, this.tickTintMode);
         }

         if (this.tickMark.isStateful()) {
            this.tickMark.setState(this.seekBar.getDrawableState());
         }
      }

   }

   @Override
   public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
      super.loadFromAttributes(attrs, R.attr.seekBarStyle);
      CompatSeekBar seekBar = this.seekBar;
      Context context = seekBar.getContext();
      int[] styleable = Styleables.seekBar;
      AddressFormatter attributes = AddressFormatter.obtain(context, attrs, styleable, R.attr.seekBarStyle, 0);
      ViewAttributes.saveAttributeData(seekBar, seekBar.getContext(), styleable, attrs, (TypedArray)attributes.typedArray, R.attr.seekBarStyle);
      // Attribute 0 replaces the thumb only when it yields a drawable, so the seek bar keeps its
      // existing thumb otherwise.
      Drawable drawable = attributes.getDrawableIfKnown(0);
      if (drawable != null) {
         seekBar.setThumb(drawable);
      }

      drawable = attributes.getDrawable(1);
      // The previous tick mark's callback is cleared so that it can no longer invalidate the seek
      // bar after being replaced.
      Drawable previous = this.tickMark;
      if (previous != null) {
         previous.setCallback(null);
      }

      this.tickMark = drawable;
      if (drawable != null) {
         drawable.setCallback(seekBar);
         DrawableDirection.setLayoutDirection(drawable, seekBar.getLayoutDirection());
         if (drawable.isStateful()) {
            drawable.setState(seekBar.getDrawableState());
         }

         // The tint attributes are read only after this call, so the applyTickTint at the end is
         // the one that applies tint values from this attribute set.
         this.applyTickTint();
      }

      seekBar.invalidate();
      TypedArray typedArray = (TypedArray)attributes.typedArray;
      if (typedArray.hasValue(3)) {
         // The current mode is passed as the fallback, along with -1 as the default int when no
         // value is read.
         this.tickTintMode = TintModes.parseTintMode(typedArray.getInt(3, -1), this.tickTintMode);
         this.hasTickTintMode = true;
      }

      if (typedArray.hasValue(2)) {
         this.tickTintList = attributes.getColorStateList(2);
         this.hasTickTint = true;
      }

      // The tint values were already copied into fields, so the typed array can be recycled before
      // the final applyTickTint.
      attributes.recycle();
      this.applyTickTint();
   }

   /**
    * Draws max+1 ticks from the left padding to the right content edge, centered vertically, and
    * draws nothing when max is 1 or less. For example, a width of 220 with padding of 10 on each
    * side and max 4 gives spacing 50 and ticks at x 10, 60, 110, 160 and 210.
    */
   public final void drawTickMarks(Canvas canvas) {
      if (this.tickMark != null) {
         CompatSeekBar seekBar = this.seekBar;
         int max = seekBar.getMax();
         if (max > 1) {
            int width = this.tickMark.getIntrinsicWidth();
            int height = this.tickMark.getIntrinsicHeight();
            int halfWidth;
            // A negative intrinsic size, meaning the drawable has none, becomes a half-size of 1,
            // so the tick is drawn 2 pixels across.
            if (width >= 0) {
               halfWidth = width / 2;
            } else {
               halfWidth = 1;
            }

            int halfHeight;
            if (height >= 0) {
               halfHeight = height / 2;
            } else {
               halfHeight = 1;
            }

            this.tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
            float spacing = (float)(seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / (float)max;
            // The canvas is saved and restored so that the per-tick translations do not shift any
            // drawing that follows.
            int saveCount = canvas.save();
            canvas.translate((float)seekBar.getPaddingLeft(), (float)(seekBar.getHeight() / 2));

            for(int tick = 0; tick <= max; ++tick) {
               this.tickMark.draw(canvas);
               canvas.translate(spacing, 0.0F);
            }

            canvas.restoreToCount(saveCount);
         }
      }

   }
}
