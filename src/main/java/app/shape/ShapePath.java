/*
 * Holds one animatable path shape with a name, an index and a hidden flag. createContent wraps it
 * in a new PathContent for the drawable and the parent layer.
 */
package app.shape;

import app.animatable.AnimatableShapeValue;
import app.content.ContentNode;
import app.content.PathContent;
import app.layer.ParentLayer;
import app.model.LayerModel;

import com.airbnb.lottie.LottieDrawable;

public class ShapePath implements ShapeContent {
	private final String name;
	private final int index;
	private final AnimatableShapeValue shapePath;
	private final boolean hidden;

	public ShapePath(String name, int index, AnimatableShapeValue shapePath, boolean hidden) {
		this.name = name;
		this.index = index;
		this.shapePath = shapePath;
		this.hidden = hidden;
	}

	public String getName() {
		return name;
	}

	public AnimatableShapeValue getShapePath() {
		return shapePath;
	}

	/**
	 * layerModel is not used; each call returns a fresh PathContent.
	 */
	@Override public ContentNode createContent(LottieDrawable drawable, LayerModel layerModel,
                                               ParentLayer layer) {
		return new PathContent(drawable, layer, this);
	}

	/**
	 * Prints only the name and index; the path value itself is left out.
	 */
	@Override public String toString() {
		return "ShapePath{" + "name=" + name + ", index=" + index + '}';
	}

	public boolean isHidden() {
		return hidden;
	}
}
