// Stand-in for kotlinx.coroutines' ProducerCoroutine (internal there) under a short name: a
// producer and the channel n it sends its values into.
package dp

open class q_2(@JvmField val n: u_2)
