/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.albevik.growthcompass4.quarerix.bean;

public class ReportReadBean {
}
