// Stand-in for a library executor type under a short name (the library class isn't known): b
// runs a z6.g_2 request and answers its result.
package v6

interface e_2 {
    suspend fun b(request: z6.g_2): Any?
}
