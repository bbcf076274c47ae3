package app.di

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.account.AccountStore
import app.size.SwitchLambda

/**
 * The trial banner of the file screens: shown while the signed-in account's trial runs, with the
 * days left, until the user dismisses it.
 */
class TrialBannerManager(@JvmField val context: Context, private val accountStore: AccountStore) {
    @JvmField
    val dismissed: MutableLiveData<Boolean> = MutableLiveData(false)

    // Rebuilt for each account; the banner text is worked out by SwitchLambda's trial case.
    @JvmField
    val trialLiveData: LiveData<BannerData> = accountStore.accountLiveData.switchMap { account ->
        @Suppress("UNCHECKED_CAST")
        val banner = SwitchLambda(account, accountStore, this, 1) as (Boolean) -> BannerData
        dismissed.map { banner(it) }
    }

    val bannerVisible: LiveData<Boolean> = trialLiveData.map { it.show }
}
