/*
 * Each run builds a new accelerate-decelerate Bezier modifier and adds it to game.batSlot2's
 * modifiers, which then carry out the move. The MainGame reference comes from the constructor and
 * is only read.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;

import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.modifier.BezierModifier;

/**
 * Part of the extras slide, posted 500 ms after the start: the reverse of SlideBatTwoTask.
 */
final class ShowBallTask implements Runnable {
    private MainGame game;
    ShowBallTask(final MainGame game) {
        this.game = game;
    }
    @Override
    public final void run() {
        // Slides batSlot2 from x = 250 to x = 800 at y = -154 over 1300 ms.
        BezierModifier rightOut = new BezierModifier(1300, 1300, null,
                Interpolators.ACCELERATE_DECELERATE, new PointF(250, -154),
                new PointF(800, -154));
        this.game.batSlot2.addModifier(rightOut);
    }
}
