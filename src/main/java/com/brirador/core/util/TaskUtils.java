package com.brirador.core.util;

import com.brirador.entity.quartz.jobs.CronJob;
import com.brirador.service.quartz.CronJobServiceImpl;
import com.brirador.util.SpringContextUtil;
import com.brirador.util.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName: TaskUtils
 * @Description: 通过反射执行定时任务配置的方法
 */
public class TaskUtils {

    //日志记录
    private static final Logger logger = LoggerFactory.getLogger(CronJobServiceImpl.class);

    /**
     * 按任务配置的bean类名和方法名，以企业ID为参数调用该方法
     *
     * @param cronJob
     */
    public static void invokeMethod(CronJob cronJob) {
        // Runs the configured job's bean method with the job's enterprise ID; a missing bean or
        // method, or a failure of the method, is thrown on, so Quartz and QuartzJobListener
        // record the run as failed.
        logger.info("定时任务 具体执行 第三步：利用反射执行具体的[" + cronJob.getJobName() + "]任务");
        Object object = null;
        //根据类名获取springbean里面的类
        if (StringUtil.isNotBlank(cronJob.getBeanClass())) {
            try {
                // The bean name is the text after the last dot of the configured class name, e.g.
                // "a.b.FooService" gives "FooService"; a name with no dot is used whole.
                object = SpringContextUtil.getBean(cronJob.getBeanClass().substring(cronJob.getBeanClass().lastIndexOf(".") + 1));
            } catch (Exception e) {
                logger.error("CatchException:", e);
            }
        }
        // Reached when the class name is blank or the bean lookup failed; the job then ends here
        // without running anything, as a failed run.
        if (object == null) {
            logger.error("任务名称 = [" + cronJob.getJobName() + "]---------------未启动成功，请检查是否配置正确！！！");
            System.out.println("任务名称 = [" + cronJob.getJobName() + "]---------------未启动成功，请检查是否配置正确！！！");
            throw new IllegalStateException("任务名称 = [" + cronJob.getJobName() + "]未启动成功，请检查是否配置正确");
        }
        Class<?> clazz = object.getClass();
        Method method = null;
        // Only a method declared on the bean's own runtime class with exactly one Long parameter
        // matches; inherited methods and overloads taking long are not found.
        try {
            //获取参数为Long的同名方法
            method = clazz.getDeclaredMethod(cronJob.getMethodName(), Long.class);
        } catch (NoSuchMethodException e) {
            //找不到方法
            logger.error("任务名称 = [" + cronJob.getJobName() + "]---------------未启动成功，方法名设置错误！！！");
            System.out.println("任务名称 = [" + cronJob.getJobName() + "]---------------未启动成功，方法名设置错误！！！");
            throw new IllegalStateException("任务名称 = [" + cronJob.getJobName() + "]未启动成功，方法名设置错误", e);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        //执行方法
        if (method != null) {
            // Exceptions thrown by the job method arrive wrapped in InvocationTargetException and
            // are thrown on, so the run ends as failed.
            try {
                //通过反射调用定时任务方法
                method.invoke(object, cronJob.getEnterpriseId());
            } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
                throw new RuntimeException(e);
            }
        }
        // Reached only when the method ran without throwing (or a SecurityException was printed
        // above).
        logger.info("定时任务 具体执行 第四步：[" + cronJob.getJobName() + "]执行完成");
    }

}
