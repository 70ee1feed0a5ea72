package unnamed

import android.annotation.SuppressLint
import android.content.LocusId
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Build

@SuppressLint("NewApi")
fun createLocusId(id: String) = LocusId(id)

fun drawShape(shape: ParticleShape, canvas: Canvas, paint: Paint, size: Float) {
  when (shape) {
    SquareShape -> canvas.drawRect(
      0f, 0f,
      size, size,
      paint
    )
    CircleShape -> {
      // The shared bounds object on CircleShape is reset on every draw, so a size left over from
      // an earlier call never carries over.
      CircleShape.bounds.set(0f, 0f, size, size)
      canvas.drawOval(CircleShape.bounds, paint)
    }
    is DrawableShape -> {
      val drawable = shape.drawable
      if (shape.tint) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          // SRC_IN keeps the drawable's own shape and fills it with the paint colour. Older APIs
          // get the same effect through the PorterDuff overload.
          drawable.colorFilter = BlendModeColorFilter(paint.color, BlendMode.SRC_IN)
        } else {
          @Suppress("DEPRECATION")
          drawable.setColorFilter(paint.color, PorterDuff.Mode.SRC_IN)
        }
      } else {
        // Alpha is copied only for untinted drawables.
        if (shape.applyAlpha) drawable.alpha = paint.alpha
      }
      // Only the height is scaled and centred; the width always spans the full size. For example,
      // size 100 and aspect ratio 0.5 give a height of 50, an offset of 25 and bounds of (0, 25, 100,
      // 75).
      val drawableSize = (size * shape.aspectRatio).toInt()
      val offset = ((size - drawableSize) / 2f).toInt()
      drawable.setBounds(0, offset, size.toInt(), offset + drawableSize)
      drawable.draw(canvas)
    }
    else -> {}
  }
}

@SuppressLint("NewApi")
fun getLocusIdString(id: LocusId) = id.id
