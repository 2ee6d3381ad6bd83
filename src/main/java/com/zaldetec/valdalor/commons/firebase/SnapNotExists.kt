/*
 * Exception for a reference whose snapshot does not exist, keeping that reference.
 */
package com.zaldetec.valdalor.commons.firebase

import com.google.firebase.database.DatabaseReference

class SnapNotExists(val ref: DatabaseReference): Exception(
    "Snapshot for $ref reference not exists!!"
)
