/*
 * Holds the column projection for the steps query; its order fixes the index read as STEPS.
 */
@file:JvmName("StepCounterUtilKt")

package com.zallarel.weather.assistant.health

var projection = arrayOf(MiSteps.ID, MiSteps.BEGIN_TIME, MiSteps.END_TIME, MiSteps.MODE, MiSteps.STEPS)
