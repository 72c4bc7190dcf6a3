package com.galnotra.soalujianipa;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** Starts the app under Robolectric: mvn -q test-compile exec:java (see LayarAwal). */
public class Mulai {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LayarAwal.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Robolectric leaves threads behind that would keep the JVM alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
