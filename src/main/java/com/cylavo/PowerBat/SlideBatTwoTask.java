/*
 * Slides bat slot 2 from x = 800 to 250 at y = -154 over 1300. onBack clears slot 2's modifiers
 * and then runs this task after a 500 delay.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;

import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.modifier.BezierModifier;

final class SlideBatTwoTask implements Runnable {

    private MainGame game;

    SlideBatTwoTask(final MainGame game) {
        this.game = game;
    }

    @Override
    public final void run() {
        BezierModifier rightToLeft = new BezierModifier(1300, 1300, null,
                Interpolators.ACCELERATE_DECELERATE, new PointF(800, -154),
                new PointF(250, -154));
        this.game.batSlot2.addModifier(rightToLeft);
    }
}
