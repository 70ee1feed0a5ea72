/*
 * Draws subtitle cues, either text or bitmap, inside the view's padded area, pairing cue i with
 * CaptionLayer i. setCues stores the cues, the style and the size values, grows the layer list to
 * match, and requests a redraw. dispatchDraw finds the usable box and resolves the text size. For
 * each cue, it rewrites vertical cues into inverted horizontal placement. It then compares every
 * input against what the layer last used: unchanged layers are drawn as they are, while changed
 * ones get their StaticLayouts or bitmap bounds rebuilt and then drawn.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptionView extends View implements CaptionRenderer {

  /**
   * Layers only ever grow; surplus layers from a longer earlier cue list are kept and ignored.
   */
  public final ArrayList<CaptionLayer> layers;
  public List<SubtitleCue> cues;
  public float textSizeFraction;
  public CaptionStyle style;
  public float bottomPadding;

  public CaptionView(Context context) {
    super(context, null);
    layers = new ArrayList<>();
    cues = Collections.emptyList();
    // This fraction is resolved into pixels at draw time by CaptionSizes.resolveFraction with
    // anchor type 0.
    textSizeFraction = 0.0533F;
    style = CaptionStyle.DEFAULT;
    // Multiplied by the box height for cues with no line set. For example, a 500 px box lifts the
    // text 40 px above the bottom.
    bottomPadding = 0.08F;
  }

  @Override
  public final void setCues(List<SubtitleCue> cues, CaptionStyle captionStyle, float textSizePx,
      float bottomPaddingPx) {
    this.cues = cues;
    this.style = captionStyle;
    // The value is stored as given and only interpreted at draw time, through resolveFraction.
    this.textSizeFraction = textSizePx;
    this.bottomPadding = bottomPaddingPx;
    // dispatchDraw calls layers.get(i) for every cue index, so there must be at least as many
    // layers as cues.
    while (layers.size() < cues.size()) {
      layers.add(new CaptionLayer(getContext()));
    }
    invalidate();
  }

  @Override
  public final void dispatchDraw(Canvas canvas) {
    if (cues.isEmpty()) {
      return;
    }

    int height = getHeight();
    int paddingLeft = getPaddingLeft();
    int paddingTop = getPaddingTop();
    // Despite their names, paddingRight and paddingBottom are the right and bottom edge
    // coordinates of the padded box, not padding sizes.
    int paddingRight = getWidth() - getPaddingRight();
    int paddingBottom = height - getPaddingBottom();
    if (paddingBottom <= paddingTop || paddingRight <= paddingLeft) {
      // No space to draw subtitles.
      return;
    }

    int availableHeight = paddingBottom - paddingTop;
    // A size of zero or less leaves every cue undrawn.
    float textSizePx = CaptionSizes.resolveFraction(textSizeFraction, 0, height, availableHeight);
    if (textSizePx <= 0) {
      return;
    }

    for (int i = 0, count = cues.size(); i < count; i++) {
      SubtitleCue cue = cues.get(i);

      // -3.4028235E38F, the most negative float, marks a field as unset throughout this method.
      // Cues with a vertical type are rebuilt with position, position anchor and alignment
      // cleared, and with the line inverted.
      if (cue.verticalType != Integer.MIN_VALUE) {
        CueBuilder repositioned = cue.buildUpon();
        repositioned.position = -3.4028235E38F;
        repositioned.positionAnchor = Integer.MIN_VALUE;
        repositioned.textAlignment = null;

        // Invert the line numbers
        if (cue.lineType == 0) {
          // A fractional line is mirrored: 0.2 becomes 0.8.
          repositioned.line = 1.0F - cue.line;
          repositioned.lineType = 0;
        } else {
          // A line number is mirrored around the ends: 0 becomes -1 and -1 becomes 0. Negative
          // values count from the bottom below.
          repositioned.line = -cue.line - 1.0F;
          repositioned.lineType = 1;
        }

        // Invert the anchors
        switch (cue.lineAnchor) {
          case 0:
            repositioned.lineAnchor = 2;
            break;
          case 2:
            repositioned.lineAnchor = 0;
            break;
        }

        cue = repositioned.build();
      }

      int anchorType = cue.verticalAnchor;
      float verticalPosition =
          CaptionSizes.resolveFraction(cue.verticalPosition, anchorType, height, availableHeight);
      CaptionLayer layer = layers.get(i);
      Bitmap bitmap = cue.bitmap;
      boolean textCue = bitmap == null;
      CharSequence text = cue.text;
      int textColor;
      if (textCue) {
        // An empty text cue is skipped without drawing; its layer keeps whatever it held before.
        if (TextUtils.isEmpty(text)) {
          continue;
        }
        textColor = cue.hasTextColor ? cue.textColor : style.defaultTextColor;
      } else {
        textColor = Color.BLACK;
      }
      TextPaint paint = layer.paint;
      // Every input that shapes the layout is compared. Text is checked by reference first, then
      // by equals. Any difference forces a rebuild below.
      if ((layer.text == text || (layer.text != null && layer.text.equals(text)))
          && ObjectUtils.areEqual(layer.alignment, cue.alignment)
          && layer.bitmap == bitmap && layer.line == cue.line && layer.lineType == cue.lineType
          && layer.lineAnchor == cue.lineAnchor && layer.position == cue.position
          && layer.positionAnchor == cue.positionAnchor && layer.size == cue.size
          && layer.bitmapHeight == cue.bitmapHeight && layer.foregroundColor == style.foregroundColor
          && layer.backgroundColor == style.backgroundColor && layer.textColor == textColor
          && layer.edgeType == style.edgeType && layer.edgeColor == style.edgeColor
          && ObjectUtils.areEqual(paint.getTypeface(), style.typeface)
          && layer.textSizePx == textSizePx && layer.verticalPosition == verticalPosition
          && layer.bottomPadding == bottomPadding && layer.left == paddingLeft && layer.top == paddingTop
          && layer.right == paddingRight && layer.bottom == paddingBottom) {
        // No change, so draw the existing layout.
        layer.draw(canvas, textCue);
        continue;
      }

      // The new inputs are stored first, so the next frame with the same inputs takes the fast
      // path above.
      layer.text = text;
      layer.alignment = cue.alignment;
      layer.bitmap = bitmap;
      layer.line = cue.line;
      layer.lineType = cue.lineType;
      layer.lineAnchor = cue.lineAnchor;
      layer.position = cue.position;
      layer.positionAnchor = cue.positionAnchor;
      layer.size = cue.size;
      layer.bitmapHeight = cue.bitmapHeight;
      layer.foregroundColor = style.foregroundColor;
      layer.backgroundColor = style.backgroundColor;
      layer.textColor = textColor;
      layer.edgeType = style.edgeType;
      layer.edgeColor = style.edgeColor;
      paint.setTypeface(style.typeface);
      layer.textSizePx = textSizePx;
      layer.verticalPosition = verticalPosition;
      layer.bottomPadding = bottomPadding;
      layer.left = paddingLeft;
      layer.top = paddingTop;
      layer.right = paddingRight;
      layer.bottom = paddingBottom;

      if (textCue) {
        CharSequence layerText = layer.text;
        SpannableStringBuilder cueText;
        // When the cue text is already a SpannableStringBuilder, the spans added below go onto
        // that same object; otherwise a copy is made.
        if (layerText instanceof SpannableStringBuilder) {
          cueText = (SpannableStringBuilder) layerText;
        } else {
          cueText = new SpannableStringBuilder(layerText);
        }

        int parentWidth = layer.right - layer.left;
        int parentHeight = layer.bottom - layer.top;

        paint.setTextSize(layer.textSizePx);
        // Horizontal padding is one eighth of the text size, rounded. A 40 px size gives 5 px on
        // each side.
        int textPaddingX = (int) (layer.textSizePx * 0.125F + 0.5F);
        int doublePaddingX = textPaddingX * 2;
        int availableWidth = parentWidth - doublePaddingX;

        // A set size narrows the width. For a 1000 px box and 40 px text, this gives (1000 - 10) *
        // 0.5 = 495 px.
        if (layer.size != -3.4028235E38F) {
          availableWidth = (int) (availableWidth * layer.size);
        }
        // When there is no room, the layer keeps its previous layouts, which are still drawn at
        // the end of the loop.
        if (availableWidth <= 0) {
          CaptionLog.skipped();
        } else {
          if (layer.verticalPosition > 0) {
            // A positive vertical position is applied as an absolute text size over the whole
            // text.
            AbsoluteSizeSpan verticalPositionSpan = new AbsoluteSizeSpan((int) layer.verticalPosition);
            cueText.setSpan(verticalPositionSpan, 0, cueText.length(), 16711680);
          }

          // The outline copy is taken before any background span is added. For edge type 1, its
          // foreground colour spans are then removed.
          SpannableStringBuilder outlineText = new SpannableStringBuilder(cueText);
          if (layer.edgeType == 1) {
            ForegroundColorSpan[] spans = outlineText.getSpans(0, outlineText.length(), ForegroundColorSpan.class);
            for (ForegroundColorSpan span : spans) {
              outlineText.removeSpan(span);
            }
          }

          // A fully transparent background adds no span. Edge types 0 and 2 carry the background
          // on the main text; others carry it on the outline text.
          if (Color.alpha(layer.backgroundColor) > 0) {
            int edgeType = layer.edgeType;
            if (edgeType == 0 || edgeType == 2) {
              BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(layer.backgroundColor);
              cueText.setSpan(backgroundColorSpan, 0, cueText.length(), 16711680);
            } else {
              BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(layer.backgroundColor);
              outlineText.setSpan(backgroundColorSpan, 0, outlineText.length(), 16711680);
            }
          }

          Layout.Alignment textAlignment =
              layer.alignment == null ? Layout.Alignment.ALIGN_CENTER : layer.alignment;
          // This first layout only measures: the widest line, rounded up, sets the box width. A
          // set size widens it to the full available width, and the padding is then added back.
          StaticLayout textLayout = new StaticLayout(cueText, paint, availableWidth, textAlignment,
              layer.spacingMult, layer.spacingAdd, true);
          layer.textLayout = textLayout;
          int textHeight = textLayout.getHeight();
          int textWidth = 0;
          int lineCount = layer.textLayout.getLineCount();
          for (int j = 0; j < lineCount; j++) {
            textWidth = Math.max((int) Math.ceil(layer.textLayout.getLineWidth(j)), textWidth);
          }
          if (layer.size != -3.4028235E38F && textWidth < availableWidth) {
            textWidth = availableWidth;
          }
          textWidth += doublePaddingX;

          int textLeft;
          int textRight;
          if (layer.position != -3.4028235E38F) {
            // For example, a 1000 px box with left 0, position 0.5 and anchor 1 centres a 300 px
            // box, so it runs from 350 to 650. The result is then clamped inside the box.
            int anchorPosition = Math.round(parentWidth * layer.position) + layer.left;

            switch (layer.positionAnchor) {
              case 2:
                anchorPosition -= textWidth;
                break;
              case 1:
                anchorPosition = (anchorPosition * 2 - textWidth) / 2;
                break;
            }
            textLeft = Math.max(anchorPosition, layer.left);
            textRight = Math.min(textLeft + textWidth, layer.right);
          } else {
            // With no position, the box is centred horizontally.
            textLeft = layer.left + (parentWidth - textWidth) / 2;
            textRight = textLeft + textWidth;
          }

          // Clamping can shrink the box to nothing, in which case the cue is skipped.
          textWidth = textRight - textLeft;
          if (textWidth <= 0) {
            CaptionLog.skipped();
          } else {
            int anchorPosition;
            if (layer.line != -3.4028235E38F) {
              if (layer.lineType == 0) {
                // Line type 0 is a fraction of the height, adjusted by the line anchor like the
                // horizontal case.
                anchorPosition = Math.round(parentHeight * layer.line) + layer.top;
                int lineAnchor = layer.lineAnchor;
                if (lineAnchor == 2) {
                  anchorPosition -= textHeight;
                } else if (lineAnchor == 1) {
                  anchorPosition = (anchorPosition * 2 - textHeight) / 2;
                }
              } else {
                // Other line types count in first-line heights. Negative lines are measured up
                // from the bottom, so -1 sits flush at the bottom and -2 sits one line higher.
                int firstLineHeight = layer.textLayout.getLineBottom(0) - layer.textLayout.getLineTop(0);
                if (layer.line >= 0) {
                  anchorPosition = Math.round(layer.line * firstLineHeight) + layer.top;
                } else {
                  anchorPosition = Math.round((layer.line + 1) * firstLineHeight) + layer.bottom - textHeight;
                }
              }

              // The text block is kept vertically inside the box.
              if (anchorPosition + textHeight > layer.bottom) {
                anchorPosition = layer.bottom - textHeight;
              } else if (anchorPosition < layer.top) {
                anchorPosition = layer.top;
              }
            } else {
              anchorPosition = layer.bottom - textHeight - (int) (parentHeight * layer.bottomPadding);
            }

            // The layouts are rebuilt at the final width, so alignment works within the box just
            // sized. The outline uses the same text and paint, so it breaks into the same lines as
            // the main text.
            layer.textLayout = new StaticLayout(cueText, paint, textWidth, textAlignment, layer.spacingMult,
                layer.spacingAdd, true);

            layer.outlineLayout = new StaticLayout(outlineText, paint, textWidth, textAlignment,
                layer.spacingMult, layer.spacingAdd, true);

            layer.textLeft = textLeft;

            layer.textTop = anchorPosition;

            layer.textPaddingX = textPaddingX;
          }
        }
      } else {
        Bitmap layerBitmap = layer.bitmap;
        int parentLeft = layer.left;
        int parentTop = layer.top;
        int parentRight = layer.right;
        int parentBottom = layer.bottom;

        float parentWidth = parentRight - parentLeft;
        // A bitmap is placed by fractions of the box. Position, line and size are used here
        // without the unset check.
        float anchorX = layer.position * parentWidth + parentLeft;
        float parentHeight = parentBottom - parentTop;
        float anchorY = layer.line * parentHeight + parentTop;

        int width = Math.round(parentWidth * layer.size);
        // Without a set height, the bitmap keeps its aspect ratio. For example, 200x100 drawn 400
        // wide becomes 200 tall.
        int scaledHeight = layer.bitmapHeight != -3.4028235E38F
            ? Math.round(parentHeight * layer.bitmapHeight)
            : Math.round((float) layerBitmap.getHeight() / layerBitmap.getWidth() * width);

        // Anchor 2 puts the right edge at the anchor point and anchor 1 centres on it. The halving
        // uses integer division.
        if (layer.positionAnchor == 2) {
          anchorX -= width;
        } else if (layer.positionAnchor == 1) {
          anchorX -= (width / 2);
        }

        int x = Math.round(anchorX);
        if (layer.lineAnchor == 2) {
          anchorY -= scaledHeight;
        } else if (layer.lineAnchor == 1) {
          anchorY -= (scaledHeight / 2);
        }

        int y = Math.round(anchorY);
        layer.bounds = new Rect(x, y, width + x, scaledHeight + y);
      }
      layer.draw(canvas, textCue);
    }
  }

}
