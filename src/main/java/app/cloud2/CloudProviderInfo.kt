package app.cloud2

/** Sources screen event: show the provider information of a source, the action the file manager opens the info panel for. */
typealias CloudProviderInfo = SourceInfoAction
