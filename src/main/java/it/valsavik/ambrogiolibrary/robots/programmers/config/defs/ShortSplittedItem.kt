/*
 * Keeps a comma-separated list of short integers as a string and encodes it as size big-endian
 * shorts. toDb and fromDb store the config version and string under the item's name, and a failed
 * read clears the value to empty. toHuman puts each trimmed entry on its own line.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.defs

import android.util.Pair
import java.nio.ByteBuffer

open class ShortSplittedItem(configVersion: Int, name: String, val size: Int) :
  ConfigDefs.ConfigItem<String>(configVersion, name) {

  constructor(configVersion: Int, name: String, value: String, size: Int) : this(
    configVersion,
    name,
    size
  ) {
    this.value = value
  }

  override fun toHuman(formatString: String?, index: Int): String {
    return value.split(",").joinToString("\n") { it.trim() }
  }

  open override fun toDb(): HashMap<String, Pair<Int, String>> {
    var retDict = HashMap<String, Pair<Int, String>>()
    retDict.put(name, Pair(configVersion, value))
    return retDict
  }

  override fun fromDb(dbrecords: HashMap<String, Pair<Int, String>>?) {
    if (dbrecords?.get(name) != null) {
      try {
        val pair = dbrecords[name]!!
        this.configVersion = pair.first!!
        this.value = pair.second!!
      } catch (e: Exception) {
        e.printStackTrace()
        this.value = ""
      }
    }
  }

  override fun toRaw(): ByteArray {
    // Slots beyond the given entries stay zero, e.g. size 3 with "5,7" gives bytes 00 05 00 07 00
    // 00.
    val data = ShortArray(size)
    if (value != null && value?.isNotEmpty() == true) {
      value.split(',').forEachIndexed { index, s ->
        data[index] = s.toShort()
      }
    }

    // Two bytes per short, so the result is always size * 2 bytes long.
    val buff = ByteBuffer.allocate(size * 2)
    data.forEach {
      buff.putShort(it)
    }
    buff.rewind()
    return buff.array()


  }

  override fun fromRaw(data: ByteBuffer?): Int {
    assert(data != null)
    val position = data!!.position()

    return data.position() - position
  }
}
