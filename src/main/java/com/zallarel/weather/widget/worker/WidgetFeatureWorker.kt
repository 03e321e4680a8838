package com.zallarel.weather.widget.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zallarel.weather.widget.WidgetUtil

class WidgetFeatureWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // The same locate -> fetch -> redraw path as the widget's refresh button.
        WidgetUtil.updateFeatureWidget(applicationContext)
        return Result.success()
    }
}
