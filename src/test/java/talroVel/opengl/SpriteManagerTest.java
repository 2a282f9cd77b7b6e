package talroVel.opengl;

import static org.junit.Assert.assertEquals;

import com.cylavo.PowerBat.T;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
