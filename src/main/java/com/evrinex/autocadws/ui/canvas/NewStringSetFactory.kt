/*
 * Singleton factory that builds a fresh t.d_2<String> on each invoke.
 */
package com.evrinex.autocadws.ui.canvas

object NewStringSetFactory : () -> t.d_2<String> {
    override fun invoke(): t.d_2<String> {
        return t.d_2()
    }
}
