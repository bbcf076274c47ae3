// kotlinx.coroutines' MutableStateFlow under a short name (members keep their real names): the
// real interface, so a value of this type is a MutableStateFlow.
package ep

import kotlinx.coroutines.flow.MutableStateFlow

interface a1_2<T> : MutableStateFlow<T>
