/*
 * Drives a power gauge as a 0-to-1 modifier and writes the split between two sides into two text
 * labels. The scene registers it as a touch listener, and a press cuts its duration to the time
 * already elapsed. Until then the base modifier's value advances, and apply turns it into label
 * text.
 */
package com.cylavo.PowerBat;

import android.view.MotionEvent;

import talroVel.basic.event.TouchEvent;
import talroVel.basic.event.TouchListener;
import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.extend.BitmapText;
import talroVel.basic.node.modifier.BaseModifier;

final class PowerGaugeModifier extends BaseModifier implements TouchListener {

	private PlayScene owner;
	private BitmapText leftLabel ;
	private BitmapText rightLabel;
	private int leftScale;
	private int rightScale;
	
	public PowerGaugeModifier(PlayScene owner, int leftScale, int rightScale, BitmapText leftLabel, BitmapText rightLabel) 
	{
		super(0.0f, 1.0f, 4000.0f, 4000.0f, null, null);
		this.owner = owner;
		this.leftLabel = leftLabel;
		this.rightLabel = rightLabel;
		this.leftScale = leftScale;
		this.rightScale = rightScale;
	}
	
	@Override
	public final boolean onTouch(TouchEvent pEvent) 
	{
		if(pEvent.action == MotionEvent.ACTION_DOWN){
			// For every event it returns false, and only ACTION_DOWN changes the duration.
			this.setDuration(elapsed);
		}
		return false;
	}
	
	@Override
	public final void apply(ElfBasicNode pNode) {
		float factor = getValue();

		// At or below 0.5 the labels keep their last text. Above it, left falls from leftScale to
		// 0 and right rises from 0 to rightScale. At factor 0.75 with both scales at 100, each
		// label shows 50.
		if (factor > 0.5f){
			leftLabel.setText(""+(int)((1 - factor)*2 * leftScale));
			rightLabel.setText(""+(int)((factor*2 - 1)*rightScale));
		}
    }
}
