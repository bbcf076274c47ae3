package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData of [combine] over the latest values of [first], [second] and [third]; it is
 * recomputed whenever any of them changes. A source that has no value yet gives null.
 */
fun <A, B, C, R> combineLatest(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    combine: (A?, B?, C?) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(first) { result.value = combine(it, second.value, third.value) }
    result.addSource(second) { result.value = combine(first.value, it, third.value) }
    result.addSource(third) { result.value = combine(first.value, second.value, it) }
    return result
}
