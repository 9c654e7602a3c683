package com.belronex.forzeguest;

import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Robo;

@RunWith(RobolectricTestRunner.class)
public class ErrorReportTest {

    private static String log(Path path) {
        try {
            return Files.exists(path) ? new String(Files.readAllBytes(path), StandardCharsets.UTF_8) : "";
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void uncaughtExceptionPostsAnErrorReport() throws Exception {
        Path reports = Robo.backend().reportLog;
        String marker = "boom-" + System.nanoTime();
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("worker"), new IllegalStateException(marker));
        Robo.idleUntil(() -> log(reports).contains(marker));
        assertTrue(log(reports).contains("[worker] Unhandled exception: " + marker));
        assertTrue(log(reports).contains("IllegalStateException"));
    }
}
