package app.evaluate.types

/**
 * Plain ints shared by presenters to tell evaluation types apart.
 */
val VALUE_1 = 1
val VALUE_2 = 2
val VALUE_3 = 3
val VALUE_4 = 4
