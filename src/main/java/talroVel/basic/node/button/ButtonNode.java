/*
 * Builds a touch button as a scene node: a ButtonTouchHandler does the hit-testing and press
 * tracking, and the node picks its image frame from the handler's enabled and pressed state. Touch
 * events reach onTouch. They are ignored while the button is not visible; otherwise they go to the
 * handler, and the frame is refreshed after each one. setFrames also sizes the handler's hit area
 * from the normal frame's sprite, so it must be called before the button can be hit.
 */
package talroVel.basic.node.button;

import talroVel.basic.event.TouchEvent;
import talroVel.basic.event.TouchListener;
import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.ordinal.ElfOrdinal;
import talroVel.extend.Callback;
import talroVel.opengl.Sprite;
import talroVel.opengl.SpriteManager;

/**
 * 可触屏按钮Node
 * 
 */
public class ButtonNode extends ElfNodeBase implements TouchListener
{
    private ButtonTouchHandler touchHandler;
    /**
     * Holds 0 until setDefaultSize assigns it, so a disabled button shows frame 0 unless that
     * method has run.
     */
    private int disabledFrame;// 按钮禁用时的图像帧
    private int normalFrame;
    private int pressedFrame;

    // 新建一个可触屏按钮Node,index为区别不同按钮的id
    public ButtonNode(ElfBasicNode parent, ElfOrdinal ordinal, int index)
    {
        super(parent, ordinal);
        // The handler starts with a zero-sized hit area, and index is passed back to the listener
        // on each completed click.
        touchHandler = new ButtonTouchHandler(this, index);
    }

    // 更新按钮状态
    private final void updateFrame()
    {
        // Disabled wins over pressed, so a disabled button always shows disabledFrame.
        if (!touchHandler.isEnabled())
        {
            setFrame(disabledFrame);
        }
        else if (touchHandler.isPressed())
        {
            setFrame(pressedFrame);
        }
        else
        {
            setFrame(normalFrame);
        }
    }

    // 设置按钮的图像帧id,normal按钮松开，pressed按钮按下
    public final void setFrames(int normal, int pressed)
    {
        
        normalFrame = normal;
        // Only the normal frame's sprite sizes the hit area. If that sprite is missing, the
        // previous size stays.
        Sprite tmp = SpriteManager.getSprite(normalFrame);
        if (tmp != null)
        {
            touchHandler.setSize(tmp.getWidth(), tmp.getHeight());
        }
        pressedFrame = pressed;
        updateFrame();
    }

    // 设置按钮事件监听器
    public final void setListener(Callback listener)
    {
        touchHandler.setListener(listener);
    }

    // 按钮触摸事件处理
    @Override
    public final boolean onTouch(TouchEvent e)
    {
        // A button that is hidden, or in a hidden or detached layer, does not answer.
        if (!getGame().isVisible(this))
        {
            return false;
        }
        boolean value = touchHandler.onTouch(e);
        updateFrame();
        return value;
    }

    // 使用默认按钮图像帧(同时决定按钮大小)
    public final void setDefaultSize()
    {
        final int frame = 264;
        setFrames(frame, frame);
        disabledFrame = frame;
    }

    // 禁用按钮
    public final void disable()
    {
        touchHandler.disable();
        updateFrame();
    }

    // 启用按钮点击音效
    public final void enableClickSound()
    {
        touchHandler.setClickSound();
        touchHandler.resetClickVolume();
    }

}
