/*
 * Checks under Robolectric that SpriteManager, once given the app's resources and initialised,
 * finds sprite sizes by image-table id, and that a frame stored rotated in its sheet gets texture
 * coordinates at its centre in that sheet. Each test calls setResources and then init itself, so
 * neither test depends on the other having run. The second test swaps a frame on a sprite that
 * SpriteManager keeps and puts the old frame back when it ends.
 */
package talroVel.opengl;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import com.cylavo.PowerBat.T;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import talroVel.graphics.Polygon;
import talroVel.opengl.frame.SpriteDef;
import talroVel.opengl.frame.SpriteParser;

@RunWith(RobolectricTestRunner.class)
public class SpriteManagerTest {

	@Test
	public void framesOfASheetAreFoundUnderTheirImageTableIds() {
		SpriteManager.setResources(RuntimeEnvironment.getApplication().getResources());
		SpriteManager.init(new T());

		// ball.png/biaoji2 and ball.png/bq7 from ball.rdf
		assertEquals(40f, SpriteManager.getSprite(130).getWidth(), 0);
		assertEquals(60f, SpriteManager.getSprite(130).getHeight(), 0);
		assertEquals(32f, SpriteManager.getSprite(128).getWidth(), 0);
		// beij1.png has no frame file: one frame, the whole image
		assertEquals(800f, SpriteManager.getSprite(145).getWidth(), 0);
		assertEquals(480f, SpriteManager.getSprite(145).getHeight(), 0);
	}

	@Test
	public void shapesOfARotatedFrameAreCentredOnItsPlaceInTheSheet() throws Exception {
		SpriteManager.setResources(RuntimeEnvironment.getApplication().getResources());
		SpriteManager.init(new T());
		Sprite sprite = SpriteManager.getSprite(130);
		// getSprite(130) hands back the manager's own sprite, so the swapped frame stays visible
		// to later calls until the finally block restores it.
		SpriteDef kept = sprite.frame;
		// 40 x 20, stored turned: 20 wide and 40 tall from (0,0) of the 128 x 256 ball.png
		sprite.frame = new SpriteParser("{\"frames\":[{\"filename\":\"r\",\"frame\":{\"x\":0,\"y\":0,\"w\":40,\"h\":20},"
				+ "\"rotated\":true,\"spriteSourceSize\":{\"x\":0,\"y\":0,\"w\":40,\"h\":20},\"sourceSize\":{\"w\":40,\"h\":20}}]}").parse()[0];
		// All three points sit at the origin, so every vertex should map to the same texture
		// point: the centre of the frame's place in the sheet.
		Polygon dot = new Polygon(new PointF(0, 0), new PointF(0, 0), new PointF(0, 0));
		try {
			// Both buffer kinds must agree on this shape, and each is read from its first texture
			// coordinate pair.
			for (UnionBuffersBase buffer : new UnionBuffersBase[] { UnionBuffers4OrLess.obtain(), UnionBuffers5OrMore.obtain() }) {
				buffer.draw(dot, null, 130);
				// The stored area is 20 wide and 40 tall from (0,0), so its centre is at (10, 20)
				// pixels; multiplying the normalised u by the 128-pixel sheet width gives 10, and
				// v times the 256-pixel height gives 20.
				assertEquals(10f, buffer.texCoordBuffer.buffer.get(0) * 128, 0.001f);
				assertEquals(20f, buffer.texCoordBuffer.buffer.get(1) * 256, 0.001f);
			}
		} finally {
			sprite.frame = kept;
		}
	}
}
