package com.valdalor.telithttplibrary

import android.os.SystemClock

/**
 * True once more than window ms of uptime have passed since since (an uptimeMillis value).
 */
fun expired(since: Long, window: Long): Boolean = SystemClock.uptimeMillis() - since > window
