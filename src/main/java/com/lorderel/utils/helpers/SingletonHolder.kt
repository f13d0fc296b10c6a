/*
 * Creates a single T on the first call to init, using double-checked locking on this holder.
 * Arguments to later init calls are ignored, and the creator is released after use. Reading
 * instance before init throws.
 */
package com.lorderel.utils.helpers

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var _instance: T? = null

    fun init(arg: A): T {
        return _instance ?: synchronized(this) {
            _instance ?: let {
                val created = creator!!.invoke(arg)
                _instance = created
                creator = null
                created
            }
        }
    }

    // The instance property
    val instance: T get() = _instance!!
}
