/*
 * Stand-in for EaseUI (Easemob's chat UI): the base of the chat screens, a support
 * FragmentActivity.
 */
package com.easemob.easeui.ui;

import android.support.v4.app.FragmentActivity;

public class EaseBaseActivity extends FragmentActivity {
}
