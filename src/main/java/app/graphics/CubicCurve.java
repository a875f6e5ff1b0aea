/*
 * Stores one curve segment as an end vertex and two control points, each a mutable PointF that the
 * setters change in place.
 */
package app.graphics;

import android.annotation.SuppressLint;
import android.graphics.PointF;

public class CubicCurve {
	private final PointF control1;
	private final PointF control2;
	private final PointF vertex;
	public CubicCurve(){
		this.control1 = new PointF();
		this.control2 = new PointF();
		this.vertex = new PointF();
	}

	/**
	 * Keeps the given PointF objects without copying, so later setter calls also change the
	 * caller's points, and the caller's changes show up here.
	 */
	public CubicCurve(PointF control1, PointF control2, PointF vertex) {
		this.control1 = control1;
		this.control2 = control2;
		this.vertex = vertex;
	}

	public PointF getControl1() {
		return control1;
	}

	public PointF getControl2() {
		return control2;
	}

	public PointF getVertex() {
		return vertex;
	}

	public void setControl1(float x, float y) {
		this.control1.set(x, y);
	}

	public void setControl2(float x, float y) {
		this.control2.set(x, y);
	}

	public void setVertex(float x, float y) {
		this.vertex.set(x, y);
	}

	@SuppressLint("DefaultLocale")
	@Override
	public String toString(){
		// Prints each coordinate with two decimals in the default locale; for example, vertex (1,
		// 2.5) gives v=1.00,2.50.
		return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",vertex.x,vertex.y,control1.x, control1.y, control2.x, control2.y);
	}
}
