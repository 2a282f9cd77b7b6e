/*
 * Abstract base for modifiers that run on an interpolated counter and write its current value into
 * a node through the subclass's apply. It adds an optional end listener and a done flag, which
 * finish sets and reset clears along with the counter.
 */
package talroVel.basic.node.modifier;

import android.view.animation.Interpolator;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.counter.InterpolatedCounter;
import talroVel.basic.node.counter.LoopMode;

public abstract class BaseModifier 
extends InterpolatedCounter implements Modifier {

	private ModifierListener listener;
	private boolean done;

	public BaseModifier(float from, float to, float duration, 
			float interval, LoopMode loop, Interpolator interpolator) {
		super(from, to, duration, interval, loop, interpolator);
		listener = null;
		done = false;
	}

	@Override
	public void onEnd(ElfBasicNode om) {
		if(listener != null) {
			listener.accept(om);
		}
	}

	public final void setListener(ModifierListener listener) {
		this.listener = listener;
	}

	@Override
	public final boolean isDone() {
		return done;
	}

	@Override
	public final void finish() {
		done = true;
	}

	@Override
	public final void reset() {
		super.reset();
		done = false;
	}
}
