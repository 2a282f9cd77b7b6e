/*
 * Shows five bat slots in a shop scene and highlights the one nearest the panel's x position. The
 * constructor picks each slot's frame from the saved unlock flags and places it at one of the
 * scene's five anchors. After that, every position setter passes the panel's new x to updateSlots.
 * updateSlots fades and shrinks the slots according to where x falls among bands built from those
 * anchors and levelOffsetA. Every slot is rewritten on each move, so the look depends only on the
 * current x.
 */
package com.cylavo.PowerBat;

import talroVel.basic.ElfType;
import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.ordinal.ElfOrdinal;

final class BatSelectionPanel extends ElfNodeBase {

	/**
	 * Scene that supplies the anchors, levelOffsetA and activity data; updateSlots reads its
	 * current values on every move.
	 */
	private ShopScene panel;

	/**
	 * Field initialisers run right after super(parent, ordinal) returns, so each slot becomes a
	 * child of this node before the constructor body sets frames and positions.
	 */
	private ElfNodeBase
    batSlot1 = new ElfNodeBase(this, ElfType.MEDIUM_SHOT),
    batSlot2 = new ElfNodeBase(this, ElfType.MEDIUM_SHOT),
    batSlot3 = new ElfNodeBase(this, ElfType.MEDIUM_SHOT),
    batSlot4 = new ElfNodeBase(this, ElfType.MEDIUM_SHOT),
    batSlot5 = new ElfNodeBase(this, ElfType.MEDIUM_SHOT);

  public BatSelectionPanel(ShopScene p, ElfBasicNode parent, ElfOrdinal ordinal) {
    super(parent, ordinal);

    this.panel = p;

    // Slot one gets the same frame whatever the flags say, matching GameData, where entry 0 starts
    // unlocked.
    batSlot1.setFrame(236);
    batSlot1.setPosition(p.anchorA0);
    batSlot1.attach();

    // Entries 1 to 4 of batUnlock each choose one of two frames for slots two to five. The list is
    // raw, so a non-Integer entry throws ClassCastException.
    if ((Integer) p.activity.gameData.batUnlock.get(1) == 1) {
      batSlot2.setFrame(244);
    } else {
      batSlot2.setFrame(268);
    }
    batSlot2.setPosition(p.anchorA1);
    batSlot2.attach();

    if ((Integer) p.activity.gameData.batUnlock.get(2) == 1) {
      batSlot3.setFrame(206);
    } else {
      batSlot3.setFrame(217);
    }
    batSlot3.setPosition(p.anchorA2);
    batSlot3.attach();

    if ((Integer) p.activity.gameData.batUnlock.get(3) == 1) {
      batSlot4.setFrame(260);
    } else {
      batSlot4.setFrame(243);
    }
    batSlot4.setPosition(p.anchorA3);
    batSlot4.attach();

    if ((Integer) p.activity.gameData.batUnlock.get(4) == 1) {
      batSlot5.setFrame(178);
    } else {
      batSlot5.setFrame(270);
    }
    batSlot5.setPosition(p.anchorA4);
    batSlot5.attach();
  }

