/*
 * Immutable description of a shape fill: a name, a path fill rule, an animatable color and
 * opacity, and a hidden flag. createContent turns it into the FillContent that draws it for a
 * parent layer.
 */
package app.shape;

import android.graphics.Path;

import app.animatable.AnimatableColorValue;
import app.animatable.AnimatableIntegerValue;
import app.content.ContentNode;
import app.content.FillContent;
import app.layer.ParentLayer;
import app.model.LayerModel;

import com.airbnb.lottie.LottieDrawable;

public class ShapeFill implements ShapeContent {
	private final String name;
	private final boolean fillEnabled;
	private final Path.FillType fillType;
	private final AnimatableColorValue color;
	private final AnimatableIntegerValue opacity;
	private final boolean hidden;

	public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, AnimatableColorValue color,
                     AnimatableIntegerValue opacity, boolean hidden) {
		this.name = name;
		this.fillEnabled = fillEnabled;
		this.fillType = fillType;
		this.color = color;
		this.opacity = opacity;
		this.hidden = hidden;
	}

	public String getName() {
		return name;
	}

	public AnimatableColorValue getColor() {
		return color;
	}

	public Path.FillType getFillType() {
		return fillType;
	}

	public AnimatableIntegerValue getOpacity() {
		return opacity;
	}

	/**
	 * Each call builds a new FillContent tied to the drawable, the parent layer and this fill;
	 * layerModel is not passed on.
	 */
	@Override public ContentNode createContent(LottieDrawable drawable, LayerModel layerModel,
                                               ParentLayer layer) {
		return new FillContent(drawable, layer, this);
	}

	@Override public String toString() {
		return "ShapeFill{" + "color=" +
				", fillEnabled=" + fillEnabled +
				'}';
	}

	/**
	 * Reports the hidden flag exactly as it was passed to the constructor.
	 */
	public boolean isHidden() {
		return hidden;
	}
}
