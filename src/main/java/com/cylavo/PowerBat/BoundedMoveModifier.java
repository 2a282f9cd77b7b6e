/*
 * Moves a node along Bezier points over 400. After each step, target follows the node's x only
 * while that x is at or left of 0; otherwise target is pinned to 0.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.modifier.BezierModifier;

final class BoundedMoveModifier extends BezierModifier
{
  private LevelIconNode owner;
  private final ElfNodeBase target;
  
  BoundedMoveModifier(LevelIconNode owner, Interpolator interpolator, PointF[] points, ElfNodeBase target)
  {
    super(400.0F, 400.0F, null, interpolator, points);
    this.owner = owner;
    this.target = target;
  }
  
  @Override
  public final void apply(ElfBasicNode node)
  {
    super.apply(node);
    // Example: a node x of -120 sets target to -120, and a node x of 35 sets it to 0.
    if (node.getX() <= 0.0F) {
      this.target.setX(node.getX());
    } else {
      this.target.setX(0.0F);
    }
  }
}
