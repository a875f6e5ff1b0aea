/*
 * Mutable bundle of text rendering settings for a label, with public fields that update sets all
 * at once.
 */
package app.graphics;

import android.graphics.PointF;

public class LabelStyle {
	public String text;
	public String fontName;
	public Alignment alignment;
	public PointF shadowOffset;
	public PointF bounds;

	public float textSize;
	public float lineSpacing;
	public float letterSpacing;
	public float shadowRadius;

	public int maxLines;
	public int color;
	public int shadowColor;

	public boolean bold;

	public LabelStyle(String text, String fontName, float textSize, Alignment alignment, int color, float lineSpacing, float letterSpacing, int maxLines, int shadowColor, float shadowRadius, boolean bold, PointF shadowOffset, PointF bounds) {
		update(text, fontName, textSize, alignment, color, lineSpacing, letterSpacing, maxLines, shadowColor, shadowRadius, bold, shadowOffset, bounds);
	}
	/**
	 * Leaves every field null or zero. hashCode dereferences text, fontName and alignment, so
	 * update must run before hashing.
	 */
	public LabelStyle(){}

	public void update(String text, String fontName, float textSize, Alignment alignment, int color, float lineSpacing, float letterSpacing, int maxLines, int shadowColor, float shadowRadius, boolean bold, PointF shadowOffset, PointF bounds) {
		this.text = text;
		this.fontName = fontName;
		this.textSize = textSize;
		this.alignment = alignment;
		this.color = color;
		this.lineSpacing = lineSpacing;
		this.letterSpacing = letterSpacing;
		this.maxLines = maxLines;
		this.shadowColor = shadowColor;
		this.shadowRadius = shadowRadius;
		this.bold = bold;
		this.shadowOffset = shadowOffset;
		this.bounds = bounds;
	}

	public enum Alignment{
		LEFT_ALIGN,
		RIGHT_ALIGN,
		CENTER
	}

	/**
	 * Mixes text, fontName, textSize, alignment, color, lineSpacing and maxLines; the remaining
	 * fields do not affect the result.
	 */
	@Override
	public int hashCode() {
		int result;
		result = text.hashCode();
		result = 31 * result + fontName.hashCode();
		// textSize is added in float arithmetic and then truncated: with result 10 and textSize
		// 14.5, 310 + 14.5 gives 324.5, which is stored as 324.
		result = (int) (31 * result + textSize);
		result = 31 * result + alignment.ordinal();
		result = 31 * result + color;
		// the float bits are widened to a long and folded like a long hash
		long lineSpacingBits = Float.floatToRawIntBits(lineSpacing);
		// Sign extension makes the fold depend on the sign bit. Non-negative bit patterns pass
		// through unchanged, while a set sign bit fills the upper half with ones and the xor
		// inverts the low 32 bits.
		result = 31 * result + (int) (lineSpacingBits ^ (lineSpacingBits >>> 32));
		result = 31 * result + maxLines;
		return result;
	}
}
