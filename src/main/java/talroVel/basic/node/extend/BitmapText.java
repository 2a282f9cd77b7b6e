/*
 * Draws a string as a row of child nodes, one per character, each showing the frame that the
 * character table maps it to. The constructor pairs each table character with a resource id and
 * caches its sprite width. setText and setAlign both rebuild the row through layoutText, which
 * clears the old children, places each character after the previous one and then shifts the row
 * for the alignment.
 */
package talroVel.basic.node.extend;

import android.graphics.Paint;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.ordinal.ElfOrdinal;
import talroVel.opengl.Sprite;
import talroVel.opengl.SpriteManager;

/**
 * 
 * 位图文字节点：由字符表中每个字符对应的位图拼合文字
 */
public final class BitmapText extends ElfNodeBase
{
    private final String charTable;// 字符表
    private final int[] resIds;// 图源ID
    private final float[] charWidths;// 宽度
    private Paint.Align align = Paint.Align.LEFT;// 对齐方式

    private String text = "";// 文字描述
    private float textWidth = 0;// 文字总宽度
    private float scale = 1f;

    /**
     * 初始化节点
     * @param tab 字符串表
     * @param ids 与tab中的每一个字符对应的图源ID
     */
    public BitmapText(ElfBasicNode parent, ElfOrdinal type, String tab, int[] ids)
    {
        super(parent, type);
        // 初始化字符表
        charTable = tab;

        // 图源ids
        resIds = ids;

        if (charTable == null) throw new IllegalArgumentException("string tab = null!");
        if (resIds == null) throw new IllegalArgumentException("resids = null!");
        if (charTable.length() != resIds.length) throw new IllegalArgumentException("resids.length != tab.length!");

        int length = resIds.length;

        // 收集位图字宽度
        charWidths = new float[length];
        for (int i = 0; i < length; i++)
        {
            // A missing sprite gives width 0, so that character takes no space in the row.
            Sprite tmp = SpriteManager.getSprite(resIds[i]);
            if (tmp == null)
            {
                charWidths[i] = 0;
            }
            else
            {
                charWidths[i] = tmp.getWidth();
            }
        }

        if (charWidths.length != resIds.length)
        {
            throw new IllegalArgumentException("resids.length != widths.length!");
        }
    }

    // 字符布局
    private final void layoutText(String text)
    {
        // 重置节点参数
        this.text = text;
        clearChildren();

        final int length = this.text.length();
        ElfNodeBase[] chars = new ElfNodeBase[length];

        // 字体总宽度
        textWidth = 0;

        float width;
        int id;
        char ch;

        // 布局文字
        for (int i = 0; i < length; i++)
        {
            chars[i] = new ElfNodeBase(this, null);
            ch = this.text.charAt(i);

            {
                // 指定字符在字符表中的位置
                int location = charTable.indexOf(ch);
                // An unknown character throws after the earlier characters have already been
                // attached, which leaves a partial row. If the table repeats a character, its
                // first position is used.
                if (location == -1) throw new IllegalArgumentException("char:" + ch + " is not in string tab!");
                // 获取该字符的宽度和其资源ID
                width = charWidths[location] * scale;
                id = resIds[location];
            }

            chars[i].setFrame(id);
            // Positions are character centres: widths 10 and 20 give x values of 5 and 20 with
            // textWidth 30, so the left edge sits at 0.
            chars[i].setPosition(textWidth + 0.5f * width, 0f);// 设置位置
            chars[i].attach();// 加入父节点

            // 更新字符长度总和
            textWidth += width;
        }

        // 处理对齐
        switch (align)
        {
        // 中间对齐
            case CENTER:
                // CENTER shifts the row by half the total, moving 5 and 20 to -10 and 5. RIGHT
                // shifts it by the full width, giving -25 and -10, so the row ends at 0. LEFT
                // needs no shift.
                final float d1 = -textWidth * 0.5f;
                for (int i = 0; i < length; i++)
                {
                    chars[i].moveX(d1);
                }
                break;
            // 右对齐
            case RIGHT:
                final float d2 = -textWidth;
                for (int i = 0; i < length; i++)
                {
                    chars[i].moveX(d2);
                }
                break;
        }

    }

    // 设置字符串对齐方式
    public final void setAlign(Paint.Align algin)
    {
        if (align != algin)
        {
            align = algin;
            layoutText(text);
        }
    }

    // 设置字符
    public final void setText(String value)
    {
        // A null value and the current text are both ignored, so setText with an empty string does
        // nothing before any other text has been set.
        if (value != null && !value.equals(text)) layoutText(value);
    }

}
