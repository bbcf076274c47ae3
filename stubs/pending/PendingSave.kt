// Stand-in for a library's pending save callback under a given name: a runnable posted to the save
// job's handler that runs the save.
package pending

class PendingSave(private val save: Runnable) : Runnable {
    override fun run() = save.run()
}
