/*
 * Logs one sent message through EMLog, with a tag built from c and a(b) and fields labelled type,
 * status and time spent.
 */
package com.easemob.b;

import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;

public class e extends b_2 {

	private static final String c = "[Collector][Message]";
	public static final String b = "sent message time";
	
	public static void a(long spent, EMMessage msg) {
		EMLog.a(c + a(b), "send message with type : " + msg.a() +
				" status : " + msg.d + 
				" time spent : " + a(spent));
	}
	
}
