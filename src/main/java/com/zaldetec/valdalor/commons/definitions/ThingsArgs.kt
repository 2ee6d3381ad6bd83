package com.zaldetec.valdalor.commons.definitions

/**
 * Fields of a thing that thing.list shows.
 */
val thingsArgs = listOf(
    "id",
    "key",
    "name",
    "connected",
    "lastSeen",
    "lastCommunication",
    "loc",
    "properties",
    "alarms",
    "attrs",
    "createdOn",
    "storage",
    "varBillingPlanCode"
)
