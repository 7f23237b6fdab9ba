/*
 * Static pass-through wrappers for platform calls: building a NotificationChannel,
 * getSystemService by class, requestPermissions and shouldShowRequestPermissionRationale, with one
 * overload per concrete activity type. Each wrapper forwards its arguments unchanged and returns
 * the platform result. The wrapped methods exist only on newer Android releases (channels from API
 * 26, the permission and class-based service methods from API 23), so calls need an SDK check
 * first, as HomeActivity's notification block has.
 */
package com.belnerio.holyquranlite;

import android.app.NotificationChannel;

import com.belnerio.holyquranlite.prayers.AddPrayerActivity;
import com.belnerio.holyquranlite.quran.QuranNotificationsActivity;
import com.belnerio.holyquranlite.sawab.AddSawabActivity;

public final class ApiCompatHelper {
    public static NotificationChannel createNotificationChannel(String channelId, CharSequence name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }

    public static Object getSystemService(AddPrayerActivity context, Class serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static void doNothing() {

    }

    /**
     * Shows the system permission dialog; the outcome is delivered back to the activity tagged
     * with requestCode.
     */
    public static void requestPermissions(HomeActivity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static void requestPermissions(QuranNotificationsActivity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(BaseLocationActivity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean shouldShowRequestPermissionRationale(HomeActivity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean shouldShowRequestPermissionRationale(QuranNotificationsActivity context, String permission) {
        return context.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean shouldShowRequestPermissionRationale(AddSawabActivity context, String permission) {
        return context.shouldShowRequestPermissionRationale(permission);
    }
}
