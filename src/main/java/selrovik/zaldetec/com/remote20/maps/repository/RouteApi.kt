package selrovik.zaldetec.com.remote20.maps.repository

import android.content.Context
import android.content.pm.PackageManager

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import kotlinx.coroutines.Deferred

import okhttp3.OkHttpClient

import org.koin.core.KoinComponent
import org.koin.core.get

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

import selrovik.zaldetec.com.remote20.R

/**
 * Roads web service: the roads a path of "lat,lng|lat,lng..." points runs on.
 */
interface RoadsService {
    @GET("v1/snapToRoads?interpolate=true")
    fun getRoute(@Query("path") path: String): Deferred<Response<RouteResponse>>

    @GET("v1/nearestRoads")
    fun getNearestRoute(@Query("points") path: String): Deferred<Response<RouteResponse>>
}

/**
 * Directions web service: a route from origin to destination through the "|"-separated
 * waypoints ("lat,lng" each); null waypoints are left out.
 */
interface DirectionsService {
    @GET("json")
    fun getDirection(@Query("origin") origin: String,
                     @Query("destination") destination: String,
                     @Query("waypoints") waypoints: String?): Deferred<Response<DirectionApiRoute>>
}

/**
 * The map web services. Their addresses are the app's resources roads_api_url and
 * directions_api_url; each request carries the maps key of the manifest.
 */
object RouteApi : KoinComponent {

    private const val API_KEY = "com.google.android.geo.API_KEY"

    val routeService: RoadsService by lazy {
        adapter(R.string.roads_api_url).create(RoadsService::class.java)
    }

    val mapService: DirectionsService by lazy {
        adapter(R.string.directions_api_url).create(DirectionsService::class.java)
    }

    private fun adapter(urlId: Int): Retrofit {
        val context: Context = get()
        val key = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(API_KEY) ?: ""
        val client = OkHttpClient().newBuilder().addInterceptor { chain ->
            val url = chain.request().url().newBuilder().addQueryParameter("key", key).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        return Retrofit.Builder()
            .baseUrl(context.getString(urlId))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create())
            .client(client).build()
    }
}
