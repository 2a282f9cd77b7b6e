/*
 * Supplies CircleMotionModifier's base radius, radius growth and angular speed from FloatValue
 * curves. They are read once in the constructor and again on each restart, after the parent clears
 * its offset. Copies share the curve objects.
 */
package talroVel.basic.node.motion;

import talroVel.basic.node.particle.FloatValue;

public final class CircleCurveModifier
  extends CircleMotionModifier
{
  private FloatValue radiusCurve;
  private FloatValue radiusGrowthCurve;
  private FloatValue angularSpeedCurve;
  
  public CircleCurveModifier(FloatValue radiusCurve, FloatValue radiusGrowthCurve, FloatValue angularSpeedCurve)
  {
    super(radiusCurve.getValue(), radiusGrowthCurve.getValue(), angularSpeedCurve.getValue());
    this.radiusCurve = radiusCurve;
    this.radiusGrowthCurve = radiusGrowthCurve;
    this.angularSpeedCurve = angularSpeedCurve;
  }
  
  @Override
  public final ResettableModifier copy()
  {
    return new CircleCurveModifier(this.radiusCurve, this.radiusGrowthCurve, this.angularSpeedCurve);
  }
  
  @Override
  public final void restart()
  {
    super.restart();
    setParams(this.radiusCurve.getValue(), this.radiusGrowthCurve.getValue(), this.angularSpeedCurve.getValue());
  }
}
