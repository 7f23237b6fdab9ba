/*
 * Opens an empty activity: onCreate only calls the superclass and sets no layout.
 */
package com.belnerio.holyquranlite;

import android.app.Activity;
import android.os.Bundle;

public class Help extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
