/*
 * Combines a compass dial with live sensor readouts. start() registers the sensor listeners and
 * posts two main-thread loops: one runs every 20 ms, easing the dial toward the latest heading and
 * writing a direction label; the other runs every 1000 ms and prints roll, pitch and field
 * magnitude. The orientation sensor supplies the heading, and the pressure listener writes the
 * altitude text directly. The accelerometer and magnetic sensors feed this class's own
 * onSensorChanged, which computes roll, pitch and magnitude. stop(), which also runs on detach,
 * removes the listeners and pending posts, and the paused flag ends each loop.
 */
package cn.solmeza.tanxian.app.view

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import cn.solmeza.tanxian.app.R

import kotlin.math.abs
import kotlin.math.sqrt

import unnamed.ClickActionHandler

class CustomCompassView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : RelativeLayout(context, attrs, style), SensorEventListener {
    private val handler = Handler(Looper.getMainLooper())

    private val sensorManager: SensorManager
    private val orientationSensor: Sensor?
    private val pressureSensor:Sensor?
    private val accelerometerSensor:Sensor?
    private val magneticSensor:Sensor?

    private val interpolator = AccelerateInterpolator()

    /**
     * targetAzimuth is the latest dial angle from the orientation listener, and currentAzimuth is
     * the angle the dial shows, trailing it a little on each 20 ms tick.
     */
    private var targetAzimuth = 0f
    private var currentAzimuth = 0f

