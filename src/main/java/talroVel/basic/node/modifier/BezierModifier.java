/*
 * Moves a node along a Bezier curve built from the given points, using the counter's 0 to 1 value
 * as the curve parameter.
 */
package talroVel.basic.node.modifier;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import talroVel.basic.util.ScratchBuffer;
import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.counter.BezierCurve;
import talroVel.basic.node.counter.LoopMode;

public class BezierModifier extends BaseModifier {

	private BezierCurve cu;

	public BezierModifier(float duration, float interval, LoopMode loop,
			Interpolator interpolator, PointF... vts) {
		super(0, 1, duration, interval, loop, interpolator);
		cu = new BezierCurve();
		for(int i=0; i<vts.length; i++) {
			cu.addPoint(vts[i]);
		}
	}

	@Override
	public void apply(ElfBasicNode el) {
		float value = getValue();
		// The curve point is written into a shared scratch array, x at index 0 and y at index 1,
		// and read back at once.
		float[] pn = ScratchBuffer.values;
		cu.getPoint(value, pn);
		el.setPosition(pn[0], pn[1]);
	}

}
