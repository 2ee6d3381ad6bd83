/*
 * Wraps the list of customer orders returned in one reply.
 */
package com.zaldetec.valdalor.renewal.model

data class CustomerOrders(val orders: List<CustomerOrder>)
