// Stand-in for the wheel picker library's contracts (com.github.gzuliyujiang.wheelpicker.contract): the three-level data source and the selection listeners of the wheel layouts.
package com.github.gzuliyujiang.wheelpicker.contract

interface LinkageProvider {
    fun firstLevelVisible(): Boolean

    fun thirdLevelVisible(): Boolean

    fun provideFirstData(): List<*>

    fun linkageSecondData(firstIndex: Int): List<*>

    fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<*>

    /** -1 when not found. */
    fun findFirstIndex(firstValue: Any?): Int

    fun findSecondIndex(firstIndex: Int, secondValue: Any?): Int

    fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any?): Int
}

fun interface OnLinkageSelectedListener {
    fun onLinkageSelected(first: Any?, second: Any?, third: Any?)
}

/** month is 1-based. */
fun interface OnDateSelectedListener {
    fun onDateSelected(year: Int, month: Int, day: Int)
}

fun interface OnTimeSelectedListener {
    fun onTimeSelected(hour: Int, minute: Int, second: Int)
}
