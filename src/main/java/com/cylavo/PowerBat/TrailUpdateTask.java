/*
 * Runnable that removes the used ball from the HUD ball row and slides the rest one place left. It
 * detaches selectedBall and drops the first entry of ballNodes. It then gives every remaining ball
 * a 32-unit move to the left and adds 190 to its rotation, both over 700.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;

import java.util.Iterator;

import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.modifier.AngleModifier;
import talroVel.basic.node.modifier.BezierModifier;

final class TrailUpdateTask implements Runnable
{
  private FlashRunnable owner;

  TrailUpdateTask(FlashRunnable flashRunnable)
  {
    this.owner = flashRunnable;
  }

  @Override
  public final void run()
  {
    owner.screen.selectedBall.detach();
    // Only the node is detached through selectedBall, while the list loses its first entry, so the
    // two are expected to be the same ball.
    owner.screen.ballNodes.removeFirst();
    // Shift the remaining balls one slot to the left
    if (owner.screen.ballNodes.size() > 0)
    {
      Iterator iterator = owner.screen.ballNodes.iterator();
      while (iterator.hasNext())
      {
        ElfNodeBase ball = (ElfNodeBase)iterator.next();
        PointF[] points = new PointF[2];
        points[0] = new PointF(ball.getX(), ball.getY());
        // With balls at x 0, 32 and 64, this moves them to -32, 0 and 32.
        points[1] = new PointF(ball.getX() - 32.0F, ball.getY());
        BezierModifier moveModifier = new BezierModifier(700.0F, 700.0F, null, Interpolators.ACCELERATE_DECELERATE, points);
        ball.addModifier(moveModifier);
        // The rotation uses the same 700 figures and interpolator as the move.
        AngleModifier angleModifier = new AngleModifier(ball.getRotation(), 190.0F + ball.getRotation(), 700.0F, 700.0F, Interpolators.ACCELERATE_DECELERATE);
        ball.addModifier(angleModifier);
      }
    }
  }
}
