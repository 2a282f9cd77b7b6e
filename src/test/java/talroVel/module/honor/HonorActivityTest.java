/*
 * Checks that the honour screen lists entries in the order handed in, after a title row, with the
 * gold medal for scores of 100 and above, and the plain medal below that.
 */
package talroVel.module.honor;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HonorActivityTest {

	@Test
	public void handedInHonoursShowWithGoldFromScore100() {
		assertEquals(Arrays.asList("Honours",
				"gold: Home run king - Hit the ball 120 m or more.",
				"gold: Century - Score 100 in one stage.",
				"plain: First swing - Hit your first ball."), HonorExample.rows());
	}
}
