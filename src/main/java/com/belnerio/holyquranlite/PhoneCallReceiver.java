package com.belnerio.holyquranlite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belnerio.holyquranlite.callback.PlaybackControl;

import java.util.ArrayList;

public class PhoneCallReceiver extends BroadcastReceiver {

	/**
	 * The screens that can play a recitation. Each adds itself when it is created and removes
	 * itself when it is destroyed.
	 */
	public static final ArrayList<PlaybackControl> playbackControls = new ArrayList<>();

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			if (intent.getAction().equals("android.intent.action.PHONE_STATE")) {
				Log.i("HolyQuranLite", "PhoneCallReceiver. Pausing the playback ...");
				if (playbackControls.size() > 0) {
					for (PlaybackControl control : playbackControls) {
						if (control != null) {
							control.pause();
						} else {
							continue;
						}
					}
				} else {
					return;
				}
			}
		}
	}

}
