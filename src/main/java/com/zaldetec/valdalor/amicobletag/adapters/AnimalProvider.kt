/*
 * Supplies the fixed animal list as pairs of drawable and string resource ids. Because it is a
 * function object, each call builds a new list in the order shown.
 */
package com.zaldetec.valdalor.amicobletag.adapters

import com.zaldetec.valdalor.amicobletag.R

object AnimalProvider: () -> List<Pair<Int, Int>> {
  /**
   * There are seventeen entries, each with the image first and the name second, which
   * AnimalAdapter destructures as id and name.
   */
  override fun invoke(): List<Pair<Int, Int>> {
    return listOf(
      R.drawable.bat to R.string.bat,
      R.drawable.bear to R.string.bear,
      R.drawable.bee to R.string.bee,
      R.drawable.bug to R.string.bug,
      R.drawable.butterfly to R.string.butterfly,
      R.drawable.camel to R.string.camel,
      R.drawable.cat to R.string.cat,
      R.drawable.cheetah to R.string.cheetah,
      R.drawable.coala to R.string.coala,
      R.drawable.cow to R.string.cow,
      R.drawable.crocodile to R.string.crocodile,
      R.drawable.dinosaur to R.string.dinosaur,
      R.drawable.dog to R.string.dog,
      R.drawable.dolphin to R.string.dolphin,
      R.drawable.dove to R.string.dove,
      R.drawable.duck to R.string.duck,
      R.drawable.turtle to R.string.turtle
    )
  }
}
