/*
 * A poolable point with an index; copy builds a duplicate and also adds it to Polygon's shared
 * vertices collection.
 */
package talroVel.graphics;

import talroVel.basic.util.Copyable;
import talroVel.basic.util.Poolable;

final class Vertex implements Copyable, Poolable {

	public float x;
	public float y;
	public short index;
	
	Vertex() {
		super();
	}
	
	@Override
	public final Copyable copy() {
		Vertex obj = new Vertex();
		obj.x = x;
		obj.y = y;
		obj.index = index;
		Polygon.vertices.add(obj);
		return obj;
	}
}
