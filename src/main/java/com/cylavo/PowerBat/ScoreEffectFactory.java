/*
 * Builds pooled score pop-ups for the game layer: a persistent container node holding a centred
 * bitmap label limited to digits and '+'. The label grows over 200, holds for 800 and shrinks over
 * 200, 1200 in all. The container's end-action modifier, also 1200, triggers the finish listener.
 * The label, not the container, is returned as the pool item, and it starts inactive.
 */
package com.cylavo.PowerBat;

import android.graphics.Paint;

import talroVel.basic.ElfType;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.extend.BitmapText;
import talroVel.basic.node.modifier.EndActionModifier;
import talroVel.basic.node.modifier.ModifierSequence;
import talroVel.basic.node.modifier.ScaleXYModifier;
import talroVel.basic.node.modifier.ScaleModifier;
import talroVel.basic.pool.PoolItem;
import talroVel.basic.pool.PoolItemFactory;

final class ScoreEffectFactory implements PoolItemFactory {

	private GameLayer owner;
	
	ScoreEffectFactory(GameLayer owner) {
		this.owner = owner;
	}
	
	@Override
	public final PoolItem create() {
		ElfNodeBase scoreEffectNode = new ElfNodeBase(owner, ElfType.FOREGROUND_ABOVE);
		scoreEffectNode.setPersistent();
		
		BitmapText scoreLabel = new BitmapText(scoreEffectNode, ElfType.FOREGROUND_ABOVE, 
				"0123456789+", TextStyle.score);
		scoreLabel.setAlign(Paint.Align.CENTER);
		scoreLabel.setPersistent();
		// Two sequences run on the label at once, both timed 200/800/200: one of ScaleModifier
		// steps, and one of ScaleXYModifier steps that sets its own interpolator for each step.
		scoreLabel.addModifier(new ModifierSequence(1200,
				new ScaleModifier(0, 1, 200, 200, null, null),
				new ScaleModifier(1, 1, 800, 800, null, null),
				new ScaleModifier(1, 0, 200, 200, null, null)));
		scoreLabel.addModifier(new ModifierSequence(1200,
				new ScaleXYModifier(0, 1, 0, 1, 200, 200, Interpolators.ACCELERATE),
				new ScaleXYModifier(1, 1, 1, 1, 800, 800, Interpolators.LINEAR),
				new ScaleXYModifier(1, 0, 1, 0, 200, 200, Interpolators.ACCELERATE_DECELERATE)));
		scoreEffectNode.addModifier(new EndActionModifier(1200));
		scoreLabel.attach();
		// Goes back to the bonusScheduler pool, not owner.scheduler.
		scoreLabel.setPool(owner.bonusScheduler);
		scoreLabel.deactivate();
		
		scoreEffectNode.setFinishListener(new ScoreEffectFinishListener(this, scoreLabel));
		
		return scoreLabel;
	}
	
}
