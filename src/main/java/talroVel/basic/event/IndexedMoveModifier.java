/*
 * Bezier move that, once finished, records its target point index on the owning PathDragHandler,
 * so the handler's index changes only when the snap animation completes.
 */
package talroVel.basic.event;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.modifier.BezierModifier;

final class IndexedMoveModifier extends BezierModifier {
	private final int index;
	private PathDragHandler owner;
	IndexedMoveModifier(final PathDragHandler owner, final float duration, final float delay, final Interpolator interpolator, final PointF[] bezierPoints, final int index) {
		super(duration, delay,null, interpolator, bezierPoints);
		this.owner=owner;
		this.index = index;		
	}
	@Override
	public final void onEnd(final ElfBasicNode parent) {
		super.onEnd(parent);
		// Writes the package-private field directly; selectPoint sets the same field at once.
		owner.index=index;
	}
}
