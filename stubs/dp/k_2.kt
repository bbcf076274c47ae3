// kotlinx.coroutines' buffered channel under a short name: a Channel whose p is trySend (from
// dp.u_2), handing on to the real channel.
package dp

interface k_2 : u_2
