package com.belnerio.holyquranlite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belnerio.holyquranlite.callback.PlaybackControl;
import com.belnerio.holyquranlite.util.AppState;

import java.util.ArrayList;

public class PhoneCallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			if (intent.getAction().equals("android.intent.action.PHONE_STATE")) {
				Log.i("HolyQuranLite", "PhoneCallReceiver. Pausing the playback ...");
				if (AppState.playbackControls != null && AppState.playbackControls.size() > 0) {
					for (PlaybackControl control : (ArrayList<PlaybackControl>) AppState.playbackControls) {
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
