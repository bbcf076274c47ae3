package livedata

import androidx.lifecycle.LiveData
import app.livedata.LiveDataCombiner

/** [LiveDataCombiner.combineTwo] under the name the toolbar calls it by. */
fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, block: (A?, B?) -> R): LiveData<R> =
    LiveDataCombiner.combineTwo(first, second, block)
