/*
 * AspectJ aspect that wraps every method annotated with SingleClick and runs the method's body
 * only when the call is not a fast repeat click on the same view. The singleton instance is built
 * in a static initializer. aspectOf and hasAspect expose that instance the way woven code looks an
 * aspect up.
 */
package com.yy.leopard.bizutils.singleclick;

import android.view.View;

import java.lang.reflect.Method;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Aspect 处理间隔动态代理
 */
@Aspect
public class SingleClickAspect {
    private static final long CLICK_INTERVAL = 5000;  //5000毫秒
    /**
     * Holds whatever createAspect threw, so aspectOf can report it as the cause instead of failing
     * without one.
     */
    private static Throwable initError;
    public static SingleClickAspect instance = null;

    static {
        try {
            createAspect();
        } catch (Throwable e) {
            initError = e;
        }
    }

    //方法切入点
    @Pointcut("execution(@SingleClick * *(..))")
    public void methodAnnotated() {
    }

    //在连接点进行方法替换
    @Around("methodAnnotated()")
    public void aroundSingleClick(ProceedingJoinPoint joinPoint) throws Throwable {
        //获取第一个View参数
        View view = null;
        // Only the first View argument is used; for a handler like onClick(View v) that is the
        // clicked view.
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }

        // With no View argument there is nothing to throttle by, and the advised method is not run
        // at all.
        if (view == null) {
            return;
        }

        //取出方法的注解
        final MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        final Method method = signature.getMethod();
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }
        final SingleClick singleClick = method.getAnnotation(SingleClick.class);


        //判断是否快速点击
        if (!XClickUtil.isFastDoubleClick(view, singleClick.value())) {
            joinPoint.proceed();
        }
    }

    public static SingleClickAspect aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com.yy.leopard.bizutils.singleclick.SingleClickAspect", initError);
        } else {
            return instance;
        }
    }

    public static boolean hasAspect() {
        return instance != null;
    }

    private static void createAspect() {
        instance = new SingleClickAspect();
    }
}
