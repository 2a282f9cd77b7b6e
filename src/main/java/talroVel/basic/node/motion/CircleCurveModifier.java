package talroVel.basic.node.motion;

import talroVel.basic.node.particle.FloatValue;

public final class CircleCurveModifier
  extends CircleMotionModifier
{
  private FloatValue radiusCurve;
  private FloatValue speedCurve;
  private FloatValue angularSpeedCurve;
  
  public CircleCurveModifier(FloatValue radiusCurve, FloatValue speedCurve, FloatValue angularSpeedCurve)
  {
    // speedCurve supplies radiusGrowth and angularSpeedCurve supplies angularSpeed.
    super(radiusCurve.getValue(), speedCurve.getValue(), angularSpeedCurve.getValue());
    this.radiusCurve = radiusCurve;
    this.speedCurve = speedCurve;
    this.angularSpeedCurve = angularSpeedCurve;
  }
  
  @Override
  public final ResettableModifier copy()
  {
    return new CircleCurveModifier(this.radiusCurve, this.speedCurve, this.angularSpeedCurve);
  }
  
  @Override
  public final void restart()
  {
    // The stored offset is cleared before new parameters are read.
    super.restart();
    setParams(this.radiusCurve.getValue(), this.speedCurve.getValue(), this.angularSpeedCurve.getValue());
  }
}
