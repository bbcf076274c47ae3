// Another name of timber.log.Timber.Tree: the type of the Timber logger logging.Logger3.
package app.log;

import timber.log.Timber;

public abstract class LogTree extends Timber.Tree {
}
