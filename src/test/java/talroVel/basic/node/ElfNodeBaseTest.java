/*
 * Exercises ElfNodeBase's draw order, modifiers, delayed tasks, detach and position updates, plus
 * ElfLine's frame and LineModifier. A subclass writes each draw, setPosition and onRemove call
 * into a shared log, so each test can check the order of calls and confirm that overrides are
 * reached. Nodes run without a game, and time moves only through explicit `update` calls.
 */
package talroVel.basic.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.cylavo.PowerBat.T;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import talroVel.basic.ElfType;
import talroVel.basic.event.PathDragHandler;
import talroVel.basic.event.TouchEvent;
import talroVel.basic.node.extend.ElfLine;
import talroVel.basic.node.modifier.LineModifier;
import talroVel.basic.node.modifier.ScaleModifier;
import talroVel.basic.ordinal.ElfOrdinal;
import talroVel.opengl.SpriteManager;

@RunWith(RobolectricTestRunner.class)
public class ElfNodeBaseTest {

	private final List<String> log = new ArrayList<String>();

	/**
	 * Logging inside the overrides proves that the base class calls the overridable methods rather
	 * than bypassing them.
	 */
	private class Named extends ElfNodeBase {
		private final String name;

		Named(ElfBasicNode parent, ElfOrdinal ordinal, String name) {
			super(parent, ordinal);
			this.name = name;
		}

		@Override
		public void draw(GL10 gl) {
			log.add(name);
			super.draw(gl);
		}

		@Override
		public void setPosition(float x, float y) {
			log.add(name + " " + x + "," + y);
			super.setPosition(x, y);
		}

		@Override
		public void onRemove() {
			// Records whether the parent still holds the node when onRemove runs.
			log.add(name + " removed while child: " + getParent().hasChild(this));
		}
	}

	@Test
	public void childrenAreDrawnInOrdinalOrderPerParent() {
		ElfNodeBase root = new ElfNodeBase(null, null);
		new Named(root, ElfType.FOREGROUND, "front").attach();
		Named back = new Named(root, ElfType.BACKGROUND, "back");
		back.attach();
		new Named(back, ElfType.FOREGROUND_ALWAYS, "back's child").attach();
		new Named(root, ElfType.MEDIUM_SHOT, "middle").attach();
		Named hidden = new Named(root, ElfType.MEDIUM_SHOT, "hidden");
		hidden.show();
		hidden.hide();

		root.draw((GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class },
				(proxy, method, args) -> null));

		// Siblings are drawn from BACKGROUND to MEDIUM_SHOT to FOREGROUND. A child is drawn right
		// after its parent whatever its own ordinal. The node that was shown and then hidden is
		// not drawn.
		assertEquals("[back, back's child, middle, front]", log.toString());
	}

	@Test
	public void finishedModifierKeepsItsEndUntilRestarted() {
		ElfNodeBase node = new ElfNodeBase(null, null);
		node.addModifier(new ScaleModifier(0, 1, 200, 200, null, null));
		node.update(100);
		// Halfway through the 200 ms run, 100/200 gives scale 0.5; the next 150 ms overshoots and
		// is clamped to 1.
		assertEquals(0.5f, node.getScaleX(), 0.001f);
		node.update(150);
		assertEquals(1f, node.getScaleX(), 0.001f);

		node.setScale(3);
		node.update(100);
		// Once finished, the modifier no longer writes the scale, so a value set by hand survives.
		assertEquals(3f, node.getScaleX(), 0.001f);

		node.pauseModifiers();
		node.restartModifiers();
		node.update(50);
		// The restart resets elapsed time: 50/200 = 0.25.
		assertEquals(0.25f, node.getScaleX(), 0.001f);
	}

	@Test
	public void timedTasksRunOnceAfterTheirDelay() {
		ElfNodeBase node = new ElfNodeBase(null, null);
		node.runDelayed(() -> log.add("300"), 300);
		node.runDelayed(() -> {
			log.add("-1");
			node.runDelayed(() -> log.add("0"), 0);
		}, -1);

		node.update(200);
		// A negative delay runs on the first update. A task added during an update waits for a
		// later one.
		assertEquals("[-1]", log.toString());
		node.update(100);
		node.update(100);
		// The 300 ms task fires when the total reaches 200 + 100 = 300, and the task queued with
		// delay 0 runs after it.
		assertEquals("[-1, 300, 0]", log.toString());
	}

	@Test
	public void detachCallsOnRemoveBeforeLeavingTheParent() {
		ElfNodeBase parent = new ElfNodeBase(null, null);
		Named node = new Named(parent, null, "node");
		node.setFinishListener(n -> log.add("finished"));
		node.attach();
		node.attach();

		node.detach();
		node.detach();

		assertFalse(parent.hasChild(node));
		// The repeated attach and detach add nothing: onRemove runs once while the node is still a
		// child, and the finish listener runs after it.
		assertEquals("[node removed while child: true, finished]", log.toString());
	}

	@Test
	public void dragAndSnapGoThroughOverriddenSetPosition() {
		Named node = new Named(new ElfNodeBase(null, null), null, "node");
		PathDragHandler handler = new PathDragHandler(node, new PointF(-100, 0), new PointF(100, 0),
				new PointF(0, 0), new PointF(80, 0));
		// Actions 0, 2 and 1 are down, move and up. Moving 30 px along x puts the node at 30
		// through the overridden setPosition.
		touch(handler, 0, 100, 100);
		touch(handler, 2, 130, 100);
		assertTrue(log.contains("node 30.0,0.0"));

		touch(handler, 2, 170, 100);
		touch(handler, 1, 170, 100);
		// Released at x 70, the node settles at 80 over the update, again through setPosition.
		node.update(2000);
		assertTrue(log.get(log.size() - 1).startsWith("node 80.0"));
	}

	@Test
	public void lineShapeFollowsTheNewFrameAndLineModifierResizesByItsAlignment() {
		SpriteManager.setResources(RuntimeEnvironment.getApplication().getResources());
		SpriteManager.init(new T());
		ElfLine line = new ElfLine(null, null);
		// ball.png/biaoji2 (40 wide) then ball.png/bq7 (32 wide, at x 42 of a 128 wide sheet)
		line.setFrame(130);
		line.setFrame(128);
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class },
				(proxy, method, args) -> {
					// The fourth argument of glTexCoordPointer is the coordinate buffer; its first
					// u times the 128-wide sheet gives the pixel x used.
					if (method.getName().equals("glTexCoordPointer"))
						log.add("u " + ((FloatBuffer) args[3]).get(0) * 128);
					return null;
				});
		SpriteManager.setGL(gl);
		line.draw(gl);
		SpriteManager.setGL(null);
		// Only the later frame's offset (42) appears, so the shape follows the frame set last.
		assertEquals("[u 42.0]", log.toString());

		line.setPoints(0, 0, 10, 4);
		line.addModifier(new LineModifier(0, 1, 100, 100, null, null, LineModifier.Align.CENTRE));
		line.update(50);
		// At 50/100 the line is half its length, still centred at (5,2): it runs from (2.5,1) to
		// (7.5,3).
		assertEquals("[ (2.5,1.0), (7.5,3.0) ]", line.getSegment().toString());
	}

	private static void touch(PathDragHandler handler, int action, float x, float y) {
		// Fills a pooled event by hand so the handler can be driven without the game's touch
		// queue.
		TouchEvent e = TouchEvent.obtain();
		e.action = action;
		e.x = x;
		e.y = y;
		handler.onTouch(e);
	}
}
