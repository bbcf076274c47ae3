// ktor's ByteReadChannel under a short name (members keep their real names): the real interface.
package io.ktor.utils.io

interface u_2 : ByteReadChannel
