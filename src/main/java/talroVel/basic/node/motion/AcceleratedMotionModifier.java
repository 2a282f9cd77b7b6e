/*
 * Moves a node along a path given in polar form. The radius and the arc distance each follow a
 * start value plus speed times time plus half the acceleration times time squared. Each apply
 * computes the current point from the inherited elapsed counter and moves the node only by the
 * change since the last call, which is kept in tmpPos, so the motion is relative to where the node
 * began. reset clears that record and the finished flag, and restart just calls reset.
 */
package talroVel.basic.node.motion;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.counter.BaseCounter;
import talroVel.basic.node.modifier.ModifierListener;

public class AcceleratedMotionModifier
  extends BaseCounter
  implements ResettableModifier
{
  private float startRadius;
  private float startAngle;
  private float radialSpeed;
  private float angularSpeed;
  private float radialAccel;
  private float angularAccel;
  private float[] tmpPos = new float[2];
  private ModifierListener listener = null;
  private boolean finished = false;
  
  public AcceleratedMotionModifier(float startRadius, float startAngle, float radialSpeed, float angularSpeed, float radialAccel, float angularAccel, float duration)
  {
    this.startRadius = startRadius;
    this.startAngle = startAngle;
    // Speeds are scaled by 0.001, accelerations by 0.000001 and duration by 1000, so rates given
    // per unit apply to a counter running in thousandths of that unit. For example, a radial speed
    // of 50 is stored as 0.05 and adds 50 to the radius after 1000 elapsed.
    this.radialSpeed = (radialSpeed * 0.001F);
    this.angularSpeed = (angularSpeed * 0.001F);
    this.radialAccel = (radialAccel * 1.0000001E-006F);
    this.angularAccel = (angularAccel * 1.0000001E-006F);
    this.duration = (1000.0F * duration);
  }
  
  @Override
  public final void setOrigin(float x, float y) {}
  
  public final void setParams(float startRadius, float startAngle, float radialSpeed, float angularSpeed, float radialAccel, float angularAccel, float duration)
  {
    this.startRadius = startRadius;
    this.startAngle = startAngle;
    this.radialSpeed = (radialSpeed * 0.001F);
    this.angularSpeed = (angularSpeed * 0.001F);
    this.radialAccel = (radialAccel * 1.0000001E-006F);
    this.angularAccel = (angularAccel * 1.0000001E-006F);
    this.duration = (1000.0F * duration);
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
  
  // Moves the node by the change of its polar position since the last step.
  @Override
  public final void apply(ElfBasicNode node)
  {
    float radius = this.startRadius + this.radialSpeed * this.elapsed + this.radialAccel * 0.5F * this.elapsed * this.elapsed;
    // The angular terms are divided by the radius, so they act as arc length rather than radians.
    // With a stored angular speed of 0.01 and radius 10 at elapsed 100, the angle grows by 0.1.
    float angle = this.startAngle + (this.angularSpeed * this.elapsed + this.angularAccel * 0.5F * this.elapsed * this.elapsed) / radius;
    float x = (float)Math.cos(angle) * radius;
    float y = radius * (float)Math.sin(angle);
    float dx = x - this.tmpPos[0];
    float dy = y - this.tmpPos[1];
    node.moveBy(dx, dy);
    float[] pos = this.tmpPos;
    // Adding dx back makes tmpPos equal to (x, y). Because tmpPos starts at zero, the first step
    // moves the node by the whole offset, for example (10, 0) for start radius 10 and angle 0 at
    // elapsed 0.
    pos[0] = dx + pos[0];
    pos[1] = dy + pos[1];
  }
  
  @Override
  public final void reset()
  {
    super.reset();
    this.tmpPos[0] = (this.tmpPos[1] = 0.0F);
    this.finished = false;
  }
  
  @Override
  public ResettableModifier copy()
  {
    // Divides out the scaling so that the constructor's multiplications restore the same stored
    // values.
    return new AcceleratedMotionModifier(this.startRadius, this.startAngle, this.radialSpeed / 0.001F, this.angularSpeed / 0.001F, this.radialAccel / 1.0000001E-006F, this.angularAccel / 1.0000001E-006F, this.duration / 1000.0F);
  }
  
  @Override
  public void restart()
  {
    reset();
  }
}
