/*
 * Drives the battery status screen through a BatteryMonitor held by the fragment. onViewCreated
 * points the monitor's callback at the status renderer, registers its receivers (a local one for
 * temperature units, a system one for ACTION_BATTERY_CHANGED, and local ones for capacity and
 * remeasure events), and subscribes to a Flowable of battery events that is produced on an io
 * thread and consumed on the main thread. It then starts current sampling through the monitor's
 * handler, reports the capacity state through the callback and sets up the charge chart with 30
 * zero points. onDestroyView and release both dispose the subscription and clear the handler, so
 * either can stop the work.
 */
package app.battery.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.rensario.battery.services.MeasureCapacityService
import events.BatteryEventSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import app.battery.BatteryMonitor
import app.battery.alarm.DispatchLambda
import app.binding.ViewBindingFactory
import app.runnables.CurrentSampler
import app.ui.PrefsHelper
import app.ui.ThemeHelper
import app.alarm.data.BatteryCapacityDesign
import app.alarm.data.BatteryCapacitySkipped
import app.alarm.data.BatteryCapacityUnknown
import app.alarm.data.BatteryCapacityRecorded
import com.rensario.battery.R
import extensions.getBatteryCapacity
import kotlin.jvm.internal.Ref
import observers.Consumer
import ui.binding.BatteryInfoBinding

