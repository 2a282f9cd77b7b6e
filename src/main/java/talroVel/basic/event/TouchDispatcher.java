/*
 * Collects touch input and delivers it when dispatch is called. onMotionEvent maps each event into
 * game coordinates and queues a pooled copy under lock; dispatch first runs any pending game
 * update, then offers each queued event to the bindings in list order until one consumes it. A
 * binding above the current priority threshold ends the walk.
 */
package talroVel.basic.event;

import android.view.MotionEvent;

import talroVel.basic.ElfType;
import talroVel.basic.collection.BindingList;
import talroVel.basic.collection.EventQueue;
import talroVel.basic.collection.QueueCursor;
import talroVel.basic.frame.ElfBasicGame;
import talroVel.basic.frame.ScreenMetrics;
import talroVel.basic.ordinal.ElfOrdinal;

public final class TouchDispatcher {
	private boolean dirty;
	private Object lock = new Object();
	private final ElfBasicGame game;
	private BindingList bindings = new BindingList();
	private EventQueue eventQueue = new EventQueue();
	private int priority = ElfType.BACKGROUND_AREA.ordinal();
	private final float scaleX;
	private final float scaleY;
	private final float screenHeight;
	
	public TouchDispatcher(final ElfBasicGame game) {
		this.game = game;
		// Screen-to-game ratios: a 1600-pixel-wide screen for an 800-wide game gives scaleX 0.5.
		scaleX = (float) ScreenMetrics.getGameWidth() / ScreenMetrics.getScreenWidth();
		scaleY = (float) ScreenMetrics.getGameHeight() / ScreenMetrics.getScreenHeight();
		screenHeight=ScreenMetrics.getScreenHeight();
	}
	public final void requestUpdate() {
		synchronized (lock) {
			// Many requests before the next dispatch cause a single game.update.
			dirty = true;
		}
	}
	public final void onMotionEvent(final MotionEvent event) {
		// The caller's event is changed in place; with screen height 1000 and scaleY 0.5, a touch
		// at y 100 maps to (1000 - 100) * 0.5 = 450.
		final float x = event.getX();
		final float y = event.getY();
		
		// scale the touch position and flip y so the origin is at the bottom left
		event.setLocation(x*scaleX, (screenHeight-y)*scaleY);

		synchronized (lock) {
			final TouchEvent e = TouchEvent.obtain();
			e.set(event);
			eventQueue.add(e);
		}
	}
	public final void bind(final TouchListener listener, final ElfOrdinal priority) {
		final TouchBinding binding = TouchBinding.obtain();
		binding.set(listener, priority);
		bindings.add(binding);
	}
	public final void setPriority(final ElfOrdinal aPriority) {
		priority = aPriority.ordinal();
	}
	public final boolean unbind(final TouchListener listener) {
		final QueueCursor c = bindings.cursor(true);
		while (c.hasNext()) {
			final TouchBinding b = (TouchBinding) c.next();
			if (b.listener == listener) {
				c.remove();
				// Clears the listener reference before the binding is recycled.
				b.listener = null;
				b.recycle();
				return true;
			}
		}
		return false;
	}
	public final void dispatch() {
		synchronized (lock) 
		{
			if (dirty) 
			{
				dirty = false;
				game.update();
			}
		}
		synchronized (lock) 
		{
			final QueueCursor events = eventQueue.cursor(true);
			
			while (events.hasNext())  // dispatches the TouchEvents
			{
				final TouchEvent evt = (TouchEvent) events.next();
				final QueueCursor listeners = bindings.cursor(true);
				while (listeners.hasNext()) 
				{
					final TouchBinding b = (TouchBinding) listeners.next();
					// The walk stops at the first binding whose ordinal exceeds the threshold,
					// even if later ones would qualify.
					if (b.priority.ordinal() <= priority) 
					{
						if (b.listener.onTouch(evt)) 
						{
							break;
						}
					} 
					else 
					{
						break;
					}
				}
				// Each event is removed and recycled whether or not a listener consumed it.
				events.remove();
				evt.recycle();
			}
		}
	}
}
