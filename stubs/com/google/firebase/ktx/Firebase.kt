/*
 * Stand-in for firebase-common-ktx (not served at this Firebase version): the receiver object of
 * the Kotlin extensions, such as Firebase.functions.
 */
package com.google.firebase.ktx

object Firebase