class StatusFragment : Fragment(R.layout.fragment_status)  {
    val binding: BatteryInfoBinding by viewBinding(ViewBindingFactory(6) as (StatusFragment) -> BatteryInfoBinding)
    /**
     * Created with the fragment rather than the view, so its state, including lastReading,
     * survives the view being rebuilt.
     */
    private val batteryMonitor = BatteryMonitor()
    // Read by the status renderer (DispatchLambda kind 3), which appends the current samples.
     var chargeDataSet: LineDataSet? = null
    /**
     * The LineDataSet built in onViewCreated keeps a reference to this list, so entries added here
     * later show up in the chart's data set.
     */
    val chartEntries = ArrayList<Entry>()




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before any capacity event below is sent; those calls use ?.invoke, so with a null
        // callback they would do nothing.
        this.batteryMonitor.callback = DispatchLambda(this,3)
        val context = requireContext()
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        val filter = (IntentFilter("broadcast_temperature_unit_changed"))
        localBroadcastManager.registerReceiver(batteryMonitor.temperatureUnitReceiver,filter)
        val filter2 = (IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering returns the current battery
        // intent right away and technologyReceiver gets it without waiting for a change.
        context.registerReceiver(batteryMonitor.technologyReceiver,filter2)
        // Both BatteryEventSource instances get this same holder, which starts out null, so
        // whatever one of them stores can be read by the other when the stream is cancelled.
        val sourceRef = Ref.ObjectRef<Any>()
        sourceRef.element = null
        val source = BatteryEventSource(context, sourceRef)
        // BUFFER keeps every event without a limit if the main thread falls behind, rather than
        // dropping events or failing.
        val upstream = Flowable.create(source, BackpressureStrategy.BUFFER)
        val flowable = upstream.doOnCancel(BatteryEventSource(context, sourceRef))
                .subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        // Without a main-thread scheduler the stream cannot be delivered to the UI, so setup stops
        // with an exception.
        if (scheduler == null) {
            throw NullPointerException("scheduler == null")
        } else {
            val observed = flowable.observeOn(scheduler)
            val consumer = DispatchLambda(batteryMonitor,4)
            // The subscription is kept so that onDestroyView can dispose it.
            batteryMonitor.subscription = observed.subscribe(Consumer(2,consumer))
            val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // Even with zero delay the task is queued rather than run inline; onDestroyView removes it if it
            // is still pending.
            batteryMonitor.handler.postDelayed(CurrentSampler(batteryMonitor, batteryManager), 0L)
            val designCapacity = getBatteryCapacity(context)
            batteryMonitor.designCapacity = designCapacity
            // A design capacity of -1 means it could not be read; only Unknown is reported then,
            // and neither the capacity nor the remeasure receiver is registered.
            if (designCapacity == -1) {
                batteryMonitor.callback?.invoke(BatteryCapacityUnknown.INSTANCE)

            } else {
                batteryMonitor.callback?.invoke(BatteryCapacityDesign(designCapacity))
                // For example, with a design capacity of 4000 and the measured flag set, a stored
                // 0 reports Skipped and 3650 reports Recorded(3650); without the flag, a
                // measurement is started and its result is expected as a "measured_capacity"
                // broadcast.
                if (PrefsHelper.getBooleanPref("battery_capacity_measured", false)) {
                    val mCapacity = PrefsHelper.getIntPref("measured_capacity")
                    if (mCapacity == 0) {
                        batteryMonitor.callback?.invoke(BatteryCapacitySkipped.INSTANCE)
                    } else {
                        batteryMonitor.callback?.invoke(BatteryCapacityRecorded(mCapacity))
                    }
                } else {
                    MeasureCapacityService.startMeasurement(context)
                    localBroadcastManager.registerReceiver(batteryMonitor.capacityReceiver, IntentFilter("measured_capacity"))
                }
                // Registered whenever the design capacity is known, whether or not a measurement
                // has been recorded.
                localBroadcastManager.registerReceiver(batteryMonitor.remeasureReceiver, IntentFilter("remeasure_initiated"))
                val lastReading = batteryMonitor.lastReading
                // The monitor outlives the view, so a reading taken before this view was created
                // is sent again to fill the new one.
                if (lastReading != null) {
                    batteryMonitor.dispatchCapacity(lastReading)
                }
            }

            // The chart is display only: touch, drag and scale are off, the x axis, right axis,
            // description and legend are hidden, and only the left axis is drawn, in a color read
            // from the theme.
            binding.chargeChart.run {
                description.setEnabled(false)
                setTouchEnabled(false)
                setDragEnabled(false)
                setScaleEnabled(false)
                xAxis.setEnabled(false)
                axisLeft.setEnabled(true)
                axisRight.setEnabled(false)
                description.setEnabled(false)
                legend.setEnabled(false)
                axisLeft.setTextColor(ThemeHelper.resolveAttributeData(R.attr.fontDarkShade, this@StatusFragment.requireContext()))
                // Both phases animate linearly from 0 to 1 over 1000 ms.
                animateXY(1000, 1000)
            }
            // Start with 30 empty points on the chart
            var i = 0
            // Fills x values 0 through 29, each with y 0.
            while (i < 30) {
                this.chartEntries.add(Entry(i.toFloat(), 0.0f))
                i++
            }

            val chartDataSet = LineDataSet(chartEntries, "Charge Data")
            chartDataSet.setDrawIcons(false)
            chartDataSet.setColor(-14575885)
            chartDataSet.setLineWidth(2.0f)
            chartDataSet.setDrawCircles(false)
            chartDataSet.setDrawValues(false)
            chartDataSet.setAxisDependency(YAxis.AxisDependency.LEFT)
            // CUBIC_BEZIER draws a smoothed curve through the points instead of straight segments.
            chartDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER)

            this.chargeDataSet = chartDataSet
            binding.chargeChart.setData(LineData(arrayListOf(chartDataSet)))
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        val context = requireContext()
        // The catch swallows any exception, for example the IllegalArgumentException that
        // Context.unregisterReceiver throws for a receiver that is not registered; a throw from
        // one call skips the calls after it.
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(batteryMonitor.temperatureUnitReceiver)
            LocalBroadcastManager.getInstance(context).unregisterReceiver(batteryMonitor.capacityReceiver)
            LocalBroadcastManager.getInstance(context).unregisterReceiver(batteryMonitor.remeasureReceiver)
            context.unregisterReceiver(batteryMonitor.technologyReceiver)
        } catch (e: Exception) {
        }
        // The subscription can be null if onViewCreated never got as far as subscribing.
        batteryMonitor.subscription?.dispose()
        // A null token removes every pending callback and message, including the CurrentSampler
        // posted in onViewCreated.
        batteryMonitor.handler.removeCallbacksAndMessages(null)
    }

    // HomeActivity calls this when it is destroyed: the battery stream and the current sampling
    // stop, if the view's teardown has not stopped them already.
    fun release() {
        // RxJava's dispose has no further effect after the first call, so calling it again after
        // onDestroyView does nothing.
        batteryMonitor.subscription?.dispose()
        batteryMonitor.handler.removeCallbacksAndMessages(null)
    }
}
