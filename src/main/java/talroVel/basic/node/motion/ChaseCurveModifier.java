/*
 * Feeds ChaseModifier its pull, swirl, offset, angle and speed from FloatValue curves. The
 * constructor uses one getValue() from each curve. restart first resets the chase state, then
 * reads every curve again through setParams, which also sets the velocity to the new initial
 * value.
 */
package talroVel.basic.node.motion;

import talroVel.basic.node.particle.FloatValue;

public final class ChaseCurveModifier
  extends ChaseModifier
{
  private FloatValue pullCurve;
  private FloatValue swirlCurve;
  private FloatValue offsetXCurve;
  private FloatValue offsetYCurve;
  private FloatValue angleCurve;
  private FloatValue speedCurve;
  
  public ChaseCurveModifier(FloatValue pullCurve, FloatValue swirlCurve, FloatValue offsetXCurve, FloatValue offsetYCurve, FloatValue angleCurve, FloatValue speedCurve)
  {
    super(pullCurve.getValue(), swirlCurve.getValue(), offsetXCurve.getValue(), offsetYCurve.getValue(), angleCurve.getValue(), speedCurve.getValue());
    this.pullCurve = pullCurve;
    this.swirlCurve = swirlCurve;
    this.offsetXCurve = offsetXCurve;
    this.offsetYCurve = offsetYCurve;
    this.angleCurve = angleCurve;
    this.speedCurve = speedCurve;
  }
  
  @Override
  public final ResettableModifier copy()
  {
    // The copy shares the curve objects and takes its own starting values from them.
    return new ChaseCurveModifier(this.pullCurve, this.swirlCurve, this.offsetXCurve, this.offsetYCurve, this.angleCurve, this.speedCurve);
  }
  
  @Override
  public final void restart()
  {
    super.restart();
    setParams(this.pullCurve.getValue(), this.swirlCurve.getValue(), this.offsetXCurve.getValue(), this.offsetYCurve.getValue(), this.angleCurve.getValue(), this.speedCurve.getValue());
  }
}
