/*
 * String constants, each equal to its own name, that serve as the @RequestCode values on the
 * CronJobInfoFace handler methods.
 */
package com.brirador.face.constant.quartz;

public class QuartzRequestCodes
{
	public static final String Quartz_getCronJobInfo = "Quartz_getCronJobInfo";
	public static final String Quartz_getJobById = "Quartz_getJobById";
	public static final String Quartz_updateJob = "Quartz_updateJob";
	public static final String Quartz_getJobLogByCronjobID = "Quartz_getJobLogByCronjobID";
	public static final String Quartz_getExecutionLogByCronjobID = "Quartz_getExecutionLogByCronjobID";
	
}
