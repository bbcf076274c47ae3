// The node lists registered per definition; find gives a definition's list, or null when it has none.
package app.registry

import app.di.Definition
import app.sync.NodeList
import java.util.concurrent.ConcurrentHashMap

class DefinitionRegistry {
    private val lists = ConcurrentHashMap<Definition, NodeList>()

    fun find(definition: Definition): NodeList? = lists[definition]

    /** The definition's list, made on first use. */
    fun listFor(definition: Definition): NodeList = lists.getOrPut(definition) { NodeList() }
}
