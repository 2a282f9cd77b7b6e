/*
 * Steers a node with a simple physics step. Each apply builds an acceleration from a constant
 * offset, a push along the line from the origin given to setOrigin to the node, and a sideways
 * swirl, then updates the velocity and moves the node. Velocity and lastTime persist between
 * calls, so steps must come in order of increasing elapsed. restart puts the velocity back to its
 * initial value, which is derived from angle and speed.
 */
package talroVel.basic.node.motion;

import android.graphics.PointF;
import android.util.FloatMath;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.counter.BaseCounter;
import talroVel.basic.node.modifier.ModifierListener;

public class ChaseModifier
  extends BaseCounter
  implements ResettableModifier
{
  /**
   * These scratch points are shared by every instance. apply sets them before it uses them, so no
   * values carry over from one call to the next.
   */
  private static PointF scratchCenter = new PointF();
  private static PointF scratchDir = new PointF();
  private static PointF scratchPerp = new PointF();
  private float targetX;
  private float targetY;
  /**
   * Holds the elapsed value from the previous apply; each step's time delta is measured from it.
   */
  private float lastTime = 0.0F;
  /**
   * The velocity, which starts at speed in the direction of
   * angle.
   */
  private float velocityX = 0.0F;
  private float velocityY = 0.0F;
  private ModifierListener listener = null;
  private boolean finished = false;
  private float pullStrength;
  private float swirlStrength;
  private float offsetX;
  private float offsetY;
  private float angle;
  private float speed;
  /**
   * The initial velocity is kept so that restart can restore it. The angle is in radians, so angle
   * 0 with speed 5 gives (5, 0).
   */
  private float initVelX;
  private float initVelY;
  
  public ChaseModifier(float pullStrength, float swirlStrength, float offsetX, float offsetY, float angle, float speed)
  {
    this.pullStrength = pullStrength;
    this.swirlStrength = swirlStrength;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.angle = angle;
    this.speed = speed;
    this.initVelX = (FloatMath.cos(this.angle) * this.speed);
    this.initVelY = (FloatMath.sin(this.angle) * this.speed);
    this.velocityX = this.initVelX;
    this.velocityY = this.initVelY;
  }
  
  @Override
  public final void setOrigin(float x, float y)
  {
    this.targetX = x;
    this.targetY = y;
  }
  
  public final void setParams(float pullStrength, float swirlStrength, float offsetX, float offsetY, float angle, float speed)
  {
    this.pullStrength = pullStrength;
    this.swirlStrength = swirlStrength;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.angle = angle;
    this.speed = speed;
    this.initVelX = (FloatMath.cos(this.angle) * this.speed);
    this.initVelY = (FloatMath.sin(this.angle) * this.speed);
    this.velocityX = this.initVelX;
    this.velocityY = this.initVelY;
  }
  
  @Override
  public final void onEnd(ElfBasicNode node)
  {
    if (this.listener != null) {
      this.listener.accept(node);
    }
  }
  
  @Override
  public final boolean isDone()
  {
    return this.finished;
  }
  
  @Override
  public final void finish()
  {
    this.finished = true;
  }
  
  // Accelerates along the direction from the origin and its perpendicular, then moves by the velocity.
  @Override
  public final void apply(ElfBasicNode node)
  {
    float dx = node.getX() - this.targetX;
    float dy = node.getY() - this.targetY;
    scratchDir.set(0.0F, 0.0F);
    // A node sitting exactly on the origin gets a zero direction, which skips the division and
    // leaves only the offset acceleration.
    if ((dx != 0.0F) || (dy != 0.0F))
    {
      float length = FloatMath.sqrt(dx * dx + dy * dy);
      scratchDir.set(dx / length, dy / length);
    }
    scratchPerp.set(scratchDir);
    scratchDir.x *= this.pullStrength;
    scratchDir.y *= this.pullStrength;
    // Rotates the unit direction by a quarter turn, from (x, y) to (-y, x), to give the swirl
    // direction.
    float swapped = scratchPerp.x;
    scratchPerp.x = (-scratchPerp.y);
    scratchPerp.y = swapped;
    scratchPerp.x *= this.swirlStrength;
    scratchPerp.y *= this.swirlStrength;
    // A positive pull accelerates the node away from the origin. Example: a node at (3, 4) from
    // the origin with pull 2, swirl 1 and no offset gives a radial part of (1.2, 1.6) plus a swirl
    // part of (-0.8, 0.6), so the acceleration is (0.4, 2.2).
    float accelX = this.offsetX + scratchDir.x + scratchPerp.x;
    float accelY = this.offsetY + scratchDir.y + scratchPerp.y;
    float delta = this.elapsed - this.lastTime;
    // The velocity is updated before the move, so the step uses the new velocity. With a delta of
    // 0.1, the example above adds (0.04, 0.22).
    this.velocityX += accelX * delta;
    this.velocityY += accelY * delta;
    node.moveBy(this.velocityX * delta, this.velocityY * delta);
    this.lastTime = this.elapsed;
  }
  
  @Override
  public ResettableModifier copy()
  {
    return new ChaseModifier(this.pullStrength, this.swirlStrength, this.offsetX, this.offsetY, this.angle, this.speed);
  }
  
  @Override
  public void restart()
  {
    reset();
    this.lastTime = 0.0F;
    this.finished = false;
    this.velocityX = this.initVelX;
    this.velocityY = this.initVelY;
  }
}
