/*
 * Mutable holder for one WebVTT cue's settings. Unset values are marked with sentinels:
 * -Float.MAX_VALUE for line and position, and Integer.MIN_VALUE for anchor and maxLines. build
 * turns these into a CueBuilder. It derives position and anchor from alignment when they are
 * unset, maps alignment to a Layout.Alignment, forces line into range for line type 0, and limits
 * size to the room left on the line after the anchor.
 */
package unnamed;

import android.text.Layout;

public final class WebvttCueInfoBuilder
{
    public int alignment;
    public int indent;
    public long startTime, endTime;
    public int lineHeightType, positionAnchor, maxLines;
    public float lineHeight, position, maxWidthFraction;
    public CharSequence text;

    public WebvttCueInfoBuilder() 
    {
        this.startTime = 0;
        this.endTime = 0;
        // Default alignment 2 maps to ALIGN_CENTER in build.
        this.alignment = 2;
        this.lineHeight = -Float.MAX_VALUE;
        this.lineHeightType = 1;
        this.indent = 0;
        this.position = -Float.MAX_VALUE;
        this.positionAnchor = Integer.MIN_VALUE;
        this.maxWidthFraction = 1.0f;
        this.maxLines = Integer.MIN_VALUE;
    }

    public final CueBuilder build() 
    {
        float position, line, maxSize;
        position  = this.position;
        // An unset position follows alignment: 5 gives 1.0, 4 gives 0.0, and every other value
        // gives 0.5.
        if(position == -Float.MAX_VALUE) 
        {
            switch(this.alignment) 
            {
                default:
                    position = 0.5f;
                    break;
                case 5:
                    position = 1.0f;
                    break;
                case 4:
                    position = 0.0f;
                    break;
            }
        }
        int anchor = this.positionAnchor;
        // An unset anchor follows alignment: 5 or 3 give 2, 4 or 1 give 0, and anything else gives
        // 1.
        if(anchor == Integer.MIN_VALUE) 
        {
            switch(this.alignment) 
            {
                default:
                    anchor = 1;
                    break;
                case 5:
                case 3:
                    anchor = 2;
                    break;
                case 4:
                case 1:
                    anchor = 0;
                    break;
            }
        }
        final CueBuilder cueBuilder = new CueBuilder();
        switch(this.alignment) 
        {
            default:
                // Alignment values outside 1 to 5 call ResumeLock.resumeLock and leave the cue
                // without an alignment.
                ResumeLock.resumeLock();
                cueBuilder.alignment = null;
                break;
            case 5:
            case 3:
                cueBuilder.alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            case 2:
                cueBuilder.alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            case 1:
            case 4:
                cueBuilder.alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
        }
        line = this.lineHeight;
        int lineType = this.lineHeightType;
        // For line type 0, an out-of-range or unset line becomes 1.0; for example, 1.5 becomes
        // 1.0. Other line types keep the value, including the unset sentinel.
        if(line != -Float.MAX_VALUE && lineType == 0 && (line < 0.0f || line > 1.0f)) line = 1.0f;
        else if(line == -Float.MAX_VALUE && lineType == 0) line = 1.0f;
        cueBuilder.line = line;
        cueBuilder.lineType = lineType;
        cueBuilder.indent = this.indent;
        cueBuilder.position = position;
        cueBuilder.positionAnchor = anchor;
        float maxWidth = this.maxWidthFraction;
        // Room left on the line for the chosen anchor
        switch(anchor) 
        {
            default:
                // Only a positionAnchor set explicitly outside 0 to 2 reaches this, because the
                // derived anchors are always 0, 1 or 2.
                throw new IllegalStateException(String.valueOf(anchor));
            // For anchor 2 the room is the position itself: at 0.8, the maximum size is 0.8.
            case 2:
                maxSize = position;
                break;
            case 1:
                // For anchor 1 the room is twice the distance to the nearer edge. At 0.3 that
                // gives 0.6, and at 0.7 it gives (1 - 0.7) × 2 = 0.6.
                if(position <= 0.5f) 
                {
                    maxSize = position * 2.0f;
                    break;
                }
                maxSize = (1.0f - position) * 2.0f;
                break;
            case 0:
                // For anchor 0 the room runs to the right edge: at 0.3, the maximum size is 0.7.
                maxSize = 1.0f - position;
                break;
        }
        // The smaller of the configured width fraction and the available room. With the default
        // width fraction of 1.0 and room 0.6, the size is 0.6.
        final float size = Math.min(maxWidth, maxSize);
        cueBuilder.size = size;
        // Passed through unchanged, so the Integer.MIN_VALUE sentinel reaches the CueBuilder when
        // maxLines was never set.
        cueBuilder.maxLines = this.maxLines;
        final CharSequence text = this.text;
        // A null text leaves the CueBuilder's own text value in place.
        if(text != null) cueBuilder.text = text;
        return cueBuilder;
    }
}