  // Fades and scales the slots so the one closest to the panel's x offset stands out.
  private void updateSlots(float x) {
    // Band edges are -anchorAk.x + levelOffsetA. The bands join end to end only when each anchor
    // sits 160 units left of the previous one. Only then does factor run from 0 to 1 inside each
    // band.
    if (x>-this.panel.anchorA0.x-160+this.panel.levelOffsetA && 
        x<=-this.panel.anchorA0.x+this.panel.levelOffsetA) {
      // Each band is open at its low edge and closed at its high edge, so an x exactly on an edge
      // gives factor 1 and full alpha and scale for that slot. Example with anchorA0.x = 0, offset
      // 0 and x = -80: factor is 0.5, so slot one gets alpha 0.75 and scale 0.9.
      float factor = x-(-this.panel.anchorA0.x-160+this.panel.levelOffsetA);
      factor /= 160.0f;
      this.batSlot1.setAlpha(0.5f+0.5f*factor);
      float scaleV = 0.8f+0.2f*factor;
      this.batSlot1.setScale(scaleV, 0.8f+factor*0.2f);
      this.batSlot2.setAlpha(0.5f);
      this.batSlot2.setScale(0.8f, 0.8f);
      this.batSlot3.setAlpha(0.5f);
      this.batSlot3.setScale(0.8f, 0.8f);
      this.batSlot4.setAlpha(0.5f);
      this.batSlot4.setScale(0.8f, 0.8f);
      this.batSlot5.setAlpha(0.5f);
      this.batSlot5.setScale(0.8f, 0.8f);
    } else if (x>-this.panel.anchorA0.x+this.panel.levelOffsetA && 
        x<=-this.panel.anchorA1.x+this.panel.levelOffsetA) {
      // Slot one shrinks as slot two grows. With anchorA0.x = 0, anchorA1.x = -160, offset 0 and x
      // = 40, factor is 0.25. That gives slot one alpha 0.875 and scale 0.95, and slot two alpha
      // 0.625 and scale 0.85.
      float factor = x-(-this.panel.anchorA0.x+this.panel.levelOffsetA);
      factor /= 160.0f;
      this.batSlot1.setAlpha(0.5f+0.5f*(1.0f-factor));
      this.batSlot1.setScale(0.8f+0.2f*(1.0f-factor), 0.8f+0.2f*(1.0f-factor));
      this.batSlot2.setAlpha(0.5f+0.5f*factor);
      float scaleV = 0.8f+0.2f*factor;
      this.batSlot2.setScale(scaleV, 0.8f+factor*0.2f);
      this.batSlot3.setAlpha(0.5f);
      this.batSlot3.setScale(0.8f, 0.8f);
      this.batSlot4.setAlpha(0.5f);
      this.batSlot4.setScale(0.8f, 0.8f);
      this.batSlot5.setAlpha(0.5f);
      this.batSlot5.setScale(0.8f, 0.8f);
    } else if (x>-this.panel.anchorA1.x+this.panel.levelOffsetA && 
        x<=-this.panel.anchorA2.x+this.panel.levelOffsetA) {
      float factor = x-(-this.panel.anchorA1.x+this.panel.levelOffsetA);
      factor /= 160.0f;
      this.batSlot1.setAlpha(0.5f);
      this.batSlot1.setScale(0.8f, 0.8f);
      this.batSlot2.setAlpha(0.5f+0.5f*(1.0f-factor));
      this.batSlot2.setScale(0.8f+0.2f*(1.0f-factor), 0.8f+0.2f*(1.0f-factor));
      this.batSlot3.setAlpha(0.5f+0.5f*factor);
      float scaleV = 0.8f+0.2f*(factor);
      this.batSlot3.setScale(scaleV, 0.8f+factor*0.2f);
      this.batSlot4.setAlpha(0.5f);
      this.batSlot4.setScale(0.8f, 0.8f);
      this.batSlot5.setAlpha(0.5f);
      this.batSlot5.setScale(0.8f, 0.8f);
    } else if (x>-this.panel.anchorA2.x+this.panel.levelOffsetA && 
        x<=-this.panel.anchorA3.x+this.panel.levelOffsetA) {
      float factor = x-(-this.panel.anchorA2.x+this.panel.levelOffsetA);
      factor /= 160.0f;
      this.batSlot1.setAlpha(0.5f);
      this.batSlot1.setScale(0.8f, 0.8f);
      this.batSlot2.setAlpha(0.5f);
      this.batSlot2.setScale(0.8f, 0.8f);
      this.batSlot3.setAlpha(0.5f+0.5f*(1.0f-factor));
      this.batSlot3.setScale(0.8f+0.2f*(1.0f-factor), 0.8f+0.2f*(1.0f-factor));
      this.batSlot4.setAlpha(0.5f+0.5f*factor);
      float scaleV = 0.8f+0.2f*(factor);
      this.batSlot4.setScale(scaleV, 0.8f+factor*0.2f);
      this.batSlot5.setAlpha(0.5f);
      this.batSlot5.setScale(0.8f, 0.8f);
    } else if (x>-this.panel.anchorA3.x+this.panel.levelOffsetA && 
        x<=-this.panel.anchorA4.x+this.panel.levelOffsetA) {
      float factor = x-(-this.panel.anchorA3.x+this.panel.levelOffsetA);
      factor /= 160.0f;
      this.batSlot1.setAlpha(0.5f);
      this.batSlot1.setScale(0.8f, 0.8f);
      this.batSlot2.setAlpha(0.5f);
      this.batSlot2.setScale(0.8f, 0.8f);
      this.batSlot3.setAlpha(0.5f);
      this.batSlot3.setScale(0.8f, 0.8f);
      this.batSlot4.setAlpha(0.5f+0.5f*(1.0f-factor));
      this.batSlot4.setScale(0.8f+0.2f*(1.0f-factor), 0.8f+0.2f*(1.0f-factor));
      this.batSlot5.setAlpha(0.5f+0.5f*(factor));
      float scaleV = 0.8f+0.2f*(factor);
      this.batSlot5.setScale(scaleV, 0.8f+factor*0.2f);
    } else if (x>-this.panel.anchorA4.x+this.panel.levelOffsetA && 
        x<=-this.panel.anchorA4.x+160+this.panel.levelOffsetA) {
      // Past the last anchor only slot five changes, falling back to alpha 0.5 and scale 0.8 at
      // 160 beyond it.
      float factor = x-(-this.panel.anchorA4.x+this.panel.levelOffsetA);
      factor /= 160.0f;
      this.batSlot1.setAlpha(0.5f);
      this.batSlot1.setScale(0.8f, 0.8f);
      this.batSlot2.setAlpha(0.5f);
      this.batSlot2.setScale(0.8f, 0.8f);
      this.batSlot3.setAlpha(0.5f);
      this.batSlot3.setScale(0.8f, 0.8f);
      this.batSlot4.setAlpha(0.5f);
      this.batSlot4.setScale(0.8f, 0.8f);
      this.batSlot5.setAlpha(0.5f+0.5f*(1.0f-factor));
      this.batSlot5.setScale(0.8f+0.2f*(1.0f-factor), 0.8f+0.2f*(1.0f-factor));
    } else {
      // Outside every band all slots rest at alpha 0.5 and scale 0.8, so a jump never leaves a
      // slot highlighted.
      this.batSlot1.setAlpha(0.5f);
      this.batSlot1.setScale(0.8f, 0.8f);
      this.batSlot2.setAlpha(0.5f);
      this.batSlot2.setScale(0.8f, 0.8f);
      this.batSlot3.setAlpha(0.5f);
      this.batSlot3.setScale(0.8f, 0.8f);
      this.batSlot4.setAlpha(0.5f);
      this.batSlot4.setScale(0.8f, 0.8f);
      this.batSlot5.setAlpha(0.5f);
      this.batSlot5.setScale(0.8f, 0.8f);
    }
  }

  /**
   * Every position setter reruns updateSlots with the resulting x. Setters that change only y
   * leave the result the same but still refresh it.
   */
  @Override
  public final void setPosition(float x, float y) {
    super.setPosition(x, y);

    this.updateSlots(this.getX());
  }

  @Override
  public final void setX(float v) {
    super.setX(v);

    this.updateSlots(this.getX());
  }

  @Override
  public final void moveBy(float x, float y) {
    super.moveBy(x, y);

    this.updateSlots(this.getX());
  }

  @Override
  public final void moveX(float v) {
    super.moveX(v);

    this.updateSlots(this.getX());
  }

  @Override
  public final void setY(float v) {
    super.setY(v);

    this.updateSlots(this.getX());
  }

  @Override
  public final void moveY(float y) {
    super.moveY(y);

    this.updateSlots(this.getX());
  }

}
