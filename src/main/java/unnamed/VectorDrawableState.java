/*
 * Holds the state of a vector drawable and renders its element tree onto a Canvas. drawGroup walks
 * groups recursively, composing each group's local matrix onto its parent's, then turns each path
 * into pixels. Clip paths narrow the canvas clip, while full paths are optionally trimmed and then
 * filled and stroked with lazily created paints. The scratch paths, final matrix, paints and path
 * measure are shared by every path drawn, so each path resets or overwrites them before use.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

public final class VectorDrawableState {

    public static final Matrix IDENTITY_MATRIX = new Matrix();

    public final VectorGroup rootGroup;
    public final Matrix finalMatrix = new Matrix();
    /**
     * Viewport dimensions must be non-zero before drawing, because drawGroup divides the target
     * size by them.
     */
    public float baseWidth = 0;
    public float baseHeight = 0;
    public float viewportWidth = 0;
    public float viewportHeight = 0;
    public int baseAlpha = 0xFF;
    public String rootName = null;
    public final Path basePath;
    public final Path renderPath;
    public Paint fillPaint;
    public Paint strokePaint;
    public PathMeasure pathMeasure;
    /** Type Boolean is used as it could be null. */
    public Boolean autoMirrored = null;

    public VectorDrawableState() {
        rootGroup = new VectorGroup();
        basePath = new Path();
        renderPath = new Path();
    }

    /**
     * Copy constructor.
     */
    public VectorDrawableState(VectorDrawableState copy) {
        // nameMap is declared further down, but Java runs every field initializer before a
        // constructor body, so it already exists here.
        rootGroup = new VectorGroup(copy.rootGroup, nameMap);
        // Paths are copied into new Path objects. Paints and the path measure are not copied; they
        // are created again on the first draw.
        basePath = new Path(copy.basePath);
        renderPath = new Path(copy.renderPath);
        baseWidth = copy.baseWidth;
        baseHeight = copy.baseHeight;
        viewportWidth = copy.viewportWidth;
        viewportHeight = copy.viewportHeight;
        baseAlpha = copy.baseAlpha;
        rootName = copy.rootName;
        if (copy.rootName != null) {
            nameMap.put(copy.rootName, this);
        }
        autoMirrored = copy.autoMirrored;
    }

    public int getRootAlpha() { return baseAlpha; }

    public void setRootAlpha(int alpha) { this.baseAlpha = alpha; }

    public void setAlpha(float alpha) {
        // Truncates rather than rounds: 0.5f gives 127, which getAlpha reads back as about 0.498.
        setRootAlpha((int) (alpha * 255));
    }

    public float getAlpha() {
        return getRootAlpha() / 255f;
    }

    /** Maps name to VectorDrawableState object. */
    public final MessageData nameMap = new MessageData(0);

    public final void drawGroup(VectorGroup canvasState,
                                  Matrix currentMatrix,
                                  Canvas canvas,
                                  int width,
                                  int height) {
        final Matrix resultStack = canvasState.stackedMatrix;
        // preConcat applies the group's local matrix before the inherited one, so a child's
        // transform acts in its parent's coordinate space.
        resultStack.set(currentMatrix);  // The initial stack state.

        resultStack.preConcat(canvasState.localMatrix);

        // This save and the restore at the end confine clips from ClipPath children to this group.
        // A clip affects later siblings and their descendants, but nothing drawn after the group.
        canvas.save();

        for (int i = 0; i < canvasState.children.size(); i++) {
            final VectorElement ctc = (VectorElement) canvasState.children.get(i);
            if (ctc instanceof VectorGroup) {
                drawGroup((VectorGroup) ctc, resultStack, canvas, width, height);
            } else if (ctc instanceof VectorPath) {
                final VectorPath canvasPath = (VectorPath) ctc;
                // Scale the bounds of the path to the view, to get the approximate region we want to
                // draw.
                float scale = width / viewportWidth;
                float offsetX = height / viewportHeight;
                float scaled = Math.min(scale, offsetX);

                finalMatrix.set(resultStack);
                finalMatrix.postScale(scale, offsetX);
                // Maps the unit vectors (0,1) and (1,0) through the group matrix. The determinant
                // divided by the longer mapped length gives one scale for strokes. For axis scales
                // 2 and 4 the vectors become (0,4) and (2,0), the determinant is -8, and 8 / 4
                // gives 2.
                final float[] mapVectors = {0, 1, 1, 0};
                resultStack.mapVectors(mapVectors);
                final float exactScale = (float) Math.hypot(mapVectors[0], mapVectors[1]);
                final float strokeAdjust = (float) Math.hypot(mapVectors[2], mapVectors[3]);
                final float areaFactor = mapVectors[0] * mapVectors[3] - mapVectors[1] * mapVectors[2];
                final float approxScale = Math.max(exactScale, strokeAdjust);
                float finalScale;
                if (approxScale > 0) {
                    finalScale = Math.abs(areaFactor) / approxScale;
                } else {
                    finalScale = 0;
                }

                // A matrix that collapses the plane gives 0, and the path is then neither drawn
                // nor used as a clip.
                if (finalScale != 0) {
                    final Path workingPath = basePath;
                    workingPath.reset();
                    if (canvasPath.nodes != null) {
                        PathUtils.toPath(canvasPath.nodes, workingPath);
                    }
                    renderPath.reset();
                    if (canvasPath instanceof ClipPath) {
                        renderPath.setFillType(canvasPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        renderPath.addPath(workingPath, finalMatrix);
                        canvas.clipPath(renderPath);
                    } else {
                        final FullPath canvasFullPath = (FullPath) canvasPath;
                        // Trimming runs only when the range is not the full 0 to 1. Start and end
                        // are shifted by trimOffset, wrapped into [0,1) and scaled by the path
                        // length. For example, trimStart 0.5, trimEnd 0.9 and offset 0.3 give 0.8
                        // and 0.2; since start exceeds end, the kept part is taken in two pieces,
                        // from 0.8 to the end and from the beginning to 0.2.
                        if (canvasFullPath.trimStart != 0f || canvasFullPath.trimEnd != 1f) {
                            float start = (canvasFullPath.trimStart + canvasFullPath.trimOffset) % 1.0f;
                            float end = (canvasFullPath.trimEnd + canvasFullPath.trimOffset) % 1.0f;

                            if (pathMeasure == null) {
                                pathMeasure = new PathMeasure();
                            }
                            // setPath takes its own copy of the path's contours, so workingPath
                            // can be reset below and refilled with the segments.
                            pathMeasure.setPath(workingPath, false);

                            float len = pathMeasure.getLength();
                            start *= len;
                            end *= len;
                            workingPath.reset();
                            if (start > end) {
                                pathMeasure.getSegment(start, len, workingPath, true);
                                pathMeasure.getSegment(0, end, workingPath, true);
                            } else {
                                pathMeasure.getSegment(start, end, workingPath, true);
                            }
                            workingPath.rLineTo(0, 0);
                        }
                        // The transformed path is built once here and reused for both the fill and
                        // the stroke.
                        renderPath.addPath(workingPath, finalMatrix);

                        final ComplexColor fillColorSource = canvasFullPath.fillColor;
                        // A fill is drawn only with a shader or a non-zero color int, so a color
                        // of 0 with no shader skips the fill.
                        final boolean hasFill = (Shader) fillColorSource.primary != null || fillColorSource.index != 0;
                        if (hasFill) {
                            // Paints are created once and reused for every path, so each draw sets
                            // the shader, alpha, color and color filter again.
                            if (fillPaint == null) {
                                fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                fillPaint.setStyle(Paint.Style.FILL);
                            }
                            final Paint p = fillPaint;
                            final Shader fillShader = (Shader) fillColorSource.primary;
                            if (fillShader != null) {
                                // The shader's local matrix follows the path transform, so
                                // gradients line up with the drawn path; fillAlpha 0.5 becomes
                                // paint alpha 128.
                                fillShader.setLocalMatrix(finalMatrix);
                                p.setShader(fillShader);
                                p.setAlpha(Math.round(canvasFullPath.fillAlpha * 255f));
                            } else {
                                p.setShader(null);
                                p.setAlpha(0xFF);
                                int fillColor = fillColorSource.index;
                                float fillAlpha = canvasFullPath.fillAlpha;
                                PorterDuff.Mode tintMode = TintableVectorDrawable.DEFAULT_TINT_MODE;
                                // fillAlpha scales only the color's own alpha and keeps its RGB:
                                // 0x80FF0000 with fillAlpha 0.5 gives alpha 64, which is
                                // 0x40FF0000.
                                p.setColor(fillColor & 0xffffff | (int) (Color.alpha(fillColor) * fillAlpha) << 24);
                            }

                            p.setColorFilter(null);
                            renderPath.setFillType(canvasFullPath.fillType == 0 ?
                                    Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            canvas.drawPath(renderPath, p);
                        }

                        final ComplexColor strokeColorSource = canvasFullPath.strokeColor;
                        final boolean hasStroke = (Shader) strokeColorSource.primary != null || strokeColorSource.index != 0;
                        if (hasStroke) {
                            if (strokePaint == null) {
                                strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                strokePaint.setStyle(Paint.Style.STROKE);
                            }
                            final Paint p = strokePaint;
                            if (canvasFullPath.strokeJoin != null) {
                                 p.setStrokeJoin(canvasFullPath.strokeJoin);
                            }

                            if (canvasFullPath.strokeCap != null) {
                                p.setStrokeCap(canvasFullPath.strokeCap);
                            }

                            p.setStrokeMiter(canvasFullPath.strokeMiter);
                            final Shader strokeShader = (Shader) strokeColorSource.primary;
                            if (strokeShader != null) {
                                strokeShader.setLocalMatrix(finalMatrix);
                                p.setShader(strokeShader);
                                p.setAlpha(Math.round(canvasFullPath.strokeAlpha * 255f));
                            } else {
                                p.setShader(null);
                                p.setAlpha(0xff);
                                int strokeColor = strokeColorSource.index;
                                float strokeAlpha = canvasFullPath.strokeAlpha;
                                PorterDuff.Mode tintMode = TintableVectorDrawable.DEFAULT_TINT_MODE;
                                p.setColor(strokeColor & 0xffffff | (int) (Color.alpha(strokeColor) * strokeAlpha) << 24);
                            }

                            p.setColorFilter(null);
                            // Stroke width follows both scale factors: strokeWidth 1, with the
                            // smaller viewport factor 2 and matrix scale 3, draws a stroke 6
                            // pixels wide.
                            p.setStrokeWidth(canvasFullPath.strokeWidth * (scaled * finalScale));
                            canvas.drawPath(renderPath, p);
                        }
                    }
                }
            }
        }
        canvas.restore();
    }
}
