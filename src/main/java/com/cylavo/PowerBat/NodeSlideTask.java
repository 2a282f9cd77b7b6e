/*
 * Runnable that sends a HUD node 800 units left from wherever it is when run, while turning it and
 * scaling it up at the same time.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;

import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.modifier.AngleModifier;
import talroVel.basic.node.modifier.BezierModifier;
import talroVel.basic.node.modifier.ScaleModifier;

final class NodeSlideTask implements Runnable
{
  private HudPanel owner;

  private final ElfNodeBase node;

  NodeSlideTask(HudPanel hudPanel, ElfNodeBase node)
  {
    this.owner = hudPanel;
    this.node = node;
  }

  @Override
  public final void run()
  {
    PointF[] points = new PointF[2];
    points[0] = new PointF(this.node.getX(), this.node.getY());
    // Both points are read when run executes, not when the task is built, so the slide starts from
    // the node's position at that moment.
    points[1] = new PointF(this.node.getX() - 800.0F, this.node.getY());
    BezierModifier moveModifier = new BezierModifier(1000.0F, 1000.0F, null, Interpolators.ACCELERATE_DECELERATE, 
        points);
    this.node.addModifier(moveModifier);
    // Adds 1190 to the current rotation, using the same 1000 figures and interpolator as the move.
    AngleModifier angleModifier = new AngleModifier(this.node.getRotation(), this.node.getRotation() + 1190.0F, 1000.0F, 1000.0F, Interpolators.ACCELERATE_DECELERATE);
    this.node.addModifier(angleModifier);
    // The scale always starts from 0, whatever the node's current scale, so the node grows from
    // nothing as it slides.
    ScaleModifier scaleModifier = new ScaleModifier(0.0F, 1.0F, 700.0F, 700.0F, null, null);
    this.node.addModifier(scaleModifier);
  }
}
