/*
 * A mutable holder for a name, an activeType code and an integer logo.
 */
package com.albevik.growthcompass4.evaluate.bean

class ActiveTypeInfo(var name:String, var activeType:Int,var logo:Int)
