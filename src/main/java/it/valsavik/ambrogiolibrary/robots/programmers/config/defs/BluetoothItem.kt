/*
 * Holds a six-byte address as a colon-separated hex string and converts it to and from a database
 * entry and a raw buffer. toDb and fromDb keep the config version and string together under the
 * item's name. toRaw parses each hex octet into one byte, and fromRaw reads six bytes back into
 * uppercase hex.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.defs

import android.util.Pair
import java.nio.ByteBuffer

class BluetoothItem : ConfigDefs.ConfigItem<String> {
  constructor(configVersion: Int, name: String) : super(configVersion, name)

  constructor(configVersion: Int, name: String, remoteId: String) : this(
    configVersion,
    name
  ) {
    value = remoteId
  }

  override fun toHuman(formatString: String, index: Int): String {
    return value
  }

  override fun toDb(): HashMap<String, Pair<Int, String>> {
    var retDict = HashMap<String, Pair<Int, String>>()
    retDict.put(name, Pair(configVersion, value))
    return retDict
  }

  override fun fromDb(dbrecords: HashMap<String, Pair<Int, String>>) {
    if (dbrecords[name] != null || dbrecords[name] != null) {
      try {
        val pair = dbrecords[name]!!
        this.configVersion = pair.first!!
        this.value = pair.second
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  override fun toRaw(): ByteArray {
    var buff: ByteBuffer? = ByteBuffer.allocate(COUNT)
    // A null or empty address still yields six zero bytes, so the raw length stays fixed.
    if (value == null || value?.length == 0) {
      val data = Array<Byte>(COUNT) {
        0x00
      }
      data.forEach {
        buff?.put(it)
      }
      buff?.rewind()

      return buff?.array()!!
    }
    // Address is stored as colon-separated hex octets, one byte each
    value?.split(":")?.map { it -> it.toInt(16).toByte() }?.forEach {
      buff?.put(it)
    }
    buff?.rewind()
    return buff?.array()!!
  }

  override fun fromRaw(data: ByteBuffer): Int {
    // Rewinding makes the read start at byte zero whatever the caller's position, so six get calls
    // return 6, e.g. bytes 0A 1B 2C 3D 4E 5F become "0A:1B:2C:3D:4E:5F".
    data.rewind()
    val position = data.position()


    value = "%02X:%02X:%02X:%02X:%02X:%02X".format(
      data.get(),
      data.get(),
      data.get(),
      data.get(),
      data.get(),
      data.get(),
    )

    return data.position() - position
  }

  companion object {
    private var COUNT = 1 * 6
  }
}
