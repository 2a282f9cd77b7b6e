/*
 * Builds Box2D shapes sized in pixels and converted to meters through the shared scale fields, and
 * holds preset fixture definitions. Polygon shapes come from XML assets read through XmlParser,
 * where each "polygon" element's text is a comma-separated list of x,y pixel pairs.
 */
package talroVel.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.xml.sax.SAXException;

import talroVel.xml.XmlNode;
import talroVel.xml.XmlParser;

public class PhysicsShapes {
	
	/**
	 * Box2D lets two fixtures collide only when each one's mask includes the other's category:
	 * heavy (1) meets all three categories, ball (2) meets heavy and ball, and sensor (4) meets
	 * only heavy.
	 */
	private static FixtureDef heavyFixture = PhysicsFactory.createFixtureDef(2000f, 1f, 0f, false, (short)1, (short)(1 | 2 | 4), (short)0); 
	private static FixtureDef ballFixture = PhysicsFactory.createFixtureDef(1f, 1f, 0f, false, (short)2, (short)(1 | 2), (short)0); 
	private static FixtureDef sensorFixture = PhysicsFactory.createFixtureDef(1f, 1f, 0f, false, (short)4, (short)1, (short)0);
	private static FixtureDef heavyFrictionFixture = PhysicsFactory.createFixtureDef(2000f, 1f, 0.5f, false, (short)1, (short)(1 | 2 | 4), (short)0);
	private static FixtureDef heavyBouncyFixture = PhysicsFactory.createFixtureDef(2000f, 1f, 0.2f, false, (short)1, (short)(1 | 2 | 4), (short)0);
	private static FixtureDef bouncyBallFixture = PhysicsFactory.createFixtureDef(1f, 0.91f, 1f, false, (short)2, (short)(1 | 2), (short)0);
	private static FixtureDef ballFrictionFixture = PhysicsFactory.createFixtureDef(1f, 0.91f, 0.5f, false, (short)2, (short)(1 | 2), (short)0);
	
	protected static float pixelsPerMeter = 32f;
	public static float pixelScale = 32f;
	/**
	 * Computed once at class load, so changing pixelsPerMeter alone leaves it stale; the
	 * PhysicsWorld constructor sets both pixel fields to 42 and recomputes this as 1/42.
	 */
	public static float metersPerPixel = 1f / pixelsPerMeter;
	
	public static Shape createBoxShape() {
	    PolygonShape boxshape = new PolygonShape();
	    // setAsBox takes half extents, so the box is 60 by 50 pixels; at 32 pixels per meter the
	    // half width is 0.9375 m.
	    boxshape.setAsBox(30f * metersPerPixel, 25f * metersPerPixel);
	    return boxshape;
	}
	
	public static Shape createRampShape(float rampLength, float angle) {
		final PolygonShape boxPolygonShape = new PolygonShape();
		// rampLength and 10 are half extents in pixels, the box center is offset from the body
		// origin, and the angle is converted from degrees to radians.
		boxPolygonShape.setAsBox(metersPerPixel * rampLength, metersPerPixel * 10, new Vector2(7000f * metersPerPixel, -240f * metersPerPixel), 0.017453294f * angle);
		return boxPolygonShape;    		
	}

	public static Shape[] loadPolygonShapes(String path, float xpos, float ypos) {
		final Shape[] result;
		try {
			final ArrayList polygons = XmlParser.parseAsset(path).findByTag("polygon");
			final int size = polygons.size();
			result = new Shape[size];
			for (int i = 0; i < size; i++) {
				final XmlNode polygon = (XmlNode)polygons.get(i);
				final String[] stringCoordinates = polygon.text.split(",");
				final Vector2[] polygonCoordinates = new Vector2[stringCoordinates.length / 2];
				// Offsets are added in pixels before scaling to meters: with xpos 100, the pair
				// "10,20" gives x = 110 pixels, which is 3.4375 m at 32 pixels per meter.
				for (int p = 0; p < stringCoordinates.length; p += 2) {
					final float x = Float.valueOf(stringCoordinates[p]);
					final float y = Float.valueOf(stringCoordinates[p + 1]);
					final Vector2 vertice = new Vector2(x + xpos, y + ypos);
					polygonCoordinates[p / 2] = vertice;
				}
				PolygonShape polygonShape = new PolygonShape();
				for (Vector2 vertice : polygonCoordinates) {
					vertice.x *= metersPerPixel;
					vertice.y *= metersPerPixel;
				}
				polygonShape.set(polygonCoordinates);
				result[i] = polygonShape;
			}
		} catch (SAXException e) {
			// Parser and asset failures yield null rather than a partial array; a non-numeric
			// coordinate is not caught here and propagates.
			return null;
		} catch (ParserConfigurationException e) {
			return null;
		} catch (IOException e) {
			return null;
		}
		return result;
	}
	
	public static Shape createCircleShape() {
		final CircleShape circle = new CircleShape();
		circle.setRadius(24f * metersPerPixel);
		circle.setPosition(new Vector2(0f * metersPerPixel, 0f * metersPerPixel));
		return circle;
	}
}
