// Retrofit's Call and Response under the short names d_2 and m0_2: the real retrofit2 types.
package xu

typealias d_2<T> = retrofit2.Call<T>

typealias m0_2<T> = retrofit2.Response<T>
