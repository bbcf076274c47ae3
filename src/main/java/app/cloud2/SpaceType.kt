package app.cloud2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The drawing space whose background colour list the settings palette opens: model or paper
 * space. The colour list reads it back from its arguments as a parcelable and picks its list by
 * ordinal.
 */
@Parcelize
enum class SpaceType : Parcelable {
    MODEL_SPACE,
    PAPER_SPACE,
}
