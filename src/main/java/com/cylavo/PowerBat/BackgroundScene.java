/*
 * Builds a layered backdrop from three child layers: a fixed sky and hill strip below, then two
 * rows of twenty randomly chosen tiles in the middle and front. Everything is created and attached
 * in the constructor. resetLayers only moves the three layer nodes back to the origin, so each
 * tile keeps its position relative to its layer.
 */
package com.cylavo.PowerBat;

import talroVel.basic.ElfType;
import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.ordinal.ElfOrdinal;

public final class BackgroundScene extends ElfNodeBase
{
  /**
   * Each layer is its own node, so its offset can change without touching its children;
   * resetLayers sets all three back to (0,0).
   */
  public ElfNodeBase belowLayer = new ElfNodeBase(this, ElfType.BACKGROUND_BELOW);
 
  public ElfNodeBase mainLayer = new ElfNodeBase(this, ElfType.BACKGROUND);
 
  public ElfNodeBase aboveLayer = new ElfNodeBase(this, ElfType.BACKGROUND_ABOVE);
  
  public BackgroundScene(ElfBasicNode parentNode, ElfOrdinal ordinal)
  {
    super(parentNode, ordinal);
    // Sky pieces sit at x -800, 0 and 800, using frame 145 at both ends and 146 in the middle. The
    // hills below use 155 at the outer ends and 157 inside, from -800 to 1600.
    ElfNodeBase skyLeft = new ElfNodeBase(this.belowLayer, ElfType.BACKGROUND);
    skyLeft.setFrame(145);
    skyLeft.setPosition(-800.0F, 240.0F);
    skyLeft.attach();
    ElfNodeBase skyCenter = new ElfNodeBase(this.belowLayer, ElfType.BACKGROUND);
    skyCenter.setFrame(146);
    skyCenter.setPosition(0.0F, 240.0F);
    skyCenter.attach();
    ElfNodeBase skyRight = new ElfNodeBase(this.belowLayer, ElfType.BACKGROUND);
    skyRight.setFrame(145);
    skyRight.setPosition(800.0F, 240.0F);
    skyRight.attach();
    ElfNodeBase hillFarLeft = new ElfNodeBase(this.belowLayer, ElfType.MEDIUM_SHOT);
    hillFarLeft.setFrame(155);
    hillFarLeft.setPosition(-800.0F, 150.0F);
    hillFarLeft.attach();
    ElfNodeBase hillCenter = new ElfNodeBase(this.belowLayer, ElfType.MEDIUM_SHOT);
    hillCenter.setFrame(157);
    hillCenter.setPosition(0.0F, 160.0F);
    hillCenter.attach();
    ElfNodeBase hillRight = new ElfNodeBase(this.belowLayer, ElfType.MEDIUM_SHOT);
    hillRight.setFrame(157);
    hillRight.setPosition(800.0F, 170.0F);
    hillRight.attach();
    ElfNodeBase hillFarRight = new ElfNodeBase(this.belowLayer, ElfType.MEDIUM_SHOT);
    hillFarRight.setFrame(155);
    hillFarRight.setPosition(1600.0F, 160.0F);
    hillFarRight.attach();
    int i = 0;
    ElfNodeBase tile;
    int j;
    // Randomly pick one of three tiles for each slot of the middle layer
    for(i = 0; i < 20; i++)
    {
      tile = new ElfNodeBase(this.mainLayer, ElfType.MEDIUM_SHOT);
      // Math.random() is in [0,1), so j is 0, 1 or 2, and one of the three branches always sets a
      // frame.
      j = (int)(3.0D * Math.random());
      if(j == 0)tile.setFrame(158);
      else if (j == 1)tile.setFrame(160);
      else if (j == 2)tile.setFrame(159);
      // Middle tiles are 566 apart starting at -1600, so the last one (i = 19) sits at -1600 + 19
      // * 566 = 9154.
      tile.setPosition(-1600 + i * 566, -127.0F);
      tile.attach();
    }
    
    j = 0;
    int k = 0;
    // Same for the front layer
    for(k = 0; k < 20; k++)
    {
      tile = new ElfNodeBase(this.aboveLayer, ElfType.MEDIUM_SHOT);
      j = (int)(3.0D * Math.random());
      if(j == 0)tile.setFrame(148);
      else if (j == 1)tile.setFrame(151);
      else if (j == 2)tile.setFrame(154);
      // Front tiles are 800 apart starting at -2600, so the last one (k = 19) sits at -2600 + 19 *
      // 800 = 12600.
      tile.setPosition(-2600 + k * 800, -169.0F);
      tile.attach();
    }
    
    // The layers are attached only after all their children have been created and attached.
    this.belowLayer.attach();
    this.mainLayer.attach();
    this.aboveLayer.attach();
  }

  public final void resetLayers()
  {
    this.belowLayer.setPosition(0.0F, 0.0F);
    this.mainLayer.setPosition(0.0F, 0.0F);
    this.aboveLayer.setPosition(0.0F, 0.0F);
  }
}