    /**
     * Roll and pitch are computed only once both flags are set, so readings from one sensor alone
     * leave them at 0.
     */
    private var hasAccelerometerValues = false
    private var hasMagneticValues = false
    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)
    private val accelerometerValues = FloatArray(3)
    private val magneticValues = FloatArray(3)

    private val compassView: CompassView
    private val pressureText:TextView
    private val magnitudeText:TextView
    private val directionText:TextView
    private val rollText:TextView
    private val pitchText:TextView
    @JvmField val selfLatLngText:TextView

    /**
     * Starts true so the first start() proceeds; it is also the flag that makes both posted
     * runnables stop rescheduling.
     */
    private var paused = true
    private var roll = 0f
    private var pitch = 0f
    private var magnitude = 0f

    private val orientationListener: SensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
        override fun onSensorChanged(event: SensorEvent) {
            // Negates the heading so the dial turns against the device; adding 720 keeps the value
            // positive before the modulo, so a heading of 30 gives (−30 + 720) % 360 = 330.
            targetAzimuth = (event.values[0] * -1.0f + 720) % 360
        }
    }
    private val pressureListener: SensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
        override fun onSensorChanged(event: SensorEvent) {
            // Turns pressure in hPa into a whole-number altitude from its gap below the standard
            // atmosphere: 1000 hPa gives (1013.25 − 1000) × 100 / 12.7 ≈ 104.
            pressureText.text = context.getString(R.string.setting_altitude_fmt, ((SensorManager.PRESSURE_STANDARD_ATMOSPHERE - event.values[0]) * 100.0f / 12.7f).toInt())
        }
    }
    private val compassUpdater: Runnable = object : Runnable {
        override fun run() {
            if (paused) return

            var target = targetAzimuth
            val prev = currentAzimuth

            // When the gap is more than half a turn, the target is shifted by 360 so the dial
            // takes the short way: moving from 350 toward 10 gives diff −340, so the target
            // becomes 370.
            if (prev != target) {
                val diff = target - prev
                if (diff > 180.0f)
                    target -= 360.0f
                else if (diff < -180.0f)
                    target += 360.0f

                var diff2 = target - prev
                if (abs(diff2) > 1.0f)
                    diff2 = if (diff2 > 0.0f) 1.0f else -1.0f

                // Moves a fraction of the gap on each tick: AccelerateInterpolator squares its
                // input, so 0.3 maps to 0.09, 350 toward 370 steps to 351.8, and adding 720 then
                // taking % 360 brings the result back into [0, 360).
                currentAzimuth = (prev + interpolator.getInterpolation(if (abs(diff2) > 1.0f) 0.4f else 0.3f) * (target - prev) + 720.0f) % 360

                compassView.rotation = currentAzimuth
                compassView.invalidate()
            }

            val sb = StringBuilder()
            // Undoes the negation to recover the heading, so 330 gives 30. Each letter covers a
            // 135° sector, so 30 gets both 东 and 北.
            val direction = (targetAzimuth * -1.0f + 720.0f) % 360
            if (direction > 22.5f && direction < 157.5f)
                sb.append("东")
            else if (direction > 202.5f && direction < 337.5f)
                sb.append("西")
            if (direction > 112.5f && direction < 247.5f)
                sb.append("南")
            else if (direction < 67.5f || direction > 292.5f)
                sb.append("北")
            // Writes the number digit by digit. A space comes only before a hundreds digit, and
            // hasHundreds keeps an inner zero, so 105 becomes " 105" after the letters and 30
            // becomes "东北30".
            var value = direction.toInt()
            var hasHundreds = false
            if (value >= 100) {
                sb.append(" ").append(value / 100)
                value %= 100
                hasHundreds = true
            }
            if (value >= 10 || hasHundreds) {
                sb.append(value / 10)
                value %= 10
            }
            sb.append(value)
            directionText.text = sb.toString()

            // Re-posts itself; the paused check at the top is what ends the loop.
            handler.postDelayed(this, 20)
        }
    }
    private val textUpdater: Runnable = object : Runnable {
        override fun run() {
            if (paused) return
            updateTexts()
            handler.postDelayed(this, 1000)
        }
    }

    fun start() {
        // Keeps a second call from registering the listeners and posting the loops twice.
        if (!paused) return
        // A sensor the device lacks is null and is skipped, so its readout just keeps its initial
        // text.
        if (orientationSensor != null)
            sensorManager.registerListener(orientationListener, orientationSensor, SensorManager.SENSOR_DELAY_GAME)
        if (pressureSensor != null)
            sensorManager.registerListener(pressureListener, pressureSensor, SensorManager.SENSOR_DELAY_GAME)
        if (accelerometerSensor != null)
            sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL)
        if (magneticSensor != null)
            sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL)
        // Must be cleared before the posts, or each runnable would return on its first run without
        // rescheduling.
        paused = false
        handler.post(compassUpdater)
        handler.post(textUpdater)
    }

    fun stop() {
        paused = true
        sensorManager.unregisterListener(orientationListener)
        sensorManager.unregisterListener(pressureListener)
        sensorManager.unregisterListener(this)
        handler.removeCallbacks(compassUpdater)
        handler.removeCallbacks(textUpdater)
    }

    private fun updateTexts() {
        rollText.text = context.getString(R.string.setting_roll_fmt, roll)
        pitchText.text = context.getString(R.string.setting_pitch_fmt, pitch)
        magnitudeText.text = context.getString(R.string.setting_magnitude_fmt, magnitude)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    override fun onSensorChanged(event: SensorEvent) {
        val sensor = event.sensor
        if (sensor == accelerometerSensor) {
            // Keeps the latest reading from each sensor, so the pair can be combined whenever
            // either one changes.
            System.arraycopy(event.values, 0, accelerometerValues, 0, event.values.size)
            hasAccelerometerValues = true
        } else if (sensor == magneticSensor) {
            System.arraycopy(event.values, 0, magneticValues, 0, event.values.size)
            hasMagneticValues = true

            val x = magneticValues[0]
            val y = magneticValues[1]
            val z = magneticValues[2]
            // This is the length of the three magnetic field values. For example, (3, 4, 0)
            // gives 5.
            magnitude = sqrt(x * x + y * y + z * z)
        }
        if (hasAccelerometerValues && hasMagneticValues) {
            // getOrientation fills azimuth, pitch and roll in radians at indices 0, 1 and 2; only
            // pitch and roll are used here, since the dial's heading comes from the orientation
            // sensor.
            SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues)
            SensorManager.getOrientation(rotationMatrix, orientationAngles)
            roll = Math.toDegrees(orientationAngles[2].toDouble()).toFloat()
            pitch = Math.toDegrees(orientationAngles[1].toDouble()).toFloat()
        }
    }

    fun setSelfLatLng(latLng:String){
        selfLatLngText.text = latLng
    }
    init {
        // Inflation must come before the lookups below, which use !! and throw if an id is missing
        // from the layout.
        LayoutInflater.from(context).inflate(R.layout.view_custom_compass, this, true)

        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE)
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        compassView = findViewById<CompassView>(R.id.custom_compass)!!
        pressureText = findViewById<TextView>(R.id.sensor_pressure)!!
        magnitudeText = findViewById<TextView>(R.id.sensor_magnitude)!!
        directionText = findViewById<TextView>(R.id.sensor_direction)!!
        rollText = findViewById<TextView>(R.id.sensor_roll)!!
        pitchText = findViewById<TextView>(R.id.sensor_pitch)!!
        selfLatLngText = findViewById<TextView>(R.id.self_latlng)!!
        selfLatLngText.setOnClickListener(ClickActionHandler(9,this,context))

        // Shows zero readings until the first sensor events and loop ticks replace them.
        updateTexts()
        pressureText.text = context.getString(R.string.setting_altitude_fmt, 0)
    }
}
