package vn.kr.rington.common.google

/**
 * Companion base for a singleton built from one argument. Only the first call's argument is used;
 * later calls get the same instance whatever they pass.
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }
    }
}

/**
 * Companion base for a singleton built without arguments, created on first use.
 */
open class OnlySingletonHolder<out T>(creator: () -> T) {
    private val lazyInstance = lazy(creator)

    fun getInstance(): T = lazyInstance.value
}
