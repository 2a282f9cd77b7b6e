/*
 * Plays several modifiers in order as one modifier, with the inherited counter group tracking the
 * current child. Each apply forwards the frame's time step to that child and applies it while the
 * group has not expired.
 */
package talroVel.basic.node.modifier;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.counter.CounterGroup;

// a group of modifier that can be executed one after another
public final class ModifierSequence extends CounterGroup implements Modifier {

	private ModifierListener listener;
	private boolean done;

	public ModifierSequence(float duration, Modifier... counters) {
		super(duration, counters);
		listener = null;
		done = false;
	}

	@Override
	public final void onEnd(ElfBasicNode om) {
		if(listener != null) {
			listener.accept(om);
		}		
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
	public final void apply(ElfBasicNode eb) {
		float dt = elapsed - lastTime;
		while(true) {
			Modifier mf = (Modifier)iterator.current();
			mf.addTime(dt);
			if(!mf.isExpired()) {
				break;
			}
			// An expired child passes on its overflow, is clamped to its end, applied and ended,
			// and the next child is reset; the loop repeats when one step spans several children.
			dt = mf.getOverflow();
			mf.setTime(mf.getDuration());
			mf.apply(eb);
			mf.onEnd(eb);
			((Modifier)iterator.advance()).reset();
		}
		if(!isExpired()) {
			((Modifier)iterator.current()).apply(eb);
		}
	}

	@Override
	public final void reset() {
		super.reset();
		done = false;
	}

}
