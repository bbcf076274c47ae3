// The survey pager's state under a renamed name, as of.n_2 has it: the pager that a survey page
// action scrolls.
package targets

typealias ActionTarget = of.n_2
