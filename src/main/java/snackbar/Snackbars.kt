package snackbar

import android.view.View
import app.cloud2.ViewConfig
import app.utils.CommonUtils

/** Shows [config]'s message on a snackbar over this view, with no anchor and the default duration. */
fun View.showDefaultSnackbar(config: ViewConfig) {
    CommonUtils.showSnackbar(this, config, null, 0)
}
