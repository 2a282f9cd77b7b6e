/*
 * Lets the user drag a node inside a min/max box and, on release, animates it to the nearest of a
 * fixed set of path points. TouchGesture turns touches into onStart, onDrag and onRelease; onDrag
 * moves and clamps the node and keeps the last applied step, and onRelease projects that step to
 * pick the target, tells the listener and adds an IndexedMoveModifier that sets index when it
 * ends. An optional Adjuster may rewrite each step through the shared ScratchBuffer array.
 */
package talroVel.basic.event;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.animation.Interpolator;

import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.util.ScratchBuffer;
import talroVel.graphics.GraphHelper;

public final class PathDragHandler extends TouchGesture {
	/**
	 * Box around all points, with top as the largest y and bottom as the smallest, matching y-up
	 * coordinates.
	 */
	private final RectF bounds = new RectF();
	private final ElfNodeBase node;

	private final PointF currentPos = new PointF();
	private Interpolator interpolator = Interpolators.BOUNCE;
	private float duration = 1000;

	private OnIndexSelectedListener listener;
	private Adjuster adjuster;
	private float offsetX, offsetY, scale = 1;
	int index = 0;

	private final PointF minPoint;
	private final PointF maxPoint;
	private final PointF[] points;
	/**
	 * points must hold at least one entry, since points[0] seeds the bounds and the start
	 * position.
	 */
	public PathDragHandler(final ElfNodeBase node, final PointF minPoint, final PointF maxPoint, final PointF... points) {
		this.minPoint = minPoint;
		this.maxPoint = maxPoint; 
		this.points = points;
		bounds.set(this.points[0].x, this.points[0].y, this.points[0].x,this.points[0].y );
		for (int i = 1; i < this.points.length; ++i) {
			final PointF p = this.points[i];
			if (bounds.left > p.x)
				bounds.left = p.x;
			else if (bounds.right < p.x)
				bounds.right = p.x;
			if (bounds.top < p.y)
				bounds.top = p.y;
			else if (bounds.bottom > p.y)
				bounds.bottom = p.y;
		}
		this.node = node;
		this.node.enableModifiers();
		this.node.setPosition(this.points[0]);
		this.index = 0;
	}

	public final void selectPoint(final int index) {
		node.clearModifiers();
		this.index = index;
		node.setPosition(points[index]);
	}
	public final void setListener(final OnIndexSelectedListener listener) {
		this.listener = listener;
	}
	public final void setAdjuster(final Adjuster adjuster) {
		this.adjuster = adjuster;
	}
	@Override
	protected final boolean onStart() {
		// Stops any running snap so the drag alone controls the node.
		node.clearModifiers();
		this.offsetX = offsetY = 0;
		return false;
	}
	@Override
	protected final boolean onDrag(final float dx, final float dy) {
		float x=dx;
		float y=dy;
		if (adjuster != null) {
			final float[] values = ScratchBuffer.values;
			values[0] = x;
			values[1] = y;
			adjuster.adjust(values);
			x = values[0];
			y = values[1];
		}
		
		// A step past a limit is clamped and offsetX keeps only the part applied: with maxPoint.x
		// 100, node at 95 and x 10, offsetX becomes 5 and x becomes 100.
		if (node.getX() + x > this.maxPoint.x) {
			offsetX = this.maxPoint.x - node.getX();
			node.setX(this.maxPoint.x);
		} else if (node.getX() + x < this.minPoint.x) {
			offsetX = this.minPoint.x - node.getX();
			node.setX(this.minPoint.x);
		} else {
			offsetX = x;
			node.moveX(x);	
		}

		if (node.getY() + y > this.maxPoint.y) {
			offsetY = this.maxPoint.y - node.getY();
			node.setY(this.maxPoint.y);
		} else if (node.getY() + y < this.minPoint.y) {
			offsetY = this.minPoint.y - node.getY();
			node.setY(this.minPoint.y);
		} else {
			offsetY = y;
			node.moveY(y);
		}
		
		return false;
	}
	@Override
	protected final boolean onRelease() {
		if (adjuster != null) {
			final float[] values = ScratchBuffer.values;
			values[0] = offsetX;
			values[1] = offsetY;
			adjuster.adjust(values);
			offsetX = values[0];
			offsetY = values[1];
		}

		final float nodeX = node.getX();
		final float nodeY = node.getY();
		// At or beyond the path's edge on an axis, the step is not projected further on that axis.
		if (nodeX <= bounds.left || nodeX >= bounds.right)
			offsetX = 0;

		if (nodeY <= bounds.bottom || nodeY >= bounds.top)
			offsetY = 0;
		
		currentPos.set(nodeX, nodeY);
		// project the last drag offset and snap to the nearest path point
		int index = 0;
		float dist = GraphHelper.distanceSquared(nodeX + offsetX * scale, nodeY + offsetY * scale, points[0].x, points[0].y);
		for (int i = 1; i < points.length; ++i) {
			final float d = GraphHelper.distanceSquared(nodeX + offsetX * scale, nodeY + offsetY * scale, points[i].x, points[i].y);
			// Only a strictly smaller distance replaces the best, so ties keep the lower index.
			if (d < dist) {
				dist = d;
				index = i;
			}
		}
		
		// The listener hears the chosen index before the move starts, while the index field keeps
		// its previous value until the modifier ends.
		if (listener != null)
			listener.onIndexSelected(index);
		
		// duration is both the length of one pass and the total time; the move starts at once.
		node.addModifier(new IndexedMoveModifier(this, duration, duration, interpolator,new PointF[] { currentPos, points[index] }, index));
		
		return false;
	}
}
