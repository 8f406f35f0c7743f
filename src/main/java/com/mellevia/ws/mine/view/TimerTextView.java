/*
 * Counts down hours, minutes and seconds in a TextView by posting itself as a Runnable every 1000
 * ms. setTimes loads the starting value, and start shows it at once and begins ticking. Each run
 * displays the current value before countDown lowers it by one second. At zero the timer stops and
 * the stop listener fires; stop cancels pending ticks.
 */
package com.mellevia.ws.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mellevia.ws.R;

public class TimerTextView extends TextView implements Runnable {
    private boolean running = false;
    private long hours;
    private long minutes;
    private long seconds;
    private boolean colonFormat = false;

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TimerTextViewStyle);
        // Index 0 is the first attribute of TimerTextViewStyle; if it is absent, the field keeps
        // false.
        colonFormat = ta.getBoolean(0, colonFormat);
        ta.recycle();
    }

    /**
     * Splits milliseconds into whole units and drops any sub-second rest, e.g. 3,725,000 ms gives
     * 1 h, 2 min, 5 s. A unit is assigned only when times reaches it; below that the field is
     * zero.
     */
    public void setTimes(long times){
        hours = minutes = seconds = 0;
        if(times >= 60*60*1000) hours = times / (60*60*1000);
        if(times >= 60*1000) minutes = (times - hours*60*60*1000) / (60*1000);
        if(times >= 1000) seconds= (times - hours*60*60*1000 - minutes * 60 * 1000) / (1000);
    }

    /**
     * Borrows like a clock. From 1:00:00, seconds goes to -1 and becomes 59, then minutes goes to
     * -1 and becomes 59, and hours drops to 0, giving 0:59:59. run calls this only when some field
     * is non-zero.
     */
    private void countDown() {
        seconds--;
        if (seconds < 0) {
            seconds = 59;
            minutes--;
            if (minutes < 0) {
                minutes = 59;
                hours--;
            }
        }
    }

    public interface StopListener {
        void onStop();
    }

    private StopListener stopListener;

    public void setStopListener(StopListener stopListener) {
        this.stopListener = stopListener;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        run();
    }

    public void stop() {
        running = false;
        removeCallbacks(this);
    }

    @Override
    public void run() {
        if (running) {
            // If times is under 1000 ms or negative, setTimes leaves all three fields zero, so the
            // first run already times out and calls onStop.
            boolean timeout = seconds == 0 & minutes == 0 & hours == 0;
            if (timeout) {
                // The post at the end still happens after stop, but the next run finds running
                // false and only removes callbacks.
                stop();
                if (stopListener != null) stopListener.onStop();
            }
            String timers;
            if (colonFormat) {
                // Values 0 to 9 get a leading zero, and larger ones print as they are; 125 hours
                // shows as 125:.
                String h = (hours < 10 && hours >= 0 ? ("0" + hours) : hours) + ":";
                String m = (minutes < 10 && minutes >= 0 ? ("0" + minutes) : minutes) + ":";
                String s = (seconds < 10 && seconds >= 0 ? ("0" + seconds) : seconds) + "";
                timers = h + m + s;
            } else {
                timers = hours + "小时" + minutes + "分" + seconds + "秒";
            }
            if (!timeout) countDown();
            setText(timers);
            postDelayed(this, 1000);
        } else {
            removeCallbacks(this);
        }
    }
}
