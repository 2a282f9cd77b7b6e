/*
 * Turns down, move and up events into onStart, onDrag and onRelease calls, passing onDrag the
 * change since the previous event rather than since the press.
 */
package talroVel.basic.event;

import android.view.MotionEvent;

public abstract class TouchGesture implements TouchListener {
	/**
	 * -1 marks no press in progress; a move without a preceding down reports a zero step.
	 */
	private float startX = -1;
	private float startY;
	private float deltaX = 0;
	private float deltaY = 0;
	private float totalX = 0;
	private float totalY = 0;
	@Override
	public final boolean onTouch(final TouchEvent event) {
		boolean result = false;
		switch (event.action) {
		case MotionEvent.ACTION_DOWN:
			startX = event.x;
			startY = event.y;
			result = onStart();
			break;
		case MotionEvent.ACTION_MOVE:
			if (startX >= 0) {
				deltaX = event.x - startX;
				deltaY = event.y - startY;
			} else {
				deltaX = 0;
				deltaY = 0;
			}
			startX = event.x;
			startY = event.y;
			totalX += deltaX;
			totalY += deltaY;
			result = onDrag(deltaX, deltaY);
			break;
		case MotionEvent.ACTION_UP:
			result = onRelease();
			// Reset after onRelease so the next gesture starts fresh.
			startX = -1;			
			deltaX = deltaY = totalX = totalY = 0;
			break;
		}
		return result;
	}
	protected abstract boolean onStart();
	protected abstract boolean onDrag(final float deltaX, final float deltaY);
	protected abstract boolean onRelease();
}
