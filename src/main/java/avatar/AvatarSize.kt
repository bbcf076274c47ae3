package avatar

import androidx.annotation.DimenRes
import com.evrinex.autocadws.R

/**
 * The sizes an avatar comes in, by their diameter in dp. The XML size attribute gives the
 * ordinal; the dimension is the avatar's width and height.
 */
enum class AvatarSize(@DimenRes val dimensionRes: Int) {
    Small16(R.dimen.avatar_size_16),
    Small24(R.dimen.avatar_size_24),
    Medium32(R.dimen.avatar_size_32),
    Medium40(R.dimen.avatar_size_40),
    Large48(R.dimen.avatar_size_48),
    ;

    /** The same dimension, under the name the avatar bundle reads it by. */
    val dimenResId: Int get() = dimensionRes

    companion object {
        /** The size with ordinal [index]; an index out of range throws. */
        @JvmStatic
        fun fromIndex(index: Int): AvatarSize = entries[index]
    }
}
