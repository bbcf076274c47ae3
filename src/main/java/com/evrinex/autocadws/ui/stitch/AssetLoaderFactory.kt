package com.evrinex.autocadws.ui.stitch

import android.content.Context
import x4.a_2

/**
 * To avoid creating a new instance of a_2 in the [StitchView] constructor, we rather
 * use a [Lazy] and this [AssetLoaderFactory] to construct the a_2 instance
 * on demand.
 */
class AssetLoaderFactory(private val context: Context) : () -> a_2 {

    /**
     * One route, for paths under "/assets/", the same segment loadStitchUrl prefixes; each pair
     * becomes one handler entry.
     */
    override fun invoke(): a_2 {
        val assetsPathHandler: List<h3.b_2<String, a_2.b_2>> =
            listOf(h3.b_2<String, a_2.b_2>("/assets/", a_2.a_3(context)))

        return a_2(assetsPathHandler.map {
            a_2.c_2(
                it.a,
                it.b
            )
        })
    }

}
