/*
 * Plain Exception subclass that carries only a message and no cause.
 */
package com.brivitro.waterbear.exception

class WaterBearException(msg: String) : Exception(msg)
