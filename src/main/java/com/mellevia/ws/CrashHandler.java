/*
 * Installs a process-wide handler for uncaught exceptions. When a crash reaches it, it logs the
 * stack trace, reports it to the analytics service, finishes every activity tracked by
 * ActivityStack and kills the process. init must run once with a Context before any crash, because
 * uncaughtException passes that stored context to MobclickAgent.reportError.
 */
package com.mellevia.ws;

import android.content.Context;
import android.util.Log;

import com.core.common.base.ActivityStack;
import com.example.administrator.umenglibrary.third.share.UmengShareHelper;
import com.umeng.analytics.MobclickAgent;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler defaultHandler;
	
	private static CrashHandler INSTANCE = new CrashHandler();
	
	private Context context;
	
	private CrashHandler() {}
	
	public static CrashHandler getInstance() {
		return INSTANCE;
	}
	
	public void init(Context context) {
		this.context = context;
		// Turns off the analytics library's own crash catching, so uncaught exceptions reach this
		// handler, which reports them itself.
		MobclickAgent.setCatchUncaughtExceptions(false);
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		UmengShareHelper.init();
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("Crash", Log.getStackTraceString(ex));
		MobclickAgent.reportError(context, ex);
		ActivityStack.getInstance().finishAll();
		// Killing the process ends the app right after reporting; the handler saved in
		// defaultHandler is not called on this path.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
