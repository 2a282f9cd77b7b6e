/*
 * Hit-tests touch events against a rectangle centred on the node and turns a down-then-up sequence
 * into a click. onTouch maps the event point into the node's frame and then updates a pressed
 * flag. ACTION_DOWN inside sets the flag. ACTION_UP inside clears it and calls the listener with
 * index. Any event outside while pressed clears it without a call. setSize replaces the hit area,
 * disable stops all handling, and the click sound plays only when a listener is set.
 */
package talroVel.basic.node.button;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.cylavo.PowerBat.R;

import talroVel.basic.SoundManager;
import talroVel.basic.event.TouchEvent;
import talroVel.basic.event.TouchListener;
import talroVel.basic.node.ElfBasicNode;
import talroVel.extend.Callback;
import talroVel.graphics.Polygon;
import talroVel.graphics.MeshShape;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 按钮触屏处理逻辑
 */
public final class ButtonTouchHandler implements TouchListener
{
    private final int index;
    private ElfBasicNode node;// 按钮对象
    private MeshShape shape;// 响应区域
    private AtomicBoolean pressed = new AtomicBoolean();// 是否被按下
    private Callback listener;// 按钮事件监听器
    private boolean enabled = true;// 按钮是否可用
    private float offsetX;
    private float offsetY;
    private int clickSoundId = -1;// 按钮点击音效ID，-1 => 不播放音效
    private float clickVolume = 1;// 按钮音效播放音量

    public ButtonTouchHandler(ElfBasicNode node, int index)
    {
        this.node = node;
        this.index = index;
        offsetX = 0;
        offsetY = 0;
        setSize(0, 0);
    }

    // 设置按钮区域
    public final void setSize(float width, float height)
    {
        // Corners are at plus and minus half the size; for width 40 and height 20 they are (±20,
        // ±10).
        Polygon tmp = new Polygon(new PointF(-width * 0.5f, -height * 0.5f),
                new PointF(-width * 0.5f, height * 0.5f), new PointF(width * 0.5f, height * 0.5f), new PointF(width * 0.5f,
                        -height * 0.5f));
        shape = tmp;
    }

    // 设置触屏监听器
    public final void setListener(Callback listener)
    {
        this.listener = listener;
    }

    // 按钮是否被按下
    public final boolean isPressed()
    {
        return pressed.get();
    }

    // 触屏处理
    @Override
    public final boolean onTouch(TouchEvent e)
    {
        boolean result = false;
        if (enabled)
        {
            PointF point = new PointF(e.x, e.y);
            node.toLocal(e.x, e.y, point);

            // After toLocal, the point is shifted by the node position plus the offset and then
            // divided by the node's scale, so the hit area scales with the node; for (110, 60),
            // position (100, 50) and scale 2, the test point is (5, 5).
            point.x -= offsetX + node.getX();
            point.y -= offsetY + node.getY();
            point.x /= node.getScaleX();
            point.y /= node.getScaleY();

            // A press starts only with ACTION_DOWN inside the area. Other events while
            // not pressed are ignored.
            if (!pressed.get())
            {
                if (shape.contains(point.x, point.y))
                {
                    // 按下
                    if (e.action == MotionEvent.ACTION_DOWN)
                    {
                        pressed.set(true);
                        result = true;
                    }
                }
            }
            else
            {
                if (shape.contains(point.x, point.y))
                {
                    // 松开
                    if (e.action == MotionEvent.ACTION_UP)
                    {
                        // The flag is cleared before the callback runs, so a listener that reads
                        // isPressed sees false. The sound plays after the callback, and only when
                        // a listener is set.
                        pressed.set(false);
                        if (listener != null)
                        {
                            listener.onCallback(index);
                            if (clickSoundId != -1)
                            {
                                // 点击按钮播放音效
                                SoundManager.playSoundOnUiThread(clickSoundId, clickVolume);
                            }
                        }
                        
                        
                        result = true;
                    }
                }
                else
                {
                    // Any event that lands outside while pressed, including a move or an UP,
                    // cancels the press without a click.
                    pressed.set(false);
                }
            }
        }
        return result;
    }

    // 禁用按钮
    public final void disable()
    {
        enabled = false;
        if (!enabled)
        {
            // Clearing the press means a later ACTION_UP cannot complete a click that started
            // before disabling.
            pressed.set(false);
        }
    }

    // 按钮是否可用
    public final boolean isEnabled()
    {
        return enabled;
    }

    // 设置按钮点击音效
    public final void setClickSound()
    {
        clickSoundId = R.raw.click_button;
    }

    // 重置播放音量
    public final void resetClickVolume()
    {
        clickVolume = 1;
    }
    
}
