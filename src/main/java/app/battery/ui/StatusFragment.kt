package app.battery.ui

import android.animation.ObjectAnimator
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.view.View
import b1.t_2
import com.rensario.battery.services.MeasureCapacityService
import java.util.ArrayList
import app.battery.BatteryMonitor
import app.battery.alarm.DispatchLambda
import app.binding.ViewBindingFactory
import app.receiver.ListUtils
import app.rx.ConsumerAdapter
import app.runnables.DelayedTask
import app.ui.PrefsHelper
import app.ui.ThemeHelper
import app.alarm.data.BatteryCapacityMeasured
import app.alarm.data.BatteryCapacitySkipped
import app.alarm.data.BatteryCapacityUnknown
import app.alarm.data.BatteryCapacityRecorded
import com.rensario.battery.databinding.FragmentStatusBinding
import com.rensario.battery.R
import g1.b_2

class StatusFragment : t_2(R.layout.fragment_status)  {
    val binding: FragmentStatusBinding by ListUtils.P(this,ViewBindingFactory(6))
    private val batteryMonitor = BatteryMonitor()
     private var chargeDataSet: h2.g_2? = null
    private val chartEntries = ArrayList<h2.e_2>()




    override fun G(view: View) {
        // The callback must be set first, because the capacity checks below report through it.
        // With a null callback their results are silently dropped.
        val dispatchLambda = DispatchLambda(this,3)
        this.batteryMonitor.callback = dispatchLambda
        val context = P()
        val localBroadcastManager = b_2.a(context)
        val filter = (IntentFilter("broadcast_temperature_unit_changed"))
        localBroadcastManager.b(batteryMonitor.temperatureUnitReceiver,filter)
        val filter2 = (IntentFilter("android.intent.action.BATTERY_CHANGED"))
        // BATTERY_CHANGED is sticky, so the receiver gets the current battery state right after
        // registering.
        context.registerReceiver(batteryMonitor.batteryReceiver,filter2)
        val sourceRef = b9.o_2()
        sourceRef.a = null
        val source = p2.b_2(context, sourceRef)
        val bufferSize = z7.a_2.a_5
        val upstream = h8.g_2(source)
        val flowable = h8.i_2(upstream, p2.b_2(context, sourceRef))
                .e(n8.e_2.a)
        val scheduler = a8.c_2.a
        // A null scheduler throws here, before subscribing and before any capacity work.
        if (scheduler == null) {
            throw NullPointerException("scheduler == null")
        } else {
            val observed = flowable.a(scheduler)
            val consumer = DispatchLambda(batteryMonitor,4)
            // The subscription is kept so that x can dispose it.
            batteryMonitor.listener = observed.b(ConsumerAdapter(2,consumer))
            val batteryManager = context.getSystemService("batterymanager") as BatteryManager
            // Even with zero delay the task is queued rather than run inline; x removes it if it
            // is still pending.
            batteryMonitor.handler.postDelayed(DelayedTask(batteryMonitor, batteryManager, 25), 0L)
            val designCapacity = z8.a_2.L(context)
            batteryMonitor.designCapacity = designCapacity
            // -1 means the design capacity could not be read. In that case no capacity receivers
            // are registered and the last reading is not replayed.
            if (designCapacity == -1) {
                batteryMonitor.callback?.invoke(BatteryCapacityUnknown)

            } else {
                val capacity = BatteryCapacityMeasured(designCapacity)
                batteryMonitor.callback?.invoke(capacity)
                if (PrefsHelper.getBooleanPref("battery_capacity_measured", false)) {
                    val mCapacity = PrefsHelper.getIntPref("measured_capacity")
                    // A stored measured capacity of 0 is reported as skipped rather than as a
                    // reading.
                    if (mCapacity == 0) {
                        batteryMonitor.callback?.invoke(BatteryCapacitySkipped)
                    } else {
                        val recorded = BatteryCapacityRecorded(mCapacity)
                        batteryMonitor.callback?.invoke(recorded)
                    }
                } else {
                    // No measurement is stored yet, so measuring starts and the
                    // "measured_capacity" result is listened for.
                    MeasureCapacityService.start(context)
                    val localBroadcastManager2 = b_2.a(context)
                    val filter3 = (IntentFilter("measured_capacity"))
                    localBroadcastManager2.b(batteryMonitor.capacityReceiver,filter3)
                }
                val localBroadcastManager2 = b_2.a(context)
                val filter3 = (IntentFilter("remeasure_initiated"))
                localBroadcastManager2.b(batteryMonitor.remeasureReceiver,filter3)
                // Replays the last reading, if there is one, now that the capacity receivers are
                // in place.
                val lastReading = batteryMonitor.lastReading
                if (lastReading != null) {
                    batteryMonitor.dispatchCapacity(lastReading)
                }
            }

            binding.chargeChart.run {
                description.a = false
                setTouchEnabled(false)
                setDragEnabled(false)
                setScaleEnabled(false)
                xAxis.a = false
                axisLeft.a = true
                axisRight.a= false
                description.a = false
                legend.a = false
                axisLeft.e = ThemeHelper.resolveThemeAttr(R.attr.fontDarkShade, this@StatusFragment.P())
                val xAxisAnimator = this.C
                val easing = e2.c_2.a
                // Both phases animate from 0 to 1 over 1000 ms with the same easing. Only the
                // phaseY animator carries the update listener.
                val phaseXAnim = ObjectAnimator.ofFloat(xAxisAnimator, "phaseX", 0.0f, 1.0f)
                phaseXAnim.interpolator = easing
                phaseXAnim.duration = 1000L
                val phaseYAnim = ObjectAnimator.ofFloat(xAxisAnimator, "phaseY", 0.0f, 1.0f)
                phaseYAnim.interpolator = easing
                phaseYAnim.duration = 1000L
                phaseYAnim.addUpdateListener(xAxisAnimator.a)
                phaseXAnim.start()
                phaseYAnim.start()
            }
            // Start with 30 empty points on the chart
            var i = 0
            // Seeds 30 entries at x = 0..29 with y = 0, so the chart starts with 30 points at
            // zero.
            while (i < 30) {
                val chartInstance = h2.e_2().apply {
                    b = null
                    a = 0.0f
                    c = i.toFloat()
                }
                this.chartEntries.add(chartInstance)
                i++
            }

             // Several fields set here are reassigned further down (a, c, d, k, x, E, j, y); the
             // later assignment is the one in effect.
             val chartDataSet = h2.g_2()
            chartDataSet.a = null
            chartDataSet.b = null
            chartDataSet.c = "DataSet"
            chartDataSet.d = 1
            chartDataSet.e = true
            chartDataSet.g = 3
            chartDataSet.h = Float.NaN
            chartDataSet.i = Float.NaN
            chartDataSet.j = true
            chartDataSet.k = true
            chartDataSet.l = o2.c_2(0)
            chartDataSet.m = 17f
            chartDataSet.n = true
            chartDataSet.a = ArrayList<Int>()
            chartDataSet.b = ArrayList<Int>()
            chartDataSet.a.add(Color.rgb(140, 234, 255))
            chartDataSet.b.add(Color.BLACK)
            chartDataSet.c = "Charge Data"
            // -3.4028235E38f is -Float.MAX_VALUE. The bounds start at opposite extremes, so any
            // entry value lies between them.
            chartDataSet.p = -3.4028235E38f
            chartDataSet.q = Float.MAX_VALUE
            chartDataSet.r = -3.4028235E38f
            chartDataSet.s = Float.MAX_VALUE
            chartDataSet.o = chartEntries
            if (chartEntries == null) {
                chartDataSet.o = ArrayList<h2.e_2>()
            }
            // Runs after o is assigned, so it sees the seeded entries.
            chartDataSet.a()


            chartDataSet.t = Color.rgb(255, 187, 115)
            chartDataSet.u = true
            chartDataSet.v = true
            chartDataSet.w = 0.5f
            chartDataSet.w = o2.g_2.c(0.5f)
            Color.rgb(140, 234, 255)
            chartDataSet.x = 2.5f
            chartDataSet.y = 1
            chartDataSet.z = null
            chartDataSet.A = -1
            chartDataSet.B = 8f
            chartDataSet.C = 4f
            chartDataSet.D = 0.2f
            chartDataSet.E = true
            chartDataSet.F = true
            chartDataSet.z = ArrayList<Int>()
            chartDataSet.z.clear()
            chartDataSet.z.add(Color.rgb(140, 234, 255))
            chartDataSet.k = false

            if (chartDataSet.a == null) {
                chartDataSet.a = ArrayList<Int>()
            }
            chartDataSet.a.clear()
            chartDataSet.a.add(-14575885)
            chartDataSet.x = o2.g_2.c(2.0f)
            chartDataSet.E = false
            chartDataSet.j = false
            chartDataSet.d = 1
            chartDataSet.y = 3

            this.chargeDataSet = chartDataSet
            val chartDatas = java.util.ArrayList<h2.g_2>()
            val dataSet = this.chargeDataSet
            // Assigned just above, so the !! cannot throw.
            chartDatas.add(dataSet!!)



            val linedata = h2.f_2().apply {
                // Uses the same opposite-extreme starting bounds as the data set, here for the
                // line data.
                b = Float.MAX_VALUE
                d = Float.MAX_VALUE
                f = Float.MAX_VALUE
                h = Float.MAX_VALUE
                a = -3.4028235E38f
                c = -3.4028235E38f
                e = -3.4028235E38f
                g = -3.4028235E38f
                this.i = chartDatas
                a()
            }

            binding.chargeChart.setData(linedata)



        }
    }
    override fun x() {
        super.x()
        val context = P()
        // An exception stops the remaining unregister calls in this block, but the disposal and
        // handler cleanup below still run.
        try {
            b_2.a(context).d(batteryMonitor.temperatureUnitReceiver)
            b_2.a(context).d(batteryMonitor.capacityReceiver)
            b_2.a(context).d(batteryMonitor.remeasureReceiver)
            context.unregisterReceiver(batteryMonitor.batteryReceiver)
        } catch (e: Exception) {
        }
        val disposable = batteryMonitor.listener
        if (disposable != null) {
            l8.b_2.a(disposable)
        }
        // A null token removes every pending callback and message, including the DelayedTask
        // posted in G.
        batteryMonitor.handler.removeCallbacksAndMessages(null)
    }
}
