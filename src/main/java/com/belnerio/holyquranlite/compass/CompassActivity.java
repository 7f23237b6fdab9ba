package com.belnerio.holyquranlite.compass;

import android.content.Context;
import android.content.Intent;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.HomeActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.databinding.ActivityCompassBinding;
import com.belnerio.holyquranlite.models.Location;
import com.belnerio.holyquranlite.util.PreferenceUtil;

/**
 * Qibla compass. The dial turns so that its north mark points to true north, and the Qibla arrow
 * points along the great circle from the saved location to the Kaaba. The phone's heading comes
 * from the accelerometer and the magnetic field sensor, corrected by the magnetic declination of
 * the saved location. Without those sensors the dial stays still with north at the top.
 */
public class CompassActivity extends BaseActivity implements SensorEventListener {

    /**
     * The Kaaba in Makkah, in degrees.
     */
    public static final double KAABA_LATITUDE = 21.422487;
    public static final double KAABA_LONGITUDE = 39.826206;

    /**
     * Share of the previous reading kept when a new one arrives, which steadies the dial.
     */
    private static final float SMOOTHING = 0.9f;

    private ActivityCompassBinding binding;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;

    /**
     * True bearing of the Kaaba from the saved location, in degrees clockwise from north.
     */
    private float qibla;
    /**
     * Degrees by which magnetic north lies east of true north at the saved location.
     */
    private float declination;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();
        title = getString(R.string.qibla);
        super.onCreate(savedInstanceState);
        binding = ActivityCompassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adViewAdmob = binding.adView;
        adViewAdmob.setVisibility(View.GONE);
        adContainer = binding.bannerContainer;
        if (isFullVersion || isMonthly || isYearly) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        binding.mainImageCompass.setImageResource(R.drawable.compass_dial);
        binding.mainImageArrow.setImageResource(R.drawable.compass_pointer);
        binding.qiblaImageArrow.setImageResource(R.drawable.qibla_arrow);

        Location location = PreferenceUtil.getLocation();
        if (location != null) {
            qibla = (float) getQiblaDirection(location.getLatitude(), location.getLongitude());
            declination = new GeomagneticField((float) location.getLatitude(),
                    (float) location.getLongitude(), 0, System.currentTimeMillis()).getDeclination();
        } else {
            // Without a place there is no Qibla to show, only the compass.
            binding.qiblaImageArrow.setVisibility(View.INVISIBLE);
            Toast.makeText(this, R.string.location_not_found_yet_allow_location_detection_from_menu, Toast.LENGTH_LONG).show();
        }

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
        if (accelerometer == null || magnetometer == null) {
            Toast.makeText(this, R.string.compass_not_supported, Toast.LENGTH_LONG).show();
        }

        showHeading(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (accelerometer != null && magnetometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            smooth(gravity, event.values, hasGravity);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            smooth(geomagnetic, event.values, hasGeomagnetic);
            hasGeomagnetic = true;
        }

        if (hasGravity && hasGeomagnetic) {
            float[] rotation = new float[9];
            // False while the phone is in free fall or the field is unusable; the dial then keeps
            // its last position.
            if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotation, orientation);
                float magneticHeading = (float) Math.toDegrees(orientation[0]);
                showHeading((magneticHeading + declination + 360) % 360);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * The first reading is taken as it is; later ones are blended into the kept values.
     */
    private static void smooth(float[] kept, float[] values, boolean hasKept) {
        for (int i = 0; i < kept.length; i++) {
            kept[i] = hasKept ? SMOOTHING * kept[i] + (1 - SMOOTHING) * values[i] : values[i];
        }
    }

    /**
     * heading is the true bearing the top of the phone points to. Views turn clockwise for
     * positive angles, so the dial turns back by the heading and the Qibla arrow by what is left of
     * the Qibla bearing.
     */
    private void showHeading(float heading) {
        binding.mainImageCompass.setRotation(-heading);
        binding.qiblaImageArrow.setRotation(qibla - heading);
    }

    /**
     * Initial great-circle bearing from the place to the Kaaba, 0 to 360 degrees clockwise from
     * true north: atan2(sin dLon cos lat2, cos lat1 sin lat2 - sin lat1 cos lat2 cos dLon).
     */
    public static double getQiblaDirection(double latitude, double longitude) {
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(KAABA_LATITUDE);
        double dLon = Math.toRadians(KAABA_LONGITUDE - longitude);
        double bearing = Math.toDegrees(Math.atan2(Math.sin(dLon) * Math.cos(lat2),
                Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon)));
        return (bearing + 360) % 360;
    }

    /**
     * Like the other bottom bar screens, Back goes to the home screen, since the screen that
     * opened this one has finished.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(CompassActivity.this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
        super.onBackPressed();
    }
}
