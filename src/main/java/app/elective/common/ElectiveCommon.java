/*
 * Empty public class in the common package; it declares no members.
 */
package app.elective.common;

public class ElectiveCommon {
}
