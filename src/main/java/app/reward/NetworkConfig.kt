package app.reward

import com.google.gson.Gson
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Where the app's server is: the base URL comes from one setting, the string resource
 * server_base_url (res/values/config.xml), and every Retrofit service and direct OkHttp call of
 * the app is built on it. Read on first use, which must come after App.onCreate.
 */
class NetworkConfig private constructor() {

    /** The server's base URL, ending in "/". */
    val baseUrl: String by lazy {
        val url = App.getInstance().getString(R.string.server_base_url).trim()
        if (url.endsWith("/")) url else "$url/"
    }

    /** One Retrofit for both PetApi services, on the shared OkHttpClient. */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(HttpClients.getClient())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }

    /** The URL of a server path such as "einit?retryCount=0", for calls made without Retrofit. */
    fun url(path: String): String = baseUrl + path.trimStart('/')

    fun createApi(): PetApi = retrofit.create(PetApi::class.java)

    companion object {
        @JvmField
        val instance = NetworkConfig()
    }
}
