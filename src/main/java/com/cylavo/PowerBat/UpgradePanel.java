/*
 * Shop panel for one upgrade: power when kind is 0, contact when kind is 1. It shows a title, the
 * current level, the step bonus from LevelData.stepTable for the bat in use, and a buy button
 * labeled with the cost. The constructor builds the nodes once. updateValue re-reads the level and
 * cost from gameData after a change and refreshes the labels, button frames and total SP text.
 * showSlideIn and showSlideOut animate the container's scale and the button's path and set state
 * to 1 or 2, and taps go to UpgradeButtonListener.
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
import talroVel.extend.Callback;

final class UpgradePanel extends ElfNodeBase
{
  final ShopScene parent;
  /**
   * Holds the title and labels and is scaled by fadeIn and fadeOut, while the button moves
   * separately along its path.
   */
  private ElfNodeBase container;
  private Callback touchListener;
  /**
   * These four modifiers are built once and reused; the show methods reset each one before adding
   * it again.
   */
  private ScaleModifier fadeIn;
  private ScaleModifier fadeOut;
  private BezierModifier slideIn;
  private BezierModifier slideOut;
  /**
   * Current cost, compared with gameData.totalSp to choose the button frames.
   */
  int value = 0;
  /**
   * 0 is power and 1 is contact. Any other value adds no children and leaves button, costLabel and
   * valueLabel null.
   */
  int kind = 0;
  /**
   * Set to 1 by showSlideIn and 2 by showSlideOut.
   */
  public int state = 0;
  SoundButton button;
  BitmapText costLabel;
  BitmapText valueLabel;
  
  public UpgradePanel(final ShopScene scene, final ElfBasicNode parent, final ElfOrdinal ordinal, final int type)
  {
    super(parent, ordinal);
    this.container = new ElfNodeBase(this, ElfType.MEDIUM_SHOT);
    this.touchListener = new UpgradeButtonListener(this);
    this.fadeIn = new ScaleModifier(0.0f, 1.0f, 300.0f, 300.0f, null, null);
    this.fadeOut = new ScaleModifier(1.0f, 0.0f, 300.0f, 300.0f, null, null);
    this.slideIn = new BezierModifier(300.0f, 300.0f, null, Interpolators.ACCELERATE_DECELERATE, new PointF[] { new PointF(600.0f, -62.0f), new PointF(235.0f, -59.0f) });
    this.slideOut = new BezierModifier(300.0f, 300.0f, null, Interpolators.ACCELERATE_DECELERATE, new PointF[] { new PointF(235.0f, -59.0f), new PointF(600.0f, -62.0f) });
    this.parent = scene;
    this.kind = type;
    // The two branches differ only in the level field, cost function, title frame, stepTable
    // column and button id.
    if (type == 0) {
      this.value = ShopScene.getPowerCost(scene.activity.gameData.PowerLevel);
      final ElfNodeBase title = new ElfNodeBase(this.container, ElfType.MEDIUM_SHOT);
      title.setFrame(199);
      title.setPosition(-135.0f, -30.0f);
      title.attach();
      (this.valueLabel = new BitmapText(this.container, ElfType.MEDIUM_SHOT, "l0123456789", LevelData.upgradeLevelGlyphs)).setText("l" + scene.activity.gameData.PowerLevel);
      this.valueLabel.setAlign(Paint.Align.RIGHT);
      this.valueLabel.setPosition(45.0f, -30.0f);
      this.valueLabel.attach();
      // The +N label appears only when this bat's step entry is positive. It is built once here,
      // and updateValue does not change it.
      if (LevelData.stepTable[scene.activity.gameData.batUse][0] > 0) {
        final BitmapText incValue = new BitmapText(this.container, ElfType.MEDIUM_SHOT, "+0123456789", LevelData.upgradeAddGlyphs);
        incValue.setText("+" + LevelData.stepTable[scene.activity.gameData.batUse][0]);
        incValue.setAlign(Paint.Align.LEFT);
        incValue.setPosition(58.0f, -30.0f);
        incValue.attach();
      }
      this.button = new SoundButton(this, ElfType.MEDIUM_SHOT, 0);
      this.button.setListener(this.touchListener);
      this.button.enableTouch();
      this.button.setTouchArea(ElfType.AREA);
      (this.costLabel = new BitmapText(this.button, ElfType.FOREGROUND, "+0123456789", LevelData.plusGlyphs)).setPosition(0.0f, 0.0f);
      this.costLabel.setAlign(Paint.Align.RIGHT);
      this.costLabel.setScale(0.9f, 0.9f);
      this.costLabel.setText("" + this.value);
      this.costLabel.attach();
      // Affordable costs get frames 233 and 185, and anything else gets 271 for both: totalSp 500
      // against cost 400 picks 233 and 185, while 300 picks 271.
      if (scene.activity.gameData.totalSp >= this.value) {
        this.button.setFrames(233, 185);
      }
      else {
        this.button.setFrames(271, 271);
      }
      this.button.attach();
      this.container.attach();
      this.container.enableTouch();
    }
    else if (type == 1) {
      this.value = ShopScene.getContactCost(scene.activity.gameData.ContactLevel);
      final ElfNodeBase title = new ElfNodeBase(this.container, ElfType.MEDIUM_SHOT);
      title.setFrame(197);
      title.setPosition(-135.0f, -30.0f);
      title.attach();
      (this.valueLabel = new BitmapText(this.container, ElfType.MEDIUM_SHOT, "l0123456789", LevelData.upgradeLevelGlyphs)).setText("l" + scene.activity.gameData.ContactLevel);
      this.valueLabel.setPosition(45.0f, -30.0f);
      this.valueLabel.setAlign(Paint.Align.RIGHT);
      this.valueLabel.attach();
      if (LevelData.stepTable[scene.activity.gameData.batUse][1] > 0) {
        final BitmapText incValue = new BitmapText(this.container, ElfType.MEDIUM_SHOT, "+0123456789", LevelData.upgradeAddGlyphs);
        incValue.setText("+" + LevelData.stepTable[scene.activity.gameData.batUse][1]);
        incValue.setAlign(Paint.Align.LEFT);
        incValue.setPosition(58.0f, -30.0f);
        incValue.attach();
      }
      this.button = new SoundButton(this, ElfType.MEDIUM_SHOT, 1);
      this.button.setListener(this.touchListener);
      this.button.enableTouch();
      this.button.setTouchArea(ElfType.AREA);
      (this.costLabel = new BitmapText(this.button, ElfType.FOREGROUND, "+0123456789", LevelData.plusGlyphs)).setPosition(0.0f, 0.0f);
      this.costLabel.setScale(0.9f, 0.9f);
      this.costLabel.setAlign(Paint.Align.RIGHT);
      this.costLabel.setText("" + this.value);
      this.costLabel.attach();
      if (scene.activity.gameData.totalSp >= this.value) {
        this.button.setFrames(233, 185);
      }
      else {
        this.button.setFrames(271, 271);
      }
      this.button.attach();
      this.container.attach();
      this.container.enableTouch();
    }
  }
  
  // Refreshes the cost and level labels and the button textures
  static void updateValue(final UpgradePanel panel) {
    if (panel.kind == 0) {
      panel.value = ShopScene.getPowerCost(panel.parent.activity.gameData.PowerLevel);
      panel.costLabel.setText("" + panel.value);
      panel.valueLabel.setText("l" + panel.parent.activity.gameData.PowerLevel);
    }
    else if (panel.kind == 1) {
      panel.value = ShopScene.getContactCost(panel.parent.activity.gameData.ContactLevel);
      panel.costLabel.setText("" + panel.value);
      panel.valueLabel.setText("l" + panel.parent.activity.gameData.ContactLevel);
    }
    // Affordability is rechecked against the newly read cost, so the frames follow both the price
    // rise and the remaining totalSp.
    if (panel.parent.activity.gameData.totalSp >= panel.value) {
      panel.button.setFrames(233, 185);
    }
    else {
      panel.button.setFrames(271, 271);
    }
    ShopScene.updateTotalSpText(panel.parent);
  }
  
  public final void showSlideIn() {
    // Raised above sibling nodes before showing, so the sliding panel draws on top.
    this.bringToFront();
    this.state = 1;
    // Modifiers are cleared before reset and re-add, so a fade-out still running cannot act
    // together with the fade-in.
    this.container.clearModifiers();
    this.fadeIn.reset();
    this.container.addModifier(this.fadeIn);
    this.button.clearModifiers();
    this.slideIn.reset();
    this.button.addModifier(this.slideIn);
    this.show();
  }
  
  /**
   * Does not hide the panel itself; StateResetTask runs with this panel 300 later, when both
   * 300-long modifiers have had their time.
   */
  public final void showSlideOut() {
    this.state = 2;
    this.container.clearModifiers();
    this.fadeOut.reset();
    this.container.addModifier(this.fadeOut);
    this.button.clearModifiers();
    this.slideOut.reset();
    this.button.addModifier(this.slideOut);
    this.runDelayed(new StateResetTask(this), 300.0f);
  }
}
