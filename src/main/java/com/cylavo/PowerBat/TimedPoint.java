/*
 * A PointF whose coordinates stay mutable, while its timestamp is set once in the constructor and
 * is final.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;

/**
 * A swipe sample: a point and the time in ms it was taken.
 */
final class TimedPoint extends PointF {
	final long timestamp;

	TimedPoint(BallTrajectory owner, float x, float y, long timestamp) {
		super(x, y);
		this.timestamp = timestamp;
	}
}
