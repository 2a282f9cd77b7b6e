/*
 * Slides bat slot 1 from x = 800 to 127 at y = -23 over 1300. onBack queues this task 200 after
 * its sequence starts, once slot 1's modifiers are cleared.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;

import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.modifier.BezierModifier;

final class SlideBatZeroTask implements Runnable {

    private MainGame game;

    SlideBatZeroTask(final MainGame game) {
        this.game = game;
    }

    @Override
    public final void run() {
        BezierModifier rightToLeft = new BezierModifier(1300, 1300, null,
                Interpolators.ACCELERATE_DECELERATE, new PointF(800, -23),
                new PointF(127, -23));
        this.game.batSlot1.addModifier(rightToLeft);
    }
}
