// Stand-in for the text-click handler of Compose's ClickableText under a given name: receives the
// character offset that was hit.
package selection

class OffsetHandler(private val onClick: (Int) -> Unit) {
    fun invoke(offset: Int) = onClick(offset)
}
