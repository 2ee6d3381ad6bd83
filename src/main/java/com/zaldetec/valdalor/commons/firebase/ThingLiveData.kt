package com.zaldetec.valdalor.commons.firebase

import com.google.firebase.database.DatabaseReference
import com.zaldetec.valdalor.commons.definitions.ThingRobot

/**
 * A robot thing as the database holds it (things/<imei>).
 */
class ThingLiveData(ref: DatabaseReference) : FirebaseLiveData<ThingRobot>(ref, ThingRobot::class.java)
