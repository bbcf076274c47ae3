package sources

/** The coroutine scope that a survey page action is launched in. */
typealias ActionSource = gp.e_2
