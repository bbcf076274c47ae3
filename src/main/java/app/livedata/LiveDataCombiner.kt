package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** LiveData that follows several sources and holds their values combined. */
object LiveDataCombiner {
    /** Recomputed from both sources' current values whenever either of them changes. */
    fun <A, B, R> combineTwo(a: LiveData<A>, b: LiveData<B>, combine: (A?, B?) -> R): LiveData<R> {
        val result = MediatorLiveData<R>()
        result.addSource(a) { result.value = combine(a.value, b.value) }
        result.addSource(b) { result.value = combine(a.value, b.value) }
        return result
    }

    /** Recomputed from the three sources' current values whenever any of them changes. */
    fun <A, B, C, R> combineThree(
        a: LiveData<A>,
        b: LiveData<B>,
        c: LiveData<C>,
        combine: (A?, B?, C?) -> R
    ): LiveData<R> {
        val result = MediatorLiveData<R>()
        result.addSource(a) { result.value = combine(a.value, b.value, c.value) }
        result.addSource(b) { result.value = combine(a.value, b.value, c.value) }
        result.addSource(c) { result.value = combine(a.value, b.value, c.value) }
        return result
    }
}
