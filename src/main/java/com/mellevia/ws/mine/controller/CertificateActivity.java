/*
 * Displays the certificate layout and has no further logic.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;

/**
 * 证书
 */
public class CertificateActivity extends WBaseActivity {
	@Override
	public void onCreateProxy(Bundle savedInstanceState) {
		setContentView(R.layout.activity_certificate);
	}
}
