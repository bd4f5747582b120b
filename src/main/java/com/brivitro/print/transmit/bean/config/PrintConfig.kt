/*
 * Print settings tied to a single printer id, starting from the global defaults.
 */
package com.brivitro.print.transmit.bean.config

data class PrintConfig(
   val printerId: String,
) : PrintsConfig()
