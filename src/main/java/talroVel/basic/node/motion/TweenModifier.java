/*
 * Animates a node's position, z, angle, uniform scale and alpha linearly from start values to end
 * values over a duration. Start values and deltas are stored instead of end values, and the
 * inverse duration is cached so that apply needs only multiplications. setDuration and setParams
 * keep that inverse in step with the duration. finish raises the finished flag and reset clears
 * it.
 */
package talroVel.basic.node.motion;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.counter.BaseCounter;
import talroVel.basic.node.modifier.Modifier;
import talroVel.basic.node.modifier.ModifierListener;

public class TweenModifier
  extends BaseCounter
  implements Modifier
{
  private ModifierListener listener;
  private boolean finished = false;
  private float startX;
  private float deltaX;
  private float startY;
  private float deltaY;
  private float startZ;
  private float deltaZ;
  private float startAngle;
  private float deltaAngle;
  private float startScale;
  private float deltaScale;
  private float startAlpha;
  private float deltaAlpha;
  /**
   * This must always equal 1 / duration; if the duration changed without updating it, progress
   * would be wrong.
   */
  private float inverseDuration;
  
  public TweenModifier(float startX, float endX, float startY, float endY, float startZ, float endZ, float startAngle, float endAngle, float startScale, float endScale, float startAlpha, float endAlpha, float duration)
  {
    this.startX = startX;
    this.deltaX = (endX - this.startX);
    this.startY = startY;
    this.deltaY = (endY - this.startY);
    this.startZ = startZ;
    this.deltaZ = (endZ - this.startZ);
    this.startAngle = startAngle;
    this.deltaAngle = (endAngle - this.startAngle);
    this.startScale = startScale;
    this.deltaScale = (endScale - this.startScale);
    this.startAlpha = startAlpha;
    this.deltaAlpha = (endAlpha - this.startAlpha);
    this.elapsed = 0.0F;
    this.duration = duration;
    // The duration is used as given, with no scaling, in the same units as elapsed.
    this.inverseDuration = (1.0F / duration);
  }
  
  @Override
  public final void setDuration(float duration)
  {
    super.setDuration(duration);
    this.inverseDuration = (1.0F / duration);
  }
  
  public final void setParams(float startX, float endX, float startY, float endY, float startZ, float endZ, float startAngle, float endAngle, float startScale, float endScale, float startAlpha, float endAlpha, float duration)
  {
    this.startX = startX;
    this.deltaX = (endX - this.startX);
    this.startY = startY;
    this.deltaY = (endY - this.startY);
    this.startZ = startZ;
    this.deltaZ = (endZ - this.startZ);
    this.startAngle = startAngle;
    this.deltaAngle = (endAngle - this.startAngle);
    this.startScale = startScale;
    this.deltaScale = (endScale - this.startScale);
    this.startAlpha = startAlpha;
    this.deltaAlpha = (endAlpha - this.startAlpha);
    this.elapsed = 0.0F;
    this.duration = duration;
    this.inverseDuration = (1.0F / duration);
  }
  
  @Override
  public final void onEnd(ElfBasicNode node)
  {
    if (this.listener != null) {
      this.listener.accept(node);
    }
  }
  
  public final void setListener(ModifierListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final boolean isDone()
  {
    return this.finished;
  }
  
  @Override
  public final void finish()
  {
    this.finished = true;
  }
  
  // Interpolates every value linearly by the elapsed fraction of the duration.
  @Override
  public final void apply(ElfBasicNode node)
  {
    // Progress is 0 at elapsed 0 and 1 when elapsed equals the duration; nothing here stops it
    // going past 1. Example: start x 10, end x 30, duration 2 and elapsed 0.5 give progress 0.25
    // and x 15.
    float progress = this.elapsed * this.inverseDuration;
    float angle = this.startAngle + this.deltaAngle * progress;
    // Sets absolute values rather than moving by a change, so any other movement of the node is
    // overwritten on each step.
    node.setTransform(this.startX + this.deltaX * progress, this.startY + this.deltaY * progress, this.startZ + this.deltaZ * progress, angle);
    float scale = this.startScale + this.deltaScale * progress;
    // The same scale value is used for both axes.
    node.setScale(scale, scale);
    node.setAlpha(progress * this.deltaAlpha + this.startAlpha);
  }
  
  @Override
  public final void reset()
  {
    super.reset();
    this.finished = false;
  }
}
