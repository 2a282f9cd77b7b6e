/*
 * A scene-tree node that combines a sprite frame, a transform, modifiers and timed tasks. On each
 * frame the scene root calls update, which runs due tasks, advances modifiers, calls onUpdate,
 * updates active children from a copy of the child list, and then reports any finish marked during
 * the pass. draw then pushes the node's transform and alpha and draws its frame and children.
 * Finishing, through detach or markFinished, tells the finish listener, returns a pooled node to
 * its pool and disposes a non-persistent node. Touch binding goes through the enclosing
 * ElfBasicGame.
 */
package talroVel.basic.node;

import android.graphics.PointF;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import talroVel.basic.collection.ObjectIterator;
import talroVel.basic.collection.ObjectList;
import talroVel.basic.event.TouchListener;
import talroVel.basic.frame.ElfBasicGame;
import talroVel.basic.node.modifier.Modifier;
import talroVel.basic.ordinal.ElfOrdinal;
import talroVel.basic.pool.PoolItem;
import talroVel.basic.util.NodePool;
import talroVel.graphics.MeshShape;
import talroVel.opengl.Sprite;
import talroVel.opengl.SpriteManager;
import talroVel.opengl.UnionBuffers4OrLess;
import talroVel.opengl.UnionBuffers5OrMore;
import talroVel.opengl.UnionBuffersBase;

/**
 * A node of the scene tree. Times are milliseconds, angles degrees (clockwise), y points up and
 * the image is centred on the position. A node is drawn and updated once attached to its parent;
 * siblings are drawn in ascending ordinal.
 */
public abstract class ElfBasicNode implements PoolItem {

	public static enum BlendMode {
		NORMAL,
		ACTIVLE, // additive
	}

	// alpha of the parents while drawing
	private static float drawAlpha = 1;

	/**
	 * Fixed at construction, so a node can only ever be attached to this one parent.
	 */
	private final ElfBasicNode parent;
	private final ElfOrdinal ordinal;
	private final ArrayList<ElfBasicNode> children = new ArrayList<ElfBasicNode>();
	/**
	 * A scratch array that update copies the children into; it grows to the largest child count
	 * seen and is reused.
	 */
	private ElfBasicNode[] snapshot = new ElfBasicNode[0];
	/**
	 * Modifiers stay here after they end, so restartModifiers can run them again; only
	 * clearModifiers removes them.
	 */
	private final ObjectList modifiers = new ObjectList();
	private final ArrayList<Task> tasks = new ArrayList<Task>();

	private boolean visible = true;
	private boolean active = true;
	private boolean persistent = false;
	/**
	 * Set by markFinished and consumed at the end of the same update.
	 */
	private boolean finished = false;
	private boolean modifiersEnabled = true;
	private NodeListener listener;
	private NodePool pool;
	private ElfOrdinal touchOrdinal;
	/**
	 * Records whether this node is bound in its scene's dispatcher, so binds and unbinds are not
	 * repeated.
	 */
	private boolean touchBound = false;

	private int frame;
	private float width, height;
	private BlendMode blendMode = BlendMode.NORMAL;
	private MeshShape srcShape, dstShape;
	private float x, y, z, rotation, scaleX = 1, scaleY = 1;
	private float alpha = 1, red = 1, green = 1, blue = 1;
	private float pivotX, pivotY, alignX, alignY, translationX, translationY;

	protected ElfBasicNode(ElfBasicNode parent, ElfOrdinal ordinal) {
		this.parent = parent;
		this.ordinal = ordinal;
	}

	// ---------------------------
	// tree
	// ---------------------------

	public final ElfBasicNode getParent() {
		return parent;
	}

	public final boolean hasChild(ElfBasicNode node) {
		return children.contains(node);
	}

	private static int order(ElfBasicNode node) {
		// A null ordinal counts as 0, the same place as the first ElfType.
		return node.ordinal == null ? 0 : node.ordinal.ordinal();
	}

	// Inserts after the siblings of the same or a lower ordinal.
	private void insert(ElfBasicNode node) {
		// Example: with sibling orders 0, 2, 2, 5, a new 2 goes to index 3, after both 2s and
		// before the 5.
		int i = children.size();
		while (i > 0 && order(children.get(i - 1)) > order(node)) {
			i--;
		}
		children.add(i, node);
	}

	/**
	 * Adds the node to its parent and calls onCreate; a node already attached stays as it is.
	 */
	public void attach() {
		// The contains check means onCreate runs once per attachment.
		if (parent != null && !parent.children.contains(this)) {
			parent.insert(this);
			onCreate();
		}
	}

