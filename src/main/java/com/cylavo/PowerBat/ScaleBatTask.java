/*
 * Pulses bat slot 0: it scales up to 1.1 over 500 and back to 1 over 500, so one cycle takes 1000.
 * onBack queues this task to start once slot 0's slide-in has ended.
 */
package com.cylavo.PowerBat;

import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.modifier.ModifierSequence;
import talroVel.basic.node.modifier.ScaleXYModifier;

final class ScaleBatTask implements Runnable {

    private MainGame game;

    ScaleBatTask(final MainGame game) {
        this.game = game;
    }

    @Override
    public final void run() {
        final ModifierSequence smallToBig = new ModifierSequence(-1,
                new ScaleXYModifier(1, 1.1f, 1, 1.1f, 500, 500,
                        Interpolators.ACCELERATE_DECELERATE),
                new ScaleXYModifier(1.1f, 1, 1.1f, 1, 500, 500,
                        Interpolators.ACCELERATE));
        this.game.batSlot0.addModifier(smallToBig);
    }
}
