package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** A LiveData of [block] over the latest values of [first] and [second], updated when either changes. */
fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, block: (A?, B?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(first) { result.value = block(it, second.value) }
    result.addSource(second) { result.value = block(first.value, it) }
    return result
}
