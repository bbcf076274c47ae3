package sockets

import java.net.Socket

object SocketUtils {
    /** Closes the socket, ignoring the failures of closing; a program error is still thrown. */
    @JvmStatic
    fun closeQuietly(socket: Socket) {
        try {
            socket.close()
        } catch (e: AssertionError) {
            throw e
        } catch (e: RuntimeException) {
            throw e
        } catch (e: Exception) {
        }
    }
}
