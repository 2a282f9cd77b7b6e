/*
 * Makes TweenModifier restartable by drawing its duration and its start and end values for x, y,
 * z, angle, scale and alpha from FloatValue curves. The constructor reads each curve once for the
 * parent. restart calls reset to clear the finished flag, then reads every curve again through
 * setParams, which also sets elapsed back to 0 and recomputes the deltas and the inverse duration.
 */
package talroVel.basic.node.motion;

import talroVel.basic.node.particle.FloatValue;

public final class MultiTweenModifier
  extends TweenModifier
  implements ResettableModifier
{
  /**
   * The fields are declared in a different order from the constructor, which takes start and end
   * values in pairs: x, y, z, angle, scale, alpha, then duration.
   */
  private final FloatValue startAngleCurve;
  private final FloatValue startXCurve;
  private final FloatValue startYCurve;
  private final FloatValue startZCurve;
  private final FloatValue endAngleCurve;
  private final FloatValue endXCurve;
  private final FloatValue endYCurve;
  private final FloatValue endZCurve;
  private final FloatValue startScaleCurve;
  private final FloatValue startAlphaCurve;
  private final FloatValue endScaleCurve;
  private final FloatValue endAlphaCurve;
  private final FloatValue durationCurve;
  
  public MultiTweenModifier(FloatValue startXCurve, FloatValue endXCurve, FloatValue startYCurve, FloatValue endYCurve, FloatValue startZCurve, FloatValue endZCurve, FloatValue startAngleCurve, FloatValue endAngleCurve, FloatValue startScaleCurve, FloatValue endScaleCurve, FloatValue startAlphaCurve, FloatValue endAlphaCurve, FloatValue durationCurve)
  {
    super(startXCurve.getValue(), endXCurve.getValue(), startYCurve.getValue(), endYCurve.getValue(), startZCurve.getValue(), endZCurve.getValue(), startAngleCurve.getValue(), endAngleCurve.getValue(), startScaleCurve.getValue(), endScaleCurve.getValue(), startAlphaCurve.getValue(), endAlphaCurve.getValue(), durationCurve.getValue());
    
    this.startAngleCurve = startAngleCurve;
    this.startXCurve = startXCurve;
    this.startYCurve = startYCurve;
    this.startZCurve = startZCurve;
    this.endAngleCurve = endAngleCurve;
    this.endXCurve = endXCurve;
    this.endYCurve = endYCurve;
    this.endZCurve = endZCurve;
    this.startScaleCurve = startScaleCurve;
    this.startAlphaCurve = startAlphaCurve;
    this.endScaleCurve = endScaleCurve;
    this.endAlphaCurve = endAlphaCurve;
    this.durationCurve = durationCurve;
  }
  
  /**
   * The origin is ignored because apply sets the node's transform to absolute values.
   */
  @Override
  public final void setOrigin(float x, float y) {}
  
  @Override
  public final void restart()
  {
    reset();
    setParams(this.startXCurve.getValue(), this.endXCurve.getValue(), this.startYCurve.getValue(), this.endYCurve.getValue(), this.startZCurve.getValue(), this.endZCurve.getValue(), this.startAngleCurve.getValue(), this.endAngleCurve.getValue(), this.startScaleCurve.getValue(), this.endScaleCurve.getValue(), this.startAlphaCurve.getValue(), this.endAlphaCurve.getValue(), this.durationCurve.getValue());
  }
  
  @Override
  public final MultiTweenModifier copy()
  {
    // Returns the narrower type. The copy shares the curve objects and reads its own values from
    // them.
    return new MultiTweenModifier(this.startXCurve, this.endXCurve, this.startYCurve, this.endYCurve, this.startZCurve, this.endZCurve, this.startAngleCurve, this.endAngleCurve, this.startScaleCurve, this.endScaleCurve, this.startAlphaCurve, this.endAlphaCurve, this.durationCurve);
  }
}
