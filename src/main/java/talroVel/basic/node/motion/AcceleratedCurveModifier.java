/*
 * Drives the accelerated polar motion of AcceleratedMotionModifier from FloatValue curves instead
 * of fixed numbers. The constructor seeds the parent with one getValue() from each curve. Each
 * restart resets the motion, then reads every curve again through setParams, so a curve that
 * yields different values gives each run its own parameters.
 */
package talroVel.basic.node.motion;

import talroVel.basic.node.particle.FloatValue;

public final class AcceleratedCurveModifier
  extends AcceleratedMotionModifier
{
  private FloatValue radiusCurve;
  private FloatValue angleCurve;
  private FloatValue radialSpeedCurve;
  private FloatValue angularSpeedCurve;
  private FloatValue radialAccelCurve;
  private FloatValue angularAccelCurve;
  private FloatValue durationCurve;
  
  public AcceleratedCurveModifier(FloatValue radiusCurve, FloatValue angleCurve, FloatValue radialSpeedCurve, FloatValue angularSpeedCurve, FloatValue radialAccelCurve, FloatValue angularAccelCurve, FloatValue durationCurve)
  {
    super(radiusCurve.getValue(), angleCurve.getValue(), radialSpeedCurve.getValue(), angularSpeedCurve.getValue(), radialAccelCurve.getValue(), angularAccelCurve.getValue(), durationCurve.getValue());
    this.radiusCurve = radiusCurve;
    this.angleCurve = angleCurve;
    this.radialSpeedCurve = radialSpeedCurve;
    this.angularSpeedCurve = angularSpeedCurve;
    this.radialAccelCurve = radialAccelCurve;
    this.angularAccelCurve = angularAccelCurve;
    this.durationCurve = durationCurve;
  }
  
  @Override
  public final ResettableModifier copy()
  {
    // The copy shares the same curve objects and reads them again in its own constructor, rather
    // than copying the current parameters.
    return new AcceleratedCurveModifier(this.radiusCurve, this.angleCurve, this.radialSpeedCurve, this.angularSpeedCurve, this.radialAccelCurve, this.angularAccelCurve, this.durationCurve);
  }
  
  @Override
  public final void restart()
  {
    super.restart();
    // Runs after super.restart(), which calls reset to clear the stored offset and the finished
    // flag, so the new parameters start from a clean state.
    setParams(this.radiusCurve.getValue(), this.angleCurve.getValue(), this.radialSpeedCurve.getValue(), this.angularSpeedCurve.getValue(), this.radialAccelCurve.getValue(), this.angularAccelCurve.getValue(), this.durationCurve.getValue());
  }
}
