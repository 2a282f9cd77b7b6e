/*
 * Slides bat slot 6 from x = 800 to 250 at y = -154 over 1300 on an accelerate-decelerate curve,
 * the same path SlideBatTwoTask gives slot 2.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;

import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.modifier.BezierModifier;

final class SlideBatFiveTask implements Runnable {

    private MainGame game;

    SlideBatFiveTask(final MainGame game) {
        this.game = game;
    }

    @Override
    public final void run() {
        BezierModifier rightToLeft = new BezierModifier(1300, 1300, null,
                Interpolators.ACCELERATE_DECELERATE, new PointF(800, -154),
                new PointF(250, -154));
        this.game.batSlot6.addModifier(rightToLeft);
    }
}
