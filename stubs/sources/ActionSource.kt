// kotlinx.coroutines' CoroutineScope under a renamed name, as gp.e_2 has it: the scope that a survey
// page action is launched in.
package sources

typealias ActionSource = gp.e_2
