package talroVel.basic.node.motion;

import talroVel.basic.node.particle.FloatValue;

/**
 * A tween whose thirteen parameters are read again from curves on every restart.
 */
public final class MultiTweenModifier
  extends TweenModifier
  implements ResettableModifier
{
  private final FloatValue xCurve;
  private final FloatValue yCurve;
  private final FloatValue zCurve;
  private final FloatValue angleCurve;
  private final FloatValue scaleXCurve;
  private final FloatValue scaleYCurve;
  private final FloatValue alphaCurve;
  private final FloatValue redCurve;
  private final FloatValue greenCurve;
  private final FloatValue blueCurve;
  private final FloatValue uCurve;
  private final FloatValue vCurve;
  private final FloatValue wCurve;
  
  public MultiTweenModifier(FloatValue yCurve, FloatValue scaleYCurve, FloatValue zCurve, FloatValue alphaCurve, FloatValue angleCurve, FloatValue redCurve, FloatValue xCurve, FloatValue scaleXCurve, FloatValue greenCurve, FloatValue uCurve, FloatValue blueCurve, FloatValue vCurve, FloatValue wCurve)
  {
    // Curves go to TweenModifier by position, not by name: yCurve gives startX, scaleYCurve endX,
    // zCurve startY, alphaCurve endY, and so on, with wCurve as the duration.
    super(yCurve.getValue(), scaleYCurve.getValue(), zCurve.getValue(), alphaCurve.getValue(), angleCurve.getValue(), redCurve.getValue(), xCurve.getValue(), scaleXCurve.getValue(), greenCurve.getValue(), uCurve.getValue(), blueCurve.getValue(), vCurve.getValue(), wCurve.getValue());
    
    this.xCurve = xCurve;
    this.yCurve = yCurve;
    this.zCurve = zCurve;
    this.angleCurve = angleCurve;
    this.scaleXCurve = scaleXCurve;
    this.scaleYCurve = scaleYCurve;
    this.alphaCurve = alphaCurve;
    this.redCurve = redCurve;
    this.greenCurve = greenCurve;
    this.blueCurve = blueCurve;
    this.uCurve = uCurve;
    this.vCurve = vCurve;
    this.wCurve = wCurve;
  }
  
  @Override
  public final void setOrigin(float x, float y) {}
  
  @Override
  public final void restart()
  {
    // reset clears finished; setParams then reads every value again and zeroes elapsed.
    reset();
    setParams(this.yCurve.getValue(), this.scaleYCurve.getValue(), this.zCurve.getValue(), this.alphaCurve.getValue(), this.angleCurve.getValue(), this.redCurve.getValue(), this.xCurve.getValue(), this.scaleXCurve.getValue(), this.greenCurve.getValue(), this.uCurve.getValue(), this.blueCurve.getValue(), this.vCurve.getValue(), this.wCurve.getValue());
  }
  
  @Override
  public final MultiTweenModifier copy()
  {
    // The copy shares the same curve objects and passes them in the same positional order.
    return new MultiTweenModifier(this.yCurve, this.scaleYCurve, this.zCurve, this.alphaCurve, this.angleCurve, this.redCurve, this.xCurve, this.scaleXCurve, this.greenCurve, this.uCurve, this.blueCurve, this.vCurve, this.wCurve);
  }
}
