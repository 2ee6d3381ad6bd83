/*
 * Shows a comma-separated list of motor codes one motor per line, turning each trimmed, non-blank
 * entry into a Short looked up with MotorTypes.findMotor; storage and raw encoding come from
 * ShortSplittedItem.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.defs

import it.valsavik.ambrogiolibrary.MotorTypes

class MotorTypesItem(configVersion: Int, name: String, size: Int) :
  ShortSplittedItem(configVersion, name, size) {
  constructor(configVersion: Int, name: String, value: String, size: Int) : this(
    configVersion,
    name,
    size
  ) {
    this.value = value
  }

  override fun toHuman(formatString: String?, index: Int): String {
    return value.split(",").filter { it.isNotBlank() }.joinToString("\n") {
      MotorTypes.findMotor(it.trim().toShort()).toString()
    }
  }
}
