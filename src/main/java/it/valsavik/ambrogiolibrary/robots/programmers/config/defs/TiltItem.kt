/*
 * Holds a three-by-three grid of shorts written as rows split by ';' and columns split by ','.
 * toHuman prints it as a tab-separated table under an x/y/z header. toDb and fromDb keep it with
 * its config version under the item's name, clearing it on a failed read. toRaw packs the nine
 * values row after row into big-endian shorts.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.defs

import android.util.Pair
import java.nio.ByteBuffer

class TiltItem : ConfigDefs.ConfigItem<String> {
  constructor(configVersion: Int, name: String) : super(configVersion, name)

  constructor(configVersion: Int, name: String, value: String) : this(
    configVersion,
    name
  ) {
    this.value = value
  }

  override fun toHuman(formatString: String?, index: Int): String {
    // Each row becomes a line of tab-led values, e.g. "1,2,3;4,5,6" gives the header followed by
    // "\t1\t2\t3" and "\t4\t5\t6".
    var output = "\tx\ty\tz"
    value.split(";").forEach {
      output += "\n" + it.split(",").joinToString("") { v -> "\t" + v }
    }
    return output
  }

  override fun toDb(): HashMap<String, Pair<Int, String>> {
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
    // Cells not given stay zero, e.g. "1,2,3" fills only the first row and leaves six zeros.
    val data = ShortArray(3 * 3)
    if (value?.isNotEmpty() == true) {
      // Rows of x,y,z values separated by ';', laid out row after row
      value.split(';').forEachIndexed { index, row ->
        row.split(',').forEachIndexed { ddx, num ->
          data[index * 3 + ddx] = num.toShort()
        }
      }
    }


    val buff = ByteBuffer.allocate(COUNT)
    data.forEach {
      buff?.putShort(it)
    }
    buff?.rewind()
    return buff?.array()!!


  }

  override fun fromRaw(data: ByteBuffer?): Int {
    assert(data != null)
    val position = data!!.position()

    return data.position() - position
  }

  companion object {
    /**
     * Nine shorts of two bytes each.
     */
    const val COUNT = 9 * 2
  }
}
