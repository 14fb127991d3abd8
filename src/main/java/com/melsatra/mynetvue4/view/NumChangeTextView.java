/*
 * Counts an integer one step per second from a start value toward an end value, upward or
 * downward, and shows each new value as centred text. A Timer background thread does the stepping.
 * Listener callbacks and text updates are posted to the hosting Activity's UI thread. Starting a
 * new count cancels the previous timer first.
 */
package com.melsatra.mynetvue4.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class NumChangeTextView extends TextView {

	public interface onNumChangeListener {
		void onChangeStart();
		void onChanged(int num);
		void onChangeStop();
	}

	// 增长变化模式
	public static int MODE_ASC = 10;
	// 减少变化模式
	public static int MODE_DES = 11;
	/**
	 * Used to post work to the UI thread; the constructors cast the context, so this view must be
	 * created with an Activity context.
	 */
	Activity avtivity;
	int num = 0;

	Timer timer;

	public NumChangeTextView(Context context) {
		super(context);
		avtivity = (Activity) context;
		init();
	}

	public NumChangeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		avtivity = (Activity) context;
		init();
	}

	public NumChangeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		avtivity = (Activity) context;
		init();
	}

	onNumChangeListener listener;

	public void setOnNumChangeListener(onNumChangeListener listener) {
		this.listener = listener;
	}

	private void init() {
		timer = new Timer();
	}

	/**
	 * The first tick runs one second after the call, then every second. Example: num 3, endNum 5,
	 * MODE_ASC shows 4, then 5, and the third tick finds num equal to endNum, fires onChangeStop
	 * and cancels the task. Any other mode value changes nothing while the timer keeps ticking.
	 */
	public void startTextNumChange(int num, final int endNum, final int mode) {
		this.num = num;


		if(listener != null)
			listener.onChangeStart();

		if (timer != null) timer.cancel();
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (MODE_ASC == mode) {

					if (NumChangeTextView.this.num == endNum) {
						onStop();
						NumChangeTextView.this.num += 1;
						cancel();
						return;
					} else if (NumChangeTextView.this.num < endNum) {
						NumChangeTextView.this.num += 1;
						onNumberChanged(NumChangeTextView.this.num);
					}
				} else if (MODE_DES == mode) {
					if (NumChangeTextView.this.num == endNum) {
						onStop();
						NumChangeTextView.this.num -= 1;
						cancel();
						return;
					} else if (NumChangeTextView.this.num > endNum) {
						NumChangeTextView.this.num -= 1;
						onNumberChanged(NumChangeTextView.this.num);
					}
				}
				// Zero or negative values are not shown; the text keeps the last positive value.
				if (NumChangeTextView.this.num > 0) {
					changeText("" + NumChangeTextView.this.num);
				}
			}
		}, 1000, 1000);
	}

	/**
	 * Stops any running count without sending onChangeStop.
	 */
	public void cancel() {

		if (timer != null) timer.cancel();
		timer = null;
		 
	}

	private void onNumberChanged(final int num) {
		if(listener != null)
			avtivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					listener.onChanged(num);
				}
			});
	}

	private void onStop() {
		if(listener != null)
			avtivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					listener.onChangeStop();
				}
			});
	}

	
	/**
	 * The timer calls this from its own thread, so setText is posted to the UI thread.
	 */
	private void changeText(final String num) {
		avtivity.runOnUiThread(new Runnable() {

			public void run() {
				NumChangeTextView.this.setGravity(Gravity.CENTER);
				NumChangeTextView.this.setText(num);
			}

		});

	}
}
