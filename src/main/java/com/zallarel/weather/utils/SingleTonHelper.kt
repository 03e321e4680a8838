package com.zallarel.weather.utils

open class SingleTonHelper<T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        // Re-checked under the lock so two racing first callers create only one instance.
        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                // Dropped once used, so arg matters only on the first call.
                creator = null
                created
            }
        }
    }
}
