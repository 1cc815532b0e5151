/*
 * Works out where each category label of an MPAndroidChart RadarChart is drawn. buildRadarPoints
 * walks the entries of the data set with the most entries and places each label on a circle around
 * the chart centre. It passes the label text and that point to computeLabelPosition, which turns
 * them into a text origin and bounds using the axis label paint. That paint comes from the chart's
 * mXAxisRenderer field, read by reflection.
 */
package app.util;

import android.graphics.Paint;
import android.graphics.Rect;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRendererRadarChart;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.albevik.base.entity.RadarPointBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RadarLabelUtils {
    /**
     * Every computeLabelPosition call assigns fresh objects here. The Rect given to one
     * RadarPointBean is therefore not overwritten by the next label, but these statics only ever
     * hold the last label's metrics.
     */
    public static Rect textBounds;
    public static Paint.FontMetrics fontMetrics;

    /**
     * 创建一个存储标签坐标的数组
     * @return 标签坐标数据
     */
    public static List<RadarPointBean> buildRadarPoints(RadarChart chart){
        List<RadarPointBean> radarPoints=new ArrayList<>();
        XAxis xAxis = chart.getXAxis();
        float degressX = xAxis.getLabelRotationAngle();
        MPPointF mpPointF = MPPointF.getInstance(0.5f, 0.25F);
        XAxisRendererRadarChart xAxisRenderer = getXAxisRenderer(chart);
        float sliceAngle = chart.getSliceAngle();
        float factor = chart.getFactor();
        // The radius is the chart's scale factor times its y range, pushed outward by half the
        // rotated label width so the labels sit beyond the data radius.
        float yOffset = factor * chart.getYRange();
        yOffset += xAxis.mLabelRotatedWidth/2f;

        MPPointF centerOffsets = chart.getCenterOffsets();
        MPPointF point=MPPointF.getInstance(0f,0f);
        for (int i=0;i<chart.getData().getMaxEntryCountSet().getEntryCount();i++){
            String text = xAxis.getValueFormatter().getFormattedValue(i, xAxis);

            // Example: five entries give a slice angle of 72. With a rotation of 270, label 2 sits
            // at 144 + 270 = 414, and 414 % 360 = 54 degrees.
            float angle = i * sliceAngle  + chart.getRotationAngle();
            angle=angle%360f;
            Utils.getPosition(centerOffsets,yOffset,angle,point);
            //获取x和y坐标
            float dy = point.y - xAxis.mLabelRotatedHeight / 2f;//减去标签高度的一半
            float x=point.x;
            float y=dy;
            radarPoints.add(computeLabelPosition(text,x,y,xAxisRenderer.getPaintAxisLabels(),mpPointF,degressX));
        }
        return radarPoints;
    }

    /**
     * 获取文本尺寸坐标相关
     * @param text 文本内容
     * @param cx x坐标
     * @param cy y坐标
     * @param labelPaint 画笔
     * @param anchor 锚定点
     * @param degrees 角度
     * @return 返回标签位置和尺寸
     */
    public static RadarPointBean computeLabelPosition(String text, float cx, float cy, Paint labelPaint, MPPointF anchor, float degrees){
        textBounds=new Rect();//文本的边界
        // getFontMetrics fills the new FontMetrics and returns the font's line spacing, which is
        // used below as the label height.
        float lineHeight = labelPaint.getFontMetrics(fontMetrics=new Paint.FontMetrics());//行高

        labelPaint.getTextBounds(text,0,text.length(),textBounds);
        float width=textBounds.width();//文本宽度
        // Starts from the text's own origin: the left bearing of the bounds is undone, and y moves
        // down by the ascent so it becomes a baseline for a top-left anchor.
        float left=0f-textBounds.left;
        float top=0f+(-fontMetrics.ascent)+0f;

        float px = left;
        float py = top;
        // With no rotation, the anchor fractions shift the point. For example, anchor (0.5, 0.25)
        // on a label 40 px wide with a 20 px line height moves it 20 px left and 5 px up. With
        // rotation, the text is centred on both axes whatever the anchor is.
        if (degrees == 0f) {
            if (anchor.x != 0.f || anchor.y != 0.f){
                px-=width*anchor.x;
                py-=lineHeight*anchor.y;
            }
            px+=cx;//加上标签坐标x
            py+=cy;//加上标签坐标y
        }else{
            px-=width*0.5f;
            py-=lineHeight*0.5f;
            px+=cx;//加上标签坐标x
            py+=cy;//加上标签坐标y
        }
        return new RadarPointBean(px,py,textBounds);
    }


    /**
     * 反射获取雷达标签的渲染器
     * @param chart RadarChart
     * @return 标签渲染器
     */
    public static XAxisRendererRadarChart getXAxisRenderer(RadarChart chart){
        Class<? extends RadarChart> aClass = chart.getClass();
        try {
            // The field is looked up on the chart's runtime class only. For a subclass of
            // RadarChart the field is declared on the parent, so the lookup throws
            // NoSuchFieldException and the method returns null.
            Field mXAxisRenderer = aClass.getDeclaredField("mXAxisRenderer");
            mXAxisRenderer.setAccessible(true);
            Object o = mXAxisRenderer.get(chart);
            return (XAxisRendererRadarChart)o;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

}
