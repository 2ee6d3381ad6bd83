/*
 * Wraps RenewalService calls for the voucher catalog, customer orders, sharing, ordering and
 * renewal, sending each through the inherited safeApiCall with its own error message and awaiting
 * the result. The appId and userId given at construction go into the requests, so callers pass
 * only per-call data. Most methods catch any exception, print its stack trace and return null, so
 * null covers both failure and missing data. The methods share no mutable state and can be called
 * in any order.
 */
package com.zaldetec.valdalor.renewal

import com.zaldetec.valdalor.networking.base.BaseHttpSafeClient
import com.zaldetec.valdalor.renewal.model.ApiResponse
import com.zaldetec.valdalor.renewal.model.CatalogItem
import com.zaldetec.valdalor.renewal.model.CatalogReply
import com.zaldetec.valdalor.renewal.model.CustomerOrder
import com.zaldetec.valdalor.renewal.model.CustomerOrders
import com.zaldetec.valdalor.renewal.model.Operator
import com.zaldetec.valdalor.renewal.model.Voucher
import com.zaldetec.valdalor.renewal.model.VoucherItem
import com.zaldetec.valdalor.renewal.model.VoucherListReply
import com.zaldetec.valdalor.renewal.model.VoucherOrder

import org.json.JSONObject

/**
 * appId goes into every request except getItem; userId goes into order queries and into the
 * operator that newOrder builds.
 */
class RenewalSafeRepository(val appId:String , val userId :String,val api: RenewalService) : BaseHttpSafeClient() {

     suspend fun getAvailableItems(): MutableList<CatalogItem>? {
        try {
            var result    = safeApiCall(
                call = { api.getItem().await()
                },errorMessage = "Error while fetching voucher items"
            )

            // A failed call, or a missing item list, gives null rather than an empty list.
            return result?.items?.toMutableList()

        }catch (e :Exception){
            e.printStackTrace()
            return null
        }
    }

     /**
      * status goes to the service unchanged and defaults to "all" when omitted.
      */
     suspend fun getOrders(status: String = "all"): MutableList<CustomerOrder>? {
        try {
            var result = safeApiCall(
                call = {
                    api.getOrders(appId,userId,status).await()
                },errorMessage = "Error While fetching customer orders"
            )

            return result?.orders?.toMutableList()

        }catch (e :Exception){
            e.printStackTrace()
            return null
        }
    }

     /**
      * Only the reply's type field is returned, not the whole reply.
      */
     suspend fun markAsShared(code: String): String? {
        try {
            var result = safeApiCall(
                call = {
                    api.share(Voucher(appId,"",code)).await()
                },errorMessage = "Error While fetching customer orders"
            )

            return result?.type

        }catch (e :Exception){
            e.printStackTrace()
            return null
        }
    }

     suspend fun newOrder(zoneId:String,amount:Int,operator :String,operatorCountry :String): MutableList<VoucherItem>? {

         // The operator pairs the given name and country with the stored userId. The order is
         // built before the try, so anything thrown while building it is not caught here.
         var order = VoucherOrder(appId,amount,Operator(operator,operatorCountry, userId),zoneId)


        try {
            var result = safeApiCall(
                call = {
                    api.newOrder(order).await()
                },errorMessage = "Error while insert new Order"
            )
            return result?.vouchers?.toMutableList()

        }catch (e :Exception){
            e.printStackTrace()
            return null
        }
    }

     /**
      * Unlike newOrder, the caller supplies the whole Operator, so userId is not added, and the
      * reply comes back as JSON rather than as a voucher list.
      */
     suspend fun newRawOrder(zoneId:String,amount:Int,operator :Operator): JSONObject? {

         var order = VoucherOrder(appId,amount,operator,zoneId)


        try {
            var result = safeApiCall(
                call = {
                    api.newRawOrder(order).await()
                },errorMessage = "Error while insert new Order"
            )
            if(result!=null) {
                // If wrap yields anything other than a JSONObject, the cast throws
                // ClassCastException, which the catch below turns into null.
                return JSONObject.wrap(result) as JSONObject
            } else {
                // result is always null on this branch.
                return result
            }

        }catch (e :Exception){
            e.printStackTrace()
            return null
        }
    }

     suspend fun renew(imei:String, code: String): ApiResponse? {
        // The voucher's string form is built into the error message below.
        var voucher = Voucher(appId,imei,code)
        // Unlike the other calls here, nothing is caught, so exceptions from the call reach the
        // caller.
        return safeApiCall(
            call = {
                api.renewSubcription(voucher).await()
            },errorMessage = "Error while using voucher $voucher for $imei"
        )


    }

}
