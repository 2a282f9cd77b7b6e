/*
 * Turns a line segment into a node that draws its frame stretched along the segment. Each change
 * to the segment or the frame runs updateShape. If the frame has a sprite, updateShape builds one
 * rectangle from the sprite size, the segment length and the align mode, and one quad around the
 * segment itself. It passes both to setShapes and moves the node to the segment's midpoint.
 */
package talroVel.basic.node.extend;

import android.util.FloatMath;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.ordinal.ElfOrdinal;
import talroVel.graphics.ElfPoint;
import talroVel.graphics.Polygon;
import talroVel.graphics.Segment;
import talroVel.graphics.MeshShape;
import talroVel.opengl.Sprite;
import talroVel.opengl.SpriteManager;

/**
 * 定义线节点行为
 *      线宽及对齐方式无法设置(线宽-1,对齐方式LEFT)
 *        :未设置线宽时使用图片高度
 *        :通过线段顶点、线宽确定宽高，对齐方式确定形状，图片偏移
 *
 */
public final class ElfLine extends ElfNodeBase
{
    // 与图片的对齐方式
    private static enum Align
    {
        LEFT,
        CENTRE,
        RIGHT,
    }

    // 线段
    private final Segment segment = new Segment(new ElfPoint(0, 0), new ElfPoint(10, 10));
    private Align align = Align.LEFT;
    private float lineWidth = -1;// 线宽

    public ElfLine(ElfBasicNode parent, ElfOrdinal ordinal)
    {
        super(parent, ordinal);
        updateShape();
    }

    // 更新对象宽高, Shape
    private final void updateShape()
    {
        // Nothing is rebuilt while the current frame has no sprite, so the old shapes and position
        // stay.
        final Sprite tmp = SpriteManager.getSprite(getFrame());
        if (tmp != null)
        {
            final float width = tmp.getWidth();
            final float height = tmp.getHeight();

            // 长度
            Segment tmpSeg = segment;
            final float length = FloatMath.sqrt((tmpSeg.start.x - tmpSeg.end.x) * (tmpSeg.start.x - tmpSeg.end.x)
                    + (tmpSeg.start.y - tmpSeg.end.y) * (tmpSeg.start.y - tmpSeg.end.y));

            // 确定节点形状
            MeshShape shape;
            // 左对齐
            if (align == Align.LEFT)
            {
                // For LEFT, the rectangle begins at the image's left edge and runs the segment
                // length to the right; for a 20-wide image and length 50, x spans -10 to 40.
                // CENTRE centres it on the origin, and RIGHT ends it at the image's right edge,
                // spanning -40 to 10.
                ElfPoint points[] = new ElfPoint[4];
                points[0] = new ElfPoint(-0.5f * width, -0.5f * height);
                points[1] = new ElfPoint(-0.5f * width, 0.5f * height);
                points[2] = new ElfPoint(-0.5f * width + length, 0.5f * height);
                points[3] = new ElfPoint(-0.5f * width + length, -0.5f * height);

                shape = new Polygon(points);
            }
            // 正中对齐
            else if (align == Align.CENTRE)
            {
                ElfPoint points[] = new ElfPoint[4];
                points[0] = new ElfPoint(-0.5f * length, -0.5f * height);
                points[1] = new ElfPoint(-0.5f * length, 0.5f * height);
                points[2] = new ElfPoint(0.5f * length, 0.5f * height);
                points[3] = new ElfPoint(0.5f * length, -0.5f * height);
                shape = new Polygon(points);
            }
            // 右对齐
            else if (align == Align.RIGHT)
            {
                ElfPoint points[] = new ElfPoint[4];
                points[0] = new ElfPoint(0.5f * width - length, -0.5f * height);
                points[1] = new ElfPoint(0.5f * width - length, 0.5f * height);
                points[2] = new ElfPoint(0.5f * width, 0.5f * height);
                points[3] = new ElfPoint(0.5f * width, -0.5f * height);
                shape = new Polygon(points);
            }
            else
            {
                shape = null;
            }

            // 设定形状
            final Segment tmpLine = segment;
            // 线段与X轴夹角
            float angle = (float)Math.atan2(tmpLine.start.y - tmpLine.end.y, tmpLine.start.x - tmpLine.end.x);
            // A negative lineWidth falls back to the sprite height as the thickness.
            float widthh = lineWidth >= 0 ? lineWidth : height;

            // 计算四边形顶点
            final float x = 0.5f * widthh * (float)Math.sin(angle);
            final float y = 0.5f * widthh * (float)Math.cos(angle);
            // For start (0,0), end (10,0) and thickness 4, the angle is π, so x is 0 and y is -2,
            // and the corners are (0,2), (0,-2), (10,-2) and (10,2).
            ElfPoint[] points =
            { new ElfPoint(tmpLine.start.x + x, tmpLine.start.y - y),
                    new ElfPoint(tmpLine.start.x - x, tmpLine.start.y + y),
                    new ElfPoint(tmpLine.end.x - x, tmpLine.end.y + y),
                    new ElfPoint(tmpLine.end.x + x, tmpLine.end.y - y), };
            MeshShape rect = new Polygon(points);

            // 设置四边形
            setShapes(shape, rect);

            // Both the align offset and the translation use the midpoint, so a segment from (0,0)
            // to (10,0) places the node at (5,0).
            ElfPoint center = new ElfPoint(0.5f * (tmpLine.start.x + tmpLine.end.x), 0.5f * (tmpLine.start.y + tmpLine.end.y));
            // 节点偏移对齐
            setAlignOffset(center.x, center.y);
            // 设置位平移
            setTranslation(center.x, center.y);
        }

    }

    // 设置线段
    public final void setSegment(Segment value)
    {
        final Segment myInstance = segment;
        ElfPoint myinstStart = value.start;
        ElfPoint myinstEnd = value.end;

        // The line keeps its own Segment object and only updates its points through copyFrom, so
        // value itself is not stored.
        myInstance.start.copyFrom(myinstStart);
        myInstance.end.copyFrom(myinstEnd);

        updateShape();
    }

    // 设置线段
    public final void setPoints(float...t)
    {
        // 比较数据是否相同
        float x1= t[0], y1= t[1], x2 = t[2], y2 = t[3];
        // Identical coordinates skip the rebuild.
        if (segment.start.x != x1 || segment.start.y != y1 || segment.end.x != x2 || segment.end.y != y2)
        {
            // 更新数据
            Segment myinst = segment;
            myinst.start.x = x1;
            myinst.start.y = y1;
            myinst.end.x = x2;
            myinst.end.y = y2;

            updateShape();
        }

    }

    // 设置图片
    @Override
    public final void setFrame(int frame)
    {
        // The shapes depend on the sprite's size, so a new frame triggers a rebuild, while setting
        // the same frame again does not.
        if (frame != getFrame())
        {
            super.setFrame(frame);
            updateShape();
        }
    }

    // 获得线段
    public final Segment getSegment()
    {
        // A new Segment that shares this line's point objects; change the line through
        // setSegment or setPoints, which rebuild its shape.
        return new Segment(segment);
    }

}
