/*
 * Builds one entry of the bat shop and animates it in and out. The constructor lays out a content
 * node with two cover frames, pin icons for index 1 and up, and bonus values from
 * LevelData.stepTable for index 1 to 4. It also adds a batSprite button whose frames depend on
 * whether the bat is unlocked and in use. select fades content in and slides the sprite in, and
 * deselect reverses both and leaves cleanup to a task. state is 0 until selected, 1 while selected
 * and 2 after deselect.
 */
package com.cylavo.PowerBat;

import android.graphics.Paint;
import android.graphics.PointF;

import talroVel.basic.ElfType;
import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.extend.BitmapText;
import talroVel.basic.node.modifier.BezierModifier;
import talroVel.basic.node.modifier.ScaleModifier;
import talroVel.basic.ordinal.ElfOrdinal;

final class BatItemNode extends ElfNodeBase
{
  SoundButton batSprite;
  private ShopScene shop;
  /**
   * Both fades scale content between 0 and 1 over 300. Each one is reset before it is added again,
   * so it always restarts from its first value.
   */
  private ScaleModifier fadeIn = new ScaleModifier(0.0F, 1.0F, 300.0F, 300.0F, null, null);
  private ScaleModifier fadeOut = new ScaleModifier(1.0F, 0.0F, 300.0F, 300.0F, null, null);
  /**
   * slideOut runs the same two points as slideIn in reverse order, so a deselected sprite leaves
   * along the path it came in on.
   */
  private BezierModifier slideIn = new BezierModifier(300.0F, 300.0F, null, Interpolators.ACCELERATE_DECELERATE, new PointF[] { new PointF(500.0F, -82.0F), new PointF(61.0F, -78.0F) });
  private BezierModifier slideOut = new BezierModifier(300.0F, 300.0F, null, Interpolators.ACCELERATE_DECELERATE, new PointF[] { new PointF(61.0F, -78.0F), new PointF(500.0F, -82.0F) });
  private ElfNodeBase content;
  public int state = 0;
  private int batIndex;
  
