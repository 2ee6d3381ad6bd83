/*
 * Wraps the list of catalog items returned in one reply.
 */
package com.zaldetec.valdalor.renewal.model

data class CatalogReply(val items: List<com.zaldetec.valdalor.renewal.model.CatalogItem>)
