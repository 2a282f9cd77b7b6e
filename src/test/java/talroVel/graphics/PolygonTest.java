/*
 * Checks point-in-polygon tests on a slanted quad and uses them to show that Rectangle's index
 * triangles cover a point near its top; also checks that Vertex.copy keeps its fields.
 */
package talroVel.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolygonTest {

	@Test
	public void containsPointsInsideItsOutlineOnly() {
		// a quad slanted to the right
		Polygon quad = new Polygon(new PointF(0, 0), new PointF(10, 10), new PointF(30, 10), new PointF(20, 0));

		assertTrue(quad.contains(15, 5));
		assertTrue(quad.contains(25, 9));
		// (2,8) lies above the left edge y = x, (28,2) lies right of the edge from (20,0) to
		// (30,10), and (15,11) lies above y = 10, so all three are outside.
		assertFalse(quad.contains(2, 8));
		assertFalse(quad.contains(28, 2));
		assertFalse(quad.contains(15, 11));
	}

	@Test
	public void rectangleTrianglesCoverItsTopAndVertexCopiesKeepValues() {
		Rectangle rect = new Rectangle();
		rect.right = 10;
		rect.top = 10;
		short[] t = rect.getIndices();
		float[] x = rect.getXs(), y = rect.getYs();
		boolean covered = false;
		// Each index triple makes one triangle; (5,9) must fall in at least one of them.
		for (int i = 0; i < t.length; i += 3)
			covered |= new Polygon(new PointF(x[t[i]], y[t[i]]), new PointF(x[t[i + 1]], y[t[i + 1]]),
					new PointF(x[t[i + 2]], y[t[i + 2]])).contains(5, 9);
		assertTrue(covered);

		Vertex v = new Vertex();
		v.x = 3;
		v.y = 4;
		v.index = 2;
		Vertex copy = (Vertex) v.copy();
		// The copy keeps x, y and index.
		assertEquals("3.0 4.0 2", copy.x + " " + copy.y + " " + copy.index);
	}
}
