package AGEngineFunctions;

import AGBasics.AGMethod;

import java.lang.reflect.Method;

public class AGTemplateFunctions {

    /**
     * The C++ delete idiom: releases the object by calling its public no-argument release(), if it
     * has one; otherwise (or for null) does nothing. Deleting an AGArrayList releases the entries
     * still in it.
     */
    public static <T> void Delete(T object) {
        if (object == null) return;
        Method release;
        try {
            release = object.getClass().getMethod("release");
        } catch (NoSuchMethodException e) {
            return;
        }
        if (release.getParameterCount() != 0) return;
        release.setAccessible(true);
        AGMethod.call(release, object);
    }
}
