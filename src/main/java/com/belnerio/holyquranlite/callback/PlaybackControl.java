package com.belnerio.holyquranlite.callback;

/**
 * A screen whose recitation can be paused from outside, as PhoneCallReceiver does when a call
 * comes in. A paused recitation resumes only when the user presses play again.
 */
public interface PlaybackControl {

    void pause();
}
