/*
 * Draws a percentage as a filled ring, with the number and a 分 symbol centred inside it. XML
 * attributes set the colours, ring width, radius, text size and spacing. onMeasure fixes the size
 * and centre, and each onDraw turns percent and maxValue into a sweep angle. setPercent stores the
 * value and requests a redraw.
 */
package com.mellevia.ws.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;

/**
 * 环形进度条.
 */
public class CirclePercentView extends View {
	private int backgroundColor;        //背景色
	private int progressColor;        	//所占比例颜色
	private float ringWidth;    		//进度条的宽度
	private float percent;        		//百分比
	private int textSize;				//文字大小
	private int textSpacing; 			// 百分比和百分符号间距
	private int radius;					//圆半径
	private int maxValue = 100;        	//最大值
	private float sweepAngle;			//扇形角度
	int viewWidth;						//所绘制图形的宽度  
	int viewHeight;						//所绘制图形的高度  
	float centerX;						//圆心X坐标
	float centerY;						//圆心Y坐标

	public CirclePercentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	public CirclePercentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	/**
	 * 获取xml中定义的属性
	 * @param context .
	 * @param attrs .
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentView);
		// The 100 px radius default below is the size the wrap_content branch of onMeasure uses.
		backgroundColor = attributes.getColor(R.styleable.CirclePercentView_backgroundColor, 0xfff4ebdd);
		progressColor = attributes.getColor(R.styleable.CirclePercentView_progressColor, 0xffffaa00);
		ringWidth = attributes.getDimension(R.styleable.CirclePercentView_ringWidth, getResources().getDimensionPixelOffset(R.dimen.ring_width));
		percent = attributes.getFloat(R.styleable.CirclePercentView_percent, 0);
		textSize = attributes.getDimensionPixelSize(R.styleable.CirclePercentView_textSize, 30);
		radius = attributes.getDimensionPixelSize(R.styleable.CirclePercentView_radius, 100);
		// Read as a plain integer rather than a dimension, so it is applied as raw pixels.
		textSpacing = attributes.getInteger(R.styleable.CirclePercentView_textSpacing, 4);
		attributes.recycle();
	}

	/**
	 * 设置最大值
	 * @param maxValue 最大值
	 */
	public void setMax(int maxValue) {
		// Triggers no redraw; the new maximum is used at the next onDraw.
		this.maxValue = maxValue;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {// match_parent , accurate
			// With exact sizes the radius follows the width, so a view taller than wide still gets
			// a circle as wide as the view.
			this.radius = width / 2;
			this.centerX = width / 2;
			this.centerY = height / 2;
			viewWidth = width;
			viewHeight = height;
		}
		// Any other mode pair sizes the view to the diameter, 200 px with the default radius.
		if (!(widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY)) {// wrap_content
			viewWidth = this.radius * 2;
			viewHeight = this.radius * 2;
			this.centerX = this.radius;
			this.centerY = this.radius;
		}
		setMeasuredDimension(viewWidth, viewHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		//设定扇形角度
		sweepAngle = percent * (360f / maxValue);

		//绘制圆
		Paint paintCircle = new Paint();
		// Order matters: the background disc goes first, then the progress pie from 270 degrees
		// (twelve o'clock) clockwise, then a smaller background disc that covers the pie's centre,
		// leaving a ring ringWidth thick. E.g. percent 25 with maxValue 100 sweeps 90 degrees.
		paintCircle.setAntiAlias(true);
		paintCircle.setColor(backgroundColor);
		canvas.drawCircle(this.centerX, this.centerY, radius, paintCircle);

		//绘制扇形
		Paint paintSector = new Paint();
		paintSector.setColor(progressColor);
		paintSector.setAntiAlias(true);
		// The pie's bounds span the whole measured area, so it lines up with the circle only when
		// width equals height.
		RectF rectF = new RectF(0, 0, viewWidth, viewHeight);
		canvas.drawArc(rectF, 270, sweepAngle, true, paintSector);

		//绘制中间的圆
		Paint paintRing = new Paint();
		paintRing.setAntiAlias(true);
		paintRing.setColor(backgroundColor);
		canvas.drawCircle(this.centerX, this.centerY, radius - ringWidth, paintRing);

		Paint numberPaint = new Paint();
		numberPaint.setColor(0xff333333);     // 显示数字颜色
		numberPaint.setAntiAlias(true);
		numberPaint.setTextSize(textSize);

		Paint paintPercent = new Paint();
		paintPercent.setColor(0xff333333);      // 显示符号颜色
		paintPercent.setAntiAlias(true);
		paintPercent.setTextSize((float) (textSize * 0.6));
		paintPercent.setTextAlign(Paint.Align.CENTER);

		String percentStr = NumberUtils.formatFloat(percent);
		float numberWidth = numberPaint.measureText(percentStr);
		float percentWidth = paintPercent.measureText("分");
		// Half the combined width of number and symbol centres the pair on centerX; e.g. widths 40
		// and 12 put the number's left edge 26 px left of centre.
		float width = (numberWidth + percentWidth) / 2;
		Paint.FontMetricsInt fontMetrics = numberPaint.getFontMetricsInt();
		// Centres the number's text box vertically: with height 200, top -30 and bottom 8 the box
		// is 38 px tall and starts at 81, so the baseline is 111. The smaller symbol shares this
		// baseline.
		int baseline = (getMeasuredHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
		canvas.drawText(percentStr, this.centerX - width, baseline, numberPaint);
		// The symbol paint is centre-aligned, so this x is the symbol's midpoint: past the number
		// by half the symbol's width plus textSpacing.
		canvas.drawText("分", centerX - width + numberWidth + percentWidth / 2 + textSpacing, baseline, paintPercent);
	}

	/**
	 * 设置当前百分比
	 * @param percent .
	 */
	public void setPercent(float percent) {
		// Only values above maxValue are rejected; negative values pass.
		if (percent > maxValue) {
			throw new IllegalArgumentException("percent must not be more than maxValue!");
		}
		setCurPercent(percent);
	}

	/**
	 * 保存当前百分比并重绘
	 * @param percent .
	 */
	private void setCurPercent(float percent) {
		this.percent = percent;
		// Schedules onDraw, which recomputes the sweep angle from the new value.
		invalidate();
	}

}
