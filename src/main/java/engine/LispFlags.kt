package engine

import com.evrinex.autocad.engine.generated.EvaluateLispFlags

/** The flag as the set that CommandLine.evaluateLisp takes. */
val EvaluateLispFlags.flags: Set<EvaluateLispFlags>
    get() = setOf(this)
