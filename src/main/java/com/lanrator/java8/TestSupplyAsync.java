/*
 * Checks that CompletableFuture.supplyAsync delivers its supplied string, alone and chained
 * through thenApplyAsync, on the default async executor and on a two-thread fixed pool. Each test
 * blocks on get() until the last stage finishes, then compares the result with the expected text.
 */
package com.lanrator.java8;

import java.time.LocalDate;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

class TestSupplyAsync {

    @Test
    void test_supplyAsync() throws ExecutionException, InterruptedException {
        CompletableFuture<String> c = CompletableFuture.supplyAsync(() -> "Hello World");
        Assertions.assertEquals("Hello World", c.get());
    }

    @Test
    void test_supplyAsyncCallbackChain() throws ExecutionException, InterruptedException {
        // Reading the day once and capturing it keeps the supplier and the expected message in
        // step, for example "MONDAY" gives "MONDAY is a good day!".
        final String day = LocalDate.now().getDayOfWeek().name();
        CompletableFuture<String> c = CompletableFuture.supplyAsync(() -> day)
            .thenApplyAsync(str -> str.concat(" is a good day!"));
        String message = day + " is a good day!";
        Assertions.assertEquals(message, c.get());
    }

    @Test
    void test_supplyAsyncWithExecutorService() throws ExecutionException, InterruptedException {
        ExecutorService pool = Executors.newFixedThreadPool(2);
        CompletableFuture<String> c = CompletableFuture.supplyAsync(() -> "SampleTutorials", pool);
        Assertions.assertEquals("SampleTutorials", c.get());
        // Shutdown comes after get(), so the pool's tasks have already completed.
        pool.shutdown();
    }

    @Test
    void test_supplyAsyncCallbackChainWithExecutorService() throws ExecutionException, InterruptedException {
        ExecutorService pool = Executors.newFixedThreadPool(2);
        // Both stages run on the same pool.
        CompletableFuture<String> c = CompletableFuture.supplyAsync(() -> "SampleTutorials", pool)
            .thenApplyAsync(str -> str.concat(" is a good website"), pool);
        Assertions.assertEquals("SampleTutorials is a good website", c.get());
        pool.shutdown();
    }
}
