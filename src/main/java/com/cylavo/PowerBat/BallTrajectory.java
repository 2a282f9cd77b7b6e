/*
 * Records a swipe as timestamped touch samples, tests the most recent ones against the pitched
 * ball, and on contact launches the hit ball with a speed and spin taken from the swipe. onTouch
 * starts, extends or ends the sample trail. update drops samples older than trailWindow, estimates
 * swipe velocity and the contact point from the samples inside sampleWindow, and resolves a hit.
 * draw renders the trail as a widening strip of quads capped by a tip quad. The trail, lastSample
 * and the two widths are shared across these calls, and finishShot clears the trail and lastSample
 * after a hit or a qualifying release.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;
import android.os.SystemClock;
import android.util.FloatMath;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;

import talroVel.basic.ElfType;
import talroVel.basic.Logger;
import talroVel.basic.SoundManager;
import talroVel.basic.collection.LinkIterator;
import talroVel.basic.event.TouchEvent;
import talroVel.basic.event.TouchListener;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.counter.InterpolatedCounter;
import talroVel.basic.node.counter.PointPath;
import talroVel.basic.node.modifier.RotationModifier;
import talroVel.basic.ordinal.ElfOrdinal;
import talroVel.extend.RandomHelper;
import talroVel.opengl.Sprite;
import talroVel.opengl.SpriteManager;

import javax.microedition.khronos.opengles.GL10;

public final class BallTrajectory extends ElfNodeBase implements
		SpriteIds, TouchListener {

	// 轨迹节点上一次DOWN或MOVE触点
	private TimedPoint lastSample;
	// 采样轨迹
	private PointPath trail = new PointPath(new TimedPoint[0]);
	// 采样点保留时间跨度 单位ms
	private final long trailWindow = 150L;
	// 采样时间跨度 单位ms
	private final long sampleWindow = 60L;
	// 能量条(contact)宽度 单位pixel
	private final float minWidth = 12.0F;
	// 能量条(contact+bullet)宽度 单位pixel
	private final float maxWidth = 18.0F;
	// 能量条(contact)片段数
	private final int segmentCount = 15;
	// 能量条(contact)实际宽度 单位pixel
	private float currentWidth = minWidth;
	// 能量条(contact+bullet)实际宽度 单位pixel
	private float currentTipWidth = maxWidth;
	// 宽度变化插值
	private InterpolatedCounter widthCurve = new InterpolatedCounter(1.0F,
			0.0F, trailWindow, trailWindow, null, null);
	// 顶点数组
	private final float[] vertices = new float[] { 0.0F, 0.0F, 0.0F, 0.0F,
			0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F };
	// 贴图坐标数组
	private final float[] texCoords = new float[] { 0.0F, 0.0F, 0.0F, 1.0F,
			0.0F, 1.0F, 0.0F, 0.0F };
	// 主场景
	private PlayScene game;
	// 能量条(contact)
	private Sprite bodyMesh;
	// 能量条(contact+bullet)
	private Sprite tipMesh;
	// 能量条(contact)第三层次特效
	private BatSprite aimEffect;
	/**
	 * Magnitude of the tangential part of the relative velocity at the last hit, used for the
	 * ball's angular velocity.
	 */
	private float perpSpeed;
	/**
	 * Spin direction of the last hit: -1, 0 or 1.
	 */
	private float spinSign;

	/**
	 * aimEffect is attached here but paused until a touch resumes it.
	 */
	public BallTrajectory(PlayScene game, ElfOrdinal ordinal) {
		super(game, ordinal);
		this.game = game;
		bodyMesh = SpriteManager.getSprite(comboFrames[0]);
		tipMesh = SpriteManager.getSprite(449);
		aimEffect = new BatSprite(this, ElfType.MEDIUM_SHOT);
		aimEffect.attach();
		aimEffect.pause();
	}

	/**
	 * 添加触屏点 逻辑
	 * 
	 * @param x
	 * @param y
	 */
	private void addTouchPoint(float x, float y) {
		// Gaps between samples are filled with evenly spaced points. For example, a last sample
		// (0,0) at 100 ms and a new one (40,0) at 120 ms give steps=4, dx=10 and dt=5, which adds
		// (10,0), (20,0) and (30,0) at 105, 110 and 115 ms before the new point. With no
		// lastSample (after finishShot) nothing is filled in.
		TimedPoint newPoint = new TimedPoint(this, x, y,
				SystemClock.uptimeMillis());
		// 补充轨迹-- 增加采样点
		if (lastSample != null) {
			// Integer division by 5 ms, so gaps under 10 ms give 0 or 1 step and add no fill-in
			// points.
			int interpolatedSteps = (int) ((newPoint.timestamp - lastSample.timestamp) / 5L);
			if (interpolatedSteps > 1) {
				float dx = (newPoint.x - lastSample.x) / interpolatedSteps;
				float dy = (newPoint.y - lastSample.y) / interpolatedSteps;
				long dt = (newPoint.timestamp - lastSample.timestamp)
						/ interpolatedSteps;
				for (int i = 1; i < interpolatedSteps; i++) {
					trail.add(new TimedPoint(this, i * dx + lastSample.x, i
							* dy + lastSample.y, lastSample.timestamp + i * dt));
				}
			}
		}
		// 添加新的采样点
		trail.add(newPoint);
		// 记录DOWN或MOVE触点
		lastSample = newPoint;
		// 更新能量条1/3第三层次特效的位置
		aimEffect.resume();
		aimEffect.getExtent().setPosition(x, y);
	}

	@Override
	public final void update(float dt) {
		// 1 更新父类状态
		super.update(dt);
		// 2 记录当前时间
		long timeNow = SystemClock.uptimeMillis();
		// 3 删除过期(超过轨迹绘制时间)的采样点
		LinkIterator iterator = trail.getList().iterator(true);
		// Counting stops at the first sample still inside trailWindow, which relies on samples
		// being stored in time order. Removal is done afterwards through removeFirst, not through
		// the iterator.
		int removeCount = 0;
		// 首先确认删除采样点的个数
		while ((iterator.hasNext())
				&& ((TimedPoint) iterator.next()).timestamp + trailWindow < timeNow) {
			removeCount++;
		}
		// 然后具体删除
		for (int i = 0; i < removeCount; i++) {
			trail.removeFirst();
		}
		// 4 计算预测轨迹和求预测碰撞点
		iterator = trail.getList().iterator(true);
		PointF beginPoint = null;
		PointF previousPoint = null;
		PointF pointNow = null;
		PointF estimatePoint = null;
		// -1 marks that no sample falls inside sampleWindow yet.
		long timeBegin = -1L;
		long timeEnd = -1L;
		float b, c;
		while (iterator.hasNext()) {
			TimedPoint trailPoint = (TimedPoint) iterator.next();
			// 取轨迹时间跨度内的采样点
			if ((trailPoint.timestamp + sampleWindow > timeNow)) {
				if (timeBegin == -1L) {
					timeBegin = trailPoint.timestamp;
				}
				timeEnd = trailPoint.timestamp;
				// 第一个采样点
				if (previousPoint == null && beginPoint == null) {
					beginPoint = new PointF(trailPoint.x, trailPoint.y);
					pointNow = new PointF(trailPoint.x, trailPoint.y);
				} else {
					// 创建轨迹线段
					LineSegment trajectoryLine = new LineSegment(
							previousPoint, new PointF(trailPoint.x,
									trailPoint.y));
					// 球心
					PointF ballCenter = new PointF(game.gameLayer.pitchedBall.getX(),
							game.gameLayer.pitchedBall.getY());
					// 球和能量条接触距离
					float touchDistance = game.radius + game.contact;
					// 标志预测线段和交点
					boolean flag = false;
					// flag becomes true when the ball centre lies within radius+contact of the
					// segment. A zero-length segment uses the distance to its single point.
					if (trajectoryLine.start.equals(trajectoryLine.end)) {
						flag = touchDistance < trajectoryLine.distance(
								ballCenter, trajectoryLine.start) ? false : true;
					} else if (trajectoryLine.start.x == trajectoryLine.end.x) {// 竖直线
						float lineLength = trajectoryLine.distance(
								trajectoryLine.start, trajectoryLine.end);
						float startDistance = trajectoryLine.distance(
								ballCenter, trajectoryLine.start);
						float endDistance = trajectoryLine.distance(ballCenter,
								trajectoryLine.end);
						// If the angle at start is obtuse (len²+start² < end²), the nearest point
						// is start; the mirrored test picks end. Otherwise the perpendicular
						// distance is used, which for a vertical line is simply |dx|.
						if (lineLength * lineLength + startDistance
								* startDistance < endDistance * endDistance) {
							flag = touchDistance < startDistance ? false : true;
						} else if (lineLength * lineLength + endDistance
								* endDistance < startDistance * startDistance) {
							flag = touchDistance < endDistance ? false : true;
						} else {
							flag = touchDistance < Math.abs(ballCenter.x
									- trajectoryLine.start.x) ? false : true;
						}
					} else if (trajectoryLine.start.y == trajectoryLine.end.y){ // 水平线
						float lineLength = trajectoryLine.distance(
								trajectoryLine.start, trajectoryLine.end);
						float startDistance = trajectoryLine.distance(
								ballCenter, trajectoryLine.start);
						float endDistance = trajectoryLine.distance(ballCenter,
								trajectoryLine.end);
						if (lineLength * lineLength + startDistance
								* startDistance < endDistance * endDistance) {
							flag = touchDistance < startDistance ? false : true;
						} else if (lineLength * lineLength + endDistance
								* endDistance < startDistance * startDistance) {
							flag = touchDistance < endDistance ? false : true;
						} else {
							flag = touchDistance < Math.abs(ballCenter.y
									- trajectoryLine.start.y) ? false : true;
						}
					} else {  //其他情况
						float lineLength = trajectoryLine.distance(
								trajectoryLine.start, trajectoryLine.end);
						float startDistance = trajectoryLine.distance(
								ballCenter, trajectoryLine.start);
						float endDistance = trajectoryLine.distance(ballCenter,
								trajectoryLine.end);
						if (lineLength * lineLength + startDistance
								* startDistance < endDistance * endDistance) {
							flag = touchDistance < startDistance ? false : true;
						} else if (lineLength * lineLength + endDistance
								* endDistance < startDistance * startDistance) {
							flag = touchDistance < endDistance ? false : true;
						} else {
							// The line is written as x + K*y + d = 0, which both endpoints
							// satisfy, so the point-to-line distance is |x + K*y + d| /
							// sqrt(1+K²).
							float K = (trajectoryLine.end.x - trajectoryLine.start.x)
									/ (trajectoryLine.start.y - trajectoryLine.end.y);
							float d = -K * trajectoryLine.start.y
									- trajectoryLine.start.x;
							flag = touchDistance < (float) (Math.abs(d + (K
									* ballCenter.y + ballCenter.x)) / Math.sqrt(1.0 + K
									* K)) ? false : true;
						}
					}
					// 求预测碰撞点
					if (flag && estimatePoint == null) {
						// On y = const, the circle gives x = cx ± sqrt(R² - dy²), and the root
						// nearer previousPoint is kept. Example: ball (100,50), R=20, y=62 gives
						// b=256 and roots 116 and 84; a previous x of 150 picks 116.
						if (previousPoint.y == trailPoint.y) { // 水平线段
							b = (touchDistance * touchDistance)
									- (trailPoint.y - game.gameLayer.pitchedBall.getY())
									* (trailPoint.y - game.gameLayer.pitchedBall.getY());
							if (b >= 0) {
								float maybePointX1 = game.gameLayer.pitchedBall.getX() + FloatMath.sqrt(b);
								float maybePointX2 = game.gameLayer.pitchedBall.getX() - FloatMath.sqrt(b);
								float previousPointX = previousPoint.x;
								if (Math.abs(previousPointX - maybePointX1) < Math.abs(previousPointX - maybePointX2)) {
									estimatePoint = new PointF(maybePointX1,
											previousPoint.y);
								} else {
									estimatePoint = new PointF(maybePointX2,
											previousPoint.y);
								}
							}
						} else if (previousPoint.x == trailPoint.x) { // 竖直线段
							b = (touchDistance * touchDistance)
									- (trailPoint.x - game.gameLayer.pitchedBall.getX())
									* (trailPoint.x - game.gameLayer.pitchedBall.getX());
							if (b >= 0) {
								float maybePointY1 = game.gameLayer.pitchedBall.getY() + FloatMath.sqrt(b);
								float maybePointY2 = game.gameLayer.pitchedBall.getY() - FloatMath.sqrt(b);
								float previousPointY = previousPoint.y;
								if (Math.abs(previousPointY - maybePointY1) < Math.abs(previousPointY - maybePointY2)) {
									estimatePoint = new PointF(previousPoint.x,
											maybePointY1);
								} else {
									estimatePoint = new PointF(previousPoint.x,
											maybePointY2);
								}
							}
						} else { // 其他情况
							// The segment is y = k*x + m. Substituting into
							// (x-ballX)²+(y-ballY)²=R² and dividing by k²+1 gives the monic
							// quadratic, whose roots are -b/2 ± sqrt(b²/4 - c).
							float k = (previousPoint.y - trailPoint.y)
									/ (previousPoint.x - trailPoint.x);
							float m = (previousPoint.x * trailPoint.y - trailPoint.x
									* previousPoint.y)
									/ (previousPoint.x - trailPoint.x);
							float ballX = game.gameLayer.pitchedBall.getX();
							float ballY = game.gameLayer.pitchedBall.getY();
							float totalR = game.radius + game.contact;
							// 直线与圆联立后的一元二次方程 x^2 + b*x + c = 0
							b = (2f * k * m - 2f * k * ballY - 2f * ballX)
									/ (k * k + 1f);
							c = (ballX * ballX + (m - ballY) * (m - ballY)
									- totalR * totalR) / (k * k + 1f);
							if (b * b / 4f - c >= 0) {
								float maybePointX1 = FloatMath.sqrt(b * b / 4f - c)
										+ -b / 2f;
								float maybePointX2 = -b / 2f
										- FloatMath.sqrt(b * b / 4f - c);
								float previousPointX = previousPoint.x;
								if (Math.abs(previousPointX - maybePointX1) < Math.abs(previousPointX - maybePointX2)) {
									estimatePoint = new PointF(maybePointX1,
											k * maybePointX1 + m);
								} else {
									estimatePoint = new PointF(maybePointX2,
											k * maybePointX2 + m);
								}
							}
						}
					}
				}
				// 新的点
				previousPoint = new PointF(trailPoint.x, trailPoint.y);
				pointNow = new PointF(trailPoint.x, trailPoint.y);
			}
		}

		// 5 计算碰撞点处球的运动速度
		// 球运动速度
		Vector2 speed = new Vector2(0.0F, 0.0F);
		// Velocity is the displacement from the first to the last in-window sample, divided by
		// their time gap, in pixels per ms. Example: (0,0) at 1000 and (30,-12) at 1060 give
		// (0.5,-0.2). With one or no sample the times are equal and speed stays zero.
		if (timeBegin != timeEnd) {
			speed = new Vector2((pointNow.x - beginPoint.x)
					/ (timeEnd - timeBegin), (pointNow.y - beginPoint.y)
					/ (timeEnd - timeBegin));
		}
		// 挥棒打球 (only the pitched ball in flight)
		if (estimatePoint != null && game.gameLayer.pitchedBall.launched) {
			// 6 播放打击音效
			SoundManager.playSound(R.raw.click);
			// 7 更新球体位置并恢复粒子发射
			game.gameLayer.ball.setPosition(game.gameLayer.pitchedBall.getX(),
					game.gameLayer.pitchedBall.getY());
			// Reached only when a contact point was found and the pitched ball is launched.
			game.gameLayer.ball.sprite.resume();

			float x1, y1, x3, y3;
			// 8 超级大力丸
			float BONUS_MAX_SPEED = 0f;
			// A full gauge is spent here: it is reset to 0, the speed cap is raised by 10, and an
			// icon, a sound and a layer rotation are added.
			if (game.gaugeRatio >= 100) {
				game.gaugeRatio = 0;
				BONUS_MAX_SPEED = 10f;
				game.hud.setGauge(game.gaugeRatio);
				// 开启超级大力丸
				new LevelIconNode(game.hud, ElfType.FOREGROUND_ABOVE, 10,
						(byte) 0).attach();
				SoundManager.playSound(R.raw.powerball);
				game.gameLayer.addModifier(new RotationModifier());
			}
			// 圆心
			x1 = game.gameLayer.pitchedBall.getX();
			y1 = game.gameLayer.pitchedBall.getY();
			// 圆心速度
			Vector2 v1 = game.gameLayer.pitchedBall.velocity;
			// 球落点
			x3 = estimatePoint.x;
			y3 = estimatePoint.y;
			// 碰撞法线
			Vector2 normalSpeed = new Vector2();
			// 碰撞切线
			Vector2 tangentialSpeed = new Vector2();
			// 相对速度在法线方向上的分量
			float icv;
			// 碰撞点到球心的距离
			float Distance = (float) Math.sqrt((x1 - x3) * (x1 - x3) + (y1 - y3)
					* (y1 - y3));
			// rNor points from the contact point to the ball centre. icv projects the relative
			// velocity (swipe minus ball) onto that unit normal; normalSpeed is that projection as
			// a vector and tangentialSpeed is the remainder.
			Vector2 rNor = new Vector2(x1 - x3, y1 - y3);
			Vector2 relativeV = new Vector2(speed.x - v1.x, speed.y - v1.y);
			icv = (relativeV.x * rNor.x + relativeV.y * rNor.y) / Distance;
			normalSpeed.x = icv * (x1 - x3) / Distance;
			normalSpeed.y = icv * (y1 - y3) / Distance;
			tangentialSpeed.x = relativeV.x - normalSpeed.x;
			tangentialSpeed.y = relativeV.y - normalSpeed.y;
			perpSpeed = tangentialSpeed.dst(0, 0);
			spinSign = 0f;
			// spinSign equals the sign of the 2D cross product of normal and tangential. Because
			// the two are perpendicular, n.x*t.y alone (or -n.y*t.x when n.x is 0) carries the
			// same sign. It is 0 when either vector is zero.
			if (((tangentialSpeed.x == 0f) && (tangentialSpeed.y == 0f))
					|| ((normalSpeed.x == 0f) && (normalSpeed.y == 0f))) {
				spinSign = 0f;
			} else if (normalSpeed.x == 0f) {
				if (((normalSpeed.y * tangentialSpeed.x) < 0f)) {
					spinSign = 1f;
				} else if (((normalSpeed.y * tangentialSpeed.x) > 0f)) {
					spinSign = -1f;
				} else {
					spinSign = 0f;
				}
			} else if (normalSpeed.x != 0f) {
				if (((normalSpeed.x * tangentialSpeed.y) < 0f)) {
					spinSign = -1f;
				} else if (((normalSpeed.x * tangentialSpeed.y) > 0f)) {
					spinSign = 1f;
				} else {
					spinSign = 0f;
				}
			}
			// 碰撞完成 求出球运动速度：法线方向速度
			normalSpeed.set(15f * normalSpeed.x * game.power / 50f, 15f
					* normalSpeed.y * game.power / 50f);
			// 超速判断
			float speed1 = normalSpeed.dst(0, 0);
			// normalSpeed has just been scaled by 0.3*power (15/50). Its magnitude is now capped
			// at power plus the bonus. Example: power 50, normal 0.5 px/ms → 7.5.
			float MAX_SPEED = BONUS_MAX_SPEED + game.power;
			Logger.debug("speed click:" + speed1 + "   MAX_SPEED:" + MAX_SPEED);
			// Rescales to exactly MAX_SPEED while keeping the direction.
			if (speed1 > MAX_SPEED) {
				normalSpeed.set(MAX_SPEED * normalSpeed.x / speed1, MAX_SPEED
						* normalSpeed.y / speed1);
			}
			// 击打系数
			float k = normalSpeed.x / normalSpeed.y;
			// k is the ratio of the launch components folded into [-1,1], so k near 1 means a
			// launch near 45°. k>0.9 adds 40, 0.7–0.9 adds 20 and 0.35–0.7 adds 10, each clamped
			// at 100. Negative or small k adds nothing, as does a NaN from a zero vector. Example:
			// (6,8) → 0.75 → +20.
			if (Math.abs(k) > 1f)
				k = 1f / k;
			// 黄金点区分系数
			if ((k > 0.9f)) {
				game.gaugeRatio += 40;
				if (game.gaugeRatio > 100) {
					game.gaugeRatio = 100;
				}
				game.hud.setGauge(game.gaugeRatio);
			} else if ((k <= 0.9f) && (k > 0.7f)) {
				game.gaugeRatio += 20;
				if (game.gaugeRatio > 100) {
					game.gaugeRatio = 100;
				}
				game.hud.setGauge(game.gaugeRatio);
			} else if ((k <= 0.7f) && (k > 0.35f)) {
				game.gaugeRatio += 10;
				if (game.gaugeRatio > 100) {
					game.gaugeRatio = 100;
				}
				game.hud.setGauge(game.gaugeRatio);
			}
			
			// 9 打击点激光
			game.clickParticle.setPosition(estimatePoint.x, estimatePoint.y);
			// The particle effect starts at the contact point, not at the ball centre.
			game.clickParticle.resume();
			// 10 球运动
			game.gameLayer.ball.setActive(true);
			// The hit ball takes over from the pitched ball at its current position. Spin example:
			// perpSpeed 0.2 with spinSign 1 gives angular velocity -200.
			game.gameLayer.ball
					.setPosition(game.gameLayer.pitchedBall.getX(), game.gameLayer.pitchedBall.getY());
			game.gameLayer.ball.setLinearVelocity(normalSpeed.x, normalSpeed.y);
			game.gameLayer.ball.setAngularVelocity(-perpSpeed * spinSign * 1000.0F);
			game.ballFlying = true;
			game.gameLayer.pitchedBall.handOver();

			// 11 结束本次击打
			finishShot();
		}
		// 12 能量条宽度控制
		if (aimEffect.isPaused()) {
			// Widths shrink only while aimEffect is paused (after release or finishShot); both are
			// scaled by the counter value.
			widthCurve.addTime(dt);
			float tmpW = widthCurve.getValue();
			currentWidth = minWidth * tmpW;
			currentTipWidth = maxWidth * tmpW;
		}
	}

	/**
	 * Touch coordinates are converted to local space first. The method always returns false.
	 */
	@Override
	public final boolean onTouch(TouchEvent touchEvent) {
		// 1 转换触点坐标
		PointF touchPoint = new PointF();
		this.toLocal(touchEvent.x, touchEvent.y, touchPoint);

		if (touchEvent.action == MotionEvent.ACTION_DOWN) { // 按下事件
			// 0 能量条(contact)第一层次纹理
			int frameId = RandomHelper.nextInt(comboFrames.length);
			bodyMesh = SpriteManager.getSprite(comboFrames[frameId]);
			// 1 能量条(contact)第三层次能量绘制
			aimEffect
					.setTextureId(BatSprite.TYPES[RandomHelper
							.nextInt(BatSprite.TYPES.length)]);
			// 2 能量条(contact)效果宽度
			currentWidth = minWidth;
			currentTipWidth = maxWidth;
			// 3 能量条(contact)第二层次采样点集合，激光线
			// 清空采样轨迹
			trail.clear();
			// 开始新的采样
			TimedPoint firstSample = new TimedPoint(this, touchPoint.x,
					touchPoint.y, SystemClock.uptimeMillis());
			// A press discards the old trail and starts from a single sample, so no fill-in links
			// it to the previous swipe.
			trail.add(firstSample);
			// 记录DOWN触点
			lastSample = firstSample;
			// 更新能量条第三层次节点的位置
			aimEffect.resume();
			aimEffect.getExtent().setPosition(touchPoint.x, touchPoint.y);
		} else if (touchEvent.action == MotionEvent.ACTION_MOVE) { // 移动事件
			// 增加触点--轨迹
			addTouchPoint(touchPoint.x, touchPoint.y);
		} else if (touchEvent.action == MotionEvent.ACTION_UP) { // 抬起事件
			// Resetting widthCurve starts the shrink in update. A release at local x > 200 while
			// the pitch is in flight also ends the shot.
			widthCurve.reset();
			aimEffect.pause();
			if ((touchPoint.x > 200.0F)
					&& (game.gameLayer.pitchedBall.launched)) {
				finishShot();
			}
		}
		return false;
	}

	@Override
	public final void draw(GL10 gl) {
		// Samples 16 points at path fractions i/15 and draws a quad between each neighbouring
		// pair. Half-width grows linearly from 0 at the path start to currentWidth at its end.
		if (trail.getLength() > 10.0F) { // 轨迹足够长时才绘制
			// -1000 marks that no previous point exists yet.
			float prevMiddleX = -1000, prevMiddleY = -1;
			float[] curMiddle = new float[2];
			float prevLeftX = 0, prevLeftY = 0;
			float prevRightX = 0, prevRightY = 0;
			for (int i = 0; i <= segmentCount; i++) {
				// 获取能量条与线段15等分的顶点坐标
				trail.getPoint(i / (float) segmentCount, curMiddle);
				// 不是第一个点才会画Mesh
				if (prevMiddleX != -1000) {
					// 之前的宽度
					float prevWidth = currentWidth * (i - 1)
							/ (float) segmentCount;
					// 现在的宽度
					float curWidth = (currentWidth) * i / (float) segmentCount;
					// 两个点组成的直线与X轴形成的角
					double halfPI = Math.atan2(curMiddle[1] - prevMiddleY,
							curMiddle[0] - prevMiddleX);
					// 之前点画线的宽度偏移量
					float prevY = -prevWidth * (float) Math.sin(halfPI);
					// (prevY, prevX) is the direction perpendicular to the segment, scaled by
					// width. The names are swapped relative to the axes they offset.
					float prevX = prevWidth * (float) Math.cos(halfPI);
					// 之后点画线的宽度偏移量
					float curY = -curWidth * (float) Math.sin(halfPI);
					float curX = curWidth * (float) Math.cos(halfPI);
					// 第一个点，出发点，需要特殊处理
					float x3, y3, x4, y4;
					// Only the first quad builds its near edge from the path. Later quads reuse
					// the previous far corners, so adjacent quads share an edge with no gap.
					// Vertices are x,y,z triples with z left at 0.
					if (i == 1) {
						// 两个点画线的起始端从线段点处对称伸展出prevWidth的距离
						vertices[0] = prevMiddleX + prevY;
						vertices[1] = prevMiddleY + prevX;
						vertices[3] = prevMiddleX - prevY;
						vertices[4] = prevMiddleY - prevX;
						x3 = vertices[6] = curMiddle[0] - curY;
						y3 = vertices[7] = curMiddle[1] - curX;
						x4 = vertices[9] = curMiddle[0] + curY;
						y4 = vertices[10] = curMiddle[1] + curX;
					}// 进入轨迹绘制
					else {
						// 接着后面的点画线
						vertices[0] = prevRightX;
						vertices[1] = prevRightY;
						vertices[3] = prevLeftX;
						vertices[4] = prevLeftY;
						x3 = vertices[6] = curMiddle[0] - curY;
						y3 = vertices[7] = curMiddle[1] - curX;
						x4 = vertices[9] = curMiddle[0] + curY;
						y4 = vertices[10] = curMiddle[1] + curX;
					}
					prevRightX = x4;
					prevRightY = y4;
					prevLeftX = x3;
					prevLeftY = y3;
					// 贴图坐标
					float prevTexCoordStart = (i - 1) / (float) segmentCount;
					float prevTexCoordEnd = i / (float) segmentCount;
					texCoords[0] = prevTexCoordStart;
					texCoords[2] = prevTexCoordStart;
					texCoords[4] = prevTexCoordEnd;
					texCoords[6] = prevTexCoordEnd;
					// 贴图
					bodyMesh.transformTexCoords(this.texCoords);
					// 顶点
					bodyMesh.transformVertices(this.vertices);
					// 画线
					bodyMesh.draw(gl);
					// 添加最后一个箭头
					if (i == segmentCount) {
						// The tip quad starts on the last quad's far edge and extends
						// currentTipWidth along the final segment direction.
						vertices[0] = vertices[9];
						vertices[1] = vertices[10];
						vertices[3] = x3;
						vertices[4] = y3;
						float kLength = currentTipWidth * (float) Math.cos(halfPI);
						float kWidth = currentTipWidth * (float) Math.sin(halfPI);
						vertices[6] = x3 + kLength;
						vertices[7] = y3 + kWidth;
						vertices[9] = x4 + kLength;
						vertices[10] = y4 + kWidth;
						tipMesh.transformVertices(this.vertices);
						tipMesh.draw(gl);
					}
				}
				prevMiddleX = curMiddle[0];
				prevMiddleY = curMiddle[1];
			}
		}
		// The base-class draw runs after the strip, so it paints on top.
		super.draw(gl);
	}

	// Ends the current swipe, so one swipe hits the ball once
	private void finishShot() {
		// After this, a further MOVE starts a fresh trail with no fill-in, because lastSample is
		// null.
		trail.clear();
		lastSample = null;
		aimEffect.pause();
	}

	public final void reset() {
		// If the scene does not accept this node back, it is recycled instead.
		if (!game.addTrajectory(this))
			this.recycle();
	}
}
