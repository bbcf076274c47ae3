// Retrofit's Callback under a short name with its members renamed (m is onResponse, c is
// onFailure), handing on to the real retrofit2.Callback.
package xu

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

interface g_2<T> : Callback<T> {
    fun m(call: d_2<T>, response: m0_2<T>)

    fun c(call: d_2<T>, t: Throwable)

    override fun onResponse(call: Call<T>, response: Response<T>) = m(call, response)

    override fun onFailure(call: Call<T>, t: Throwable) = c(call, t)
}
