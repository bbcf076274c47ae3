package app.cloud2

/** The Autodesk projects row of the sources list. */
typealias ForgePromoEntry = AutodeskProjectsItem
