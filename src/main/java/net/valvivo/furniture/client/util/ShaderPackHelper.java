/*
 * Reports whether the shader mod is drawing its shadow pass. It looks up the API class by
 * reflection on the first call and caches the instance and method in static fields. Any reflection
 * or runtime error sets a failure flag, after which every call returns false at once.
 */
package net.valvivo.furniture.client.util;

import dev.architectury.platform.Platform;

import java.lang.reflect.Method;

/**
 * Asks Iris (or Oculus) through its public API, by reflection, whether it draws the shadow pass.
 */
public final class ShaderPackHelper {
    private static final String IRIS_API = "net.irisshaders.iris.api.v0.IrisApi";

    private static Object api;
    private static Method shadowPass;
    private static boolean failed;

    private ShaderPackHelper() {
    }

    public static boolean isRenderingShadowPass() {
        // With neither mod loaded, Class.forName is never tried.
        if (failed || !(Platform.isModLoaded("iris") || Platform.isModLoaded("oculus"))) {
            return false;
        }
        try {
            // The lookup runs only while shadowPass is unset. api is assigned before shadowPass,
            // so a non-null shadowPass means api is ready.
            if (shadowPass == null) {
                Class<?> type = Class.forName(IRIS_API);
                api = type.getMethod("getInstance").invoke(null);
                shadowPass = type.getMethod("isRenderingShadowPass");
            }
            return (boolean) shadowPass.invoke(api);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // failed is never cleared, so one error disables the check until restart.
            failed = true;
            return false;
        }
    }
}
