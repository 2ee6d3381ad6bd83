package com.zaldetec.valdalor.renewal

import com.zaldetec.valdalor.renewal.model.ApiResponse
import com.zaldetec.valdalor.renewal.model.CatalogReply
import com.zaldetec.valdalor.renewal.model.CustomerOrders
import com.zaldetec.valdalor.renewal.model.Voucher
import com.zaldetec.valdalor.renewal.model.VoucherListReply
import com.zaldetec.valdalor.renewal.model.VoucherOrder
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The data-plan renewal API: the voucher catalogue, a customer's orders, new orders, and the
 * use or sharing of a voucher. Requests carry the bearer token of RenewalApiFactory.
 */
interface RenewalService {

    @GET("catalog")
    fun getItem(): Deferred<CatalogReply>

    @GET("orders")
    fun getOrders(@Query("appId") appId: String, @Query("userId") userId: String, @Query("status") status: String): Deferred<CustomerOrders>

    @POST("vouchers/share")
    fun share(@Body voucher: Voucher): Deferred<ApiResponse>

    @POST("orders")
    fun newOrder(@Body order: VoucherOrder): Deferred<VoucherListReply>

    /**
     * The same request as newOrder, its reply left as plain JSON values.
     */
    @POST("orders")
    fun newRawOrder(@Body order: VoucherOrder): Deferred<Map<String, Any?>>

    /**
     * Uses the voucher on the robot (imei) it names.
     */
    @POST("vouchers/renew")
    fun renewSubcription(@Body voucher: Voucher): Deferred<ApiResponse>
}
