/*
 * Holds a postal address that Moshi maps from JSON, with one string property per part and a
 * default for each so it can be built without arguments.
 */
package selrovik.zaldetec.com.remote20.connect

import com.squareup.moshi.Json

data class Address(
    @Json(name = "streetNumber") var streetNumber: String = "",
    @Json(name = "street")var street: String = "",
    @Json(name = "city")var city: String = "",
    @Json(name = "state")var state: String = "",
    @Json(name = "zipCode")var zipCode: String = "",
    @Json(name = "country")var country: String = ""
)
