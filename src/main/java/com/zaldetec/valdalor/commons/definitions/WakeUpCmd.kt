/*
 * Wake-up command holding one TelitPortalGenericCommand in its wake_up field.
 */
package com.zaldetec.valdalor.commons.definitions

data class WakeUpCmd(
        val wake_up: TelitPortalGenericCommand
)
