// kotlinx.coroutines' ProducerScope under a short name (members keep their real names): the real
// interface.
package dp

import kotlinx.coroutines.channels.ProducerScope

interface r_2 : ProducerScope<Any?>
