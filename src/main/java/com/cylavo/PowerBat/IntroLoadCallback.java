/*
 * Reacts to loading progress by stretching a progress bar and, once progress reaches 1, building
 * the main menu. Each onProgress call updates the trail and frontNode, then requests a render. On
 * the final call the menu buttons get their frames, one shared handler and touch areas, and are
 * animated into place. The node, startPoint and endPoint passed in serve only for one Bezier move
 * at the end of loading.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;

import talroVel.basic.ElfType;
import talroVel.basic.load.LoadProgressListener;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.modifier.BezierModifier;
import talroVel.basic.node.modifier.ModifierSequence;
import talroVel.basic.node.modifier.ScaleXYModifier;

final class IntroLoadCallback implements LoadProgressListener
{
  final MainGame owner;

  private final ElfNodeBase node;

  private final PointF startPoint;

  private final PointF endPoint;
  
  IntroLoadCallback(MainGame owner, ElfNodeBase node, PointF startPoint, PointF endPoint)
  {
    this.owner = owner;
    this.node = node;
    this.startPoint = startPoint;
    this.endPoint = endPoint;
  }
  
  @Override
  public final void onProgress(float progress)
  {
    MainGame.updateTrail(owner, progress);
    // The width grows from 0 to 600 while x moves from -220 at progress 0 to 220 at 1. At 0.5 the
    // bar is 300 wide and sits at x 0.
    owner.frontNode.setWidth(progress * 600.0F);
    owner.frontNode.setPosition(440.0F * progress - 220.0F, 0.0F);
    owner.activity.requestRender();
    // Loading finished: lay out and animate the menu
    if (progress >= 1.0F)
    {
      // The same handler instance is given to every button set up below.
      MenuActionHandler handler = new MenuActionHandler(this);
      owner.batSlot0.setFrames(413, 402);
      owner.batSlot0.setListener(handler);
      owner.batSlot0.setPosition(-72.0F, -92.0F);
      owner.batSlot0.attach();
      owner.batSlot0.setTouchArea(ElfType.AREA);
      owner.batSlot0.enableModifiers();
      owner.batSlot4.setFrames(415, 405);
      owner.batSlot4.setListener(handler);
      // batSlot4, batSlot6 and batSlot5 are all placed at (-500,-500), apart from the other
      // buttons.
      owner.batSlot4.setPosition(-500.0F, -500.0F);
      owner.batSlot4.attach();
      owner.batSlot4.setTouchArea(ElfType.AREA);
      owner.batSlot4.enableModifiers();
      // The three steps last 800 + 400 + 200 = 1400 ms.
      owner.batSlot0.addModifier(new ModifierSequence(1400.0F, 
          new ScaleXYModifier(0.0F, 0.0F, 0.0F, 0.0F, 800.0F, 800.0F, Interpolators.ACCELERATE), 
          new ScaleXYModifier(0.0F, 1.2F, 0.0F, 1.2F, 400.0F, 400.0F, Interpolators.ACCELERATE_DECELERATE), 
          new ScaleXYModifier(1.2F, 1.0F, 1.2F, 1.0F, 200.0F, 200.0F, Interpolators.ACCELERATE)));
      // ScaleAnimTask is queued at 1400, the total length of the scale sequence on batSlot0.
      owner.runDelayed(new ScaleAnimTask(this), 1400.0F);
      owner.batSlot1.setFrames(425, 412);
      owner.batSlot1.setListener(handler);
      owner.batSlot1.setPosition(-500.0F, -23.0F);
      owner.batSlot1.attach();
      owner.batSlot1.setTouchArea(ElfType.AREA);
      owner.batSlot1.enableModifiers();
      owner.batSlot6.setFrames(397, 398);
      owner.batSlot6.setListener(handler);
      owner.batSlot6.setPosition(-500.0F, -500.0F);
      owner.batSlot6.attach();
      owner.batSlot6.setTouchArea(ElfType.AREA);
      owner.batSlot6.enableModifiers();
      owner.runDelayed(new SwitchPaneSoundTask(this), 500.0F);
      ElfNodeBase upperStripe = new ElfNodeBase(owner, ElfType.BACKGROUND);
      upperStripe.enableModifiers();
      // The upper stripe moves from x -1000 to 500 along y -23, the same row as batSlot1.
      upperStripe.addModifier(new ClampedMoveModifier(this, Interpolators.ACCELERATE_DECELERATE, new PointF(-1000.0F, -23.0F), new PointF(500.0F, -23.0F)));
      upperStripe.setFrame(337);
      upperStripe.attach();
      owner.batSlot2.setFrames(417, 414);
      owner.batSlot2.setListener(handler);
      owner.batSlot2.setPosition(-500.0F, -154.0F);
      owner.batSlot2.attach();
      owner.batSlot2.setTouchArea(ElfType.AREA);
      owner.batSlot2.enableModifiers();
      owner.batSlot5.setFrames(399, 396);
      owner.batSlot5.setListener(handler);
      owner.batSlot5.setPosition(-500.0F, -500.0F);
      owner.batSlot5.attach();
      owner.batSlot5.setTouchArea(ElfType.AREA);
      owner.batSlot5.enableModifiers();
      ElfNodeBase lowerStripe = new ElfNodeBase(owner, ElfType.BACKGROUND);
      lowerStripe.enableModifiers();
      // The lower stripe moves from x -1500 to 500 along y -154, the row of batSlot2. It starts
      // 500 further left than the upper stripe.
      lowerStripe.addModifier(new ClampedFadeModifier(this, Interpolators.ACCELERATE_DECELERATE, new PointF(-1500.0F, -154.0F), new PointF(500.0F, -154.0F)));
      lowerStripe.setFrame(337);
      lowerStripe.attach();
      node.addModifier(new BezierModifier(1000.0F, 1000.0F, null, Interpolators.ACCELERATE_DECELERATE, this.startPoint, this.endPoint));
      owner.rootNode.detach();
      owner.batSlot10.setFrames(246, 266);
      owner.batSlot10.setListener(handler);
      owner.batSlot10.attach();
      owner.batSlot10.setTouchArea(ElfType.AREA);
      owner.batSlot10.enableModifiers();
      // batSlot10 slides from x 500 to 338 along y -220.
      owner.batSlot10.addModifier(new BezierModifier(300.0F, 300.0F, null, Interpolators.ACCELERATE_DECELERATE, new PointF(500.0F, -220.0F), new PointF(338.0F, -220.0F)));
      owner.batLayer.setFrame(401);
      owner.batLayer.enableModifiers();
      owner.batSlot11.setFrames(410, 423);
      owner.batSlot11.setListener(handler);
      owner.batSlot11.attach();
      // Unlike the earlier buttons, batSlot11 and batSlot12 get no touch area or enableModifiers
      // call here.
      owner.batSlot11.setPosition(-100.0F, 12.0F);
      // Continue button: one image for both states while there is no saved game
      if(owner.activity.gameData.saveEnable == 0)
      {
      	  owner.batSlot12.setFrames(406, 406);
      }else{
      	// saveEnable is set to 1 by save and quit on the pause board (StageActionListener).
      	owner.batSlot12.setFrames(420, 409);
      }
      owner.batSlot12.setListener(handler);
      owner.batSlot12.attach();
      owner.batSlot12.setPosition(110.0F, 17.0F);
      // The back button is a child of batLayer rather than of the owner, and its touch area is
      // AREA_ABOVE instead of AREA.
      SoundButton backButton = new SoundButton(owner.batLayer, ElfType.MEDIUM_SHOT, 13);
      backButton.setFrames(422, 418);
      backButton.setListener(handler);
      backButton.setTouchArea(ElfType.AREA_ABOVE);
      backButton.attach();
      backButton.setPosition(2.0F, -72.0F);
    }
  }
}
