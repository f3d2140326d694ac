package AGBasics;

import AGConnections.AGConnectionResponse;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A callback named by the target's public method name, found by reflection when invoked.
 * responseType tells what the method takes (a String reply, or nothing).
 */
public class AGMethod {
    public Object target;
    public String methodName;
    public AGConnectionResponse responseType;

    public AGMethod(Object target, String methodName, AGConnectionResponse responseType) {
        this.target = target;
        this.methodName = methodName;
        this.responseType = responseType;
    }

    /** Calls the target's public method of that name taking args.length parameters; returns its result. */
    public Object invoke(Object... args) {
        int n = args == null ? 0 : args.length;
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(methodName) && m.getParameterCount() == n) return call(m, target, args);
        }
        throw new IllegalStateException("No public method " + methodName + " with " + n + " parameters on " + target.getClass().getName());
    }

    /** Calls m on target; what the method throws is thrown on unchanged (checked ones wrapped). */
    public static Object call(Method m, Object target, Object... args) {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException) throw (RuntimeException) c;
            if (c instanceof Error) throw (Error) c;
            throw new RuntimeException(c);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void release() {
    }
}
