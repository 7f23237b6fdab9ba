package com.belnerio.holyquranlite.prayertimes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.belnerio.holyquranlite.compass.CompassActivity;
import com.belnerio.holyquranlite.databinding.ActivityCompassBinding;
import com.belnerio.holyquranlite.models.Location;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    /**
     * With the phone lying flat and its top towards magnetic east (the field along its -x axis),
     * the heading is 90 degrees plus the magnetic declination of the stored place; the dial turns
     * back by it and the Qibla arrow by the Qibla bearing less it.
     */
    @Test
    public void qiblaArrowPointsToTheKaabaFromTheStoredPlace() {
        PreferenceUtil.saveLocation(new Location(51.5074, -0.1278));
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowSensors.addSensor(accelerometer);
        shadowSensors.addSensor(magnetometer);

        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).build());
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{-20, 0, -40}).build());

        float declination = new GeomagneticField(51.5074f, -0.1278f, 0, System.currentTimeMillis()).getDeclination();
        ActivityCompassBinding binding = ActivityCompassBinding.bind(activity.findViewById(com.belnerio.holyquranlite.R.id.compass_layout));
        float heading = 90 + declination;
        assertEquals(CompassActivity.getQiblaDirection(51.5074, -0.1278) - heading,
                binding.qiblaImageArrow.getRotation(), 0.5);
        assertEquals(-heading, binding.mainImageCompass.getRotation(), 0.5);
    }

    /**
     * From a place on the Kaaba's meridian the Qibla is due north (south of Makkah) or due south
     * (north of it). London's mosques face about 119 degrees and New York's about 58.5.
     */
    @Test
    public void qiblaBearingOfKnownPlaces() {
        assertEquals(0, CompassActivity.getQiblaDirection(0, CompassActivity.KAABA_LONGITUDE), 0.01);
        assertEquals(180, CompassActivity.getQiblaDirection(50, CompassActivity.KAABA_LONGITUDE), 0.01);
        assertEquals(119, CompassActivity.getQiblaDirection(51.5074, -0.1278), 0.5);
        assertEquals(58.5, CompassActivity.getQiblaDirection(40.7128, -74.0060), 0.5);
    }
}
