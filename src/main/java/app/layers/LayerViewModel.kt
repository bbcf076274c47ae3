package app.layers

/** The layers palette's view model, under the name the layer sheets scope it by. */
typealias LayerViewModel = LayersViewModel
