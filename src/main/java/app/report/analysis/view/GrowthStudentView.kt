/*
 * Merges the growth system and student analysis callbacks into one view contract.
 */
package app.report.analysis.view

interface GrowthStudentView : GrowthSystemView, StudentAnalysisView
