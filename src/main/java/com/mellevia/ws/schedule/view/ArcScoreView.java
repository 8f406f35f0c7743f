/*
 * Draws a circular score gauge: a full background ring, a progress arc that starts at the top and
 * sweeps clockwise in proportion to the score, and the score text followed by its unit character.
 * setScore rounds the score and builds every paint, the arc bounds and a square layout size from
 * one dimension unit. setDegree then fixes the full-mark scale, computes the sweep and the shown
 * value, and asks for a redraw, so setScore must run before the first draw and setDegree after it.
 */
package com.mellevia.ws.schedule.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;

import java.math.BigDecimal;

public class ArcScoreView extends View {

	private Context context;
	// 评分，保留一位小数
	private float score;
	private int whiteColor;
	private int priceColor;
	// 单位 h;
	private float unitSize;
	// 单位分数对应的度数
	private float degreePerUnit = 3.6f;
	// 弧形扫描角度
	private float sweepAngle;
	// 显示的分数
	private float displayScore;

	private Paint bgPaint;
	private Paint progressPaint;
	private Paint scorePaint;
	private Paint unitPaint;
	private RectF arcBounds;

	public ArcScoreView(Context context, float score) {
		super(context);
		this.context = context;
		setScore(score);
	}

	/**
	 * Only the constructor that takes a score calls setScore; with the other constructors,
	 * setScore must be called before the view draws, because the paints and bounds are created
	 * only there.
	 */
	public ArcScoreView(Context context) {
		super(context);
		this.context = context;
	}

	public ArcScoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public ArcScoreView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public void setScore(float score) {
		whiteColor = context.getResources().getColor(R.color.white);
		priceColor = context.getResources().getColor(R.color.home_price_color);
		// Rounds half-up to one decimal through BigDecimal, e.g. 7.86 becomes 7.9.
		this.score = new BigDecimal(score).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
		unitSize = this.getResources().getDimension(R.dimen.h_5);

		bgPaint = new Paint();
		bgPaint.setAntiAlias(true);
		bgPaint.setColor(whiteColor);
		bgPaint.setStrokeWidth(unitSize * 0.2f);

		progressPaint = new Paint();
		progressPaint.setAntiAlias(true);
		progressPaint.setColor(priceColor);
		progressPaint.setTextSize(unitSize * 6);
		progressPaint.setStrokeWidth(unitSize * 0.1f);
		progressPaint.setTextAlign(Paint.Align.CENTER);
		progressPaint.setStyle(Paint.Style.STROKE);

		scorePaint = new Paint();
		scorePaint.setAntiAlias(true);
		scorePaint.setColor(priceColor);
		scorePaint.setTextSize(unitSize * 4);
		scorePaint.setTextAlign(Paint.Align.CENTER);

		unitPaint = new Paint();
		unitPaint.setAntiAlias(true);
		unitPaint.setColor(priceColor);
		unitPaint.setTextSize(unitSize * 3);
		unitPaint.setTextAlign(Paint.Align.CENTER);

		arcBounds = new RectF();
		// With a unit of 10 px the arc box spans 5 to 145 px, and the view is 155 px square.
		arcBounds.set(unitSize * 0.5f, unitSize * 0.5f, unitSize * 14.5f, unitSize * 14.5f);
		setLayoutParams(new ViewGroup.LayoutParams((int) (unitSize * 15.5f), (int) (unitSize * 15.5f)));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawArc(arcBounds, -90, 360, false, bgPaint);
		canvas.drawArc(arcBounds, -90, sweepAngle, false, progressPaint);
		String displayStr = NumberUtils.formatFloat(displayScore);
		canvas.drawText(displayStr, unitSize * 6.5f, unitSize * 9, scorePaint);
		float scoreWidth = scorePaint.measureText(displayStr);
		// The score is centred at 6.5 units, so the unit is centred 1.5 units past its right edge;
		// e.g. a score 3 units wide ends at 8 and the unit is centred at 9.5.
		canvas.drawText("分", unitSize * 8 + scoreWidth / 2, unitSize * 9, unitPaint);
	}

	/**
	 * 设置显示的分数对应的度数
	 * 
	 * @param degree 满分分值
	 */
	public void setDegree(float degree) {
		// A non-positive full mark keeps the previous scale, 3.6 degrees per point by default,
		// which maps 100 points to a full circle. Example: a full mark of 5 gives 72 degrees per
		// point, so a score of 4.3 sweeps 309.6 degrees.
		if (degree > 0) {
			degreePerUnit = 360 / degree;
		}
		sweepAngle = degreePerUnit * score;
		// displayScore is set only here, so the text shows zero until setDegree is called.
		displayScore = score;
		invalidate();
	}
}
