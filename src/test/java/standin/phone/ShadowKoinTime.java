/*
 * Not part of the program: a fix-up of the test host. Koin 2.1.6 times its module loading with
 * kotlin.time as it stood in Kotlin 1.3 (TimeMark a class, Duration a Double); the Kotlin runtime
 * of this build is 1.7 (the kotlin-android-extensions compiler plugin needs that line), where that
 * form is gone, so an Application that logs Koin at INFO would stop in startKoin. Under Robolectric
 * this shadow times the same block with System.nanoTime. robolectric.properties loads it.
 */
package standin.phone;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "org.koin.core.time.MeasureKt")
public class ShadowKoinTime {
    @Implementation
    public static double measureDuration(Function0<Unit> code) {
        long start = System.nanoTime();
        code.invoke();
        return (System.nanoTime() - start) / 1_000_000.0;
    }

    @Implementation
    public static <T> Pair<T, Double> measureDurationForResult(Function0<? extends T> code) {
        long start = System.nanoTime();
        T result = code.invoke();
        return new Pair<>(result, (System.nanoTime() - start) / 1_000_000.0);
    }
}