	/**
	 * onRemove runs while the node is still a child, then the node leaves its parent and
	 * finishes.
	 */
	public void detach() {
		if (parent != null && parent.children.contains(this)) {
			// detach ends in notifyFinish, so detaching tells the finish listener, returns a
			// pooled node to its pool and disposes a non-persistent one.
			onRemove();
			parent.children.remove(this);
			notifyFinish();
		}
	}

	public void clearChildren() {
		while (!children.isEmpty()) {
			// Detaches from the end; each detach shrinks the list, so the loop ends when the list
			// is empty.
			children.get(children.size() - 1).detach();
		}
	}

	// drawn after the siblings of the same ordinal
	public void bringToFront() {
		// remove returns false when this node is not a child, so a detached node is left alone.
		if (parent != null && parent.children.remove(this)) {
			parent.insert(this);
		}
	}

	public void show() {
		// Showing also attaches, so a detached node reappears.
		attach();
		visible = true;
	}

	public void hide() {
		visible = false;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void onCreate() {
	}

	public void onRemove() {
	}

	public void onDispose() {
	}

	// ---------------------------
	// pooling and finishing
	// ---------------------------

	/**
	 * Makes a pooled node live again: restarted and attached.
	 */
	@Override
	public void activate() {
		active = true;
		reset();
		attach();
	}

	// an inactive node is neither updated nor drawn
	public void deactivate() {
		active = false;
	}

	public void setPool(NodePool pool) {
		this.pool = pool;
	}

	public void recycle() {
		deactivate();
		// Deactivating comes first, so the parent stops updating and drawing the node even while
		// it is still a child.
		if (pool != null) {
			pool.release(this);
		}
	}

	public void setPersistent() {
		persistent = true;
	}

	public void setFinishListener(NodeListener listener) {
		this.listener = listener;
	}

	// the listener is told at the end of this update
	public final void markFinished() {
		finished = true;
	}

	// A pooled node the listener did not recycle goes back to its pool; only persistent nodes
	// survive finishing.
	private void notifyFinish() {
		if (listener != null) {
			// The listener runs first and may recycle the node. That leaves it inactive, so the
			// check below does not release it to the pool a second time.
			listener.onFinish(this);
		}
		if (pool != null && active) {
			recycle();
		}
		if (!persistent) {
			// onDispose runs for every non-persistent node, pooled or not.
			onDispose();
		}
	}

	/**
	 * Restarts the modifiers and lets them run.
	 */
	public void reset() {
		finished = false;
		restartModifiers();
	}

	// ---------------------------
	// update and draw
	// ---------------------------

	public void update(float dt) {
		if (!tasks.isEmpty()) {
			// Tasks run before modifiers, so a task may add or reset a modifier that then advances
			// in this same update.
			runTasks(dt);
		}
		if (modifiersEnabled) {
			ObjectIterator it = modifiers.iterator(true);
			while (it.hasNext()) {
				Modifier m = (Modifier) it.next();
				if (m.isDone()) {
					continue;
				}
				m.addTime(dt);
				if (!m.isExpired()) {
					m.apply(this);
				} else {
					// ends on its final value; it stays in the list for restartModifiers
					m.setTime(m.getDuration());
					m.apply(this);
					// The final value is applied before finish and onEnd, so an end callback sees
					// the node in its end state.
					m.finish();
					m.onEnd(this);
				}
			}
		}
		// onUpdate sees this frame's modifier values; the children update after it.
		onUpdate(dt);
		// children may detach themselves while they update
		int count = children.size();
		// Example: with 3 children and a snapshot of length 2, a new array of 3 is made; later
		// frames with 3 or fewer children reuse it.
		if (snapshot.length < count) {
			snapshot = new ElfBasicNode[count];
		}
		ElfBasicNode[] nodes = children.toArray(snapshot);
		for (int i = 0; i < count; i++) {
			// A child that was detached earlier in this loop is still in the copy and is still
			// updated if it is active.
			if (nodes[i].active) {
				nodes[i].update(dt);
			}
			// Clearing the slot keeps the reused array from holding detached nodes.
			nodes[i] = null;
		}
		// Cleared before notifyFinish, so a listener that resets or reuses the node starts from a
		// clean flag.
		if (finished) {
			finished = false;
			notifyFinish();
		}
	}

	protected void onUpdate(float dt) {
	}

	/**
	 * Draws the frame, then the visible children in ascending ordinal.
	 */
	public void draw(GL10 gl) {
		gl.glPushMatrix();
		// Position, translation and pivot are applied together, then the node rotates and scales
		// about the pivot and shifts back. The rotation is negated because positive angles here
		// are clockwise, while GL turns counter-clockwise.
		gl.glTranslatef(x + translationX + pivotX, y + translationY + pivotY, z);
		gl.glRotatef(-rotation, 0, 0, 1);
		gl.glScalef(scaleX, scaleY, 1);
		gl.glTranslatef(-pivotX, -pivotY, 0);
		float parentAlpha = drawAlpha;
		// drawAlpha is static and multiplies down the tree: a 0.5 node inside a 0.5 parent draws
		// at 0.25. The saved value is restored below for the next sibling.
		drawAlpha *= alpha;
		// Frame 0 draws no image, but the children are still drawn.
		if (frame != 0) {
			drawFrame(gl);
		}
		for (int i = 0; i < children.size(); i++) {
			ElfBasicNode child = children.get(i);
			if (child.active && child.visible) {
				child.draw(gl);
			}
		}
		drawAlpha = parentAlpha;
		gl.glPopMatrix();
	}

	private void drawFrame(GL10 gl) {
		Sprite sprite = SpriteManager.getSprite(frame);
		if (sprite == null) {
			return;
		}
		float a = drawAlpha;
		// bitmaps are premultiplied
		gl.glColor4f(red * a, green * a, blue * a, a);
		if (blendMode == BlendMode.ACTIVLE) {
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE);
		}
		gl.glPushMatrix();
		gl.glTranslatef(-alignX, -alignY, 0);
		if (srcShape != null) {
			// Shapes with more than four vertices use the larger buffer type; the buffer goes back
			// through recycle after drawing.
			UnionBuffersBase buffer = srcShape.getVertexCount() > 4 ? UnionBuffers5OrMore.obtain() : UnionBuffers4OrLess.obtain();
			buffer.draw(srcShape, dstShape, frame);
			SpriteManager.drawSpriteWith(frame, buffer);
			buffer.recycle();
		} else {
			// Stretches the sprite to the node's size: a width of 200 over a 100-pixel sprite
			// scales x by 2.
			gl.glScalef(width / sprite.getWidth(), height / sprite.getHeight(), 1);
			SpriteManager.drawSprite(frame);
		}
		gl.glPopMatrix();
		if (blendMode == BlendMode.ACTIVLE) {
			// Restores the normal premultiplied blend that onSurfaceCreated sets up.
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
	}

	// ---------------------------
	// timed tasks
	// ---------------------------

	private static final class Task {
		final Runnable runnable;
		final float delay;
		/**
		 * Milliseconds accumulated since the task was added.
		 */
		float time;

		Task(Runnable runnable, float delay) {
			this.runnable = runnable;
			this.delay = delay;
		}
	}

	/**
	 * Runs the task on this node's update once delay ms have passed; 0 and -1 mean the next
	 * update.
	 */
	public void runDelayed(Runnable runnable, float delay) {
		// Example: a 500 ms delay with 16 ms frames runs on the 32nd update, when time reaches
		// 512. A delay of 0 or less runs on the next update, even if dt is 0.
		tasks.add(new Task(runnable, delay));
	}

	// Tasks added while others run wait for the next update.
	private void runTasks(float dt) {
		ArrayList<Task> due = new ArrayList<Task>();
		for (int i = 0; i < tasks.size(); i++) {
			Task task = tasks.get(i);
			task.time += dt;
			if (task.time >= task.delay) {
				due.add(task);
				// remove(i--) keeps the index on the element that shifted into the removed slot.
				tasks.remove(i--);
			}
		}
		for (int i = 0; i < due.size(); i++) {
			// Due tasks run only after the scan, so a runnable that adds a task does not change
			// the list being scanned.
			due.get(i).runnable.run();
		}
	}

	// ---------------------------
	// modifiers
	// ---------------------------

	public void addModifier(Modifier modifier) {
		// There is no duplicate check; adding the same modifier twice advances it twice per
		// update.
		modifiers.add(modifier);
	}

	public ObjectList getModifiers() {
		return modifiers;
	}

	public void clearModifiers() {
		// Removes through the cursor, so the list is emptied in place and getModifiers callers see
		// it empty.
		ObjectIterator it = modifiers.iterator(true);
		while (it.hasNext()) {
			it.next();
			it.remove();
		}
	}

	public void pauseModifiers() {
		modifiersEnabled = false;
	}

	public void enableModifiers() {
		modifiersEnabled = true;
	}

	public void restartModifiers() {
		ObjectIterator it = modifiers.iterator(true);
		while (it.hasNext()) {
			((Modifier) it.next()).reset();
		}
		modifiersEnabled = true;
	}

	// pauses the modifiers of this node and all below it
	public void suspend() {
		pauseModifiers();
		for (int i = 0; i < children.size(); i++) {
			children.get(i).suspend();
		}
	}

	public void resume() {
		// Re-enables the whole subtree, including children that were paused on their own.
		enableModifiers();
		for (int i = 0; i < children.size(); i++) {
			children.get(i).resume();
		}
	}

	// ---------------------------
	// touch
	// ---------------------------

	protected ElfBasicGame getGame() {
		ElfBasicNode node = this;
		// Returns null when no ancestor is a scene.
		while (node != null && !(node instanceof ElfBasicGame)) {
			node = node.parent;
		}
		return (ElfBasicGame) node;
	}

	/**
	 * Binds this node, a TouchListener, to its scene's touches at the given priority.
	 */
	public void setTouchArea(ElfOrdinal ordinal) {
		// Unbinding first lets a new ordinal replace the old one. The node must implement
		// TouchListener, because the casts below require it.
		disableTouch();
		touchOrdinal = ordinal;
		enableTouch();
	}

	public void enableTouch() {
		ElfBasicGame game = getGame();
		// Without a scene or an ordinal nothing is bound and touchBound stays false, so a later
		// call can still bind.
		if (!touchBound && touchOrdinal != null && game != null) {
			game.addTouchArea((TouchListener) this, touchOrdinal);
			touchBound = true;
		}
	}

	public void disableTouch() {
		if (touchBound) {
			getGame().removeTouchArea((TouchListener) this);
			touchBound = false;
		}
	}

	// ---------------------------
	// image
	// ---------------------------

	public void setFrame(int frame) {
		this.frame = frame;
		// Resets the size to the new sprite's size, undoing an earlier setWidth.
		updateSize();
	}

	public int getFrame() {
		return frame;
	}

	// takes the size of the frame's sprite
	public void updateSize() {
		Sprite sprite = SpriteManager.getSprite(frame);
		if (sprite != null) {
			width = sprite.getWidth();
			height = sprite.getHeight();
		}
	}

	// stretches the image to this width
	public void setWidth(float width) {
		this.width = width;
	}

	public void setBlendMode(BlendMode mode) {
		blendMode = mode;
	}

	public void setColor(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	/**
	 * Draws the frame mapped from the src shape (pixels around the image centre) onto dst.
	 */
	public void setShapes(MeshShape src, MeshShape dst) {
		srcShape = src;
		dstShape = dst;
	}

	// ---------------------------
	// transform
	// ---------------------------

	/**
	 * Every position change ends here; it only writes the fields.
	 */
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setPosition(PointF point) {
		setPosition(point.x, point.y);
	}

	public void setX(float x) {
		setPosition(x, y);
	}

	public void setY(float y) {
		setPosition(x, y);
	}

	public void moveBy(float dx, float dy) {
		setPosition(x + dx, y + dy);
	}

	public void moveX(float dx) {
		setPosition(x + dx, y);
	}

	public void moveY(float dy) {
		setPosition(x, y + dy);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void getPosition(PointF out) {
		out.set(x, y);
	}

	// only writes the field
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getRotation() {
		return rotation;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void setScaleX(float scaleX) {
		setScale(scaleX, scaleY);
	}

	public void setScaleY(float scaleY) {
		setScale(scaleX, scaleY);
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setTransform(float x, float y, float z, float angle) {
		this.z = z;
		setPosition(x, y);
		setRotation(angle);
	}

	// centre of scale and rotation, in the node's own coordinates
	public void setPivot(float x, float y) {
		pivotX = x;
		pivotY = y;
	}

	// the image point drawn at the position
	public void setAlignOffset(float x, float y) {
		// drawFrame shifts the image by minus this offset: (10, 0) draws it 10 units left of the
		// position.
		alignX = x;
		alignY = y;
	}

	public void alignCenter() {
		setAlignOffset(0, 0);
	}

	// moves the drawing without moving the position
	public void setTranslation(float x, float y) {
		// Added to the position only when drawing and when mapping touches; getX and getY do not
		// include it.
		translationX = x;
		translationY = y;
	}

	/**
	 * Maps a touch (pixels of the 800x480 game, y up from the bottom left) into the space this
	 * node's position is given in.
	 */
	public void toLocal(float x, float y, PointF out) {
		if (parent == null) {
			// The root's space is centred: game point (400, 240) maps to (0, 0).
			out.set(x - 400, y - 240);
			return;
		}
		parent.toLocal(x, y, out);
		ElfBasicNode p = parent;
		// Undoes the parent's draw transform in reverse: remove the translation, rotate back,
		// divide by the scale and add the pivot. Example: a parent at x 100 with scale 2, no
		// rotation or pivot, directly under the root; a touch at (600, 240) gives 200, then (200 -
		// 100) / 2 = 50.
		float dx = out.x - p.x - p.translationX - p.pivotX;
		float dy = out.y - p.y - p.translationY - p.pivotY;
		double angle = Math.toRadians(p.rotation);
		float cos = (float) Math.cos(angle);
		float sin = (float) Math.sin(angle);
		out.set((dx * cos - dy * sin) / p.scaleX + p.pivotX, (dx * sin + dy * cos) / p.scaleY + p.pivotY);
	}
}