  public BatItemNode(ShopScene scene, ElfBasicNode parent, ElfOrdinal ordinal, final int index)
  {
    super(parent, ordinal);
    this.shop = scene;
    this.batIndex = index;
    this.content = new ElfNodeBase(this, ElfType.MEDIUM_SHOT);
    this.content.pauseModifiers();
    this.batSprite = new SoundButton(this, ElfType.MEDIUM_SHOT_BELOW, this.batIndex);
    this.batSprite.setListener(scene.sceneListener);
    this.batSprite.pauseModifiers();
    
    // batUnlock holds one Integer per bat, and any non-zero value counts as unlocked. The bat in
    // use (batUse) gets one frame pair, and other unlocked bats get a second pair, which select
    // sets again.
    if (((Integer) scene.activity.gameData.batUnlock.get(index)).intValue() != 0)
    {
      if (scene.activity.gameData.batUse == index)
      {
        this.batSprite.setFrames(183, 183);
        this.batSprite.attach();
      }
      else
      {
        this.batSprite.setFrames(267, 261);
        this.batSprite.attach();
      }
    }
    else
    {
      // Locked bats are disabled and show the level that unlocks them, from stepCounts.
      this.batSprite.setDefaultSize();
      this.batSprite.disable();
      BitmapText cost = new BitmapText(this.batSprite, ElfType.MEDIUM_SHOT, "0123456789", LevelData.unlockLevelGlyphs);
      cost.setAlign(Paint.Align.RIGHT);
      cost.setText(LevelData.stepCounts[index] + "");
      cost.setPosition(35.0F, 0.0F);
      cost.attach();
      this.batSprite.attach();
    }
    // This runs after every branch, so locked bats get the same touch area even though they are
    // disabled.
    this.batSprite.setTouchArea(ElfType.AREA);
    this.content.attach();
    enableTouch();
    pauseModifiers();
    
    // Both cover frames are looked up by batIndex in the scene's pinIdsA and pinIdsB, so those
    // arrays need an entry for every bat index.
    ElfNodeBase cover = new ElfNodeBase(this.content, ElfType.MEDIUM_SHOT);
    cover.setFrame(scene.pinIdsA[this.batIndex]);
    cover.setPosition(-167.0F, 58.0F);
    cover.attach();
    
    cover = new ElfNodeBase(this.content, ElfType.MEDIUM_SHOT);
    cover.setFrame(scene.pinIdsB[this.batIndex]);
    cover.setPosition(-115.0F, -15.0F);
    cover.attach();
    // Index 0 gets no pin row. Index 1 gets one pin and stepTable[index][0]. Indices 2 to 4 also
    // get a second pin and stepTable[index][1]. A higher index gets both pins and no values.
    if (index != 0)
    {
      ElfNodeBase pin = new ElfNodeBase(this.content, ElfType.MEDIUM_SHOT);
      pin.setFrame(180);pin.setScale(0.3F, 0.3F);
      pin.setPosition(-345.0F, -60.0F);
      pin.attach();
      if (index == 1)
      {
        BitmapText stat = new BitmapText(this.content, ElfType.MEDIUM_SHOT, "+0123456789", LevelData.plusGlyphs);
        stat.setText("+" + LevelData.stepTable[index][0]);
        stat.setAlign(Paint.Align.LEFT);
        stat.setPosition(-320.0F, -60.0F);
        stat.attach();
      }
      else
      {
        ElfNodeBase pin2 = new ElfNodeBase(this.content, ElfType.MEDIUM_SHOT);
        pin2.setFrame(214);pin2.setScale(0.3F, 0.3F);
        pin2.setPosition(-220.0F, -60.0F);
        pin2.attach();
        if (index == 2)
        {
          BitmapText stat = new BitmapText(this.content, ElfType.MEDIUM_SHOT, "+0123456789", LevelData.plusGlyphs);
          stat.setText("+" + LevelData.stepTable[index][0]);
          stat.setAlign(Paint.Align.LEFT);
          stat.setPosition(-320.0F, -60.0F);
          stat.attach();
          BitmapText stat_2 = new BitmapText(this.content, ElfType.MEDIUM_SHOT, "+0123456789", LevelData.plusGlyphs);
          stat_2.setText("+" + LevelData.stepTable[index][1]);
          stat_2.setAlign(Paint.Align.LEFT);
          stat_2.setPosition(-195.0F, -60.0F);
          stat_2.attach();
        }
        else if (index == 3)
        {
          BitmapText stat = new BitmapText(this.content, ElfType.MEDIUM_SHOT, "+0123456789", LevelData.plusGlyphs);
          stat.setText("+" + LevelData.stepTable[index][0]);
          stat.setAlign(Paint.Align.LEFT);
          stat.setPosition(-320.0F, -60.0F);
          stat.attach();
          BitmapText stat_2 = new BitmapText(this.content, ElfType.MEDIUM_SHOT, "+0123456789", LevelData.plusGlyphs);
          stat_2.setText("+" + LevelData.stepTable[index][1]);
          stat_2.setAlign(Paint.Align.LEFT);
          stat_2.setPosition(-195.0F, -60.0F);
          stat_2.attach();
        }
        else if (index == 4)
        {
          BitmapText stat = new BitmapText(this.content, ElfType.MEDIUM_SHOT, "+0123456789", LevelData.plusGlyphs);
          stat.setText("+" + LevelData.stepTable[index][0]);
          stat.setAlign(Paint.Align.LEFT);
          stat.setPosition(-320.0F, -60.0F);
          stat.attach();
          BitmapText stat_2 = new BitmapText(this.content, ElfType.MEDIUM_SHOT, "+0123456789", LevelData.plusGlyphs);
          stat_2.setText("+" + LevelData.stepTable[index][1]);
          stat_2.setAlign(Paint.Align.LEFT);
          stat_2.setPosition(-195.0F, -60.0F);
          stat_2.attach();
        }
      }
    }
  }
  
  public final void select()
  {
    suspend();
    this.state = 1;
    this.content.clearModifiers();
    this.fadeIn.reset();
    this.content.addModifier(this.fadeIn);
    // This runs only while batSprite is still attached to its parent. A bat that is not in use
    // gets its unlocked frames and touch area set again, because deselect disabled its touch. The
    // bat in use keeps its current frames.
    if (this.batSprite.getParent().hasChild(this.batSprite))
    {
      if (this.batIndex != this.shop.activity.gameData.batUse)
      {
        this.batSprite.setFrames(267, 261);
        this.batSprite.setTouchArea(ElfType.AREA);
      }
      // Clearing first drops any slideOut still running, so the two slides never act on the sprite
      // at once.
      this.batSprite.clearModifiers();
      this.slideIn.reset();
      this.batSprite.addModifier(this.slideIn);
    }
    resume();
    show();
  }
  
  /**
   * BatItemResetTask runs at 300, once the 300-long fade and slide have finished.
   */
  public final void deselect()
  {
    this.state = 2;
    this.content.clearModifiers();
    this.fadeOut.reset();
    this.content.addModifier(this.fadeOut);
    if (this.batSprite.getParent().hasChild(this.batSprite))
    {
      this.batSprite.clearModifiers();
      this.slideOut.reset();
      this.batSprite.addModifier(this.slideOut);
      // Touch stays off during the slide out. select sets the touch area again only for bats that
      // are not in use.
      this.batSprite.disableTouch();
    }
    runDelayed(new BatItemResetTask(this), 300.0F);
  }
}
