/*
 * Named, hideable group of child shape contents, keeping the given list as passed. createContent
 * turns it into a GroupContent, which, unlike the fill and the path, also receives the layer
 * model.
 */
package app.shape;

import java.util.Arrays;
import java.util.List;

import app.content.ContentNode;
import app.content.GroupContent;
import app.layer.ParentLayer;
import app.model.LayerModel;

import com.airbnb.lottie.LottieDrawable;

public class ShapeGroup implements ShapeContent {
	private final String name;
	private final List<ShapeContent> items;
	private final boolean hidden;

	public ShapeGroup(String name, List<ShapeContent> items, boolean hidden) {
		this.name = name;
		this.items = items;
		this.hidden = hidden;
	}

	@Override public ContentNode createContent(LottieDrawable drawable, LayerModel layerModel,
                                               ParentLayer layer) {
		return new GroupContent(drawable, layer, this, layerModel);
	}

	public List<ShapeContent> getItems() {
		return items;
	}

	public String getName() {
		return name;
	}

	public boolean isHidden() {
		return hidden;
	}

	/**
	 * Each child is printed through its own toString, so nested groups print recursively.
	 */
	@Override public String toString() {

		return "ShapeGroup{"
				+ "name='" + name + "'"
				+ " Shapes: " + Arrays.toString(items.toArray())
				+ '}';
	}
}
