package targets

/** The pager that a survey page action scrolls. */
typealias ActionTarget = of.n_2
