package app.cad.command

/** The layer list's row item: the layer snapshot [LayerInfo] under the name the layer screens use. */
typealias LayerItem = LayerInfo
