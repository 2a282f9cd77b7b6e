/*
 * Moves a node around a circle or spiral whose radius grows linearly with the inherited elapsed
 * counter while the angle turns at a fixed rate. Each apply moves the node only by the change in
 * offset since the previous call, which is remembered in tmpOffset, so any other movement of the
 * node is kept. restart clears that record and the finished flag.
 */
package talroVel.basic.node.motion;

import android.util.FloatMath;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.counter.BaseCounter;
import talroVel.basic.node.modifier.ModifierListener;

public class CircleMotionModifier
  extends BaseCounter
  implements ResettableModifier
{
  private float baseRadius;
  private float radiusGrowth;
  private float angularSpeed;
  private float[] tmpOffset = new float[2];
  private ModifierListener listener = null;
  private boolean finished = false;
  
  public CircleMotionModifier(float baseRadius, float radiusGrowth, float angularSpeed)
  {
    this.baseRadius = baseRadius;
    this.radiusGrowth = radiusGrowth;
    this.angularSpeed = angularSpeed;
  }
  
  @Override
  public final void setOrigin(float x, float y) {}
  
  public final void setParams(float baseRadius, float radiusGrowth, float angularSpeed)
  {
    this.baseRadius = baseRadius;
    this.radiusGrowth = radiusGrowth;
    this.angularSpeed = angularSpeed;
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
  
  // Moves the node by the change of its offset on the spiral since the last step.
  @Override
  public final void apply(ElfBasicNode node)
  {
    // No unit scaling is applied here: angular speed is in radians per elapsed unit, and growth is
    // radius per elapsed unit.
    float angle = this.angularSpeed * this.elapsed;
    float radius = this.baseRadius + this.radiusGrowth * this.elapsed;
    // Both coordinates are negated, so at angle 0 the offset is (-radius, 0). With base radius 10,
    // the first step at elapsed 0 moves the node by (-10, 0).
    float offsetX = -radius * FloatMath.cos(angle);
    float offsetY = FloatMath.sin(angle) * -radius;
    node.moveBy(offsetX - this.tmpOffset[0], offsetY - this.tmpOffset[1]);
    this.tmpOffset[0] = offsetX;
    this.tmpOffset[1] = offsetY;
  }
  
  @Override
  public ResettableModifier copy()
  {
    return new CircleMotionModifier(this.baseRadius, this.radiusGrowth, this.angularSpeed);
  }
  
  @Override
  public void restart()
  {
    reset();
    this.tmpOffset[0] = (this.tmpOffset[1] = 0.0F);
    this.finished = false;
  }
}
