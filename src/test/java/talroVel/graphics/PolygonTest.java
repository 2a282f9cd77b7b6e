package talroVel.graphics;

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
		assertFalse(quad.contains(2, 8));
		assertFalse(quad.contains(28, 2));
		assertFalse(quad.contains(15, 11));
	}
}
