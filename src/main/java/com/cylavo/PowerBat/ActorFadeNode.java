/*
 * Shows a shop pin image that scales up when shown and scales back down when hidden, with
 * fadeState recording which of the two was last started.
 */
package com.cylavo.PowerBat;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.modifier.ScaleModifier;
import talroVel.basic.ordinal.ElfOrdinal;

final class ActorFadeNode extends ElfNodeBase
{
  private ShopScene parent;

  private ScaleModifier fadeInModifier = new ScaleModifier(0.0F, 1.0F, 300.0F, 300.0F, null, null);

  private ScaleModifier fadeOutModifier = new ScaleModifier(1.0F, 0.0F, 300.0F, 300.0F, null, null);

  // 0 = idle, 1 = fading in, 2 = fading out
  public int fadeState = 0;
  
  public ActorFadeNode(ShopScene scene, ElfBasicNode parentNode, ElfOrdinal ordinal, int resourceIndex)
  {
    super(parentNode, ordinal);
    this.parent = scene;
    this.setFrame(scene.pinIds[resourceIndex]);
    this.enableModifiers();
    // The node starts hidden with modifiers enabled, so nothing is drawn until fadeIn shows and
    // attaches it.
    this.hide();
    this.setPosition(-130.0F, -30.0F);
  }

  public final void fadeIn()
  {
    this.show();
    this.fadeState = 1;
    // Clearing and resetting before adding lets a repeated call restart the scale from 0 instead
    // of stacking a second modifier or resuming a finished one.
    this.clearModifiers();
    this.fadeInModifier.reset();
    this.addModifier(this.fadeInModifier);
    this.attach();
  }

  public final void fadeOut()
  {
    this.fadeState = 2;
    this.clearModifiers();
    this.fadeOutModifier.reset();
    this.addModifier(this.fadeOutModifier);
    // The node is not hidden here. ResetStateTask is queued after 300, the same figure the
    // fade-out modifier is built with.
    this.runDelayed(new ResetStateTask(this), 300.0F);
  }
}
