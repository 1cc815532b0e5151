package app.util

val INVALID_VALUE = -999
